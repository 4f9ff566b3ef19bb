package com.dalsalor.yiyuan.databinding;

public abstract class NimChartInputBarBinding extends LayoutRootBinding {
  protected NimChartInputBarBinding(Object bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
