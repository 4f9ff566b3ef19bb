/*
 * Holds typed references to the four views of the transfer item layout (a container, two text
 * views and a spacer), so callers reach them without lookups. It declares no bindable variables.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class GameinfoItemTransferBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout transferView;

  @NonNull
  public final TextView tvTransfer;

  @NonNull
  public final TextView tvTransferDes;

  @NonNull
  public final View viewSpace;

  /**
   * Each view arrives already resolved and is stored once; the fields are final and never change
   * after construction.
   */
  protected GameinfoItemTransferBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout transferView, TextView tvTransfer, TextView tvTransferDes, View viewSpace) {
    super(_bindingComponent, _root, _localFieldCount);
    this.transferView = transferView;
    this.tvTransfer = tvTransfer;
    this.tvTransferDes = tvTransferDes;
    this.viewSpace = viewSpace;
  }
}
