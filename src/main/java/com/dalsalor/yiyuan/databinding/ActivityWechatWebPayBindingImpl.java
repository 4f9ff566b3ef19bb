/*
 * Concrete binding whose constructor only hands the component and root to its parent.
 */
package com.dalsalor.yiyuan.databinding;

public class ActivityWechatWebPayBindingImpl extends ActivityWechatWebPayBinding {
  public ActivityWechatWebPayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
