package com.dalsalor.yiyuan.databinding;

public abstract class NimChartKitBinding extends LayoutRootBinding {
  protected NimChartKitBinding(Object bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
