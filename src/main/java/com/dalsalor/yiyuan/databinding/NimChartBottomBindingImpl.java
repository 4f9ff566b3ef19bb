package com.dalsalor.yiyuan.databinding;

public class NimChartBottomBindingImpl extends NimChartBottomBinding {
  public NimChartBottomBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
