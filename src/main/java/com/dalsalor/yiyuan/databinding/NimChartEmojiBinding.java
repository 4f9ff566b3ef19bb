package com.dalsalor.yiyuan.databinding;

public abstract class NimChartEmojiBinding extends LayoutRootBinding {
  protected NimChartEmojiBinding(Object bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
