/*
 * Holds the views of the top red envelope banner, found once by id when bind is called on an
 * already inflated root; there is no inflate, so the caller supplies the view.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.welvezo.youxiaofuksyz01.R;

/** The room's top red envelope banner (nim_top_red_envelope), included in its title bar. */
public final class NimTopRedEnvelopeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View viewTopSpace;

  @NonNull
  public final LinearLayout clTopRedEnvelopeRoot;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final View viewCash;

  @NonNull
  public final View viewGift;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvRuleDesc;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvHour;

  @NonNull
  public final TextView tvMin;

  @NonNull
  public final LinearLayout llProgress;

  @NonNull
  public final TextView tvProgressTitle;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvCountdown;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView ivShrink;

  @NonNull
  public final RelativeLayout rlRedEnvelopeShrinkage;

  /**
   * Each lookup searches the whole subtree of root; a view whose class does not match its field
   * throws ClassCastException during bind.
   */
  private NimTopRedEnvelopeBinding(@NonNull View root) {
    // The root itself must be a LinearLayout, or this cast throws ClassCastException.
    rootView = (LinearLayout) root;
    viewTopSpace = root.findViewById(R.id.view_top_space);
    // This id names a LinearLayout here, while RedEnvelopeTopNotificationBinding holds a
    // ConstraintLayout under the same name, so code shared between the two must not cast it.
    clTopRedEnvelopeRoot = root.findViewById(R.id.cl_top_red_envelope_root);
    ivIcon = root.findViewById(R.id.iv_icon);
    viewCash = root.findViewById(R.id.view_cash);
    viewGift = root.findViewById(R.id.view_gift);
    tvNickName = root.findViewById(R.id.tv_nick_name);
    tvName = root.findViewById(R.id.tv_name);
    tvCount = root.findViewById(R.id.tv_count);
    tvRuleDesc = root.findViewById(R.id.tv_rule_desc);
    llTime = root.findViewById(R.id.ll_time);
    // Day, hour and minute are three separate TextViews, each set on its own.
    tvDay = root.findViewById(R.id.tv_day);
    tvHour = root.findViewById(R.id.tv_hour);
    tvMin = root.findViewById(R.id.tv_min);
    llProgress = root.findViewById(R.id.ll_progress);
    tvProgressTitle = root.findViewById(R.id.tv_progress_title);
    tvProgress = root.findViewById(R.id.tv_progress);
    tvCountdown = root.findViewById(R.id.tv_countdown);
    tvAction = root.findViewById(R.id.tv_action);
    ivShrink = root.findViewById(R.id.iv_shrink);
    rlRedEnvelopeShrinkage = root.findViewById(R.id.rl_red_envelope_shrinkage);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Creates a new holder on every call, repeating all the lookups, so callers keep the result
   * instead of binding again.
   */
  @NonNull
  public static NimTopRedEnvelopeBinding bind(@NonNull View root) {
    return new NimTopRedEnvelopeBinding(root);
  }
}
