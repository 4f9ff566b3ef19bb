/*
 * Declares the data-binding class for the game info fragment layout, with final fields for the
 * laid-out views and three included layouts plus two bindable variables, the game data and a
 * discount label. Setting those variables is left abstract so the generated subclass can mark them
 * dirty and schedule a rebind; the getters just read the stored fields. Both inflate paths go
 * through ViewDataBinding.inflateInternal, which creates the concrete binding for the layout
 * through the given or default component.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsalor.common.view.ObservableScrollView;
import com.dalsalor.yiyuan.bean.details.DiscountLabelBean;
import com.dalsalor.yiyuan.bean.details.GameInfoResult;
import com.welvezo.youxiaofuksyz01.R;

public abstract class FragmentGameInfoBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rlWelfare;

  /**
   * An included layout's binding, registered as contained in the constructor so parent rebinds and
   * lifecycle calls reach it.
   */
  @NonNull
  public final ItemExpendMoreBinding layoutExpandWelfare;

  @NonNull
  public final FragmentContainerView fragmentHeader;

  @NonNull
  public final GameinfoItemBinding gameinfoItem;

  @NonNull
  public final RecyclerView rvComment;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final LinearLayout llCommunity;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llTopic;

  @NonNull
  public final RelativeLayout rlSummary;

  /**
   * Typed as RelativeLayout despite the ll prefix; the view behind it must be a RelativeLayout or
   * the subclass cast fails.
   */
  @NonNull
  public final RelativeLayout llWelfareMore;

  @NonNull
  public final ProgressBar pbRating1;

  @NonNull
  public final ProgressBar pbRating2;

  @NonNull
  public final ProgressBar pbRating3;

  @NonNull
  public final ProgressBar pbRating4;

  @NonNull
  public final ProgressBar pbRating5;

  @NonNull
  public final RecyclerView rvCommunity;

  @NonNull
  public final RecyclerView rvTopic;

  @NonNull
  public final RecyclerView rvWelfare;

  @NonNull
  public final RecyclerView rvWelfareContent;

  @NonNull
  public final ObservableScrollView scrollView;

  @NonNull
  public final TextView tvBtTitle;

  @NonNull
  public final TextView tvSource;

  @NonNull
  public final TextView tvCommentRule;

  @NonNull
  public final TextView tvTitleCommunity;

  @NonNull
  public final TextView tvTitleOwnerWelfare;

  @NonNull
  public final TextView tvShowAllWelfare;

  /**
   * Written by setBindData, which also marks data dirty and requests a rebind. Assigning the field
   * directly does neither.
   */
  @NonNull
  public final View headerBg;

  @NonNull
  public final LinearLayout llRelate;

  @NonNull
  public final RecyclerView rvRelate;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvWelfareName;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final GameinfoInfoV2Binding layoutGameHeader;

  /**
   * Bindable game data; setBindData stores it here and flags it, and the next rebind pushes it
   * into the included gameinfoItem.
   */
  @Bindable
  public GameInfoResult.DataBean mBindData;

  /**
   * Bindable discount label; setDiscountLabel stores it here and the next rebind forwards it to
   * gameinfoItem.
   */
  @Bindable
  public DiscountLabelBean mDiscountLabel;

  /**
   * Parameter order must match the casts in the generated subclass constructor, which passes views
   * by slot index; reordering either side binds the wrong view or fails a cast.
   */
  public FragmentGameInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rlWelfare, ItemExpendMoreBinding layoutExpandWelfare,
      FragmentContainerView fragmentBanner, FragmentContainerView fragmentHeader,
      GameinfoItemBinding gameinfoItem, RecyclerView rvComment, LinearLayout llComment,
      LinearLayout llCommunity, LinearLayout llBottom, LinearLayout llTopic,
      RelativeLayout rlSummary, RelativeLayout llWelfareMore, ProgressBar pbRating1,
      ProgressBar pbRating2, ProgressBar pbRating3, ProgressBar pbRating4, ProgressBar pbRating5,
      RecyclerView rvCommunity, RecyclerView rvTopic, RecyclerView rvWelfare,
      RecyclerView rvWelfareContent, ObservableScrollView scrollView, TextView tvBtTitle,
      TextView tvComment, TextView tvHint, TextView tvSource, TextView tvCommentRule,
      TextView tvTitleCommunity, TextView tvTitleOwnerWelfare, TextView tvShowAllWelfare,
      View headerBg, LinearLayout llRelate, RecyclerView rvRelate, TextView tvScore,
      TextView tvWelfareName, LinearLayout layoutContent, GameinfoInfoV2Binding layoutGameHeader) {
    // _localFieldCount sizes the base class's observer slots; it must cover every local field id
    // used by onFieldChange.
    super(_bindingComponent, _root, _localFieldCount);
    this.rlWelfare = rlWelfare;
    this.layoutExpandWelfare = layoutExpandWelfare;
    // setContainedBinding runs right after each included binding is assigned, linking it to this
    // binding as its container.
    setContainedBinding(this.layoutExpandWelfare);
    this.fragmentHeader = fragmentHeader;
    this.gameinfoItem = gameinfoItem;
    setContainedBinding(this.gameinfoItem);
    this.rvComment = rvComment;
    this.llComment = llComment;
    this.llCommunity = llCommunity;
    this.llBottom = llBottom;
    this.llTopic = llTopic;
    this.rlSummary = rlSummary;
    this.llWelfareMore = llWelfareMore;
    this.pbRating1 = pbRating1;
    this.pbRating2 = pbRating2;
    this.pbRating3 = pbRating3;
    this.pbRating4 = pbRating4;
    this.pbRating5 = pbRating5;
    this.rvCommunity = rvCommunity;
    this.rvTopic = rvTopic;
    this.rvWelfare = rvWelfare;
    this.rvWelfareContent = rvWelfareContent;
    this.scrollView = scrollView;
    this.tvBtTitle = tvBtTitle;
    this.tvSource = tvSource;
    this.tvCommentRule = tvCommentRule;
    this.tvTitleCommunity = tvTitleCommunity;
    this.tvTitleOwnerWelfare = tvTitleOwnerWelfare;
    this.tvShowAllWelfare = tvShowAllWelfare;
    this.headerBg = headerBg;
    this.llRelate = llRelate;
    this.rvRelate = rvRelate;
    this.tvScore = tvScore;
    this.tvWelfareName = tvWelfareName;
    this.layoutContent = layoutContent;
    this.layoutGameHeader = layoutGameHeader;
    setContainedBinding(this.layoutGameHeader);
  }

  /**
   * Abstract so the implementation can set a dirty bit and request a rebind along with storing the
   * value.
   */
  public abstract void setBindData(@Nullable GameInfoResult.DataBean data);

  @Nullable
  public GameInfoResult.DataBean getBindData() {
    return mBindData;
  }

  @Nullable
  public DiscountLabelBean getDiscountLabel() {
    return mDiscountLabel;
  }

  public abstract void setDiscountLabel(@Nullable DiscountLabelBean discountLabel);

  @NonNull
  public static FragmentGameInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the default DataBindingComponent registered on DataBindingUtil, which is null when none
    // has been set.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGameInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the layout and binds it, returning the concrete implementation cast
    // to this type.
    return ViewDataBinding.<FragmentGameInfoBinding>inflateInternal(inflater, R.layout.fragment_game_info, parent, attachToParent, component);
  }
}
