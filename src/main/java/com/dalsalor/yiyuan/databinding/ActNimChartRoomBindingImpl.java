package com.dalsalor.yiyuan.databinding;

public class ActNimChartRoomBindingImpl extends ActNimChartRoomBinding {
  public ActNimChartRoomBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
