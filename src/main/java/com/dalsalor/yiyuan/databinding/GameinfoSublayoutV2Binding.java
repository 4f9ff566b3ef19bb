/*
 * Declares the welfare-entry views of the detail header and one bindable input, the 648 gift bean,
 * which the subclass turns into the draw text.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;

import com.dalsalor.yiyuan.bean.details.Gift648InfoBean;

/** Welfare entries of the game detail header: 648 gift, rebate, voucher and gift. */
public abstract class GameinfoSublayoutV2Binding extends LayoutRootBinding {
  @NonNull
  public final TextView tvGift648Draw;

  @NonNull
  public final ConstraintLayout clRebate;

  @NonNull
  public final ConstraintLayout clVoucher;

  @NonNull
  public final ConstraintLayout clGift;

  @NonNull
  public final View viewGiftTip;

  /**
   * Null is allowed and means there is no 648 gift; the subclass then hides tvGift648Draw.
   */
  @Bindable
  protected Gift648InfoBean mGift648;

  protected GameinfoSublayoutV2Binding(
      Object bindingComponent, View root, TextView tvGift648Draw, ConstraintLayout clRebate,
      ConstraintLayout clVoucher, ConstraintLayout clGift, View viewGiftTip) {
    super(bindingComponent, root);
    this.tvGift648Draw = tvGift648Draw;
    this.clRebate = clRebate;
    this.clVoucher = clVoucher;
    this.clGift = clGift;
    this.viewGiftTip = viewGiftTip;
  }

  @Nullable
  public Gift648InfoBean getGift648() {
    return mGift648;
  }

  /**
   * Stores the bean and then calls invalidateAll. In the subclass only tvGift648Draw depends on
   * it; clRebate, clVoucher and clGift do not.
   */
  public void setGift648(@Nullable Gift648InfoBean gift648) {
    mGift648 = gift648;
    invalidateAll();
  }
}
