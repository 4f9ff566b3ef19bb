/*
 * Concrete video prepare card background binding that hands the component and root to its base.
 */
package com.dalsalor.yiyuan.databinding;

public class VideoPrepareCardBgBindingImpl extends VideoPrepareCardBgBinding {
  public VideoPrepareCardBgBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
