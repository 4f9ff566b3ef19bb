/*
 * Base binding for a red envelope message item: it holds five views and two bindable flags, with
 * setShowBadge left to a subclass.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class RedEnvelopeMsgItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final ConstraintLayout iconImage;

  @NonNull
  public final TextView tvRedEnvelopeMsg;

  @NonNull
  public final TextView tvBadge;

  /**
   * Both flags start false; no method in this class writes either, so setShowBadge's
   * implementation is where mShowBadge changes.
   */
  @Bindable
  protected boolean mShowBadge;

  @Bindable
  protected boolean mHasGift;

  protected RedEnvelopeMsgItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivIcon, LinearLayout ll, ConstraintLayout iconImage, TextView tvRedEnvelopeMsg,
      TextView tvBadge) {
    // The local field count tells ViewDataBinding how many observable fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.ll = ll;
    this.iconImage = iconImage;
    this.tvRedEnvelopeMsg = tvRedEnvelopeMsg;
    this.tvBadge = tvBadge;
  }

  public boolean isShowBadge() {
    return mShowBadge;
  }

  public abstract void setShowBadge(boolean showBadge);

  public boolean isHasGift() {
    return mHasGift;
  }
}
