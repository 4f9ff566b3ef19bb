/*
 * Builds the red-envelope binding by mapping the layout's views that carry ids into an array,
 * casting each slot to its type and passing them to the abstract parent.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.welvezo.youxiaofuksyz01.R;

public class CommonRedEnvelopeLayoutBindingImpl extends CommonRedEnvelopeLayoutBinding {
  /**
   * Maps each view id to its slot in the bindings array; slot 0 is not assigned here, so the ids
   * take slots 1 through 9.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.view_top_space, 1);
    sViewsWithIds.put(R.id.cl_voucher_red_envelope_root, 2);
    sViewsWithIds.put(R.id.view_cash, 3);
    sViewsWithIds.put(R.id.view_gift, 4);
    sViewsWithIds.put(R.id.tv_name, 5);
    sViewsWithIds.put(R.id.tv_rule_desc, 6);
    sViewsWithIds.put(R.id.tv_count, 7);
    sViewsWithIds.put(R.id.rl_common_red_envelope_shrinkage, 8);
    sViewsWithIds.put(R.id.iv_gif, 9);
  }

  public CommonRedEnvelopeLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
    // The array size of 10 is one more than the highest slot, 9, so every entry put above fits.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
  }

  private CommonRedEnvelopeLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root,
        (View) bindings[1],
        (LinearLayout) bindings[2],
        (View) bindings[3],
        (View) bindings[4],
        (TextView) bindings[5],
        (TextView) bindings[6],
        (TextView) bindings[7],
        (RelativeLayout) bindings[8],
        (ImageView) bindings[9]);
    // invalidateAll runs only after super returns, so every view field is already set when it
    // runs.
    invalidateAll();
  }

}
