/*
 * Declares the typed view holder for one vote option row inflated from nim_item_vote_option. It
 * keeps the row's check icon, progress bar, percent text and title text as final fields, plus a
 * single bindable VoteOptions variable. setVoteOption is abstract, so a concrete subclass records
 * the change and rebinds. There is no getter, so callers read mVoteOption directly.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.yiyuan.bean.chart.share.VoteOptions;
import com.welvezo.youxiaofuksyz01.R;

public abstract class NimItemVoteOptionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView checkIcon;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView percentText;

  @NonNull
  public final TextView titleText;

  @Bindable
  public VoteOptions mVoteOption;

  /**
   * _localFieldCount passes straight to ViewDataBinding, and the four views are stored as given.
   */
  public NimItemVoteOptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView checkIcon, ProgressBar progressBar, TextView percentText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkIcon = checkIcon;
    this.progressBar = progressBar;
    this.percentText = percentText;
    this.titleText = titleText;
  }

  public abstract void setVoteOption(@Nullable VoteOptions voteOption);

  /**
   * Fills in DataBindingUtil's default binding component and delegates to the four-argument
   * overload.
   */
  @NonNull
  public static NimItemVoteOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * inflateInternal inflates R.layout.nim_item_vote_option under root, attaching it only when
   * attachToRoot is true.
   */
  @NonNull
  @Deprecated
  public static NimItemVoteOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NimItemVoteOptionBinding>inflateInternal(inflater, R.layout.nim_item_vote_option, root, attachToRoot, component);
  }
}
