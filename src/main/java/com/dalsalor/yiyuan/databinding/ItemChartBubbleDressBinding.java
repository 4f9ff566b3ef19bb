/*
 * Declares no views or variables; it only forwards the component and root to LayoutRootBinding.
 */
package com.dalsalor.yiyuan.databinding;

public abstract class ItemChartBubbleDressBinding extends LayoutRootBinding {
  protected ItemChartBubbleDressBinding(Object bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
