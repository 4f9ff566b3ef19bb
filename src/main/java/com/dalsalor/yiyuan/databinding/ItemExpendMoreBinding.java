/*
 * Holds the single expand button of its layout as a typed field; the binding has no variables to
 * set.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

public abstract class ItemExpendMoreBinding extends LayoutRootBinding {
  @NonNull
  public final TextView btnExpand;

  protected ItemExpendMoreBinding(
      Object bindingComponent, View root, TextView btnExpand) {
    super(bindingComponent, root);
    this.btnExpand = btnExpand;
  }
}
