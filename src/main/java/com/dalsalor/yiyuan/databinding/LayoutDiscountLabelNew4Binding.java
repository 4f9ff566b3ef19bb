/*
 * Holds the discount-label TextView of a game row together with two bindable values, a label bean
 * and a boxed flag. Each setter stores its value and marks every binding dirty, so the next pass
 * redraws from the current pair. Either value may be null.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.dalsalor.yiyuan.bean.details.DiscountLabelBean;

/** Discount label of a game row; the host shows or hides its root. */
public abstract class LayoutDiscountLabelNew4Binding extends LayoutRootBinding {
  @NonNull
  public final TextView tvDiscountLabel;

  /**
   * The label data to show; it may be null.
   */
  @Bindable
  protected DiscountLabelBean mDiscountLabel;

  /**
   * A boxed Boolean, so it has three states: true, false or null.
   */
  @Bindable
  protected Boolean mChannelGameDetail;

  protected LayoutDiscountLabelNew4Binding(
      Object bindingComponent, View root, TextView tvDiscountLabel) {
    super(bindingComponent, root);
    this.tvDiscountLabel = tvDiscountLabel;
  }

  public void setDiscountLabel(@Nullable DiscountLabelBean discountLabel) {
    mDiscountLabel = discountLabel;
    // invalidateAll rebinds everything, so the flag is applied again along with the new label.
    invalidateAll();
  }

  public void setChannelGameDetail(@Nullable Boolean channelGameDetail) {
    mChannelGameDetail = channelGameDetail;
    // Keeps the value as given, with no unboxing, so a null flag is stored as null.
    invalidateAll();
  }
}
