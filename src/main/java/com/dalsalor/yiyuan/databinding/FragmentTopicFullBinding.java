/*
 * Binding type that declares no views of its own and passes its component and root to
 * LayoutRootBinding.
 */
package com.dalsalor.yiyuan.databinding;

public abstract class FragmentTopicFullBinding extends LayoutRootBinding {
  protected FragmentTopicFullBinding(Object bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
