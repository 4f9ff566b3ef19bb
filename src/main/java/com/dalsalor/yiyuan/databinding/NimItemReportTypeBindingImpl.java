/*
 * Concrete report-type item binding, which passes the component and root straight to its base.
 */
package com.dalsalor.yiyuan.databinding;

public class NimItemReportTypeBindingImpl extends NimItemReportTypeBinding {
  public NimItemReportTypeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
