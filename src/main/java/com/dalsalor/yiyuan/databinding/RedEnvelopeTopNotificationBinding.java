/*
 * Holds the twenty-four views of the top red envelope notification as final public fields set once
 * in the constructor; the class declares no inflate, bind or bindable variable, so a subclass
 * supplies every view and any update logic.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.common.view.RoundImageView;

public abstract class RedEnvelopeTopNotificationBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bookingHongbaoLl;

  @NonNull
  public final ConstraintLayout clRedEnvelopeMiddleLayout;

  /**
   * A ConstraintLayout here, whereas NimTopRedEnvelopeBinding keeps a LinearLayout under the same
   * name; the two bindings are not interchangeable.
   */
  @NonNull
  public final ConstraintLayout clTopRedEnvelopeRoot;

  @NonNull
  public final TextView getRedEnvelopeConditions;

  @NonNull
  public final ImageView ivBondOfMoney;

  /**
   * Typed as the common module's RoundImageView, so code reaching it through this field can use
   * that class's own methods without a cast.
   */
  @NonNull
  public final RoundImageView ivChatRedEnvelopeNotification;

  @NonNull
  public final ImageView ivIntegralIcon;

  @NonNull
  public final ImageView ivRedEnvelope;

  @NonNull
  public final LinearLayout minRedEnvelope;

  @NonNull
  public final TextView minRedEnvelopeTimeOrCount;

  @NonNull
  public final TextView percentOfReservationsOrDownloads;

  @NonNull
  public final TextView redEnvelopeCount;

  /**
   * Day, hour and minute are separate TextViews, each filled on its own.
   */
  @NonNull
  public final TextView redEnvelopeDay;

  @NonNull
  public final TextView redEnvelopeHour;

  @NonNull
  public final TextView redEnvelopeMin;

  @NonNull
  public final TextView redEnvelopeRemind;

  /**
   * A Space only takes up room and draws nothing.
   */
  @NonNull
  public final Space redEnvelopeSpace;

  @NonNull
  public final TextView redEnvelopeSubscribeOrDownTv;

  @NonNull
  public final RelativeLayout redEnvelopeTopTitle;

  @NonNull
  public final RelativeLayout rlRedEnvelopeIconRoot;

  /**
   * Shares its id name and RelativeLayout class with the field of the same name in
   * NimTopRedEnvelopeBinding.
   */
  @NonNull
  public final RelativeLayout rlRedEnvelopeShrinkage;

  @NonNull
  public final LinearLayout timedRedEnvelope;

  @NonNull
  public final TextView tvRedEnvelopeInstructions;

  @NonNull
  public final TextView tvRedEnvelopeSendName;

  /**
   * Arguments follow the field order shown here; many neighbours share a type, such as the run of
   * TextViews from redEnvelopeCount to redEnvelopeRemind, so swapping two compiles and only shows
   * up as wrong views at runtime.
   */
  protected RedEnvelopeTopNotificationBinding(Object _bindingComponent, View _root,
      int _localFieldCount,
      LinearLayout bookingHongbaoLl, ConstraintLayout clRedEnvelopeMiddleLayout,
      ConstraintLayout clTopRedEnvelopeRoot, TextView getRedEnvelopeConditions, ImageView
      ivBondOfMoney, RoundImageView ivChatRedEnvelopeNotification, ImageView ivIntegralIcon,
      ImageView ivRedEnvelope, LinearLayout minRedEnvelope, TextView minRedEnvelopeTimeOrCount,
      TextView percentOfReservationsOrDownloads, TextView redEnvelopeCount, TextView
      redEnvelopeDay, TextView redEnvelopeHour, TextView redEnvelopeMin, TextView
      redEnvelopeRemind, Space redEnvelopeSpace, TextView redEnvelopeSubscribeOrDownTv,
      RelativeLayout redEnvelopeTopTitle, RelativeLayout rlRedEnvelopeIconRoot, RelativeLayout
      rlRedEnvelopeShrinkage, LinearLayout timedRedEnvelope, TextView tvRedEnvelopeInstructions,
      TextView tvRedEnvelopeSendName) {
    // Passes the local field count to ViewDataBinding, which sizes its tracking of observable
    // fields by it.
    super(_bindingComponent, _root, _localFieldCount);
    // Each assignment stores the caller's reference unchanged; no view is looked up here.
    this.bookingHongbaoLl = bookingHongbaoLl;
    this.clRedEnvelopeMiddleLayout = clRedEnvelopeMiddleLayout;
    this.clTopRedEnvelopeRoot = clTopRedEnvelopeRoot;
    this.getRedEnvelopeConditions = getRedEnvelopeConditions;
    this.ivBondOfMoney = ivBondOfMoney;
    this.ivChatRedEnvelopeNotification = ivChatRedEnvelopeNotification;
    this.ivIntegralIcon = ivIntegralIcon;
    this.ivRedEnvelope = ivRedEnvelope;
    this.minRedEnvelope = minRedEnvelope;
    this.minRedEnvelopeTimeOrCount = minRedEnvelopeTimeOrCount;
    this.percentOfReservationsOrDownloads = percentOfReservationsOrDownloads;
    this.redEnvelopeCount = redEnvelopeCount;
    this.redEnvelopeDay = redEnvelopeDay;
    this.redEnvelopeHour = redEnvelopeHour;
    this.redEnvelopeMin = redEnvelopeMin;
    this.redEnvelopeRemind = redEnvelopeRemind;
    this.redEnvelopeSpace = redEnvelopeSpace;
    this.redEnvelopeSubscribeOrDownTv = redEnvelopeSubscribeOrDownTv;
    this.redEnvelopeTopTitle = redEnvelopeTopTitle;
    this.rlRedEnvelopeIconRoot = rlRedEnvelopeIconRoot;
    this.rlRedEnvelopeShrinkage = rlRedEnvelopeShrinkage;
    this.timedRedEnvelope = timedRedEnvelope;
    this.tvRedEnvelopeInstructions = tvRedEnvelopeInstructions;
    this.tvRedEnvelopeSendName = tvRedEnvelopeSendName;
  }
}
