package com.dalsalor.yiyuan.databinding;

public abstract class NimChartTitleBinding extends LayoutRootBinding {
  protected NimChartTitleBinding(Object bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
