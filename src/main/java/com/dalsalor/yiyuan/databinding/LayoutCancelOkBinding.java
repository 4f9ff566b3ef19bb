/*
 * Base binding that exposes one title TextView from its layout, passed in by the subclass.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

public abstract class LayoutCancelOkBinding extends LayoutRootBinding {
  @NonNull
  public final TextView tvTitle;

  protected LayoutCancelOkBinding(
      Object bindingComponent, View root, TextView tvTitle) {
    super(bindingComponent, root);
    // Set once here and final, so the view cannot change for this binding's lifetime.
    this.tvTitle = tvTitle;
  }
}
