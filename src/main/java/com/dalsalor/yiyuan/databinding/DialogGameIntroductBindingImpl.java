/*
 * Concrete binding; its constructor passes the component and root unchanged to the parent.
 */
package com.dalsalor.yiyuan.databinding;

public class DialogGameIntroductBindingImpl extends DialogGameIntroductBinding {
  public DialogGameIntroductBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
