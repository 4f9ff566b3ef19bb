/*
 * Binding base type that exposes no child views and offers a static bind helper for views that are
 * already inflated.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

public abstract class LayoutCardRecommendGameInfoBinding extends LayoutRootBinding {
  protected LayoutCardRecommendGameInfoBinding(
      Object bindingComponent, View root) {
    super(bindingComponent, root);
  }

  /**
   * DataBindingUtil.bind looks up the binding generated for the view's layout; the result is then
   * typed as this class, so a view from another binding layout would fail the cast.
   */
  public static LayoutCardRecommendGameInfoBinding bind(@NonNull View view) {
    return DataBindingUtil.bind(view);
  }
}
