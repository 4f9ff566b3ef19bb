package com.dalsalor.yiyuan.databinding;

public abstract class NimChartBottomBinding extends LayoutRootBinding {
  protected NimChartBottomBinding(Object bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
