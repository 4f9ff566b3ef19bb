/*
 * Abstract androidx ViewDataBinding for a home screen. It holds final references to the screen's
 * views (text views, image views, recycler lists, spaces, a nested scroll view and a
 * CatchViewPage) and ten @Bindable variables: a view model, a keyword, user and message data, a
 * click handler, three visibility or state flags and an alpha value. The constructor only stores
 * view references handed in by a subclass. The variables have no getters and are written only
 * through abstract setters, so a concrete subclass decides how each value reaches the views.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsalor.common.view.RoundImageView;
import com.dalsalor.common.view.download.HomeDownTipView;
import com.dalsalor.yiyuan.bean.main.MessageRedPointBean;
import com.dalsalor.yiyuan.bean.userinfo.UserData;
import com.dalsalor.yiyuan.custom.CatchViewPage;
import com.dalsalor.yiyuan.custom.UserTitleRecycleView;
import com.dalsalor.yiyuan.main.home.viewmodel.MyViewModel;

import app.shared.lib.page.home.header.ClickHandler;

/**
 * Extends ViewDataBinding directly rather than LayoutRootBinding, so it takes a local field count
 * and can track observable fields itself.
 */
public abstract class FragmentHome4Binding extends ViewDataBinding {
  @NonNull
  public final ImageView ababab;

  @NonNull
  public final TextView cardhand;

  @NonNull
  public final ConstraintLayout layoutVipStatus;

  @NonNull
  public final CardView h5GameLayout;

  @NonNull
  public final HomeDownTipView ivDownload;

  @NonNull
  public final ImageView ivAvatar;

  /**
   * Two similarly named views exist: this LinearLayout, and the CatchViewPage layoutNotH5Game
   * declared further down. They are separate views.
   */
  @NonNull
  public final LinearLayout notH5GameLayout;

  @NonNull
  public final RecyclerView rvH5Game;

  @NonNull
  public final RoundImageView ivProfile;

  @NonNull
  public final RoundImageView ivProfileFrame;

  @NonNull
  public final RecyclerView rvModule;

  @NonNull
  public final UserTitleRecycleView rvUserTitle;

  @NonNull
  public final Space space;

  @NonNull
  public final Space topSpace;

  @NonNull
  public final NestedScrollView sv;

  @NonNull
  public final TextView tip;

  @NonNull
  public final TextView tvLoginRegister;

  @NonNull
  public final TextView tvMsgCount;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView layoutAbout;

  /**
   * Typed as plain View, so only generic View operations such as visibility or layout params apply
   * without a cast.
   */
  @NonNull
  public final View spaceTop;

  @NonNull
  public final View viewRedPoint;

  @NonNull
  public final View viewCommunityRedPoint;

  /**
   * This is the CatchViewPage, distinct from the LinearLayout notH5GameLayout above.
   */
  @NonNull
  public final CatchViewPage layoutNotH5Game;

  /**
   * The bindable variables below are protected and have no getters in this class. Outside code
   * changes them only through the abstract setters, and reference types stay null until set.
   */
  @Bindable
  protected MyViewModel viewModel;

  @Bindable
  protected String keyword;

  /**
   * Primitive bindables start at Java defaults: false for the booleans and 0f for alphaValue
   * below, until their setters run.
   */
  @Bindable
  protected boolean redPointVisible;

  @Bindable
  protected MessageRedPointBean messageBean;

  @Bindable
  protected UserData userData;

  @Bindable
  protected boolean vipEnabled;

  /**
   * Defaults to 0f, so a layout that binds this as an alpha shows the view fully transparent until
   * setAlphaValue is called.
   */
  @Bindable
  protected float alphaValue;

  @Bindable
  protected ClickHandler clickHandler;

  @Bindable
  protected boolean tipVisible;

  @Bindable
  protected boolean expanded;

  protected FragmentHome4Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ababab, TextView cardhand, ConstraintLayout layoutVipStatus, CardView h5GameLayout,
      HomeDownTipView ivDownload, ImageView ivAvatar, LinearLayout notH5GameLayout,
      RecyclerView rvH5Game, RoundImageView ivProfile, RoundImageView ivProfileFrame,
      RecyclerView rvModule, UserTitleRecycleView rvUserTitle, Space space, Space topSpace,
      NestedScrollView sv, TextView tip, TextView tvLoginRegister, TextView tvMsgCount,
      TextView tvSearch, TextView layoutAbout, View spaceTop, View viewRedPoint,
      View viewCommunityRedPoint, CatchViewPage layoutNotH5Game) {
    // _localFieldCount sizes ViewDataBinding's tracking of observable fields; the subclass passes
    // the number it watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.ababab = ababab;
    this.cardhand = cardhand;
    this.layoutVipStatus = layoutVipStatus;
    this.h5GameLayout = h5GameLayout;
    this.ivDownload = ivDownload;
    this.ivAvatar = ivAvatar;
    this.notH5GameLayout = notH5GameLayout;
    this.rvH5Game = rvH5Game;
    this.ivProfile = ivProfile;
    this.ivProfileFrame = ivProfileFrame;
    this.rvModule = rvModule;
    this.rvUserTitle = rvUserTitle;
    this.space = space;
    this.topSpace = topSpace;
    this.sv = sv;
    this.tip = tip;
    this.tvLoginRegister = tvLoginRegister;
    this.tvMsgCount = tvMsgCount;
    this.tvSearch = tvSearch;
    this.layoutAbout = layoutAbout;
    this.spaceTop = spaceTop;
    this.viewRedPoint = viewRedPoint;
    this.viewCommunityRedPoint = viewCommunityRedPoint;
    this.layoutNotH5Game = layoutNotH5Game;
  }

  /**
   * Only setters are declared. How each value is stored and turned into view updates is left to
   * the concrete binding.
   */
  public abstract void setViewModel(@Nullable MyViewModel viewModel);

  public abstract void setKeyword(@Nullable String keyword);

  /**
   * Takes a primitive, so it cannot be cleared to null; pass false to reset it.
   */
  public abstract void setRedPointVisible(boolean redPointVisible);

  public abstract void setMessageBean(@Nullable MessageRedPointBean messageBean);

  public abstract void setUserData(@Nullable UserData userData);

  public abstract void setVipEnabled(boolean vipEnabled);

  /**
   * Any float is accepted here, and no range is checked in this class.
   */
  public abstract void setAlphaValue(float alphaValue);

  public abstract void setClickHandler(@Nullable ClickHandler clickHandler);

  public abstract void setTipVisible(boolean tipVisible);

  public abstract void setExpanded(boolean expanded);
}
