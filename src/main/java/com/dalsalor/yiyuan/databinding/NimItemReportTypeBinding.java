/*
 * Base binding for the report-type item; it holds only the root view.
 */
package com.dalsalor.yiyuan.databinding;

public abstract class NimItemReportTypeBinding extends LayoutRootBinding {
  protected NimItemReportTypeBinding(Object bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
