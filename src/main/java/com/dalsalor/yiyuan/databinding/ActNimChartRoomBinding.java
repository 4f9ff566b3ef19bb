package com.dalsalor.yiyuan.databinding;

public abstract class ActNimChartRoomBinding extends LayoutRootBinding {
  protected ActNimChartRoomBinding(Object bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
