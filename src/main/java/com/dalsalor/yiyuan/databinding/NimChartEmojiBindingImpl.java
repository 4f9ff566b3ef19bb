package com.dalsalor.yiyuan.databinding;

public class NimChartEmojiBindingImpl extends NimChartEmojiBinding {
  public NimChartEmojiBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
