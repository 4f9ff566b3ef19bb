/*
 * Concrete form of ItemChartBubbleDressBinding that only forwards its constructor arguments to the
 * parent.
 */
package com.dalsalor.yiyuan.databinding;

public class ItemChartBubbleDressBindingImpl extends ItemChartBubbleDressBinding {
  public ItemChartBubbleDressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
