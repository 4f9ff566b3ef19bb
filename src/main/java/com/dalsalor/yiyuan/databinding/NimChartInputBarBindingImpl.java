package com.dalsalor.yiyuan.databinding;

public class NimChartInputBarBindingImpl extends NimChartInputBarBinding {
  public NimChartInputBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
