/*
 * Abstract androidx ViewDataBinding for one game entry. It holds final references to its views and
 * to the bindings of two included layouts, plus two @Bindable data fields: a discount label and
 * the game's data bean. The constructor stores the views and links each included binding to this
 * one with setContainedBinding. The getters only return the stored fields, and the matching
 * setters are abstract, so a concrete subclass handles storing the values and refreshing the
 * views.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.common.view.OrderDirectionLayout;
import com.dalsalor.yiyuan.bean.details.DiscountLabelBean;
import com.dalsalor.yiyuan.bean.details.GameInfoResult;

/**
 * Extends ViewDataBinding directly, with its own local field count, rather than LayoutRootBinding.
 */
public abstract class GameinfoItemBinding extends ViewDataBinding {
  @NonNull
  public final OrderDirectionLayout specialTagLayout;

  @NonNull
  public final LinearLayout reserveArea;

  @NonNull
  public final ConstraintLayout clScore;

  @NonNull
  public final ConstraintLayout discountLabelContainer;

  /**
   * Child binding for an included layout. Its views are reached through its own fields.
   */
  @NonNull
  public final GameinfoSublayoutBinding gameinfoSublayout;

  /**
   * Also a child binding, linked to this one in the constructor just like gameinfoSublayout.
   */
  @NonNull
  public final LayoutDiscountLabelNew4Binding discountLabel;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final ImageView scoreHintView;

  @NonNull
  public final ConstraintLayout llOpenServer;

  @NonNull
  public final TextView nameSuffixView;

  @NonNull
  public final TextView namePrefixView;

  @NonNull
  public final TextView profileText;

  @NonNull
  public final TextView playerTotalText;

  @NonNull
  public final TextView openServerTimeText;

  @NonNull
  public final TextView gameScoreText;

  @NonNull
  public final TextView tagListView;

  @NonNull
  public final CardView vCard;

  /**
   * Plain View, kept apart from the openServerTimeText TextView above.
   */
  @NonNull
  public final View openServerTimeView;

  @NonNull
  public final View viewBottomSpace;

  /**
   * Both bindable fields stay null until a subclass setter stores a value.
   */
  @Bindable
  protected DiscountLabelBean mDiscountLabel;

  @Bindable
  protected GameInfoResult.DataBean mGameInfo;

  protected GameinfoItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      OrderDirectionLayout specialTagLayout, LinearLayout reserveArea, ConstraintLayout clScore,
      ConstraintLayout discountLabelContainer, GameinfoSublayoutBinding gameinfoSublayout,
      LayoutDiscountLabelNew4Binding discountLabel, ImageView iconView, ImageView scoreHintView,
      ConstraintLayout llOpenServer, TextView nameSuffixView, TextView namePrefixView,
      TextView profileText, TextView playerTotalText, TextView openServerTimeText,
      TextView gameScoreText, TextView tagListView, CardView vCard, View openServerTimeView,
      View viewBottomSpace) {
    // _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.specialTagLayout = specialTagLayout;
    this.reserveArea = reserveArea;
    this.clScore = clScore;
    this.discountLabelContainer = discountLabelContainer;
    this.gameinfoSublayout = gameinfoSublayout;
    // Registers this binding as the containing binding of the included one. androidx uses that
    // link to route the child's rebind requests through this binding.
    setContainedBinding(this.gameinfoSublayout);
    this.discountLabel = discountLabel;
    // Same link for the second included binding, made right after its field is assigned.
    setContainedBinding(this.discountLabel);
    this.iconView = iconView;
    this.scoreHintView = scoreHintView;
    this.llOpenServer = llOpenServer;
    this.nameSuffixView = nameSuffixView;
    this.namePrefixView = namePrefixView;
    this.profileText = profileText;
    this.playerTotalText = playerTotalText;
    this.openServerTimeText = openServerTimeText;
    this.gameScoreText = gameScoreText;
    this.tagListView = tagListView;
    this.vCard = vCard;
    this.openServerTimeView = openServerTimeView;
    this.viewBottomSpace = viewBottomSpace;
  }

  /**
   * Returns null before any value is stored or after null is set.
   */
  @Nullable
  public DiscountLabelBean getDiscountLabel() {
    return mDiscountLabel;
  }

  /**
   * Abstract: the concrete binding defines how the label is stored and shown.
   */
  public abstract void setDiscountLabel(@Nullable DiscountLabelBean discountLabel);

  /**
   * Reads mGameInfo directly, so it reflects only what a setter last stored.
   */
  @Nullable
  public GameInfoResult.DataBean getGameInfo() {
    return mGameInfo;
  }

  /**
   * Accepts null. Any null handling in the views is up to the subclass.
   */
  public abstract void setGameInfo(@Nullable GameInfoResult.DataBean gameInfo);
}
