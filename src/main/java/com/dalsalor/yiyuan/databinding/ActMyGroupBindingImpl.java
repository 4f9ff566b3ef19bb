package com.dalsalor.yiyuan.databinding;

public class ActMyGroupBindingImpl extends ActMyGroupBinding {
  public ActMyGroupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
