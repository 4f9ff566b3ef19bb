/*
 * Resolves the float ball and close ImageViews from the inflated tree into a three-slot array and
 * passes them to FloatWebGameEntranceBinding. The static table fixes their slots, and the private
 * constructor casts those slots.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import com.welvezo.youxiaofuksyz01.R;

public class FloatWebGameEntranceBindingImpl extends FloatWebGameEntranceBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slot 1 becomes floatBall. Swapping ids here would swap the two public fields.
    sViewsWithIds.put(R.id.float_ball, 1);
    // Slot 2 becomes ivClose, so the slot count below must be at least 3.
    sViewsWithIds.put(R.id.iv_close, 2);
  }

  public FloatWebGameEntranceBindingImpl(DataBindingComponent bindingComponent, View root) {
    // null means the layout has no included layouts to map, and 3 slots cover indexes 0 to 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private FloatWebGameEntranceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(
        bindingComponent, root, (ImageView) bindings[1], (ImageView) bindings[2]);
  }
}
