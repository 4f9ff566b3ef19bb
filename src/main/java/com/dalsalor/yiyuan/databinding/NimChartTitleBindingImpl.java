package com.dalsalor.yiyuan.databinding;

public class NimChartTitleBindingImpl extends NimChartTitleBinding {
  public NimChartTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
