/*
 * Base binding for the personal center top bar, keeping only its root view.
 */
package com.dalsalor.yiyuan.databinding;

public abstract class PersonalCenterTopBarBinding extends LayoutRootBinding {
  protected PersonalCenterTopBarBinding(Object bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
