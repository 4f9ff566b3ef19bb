/*
 * Abstract data binding that exposes nine views of the red-envelope layout as final fields and
 * offers two inflate helpers. A subclass finds the views and passes them to the constructor, and
 * DataBindingUtil picks the concrete binding class when inflating.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.welvezo.youxiaofuksyz01.R;

public abstract class CommonRedEnvelopeLayoutBinding extends LayoutRootBinding {
  @NonNull
  public final View viewTopSpace;

  @NonNull
  public final LinearLayout clVoucherRedEnvelopeRoot;

  @NonNull
  public final View viewCash;

  @NonNull
  public final View viewGift;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRuleDesc;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final RelativeLayout rlCommonRedEnvelopeShrinkage;

  @NonNull
  public final ImageView ivGif;

  /**
   * The constructor does no lookup; it stores the views in the fixed order in which the subclass
   * passes them, so the argument order must match that subclass's casts.
   */
  protected CommonRedEnvelopeLayoutBinding(Object bindingComponent, View root, View viewTopSpace, LinearLayout clVoucherRedEnvelopeRoot, View viewCash, View viewGift, TextView tvName, TextView tvRuleDesc, TextView tvCount, RelativeLayout rlCommonRedEnvelopeShrinkage, ImageView ivGif) {
    super(bindingComponent, root);
    this.viewTopSpace = viewTopSpace;
    this.clVoucherRedEnvelopeRoot = clVoucherRedEnvelopeRoot;
    this.viewCash = viewCash;
    this.viewGift = viewGift;
    this.tvName = tvName;
    this.tvRuleDesc = tvRuleDesc;
    this.tvCount = tvCount;
    this.rlCommonRedEnvelopeShrinkage = rlCommonRedEnvelopeShrinkage;
    this.ivGif = ivGif;
  }


  @NonNull
  public static CommonRedEnvelopeLayoutBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil inflates the layout and returns its generated binding; with attachToRoot
    // true the new view is added to root.
    return DataBindingUtil.inflate(inflater, R.layout.common_red_envelope_layout, root, attachToRoot);
  }

  @NonNull
  public static CommonRedEnvelopeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the caller must add
    // getRoot() to a container itself.
    return DataBindingUtil.inflate(inflater, R.layout.common_red_envelope_layout, null, false);
  }

}
