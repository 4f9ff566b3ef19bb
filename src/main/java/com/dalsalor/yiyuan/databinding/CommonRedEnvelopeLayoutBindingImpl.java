package com.dalsalor.yiyuan.databinding;

public class CommonRedEnvelopeLayoutBindingImpl extends CommonRedEnvelopeLayoutBinding {
  public CommonRedEnvelopeLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
