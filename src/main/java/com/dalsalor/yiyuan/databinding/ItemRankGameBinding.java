/*
 * Declares the view references and bindable values for one game row in a rank list, along with the
 * static inflate entry points. The constructor receives views already resolved by a subclass,
 * assigns its view fields from them and registers the included discount-label binding as a child.
 * Presenter, result and discount label are read through plain getters. Their setters are abstract,
 * so the subclass can flag each change and schedule a rebind. Callers get an instance through
 * inflate, which inflates the layout resource and casts the result to this type.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.common.view.AlwaysMarqueeTextView;
import com.dalsalor.common.view.OrderLayout;
import com.dalsalor.common.view.RoundImageView;
import com.dalsalor.yiyuan.bean.details.DiscountLabelBean;
import com.dalsalor.yiyuan.bean.main.RankListBean;
import com.dalsalor.yiyuan.custom.H5GameTextView;
import com.dalsalor.yiyuan.main.download.DownloadButton;
import com.welvezo.youxiaofuksyz01.R;

import app.shared.core.ui.rank.RankGamePresenter;

public abstract class ItemRankGameBinding extends ViewDataBinding {
  @NonNull
  public final OrderLayout orderLayout;

  @NonNull
  public final DownloadButton downloadButton;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView firstBadge;

  @NonNull
  public final RoundImageView gameIcon;

  /**
   * Nested binding for the included discount-label layout rather than a plain view; the
   * constructor registers it as a child.
   */
  @NonNull
  public final LayoutDiscountLabelNew4Binding discountLabelBinding;

  @NonNull
  public final ImageView scoreBadge;

  @NonNull
  public final LinearLayout keyPointLayout;

  @NonNull
  public final TextView numText;

  @NonNull
  public final ImageView numIcon;

  @NonNull
  public final View divider;

  @NonNull
  public final H5GameTextView h5GameText;

  @NonNull
  public final AlwaysMarqueeTextView gameNameText;

  @NonNull
  public final TextView gameNameSuffixText;

  @NonNull
  public final TextView scoreText;

  @NonNull
  public final TextView gameTagText;

  @NonNull
  public final TextView playersNumText;

  /**
   * These values stay null until the matching setter runs; the subclass reads them when it binds
   * views and handles clicks.
   */
  @Bindable
  public RankGamePresenter mPresenter;

  @Bindable
  public RankListBean.DataPage.Result mResult;

  @Bindable
  public DiscountLabelBean mDiscountLabel;

  public ItemRankGameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      OrderLayout orderLayout, DownloadButton downloadButton, ConstraintLayout rootLayout,
      ImageView firstBadge, RoundImageView gameIcon,
      LayoutDiscountLabelNew4Binding discountLabelBinding, ImageView ivReason, ImageView scoreBadge,
      LinearLayout keyPointLayout, LinearLayout mid, TextView num, ImageView numIv,
      ConstraintLayout rlDownloadGroup, View divider, H5GameTextView h5GameText,
      AlwaysMarqueeTextView gameNameText, TextView gameNameSuffixText, TextView scoreText,
      TextView gameTagText, TextView playersNumText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.orderLayout = orderLayout;
    this.downloadButton = downloadButton;
    this.rootLayout = rootLayout;
    this.firstBadge = firstBadge;
    this.gameIcon = gameIcon;
    this.discountLabelBinding = discountLabelBinding;
    // Records this binding as the container of the included one, so rebind requests from the child
    // go through this binding.
    setContainedBinding(this.discountLabelBinding);
    this.scoreBadge = scoreBadge;
    this.keyPointLayout = keyPointLayout;
    // Views that arrive as num and numIv are exposed under the names numText and numIcon.
    this.numText = num;
    this.numIcon = numIv;
    this.divider = divider;
    this.h5GameText = h5GameText;
    this.gameNameText = gameNameText;
    this.gameNameSuffixText = gameNameSuffixText;
    this.scoreText = scoreText;
    this.gameTagText = gameTagText;
    this.playersNumText = playersNumText;
  }

  @Nullable
  public RankGamePresenter getPresenter() {
    return mPresenter;
  }
  /**
   * The subclass implements this by storing the value, marking it dirty and requesting a rebind;
   * the getter above only reads the field.
   */
  public abstract void setPresenter(@Nullable RankGamePresenter presenter);
  @Nullable
  public RankListBean.DataPage.Result getResult() {
    return mResult;
  }

  public abstract void setResult(@Nullable RankListBean.DataPage.Result result);
  @Nullable
  public DiscountLabelBean getDiscountLabel() {
    return mDiscountLabel;
  }

  public abstract void setDiscountLabel(@Nullable DiscountLabelBean discountLabel);

  @NonNull
  public static ItemRankGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes DataBindingUtil's default component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRankGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_rank_game and returns the binding mapped to that layout; the
    // cast expects that binding to be of this type.
    return (ItemRankGameBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_rank_game, root, attachToRoot, component);
  }
}
