package com.dalsalor.yiyuan.databinding;

public abstract class CommonRedEnvelopeLayoutBinding extends LayoutRootBinding {
  protected CommonRedEnvelopeLayoutBinding(Object bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
