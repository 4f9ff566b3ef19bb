package com.dalsalor.yiyuan.databinding;

public class NimChartKitBindingImpl extends NimChartKitBinding {
  public NimChartKitBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
