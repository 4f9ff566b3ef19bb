/*
 * Declares the typed view holder for the right-side user info row inflated from
 * nim_item_userinfo_right. It matches the left row except that it has no reply icon and no
 * showReplyIcon flag. Final fields keep the views a subclass passes in, and five bindable
 * variables hold the row's state. Getters read those variables directly, while the abstract
 * setters leave dirty tracking and rebinding to the subclass. The static inflate methods build the
 * binding through the data binding library.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.common.view.OrderDirectionLayout;
import com.dalsalor.common.view.RoundImageView;
import com.dalsalor.yiyuan.bean.chart.MessageUserBean;
import com.welvezo.youxiaofuksyz01.R;

public abstract class NimItemUserinfoRightBinding extends ViewDataBinding {
  @NonNull
  public final ImageView officialImage;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final FrameLayout contentRightFrame;

  @NonNull
  public final FrameLayout headFrame;

  @NonNull
  public final FrameLayout replyEmojiFrame;

  @NonNull
  public final RoundImageView avatar;

  @NonNull
  public final LinearLayout contentRightLayout;

  @NonNull
  public final TextView serverNameText;

  @NonNull
  public final OrderDirectionLayout labelTagLayout;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final TextView idaText;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final View replySpaceView;

  /**
   * Nullable. A null user makes the subclass bind null text and images and false flags.
   */
  @Bindable
  public MessageUserBean mUser;

  @Bindable
  public boolean mShowTip;

  @Bindable
  public boolean mShowHeadFrame;

  @Bindable
  public boolean mContentEnabled;

  @Bindable
  public boolean mShowLabel;

  /**
   * _localFieldCount goes straight to ViewDataBinding. The subclass in this document passes 0.
   */
  public NimItemUserinfoRightBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView officialImage, ConstraintLayout rootLayout,
      FrameLayout contentRightFrame, ConstraintLayout headImgLayout, FrameLayout headFrame,
      FrameLayout replyEmojiFrame, RoundImageView avatar, LinearLayout contentLayout,
      LinearLayout contentRightLayout, LinearLayout labelLayout, TextView serverNameText,
      OrderDirectionLayout labelTagLayout, Space spaceView, Space spaceRightView,
      TextView tipText, TextView idaText, TextView labelText, View replySpaceView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.officialImage = officialImage;
    this.rootLayout = rootLayout;
    this.contentRightFrame = contentRightFrame;
    this.headFrame = headFrame;
    this.replyEmojiFrame = replyEmojiFrame;
    this.avatar = avatar;
    this.contentRightLayout = contentRightLayout;
    this.serverNameText = serverNameText;
    this.labelTagLayout = labelTagLayout;
    this.tipText = tipText;
    this.idaText = idaText;
    this.labelText = labelText;
    this.replySpaceView = replySpaceView;
  }

  /**
   * Returns the value last given to setUser, possibly null, without causing a rebind.
   */
  @Nullable
  public MessageUserBean getUser() {
    return mUser;
  }

  public abstract void setUser(@Nullable MessageUserBean user);

  /**
   * In the subclass this flag controls only the visibility of tipText.
   */
  public boolean isShowTip() {
    return mShowTip;
  }

  public abstract void setShowTip(boolean showTip);

  public boolean isShowHeadFrame() {
    return mShowHeadFrame;
  }

  public abstract void setShowHeadFrame(boolean showHeadFrame);

  /**
   * In the subclass this flag drives only whether idaText is enabled. Its visibility comes from
   * the user.
   */
  public boolean isContentEnabled() {
    return mContentEnabled;
  }

  public abstract void setContentEnabled(boolean contentEnabled);

  public boolean isShowLabel() {
    return mShowLabel;
  }

  public abstract void setShowLabel(boolean showLabel);

  /**
   * Fills in DataBindingUtil's default binding component and delegates to the four-argument
   * overload.
   */
  @NonNull
  public static NimItemUserinfoRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * ViewDataBinding.inflateInternal inflates R.layout.nim_item_userinfo_right under root,
   * attaching it only when attachToRoot is true, and returns the binding for that layout.
   */
  @NonNull
  @Deprecated
  public static NimItemUserinfoRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NimItemUserinfoRightBinding>inflateInternal(inflater, R.layout.nim_item_userinfo_right, root, attachToRoot, component);
  }
}
