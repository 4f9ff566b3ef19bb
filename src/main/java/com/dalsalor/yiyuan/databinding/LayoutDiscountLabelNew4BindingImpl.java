/*
 * Binds one text view to a discount label bean. The constructor finds the view with id
 * tv_discount_label, puts it in slot 1 of a two-slot array and passes it up, then calls
 * invalidateAll so a first bind is queued.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.dalsalor.yiyuan.bean.details.DiscountLabelBean;
import com.welvezo.youxiaofuksyz01.R;

public class LayoutDiscountLabelNew4BindingImpl extends LayoutDiscountLabelNew4Binding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.tv_discount_label, 1);
  }

  public LayoutDiscountLabelNew4BindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }

  private LayoutDiscountLabelNew4BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(
        bindingComponent, root, (TextView) bindings[1]);
    invalidateAll();
  }

  @Override
  protected void bindVariables() {
    DiscountLabelBean label = mDiscountLabel;
    // A null bean sets the text to null, so an earlier label does not stay on screen.
    tvDiscountLabel.setText(label == null ? null : label.getLabelText());
  }
}
