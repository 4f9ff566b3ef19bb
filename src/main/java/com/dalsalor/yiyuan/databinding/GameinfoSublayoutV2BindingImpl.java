/*
 * Shows or hides the 648 gift draw text and fills it with the gift name, reading the gift field in
 * bindVariables.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.binding.common.view.CustomBindAdapter;
import com.dalsalor.yiyuan.bean.details.Gift648InfoBean;
import com.welvezo.youxiaofuksyz01.R;

public class GameinfoSublayoutV2BindingImpl extends GameinfoSublayoutV2Binding {
  /**
   * Id-to-slot table for mapBindings: tv_gift648_draw is slot 1 and view_gift_tip is slot 5.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.tv_gift648_draw, 1);
    sViewsWithIds.put(R.id.cl_rebate, 2);
    sViewsWithIds.put(R.id.cl_voucher, 3);
    sViewsWithIds.put(R.id.cl_gift, 4);
    sViewsWithIds.put(R.id.view_gift_tip, 5);
  }

  public GameinfoSublayoutV2BindingImpl(DataBindingComponent bindingComponent, View root) {
    // Six slots hold slot 0 plus the five ids mapped above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }

  private GameinfoSublayoutV2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(
        bindingComponent, root, (TextView) bindings[1], (ConstraintLayout) bindings[2],
        (ConstraintLayout) bindings[3], (ConstraintLayout) bindings[4], (View) bindings[5]);
    // Invalidated right after construction, so the no-gift state can be bound before setGift648 is
    // called.
    invalidateAll();
  }

  @Override
  protected void bindVariables() {
    Gift648InfoBean gift = mGift648;
    // For example, a null gift hides the text and sets it to null, while a non-null gift shows it
    // with its name.
    CustomBindAdapter.setVisible(tvGift648Draw, gift != null);
    tvGift648Draw.setText(gift == null ? null : gift.getGiftName());
  }
}
