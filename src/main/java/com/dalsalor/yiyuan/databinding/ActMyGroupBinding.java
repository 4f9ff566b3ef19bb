package com.dalsalor.yiyuan.databinding;

public abstract class ActMyGroupBinding extends LayoutRootBinding {
  protected ActMyGroupBinding(Object bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
