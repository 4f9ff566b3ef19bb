/*
 * Data-binding type for the item_showp game row, holding a rank icon, rank text, game icon, game
 * name and discount label. Three bindable values are held here: a search result, a discount label
 * and a click presenter. Each setter stores its value and marks the whole binding dirty, so the
 * subclass rebuilds every view from the latest values on the next pass. The three values can be
 * set in any order, and any of them may be null.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;

import app.shared.core.ui.rank.RankGamePresenter;
import com.dalsalor.common.view.RoundImageView;
import com.dalsalor.yiyuan.bean.details.DiscountLabelBean;
import com.dalsalor.yiyuan.bean.search.SearchBean;
import com.welvezo.youxiaofuksyz01.R;

public abstract class ItemShowpBinding extends LayoutRootBinding {
  @NonNull
  public final ImageView rankIcon;

  @NonNull
  public final TextView rankText;

  @NonNull
  public final RoundImageView ivGameIcon;

  @NonNull
  public final TextView tvGameName;

  @NonNull
  public final TextView tvDiscountLabel;

  /**
   * Game data for the row, read for the icon, the name and the game id that is passed to the click
   * handler.
   */
  @Bindable
  protected SearchBean mSearchBean;

  /**
   * Decides whether tvDiscountLabel is visible and what it shows.
   */
  @Bindable
  protected DiscountLabelBean mDiscountLabel;

  /**
   * Presenter called with the game id when the row root is clicked; while it is null the root has
   * no click listener.
   */
  @Bindable
  protected RankGamePresenter mOnItemClick;

  protected ItemShowpBinding(
      Object bindingComponent, View root, ImageView rankIcon, TextView rankText,
      RoundImageView ivGameIcon, TextView tvGameName, TextView tvDiscountLabel) {
    super(bindingComponent, root);
    this.rankIcon = rankIcon;
    this.rankText = rankText;
    this.ivGameIcon = ivGameIcon;
    this.tvGameName = tvGameName;
    this.tvDiscountLabel = tvDiscountLabel;
  }

  @Nullable
  public SearchBean getSearchBean() {
    return mSearchBean;
  }

  public void setSearchBean(@Nullable SearchBean searchBean) {
    mSearchBean = searchBean;
    // invalidateAll rebinds every view, not just the ones that depend on this value.
    invalidateAll();
  }

  @Nullable
  public DiscountLabelBean getDiscountLabel() {
    return mDiscountLabel;
  }

  public void setDiscountLabel(@Nullable DiscountLabelBean discountLabel) {
    mDiscountLabel = discountLabel;
    // A change here also rebinds the game icon and the name, because invalidateAll marks
    // everything dirty.
    invalidateAll();
  }

  @Nullable
  public RankGamePresenter getOnItemClick() {
    return mOnItemClick;
  }

  public void setOnItemClick(@Nullable RankGamePresenter onItemClick) {
    mOnItemClick = onItemClick;
    // The new presenter takes effect only after the next binding pass swaps in a new root
    // listener.
    invalidateAll();
  }

  @NonNull
  public static ItemShowpBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // DataBindingUtil returns the concrete binding generated for item_showp, typed here as this
    // base class.
    return DataBindingUtil.inflate(inflater, R.layout.item_showp, root, attachToRoot);
  }
}
