/*
 * Declares the typed view holder for the left-side user info row inflated from
 * nim_item_userinfo_left. Final fields keep the views a subclass passes in, and six bindable
 * variables (a MessageUserBean and five flags) hold the state the row renders. Getters read those
 * variables directly, while the matching setters are abstract, so a concrete subclass records
 * which variable changed and schedules a rebind. The static inflate methods are the entry points
 * that build the binding through the data binding library.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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

public abstract class NimItemUserinfoLeftBinding extends ViewDataBinding {
  @NonNull
  public final ImageView officialImage;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final FrameLayout contentLeftFrame;

  @NonNull
  public final FrameLayout headFrame;

  @NonNull
  public final FrameLayout replyEmojiFrame;

  @NonNull
  public final ImageView replyIcon;

  @NonNull
  public final RoundImageView avatar;

  @NonNull
  public final LinearLayout contentLeftLayout;

  @NonNull
  public final LinearLayout contentGroupLeftLayout;

  @NonNull
  public final TextView serverNameText;

  @NonNull
  public final OrderDirectionLayout labelTagLayout;

  @NonNull
  public final RelativeLayout rootRelative;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final TextView idaText;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final View replySpaceView;

  /**
   * Nullable. When it is null, the subclass binds null text and images and false flags instead of
   * reading from the bean.
   */
  @Bindable
  public MessageUserBean mUser;

  @Bindable
  public boolean mShowReplyIcon;

  @Bindable
  public boolean mShowTip;

  @Bindable
  public boolean mShowHeadFrame;

  @Bindable
  public boolean mContentEnabled;

  @Bindable
  public boolean mShowLabel;

  /**
   * _localFieldCount is passed straight to ViewDataBinding. The subclass in this document passes 0
   * because it observes no fields.
   */
  public NimItemUserinfoLeftBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView officialImage, ConstraintLayout rootLayout, FrameLayout contentLeftFrame,
      FrameLayout headFrame, FrameLayout replyEmojiFrame, ImageView replyIcon,
      RoundImageView avatar, LinearLayout contentLayout, LinearLayout contentLeftLayout,
      LinearLayout contentGroupLeftLayout, ConstraintLayout headImgLeftLayout,
      TextView serverNameText, OrderDirectionLayout labelTagLayout, RelativeLayout rootRelative,
      Space spaceView, Space spaceLeftView, TextView tipText, TextView idaText, TextView labelText,
      View replySpaceView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.officialImage = officialImage;
    this.rootLayout = rootLayout;
    this.contentLeftFrame = contentLeftFrame;
    this.headFrame = headFrame;
    this.replyEmojiFrame = replyEmojiFrame;
    this.replyIcon = replyIcon;
    this.avatar = avatar;
    this.contentLeftLayout = contentLeftLayout;
    this.contentGroupLeftLayout = contentGroupLeftLayout;
    this.serverNameText = serverNameText;
    this.labelTagLayout = labelTagLayout;
    this.rootRelative = rootRelative;
    this.tipText = tipText;
    this.idaText = idaText;
    this.labelText = labelText;
    this.replySpaceView = replySpaceView;
  }

  /**
   * Returns the value last given to setUser, which may be null. Reading it never triggers a
   * rebind.
   */
  @Nullable
  public MessageUserBean getUser() {
    return mUser;
  }

  /**
   * The subclass also marks the user bit dirty here, so the next binding pass reloads every view
   * that depends on the user.
   */
  public abstract void setUser(@Nullable MessageUserBean user);

  public boolean isShowReplyIcon() {
    return mShowReplyIcon;
  }

  public abstract void setShowReplyIcon(boolean showReplyIcon);

  public boolean isShowTip() {
    return mShowTip;
  }

  /**
   * In the subclass this flag drives only the visibility of tipText.
   */
  public abstract void setShowTip(boolean showTip);

  public boolean isShowHeadFrame() {
    return mShowHeadFrame;
  }

  public abstract void setShowHeadFrame(boolean showHeadFrame);

  /**
   * In the subclass this flag drives only whether idaText is enabled. The visibility and text of
   * idaText come from the user instead.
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
  public static NimItemUserinfoLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * ViewDataBinding.inflateInternal inflates R.layout.nim_item_userinfo_left under root, attaching
   * it only when attachToRoot is true, and returns the binding created for that layout.
   */
  @NonNull
  @Deprecated
  public static NimItemUserinfoLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NimItemUserinfoLeftBinding>inflateInternal(inflater, R.layout.nim_item_userinfo_left, root, attachToRoot, component);
  }
}
