/*
 * Holds the discount-label text view and the bean it shows. setDiscountLabel only stores the bean
 * and calls invalidateAll, which through LayoutRootBinding marks the binding dirty and requests a
 * rebind. The text changes when that rebind runs bindVariables in the Impl.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.dalsalor.yiyuan.bean.details.DiscountLabelBean;

/** Discount label of a card game; the host shows or hides its root. */
public abstract class LayoutDiscountLabelNewBinding extends LayoutRootBinding {
  @NonNull
  public final TextView tvDiscountLabel;

  @Bindable
  protected DiscountLabelBean mDiscountLabel;

  protected LayoutDiscountLabelNewBinding(
      Object bindingComponent, View root, TextView tvDiscountLabel) {
    super(bindingComponent, root);
    this.tvDiscountLabel = tvDiscountLabel;
  }

  public void setDiscountLabel(@Nullable DiscountLabelBean discountLabel) {
    mDiscountLabel = discountLabel;
    invalidateAll();
  }
}
