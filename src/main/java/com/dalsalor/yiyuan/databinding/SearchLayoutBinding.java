/*
 * Declares the view fields and bindable variables for a search result row, plus static inflate
 * entry points that create a concrete binding for the search_layout resource. Subclasses must
 * implement the two setters; the getters return whatever was last stored in mDiscountLabel and
 * mSearchBean, which may be null. The constructor takes every view in a fixed parameter order and
 * registers the nested discount label binding as a child of this one.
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

import com.dalsalor.common.view.OrderLayout;
import com.dalsalor.common.view.RoundImageView;
import com.dalsalor.yiyuan.bean.details.DiscountLabelBean;
import com.dalsalor.yiyuan.bean.search.SearchBean;
import com.dalsalor.yiyuan.custom.H5GameTextView;
import com.dalsalor.yiyuan.main.download.DownloadButton;
import com.welvezo.youxiaofuksyz01.R;

public abstract class SearchLayoutBinding extends ViewDataBinding {
  @NonNull
  public final OrderLayout orderLayout;

  @NonNull
  public final DownloadButton downloadButton;

  @NonNull
  public final ImageView gameIconView;

  /**
   * The binding of the included discount label layout, not a plain view; the implementation shows
   * or hides it through getRoot().
   */
  @NonNull
  public final LayoutDiscountLabelNew4Binding discountLabelBinding;

  @NonNull
  public final RoundImageView iconImage;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final TextView scoreText;

  @NonNull
  public final View divider;

  @NonNull
  public final H5GameTextView h5GameText;

  @NonNull
  public final TextView gamePrefixText;

  @NonNull
  public final TextView gameSuffixText;

  @NonNull
  public final TextView tagText;

  @NonNull
  public final TextView playerNumText;

  /**
   * Written only through setDiscountLabel; null is allowed and hides the label in the
   * implementation.
   */
  @Bindable
  public DiscountLabelBean mDiscountLabel;

  @Bindable
  public SearchBean mSearchBean;

  /**
   * _localFieldCount tells the base class how many observable fields to track; the implementation
   * passes 1, matching its single case in onFieldChange.
   */
  public SearchLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      OrderLayout orderLayout, DownloadButton downloadButton, ImageView gameIconView,
      LayoutDiscountLabelNew4Binding discountLabelBinding, RoundImageView iconImage,
      ImageView badgeImage, LinearLayout gameNameLayout, LinearLayout midLayout,
      TextView scoreText, ConstraintLayout downloadGroupLayout, View divider,
      H5GameTextView h5GameText, TextView gamePrefixText, TextView gameSuffixText,
      TextView tagText, TextView playerNumText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.orderLayout = orderLayout;
    this.downloadButton = downloadButton;
    this.gameIconView = gameIconView;
    this.discountLabelBinding = discountLabelBinding;
    // Marks this binding as the container of the included one, so the included layout is bound as
    // part of this binding's passes.
    setContainedBinding(this.discountLabelBinding);
    this.iconImage = iconImage;
    this.badgeImage = badgeImage;
    this.scoreText = scoreText;
    this.divider = divider;
    this.h5GameText = h5GameText;
    this.gamePrefixText = gamePrefixText;
    this.gameSuffixText = gameSuffixText;
    this.tagText = tagText;
    this.playerNumText = playerNumText;
  }

  @Nullable
  public DiscountLabelBean getDiscountLabel() {
    return mDiscountLabel;
  }
  /**
   * Implementations must store the value, mark it dirty and request a rebind.
   */
  public abstract void setDiscountLabel(@Nullable DiscountLabelBean discountLabel);
  @Nullable
  public SearchBean getSearchBean() {
    return mSearchBean;
  }

  public abstract void setSearchBean(@Nullable SearchBean searchBean);

  @NonNull
  public static SearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using the app-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.search_layout and returns the binding that data binding creates for it,
    // cast to this type.
    return ViewDataBinding.<SearchLayoutBinding>inflateInternal(inflater, R.layout.search_layout, root, attachToRoot, component);
  }
}
