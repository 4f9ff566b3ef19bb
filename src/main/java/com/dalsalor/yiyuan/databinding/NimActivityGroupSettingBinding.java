/*
 * Abstract binding holding no views; the constructor only forwards component and root to
 * LayoutRootBinding.
 */
package com.dalsalor.yiyuan.databinding;

public abstract class NimActivityGroupSettingBinding extends LayoutRootBinding {
  protected NimActivityGroupSettingBinding(Object bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
