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

/**
 * Abstract data binding for fragment_game_info. FragmentGameInfoBindingImpl wires the views and
 * pushes data and discountLabel into the included gameinfo_item.
 */
public abstract class FragmentGameInfoBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clWelfare;

  /**
   * An included layout's binding, not a view. Its root sits inside rlSummary.
   */
  @NonNull
  public final ItemExpendMoreBinding itemExpendMore;

  @NonNull
  public final FragmentContainerView fragmentHeader;

  @NonNull
  public final GameinfoItemBinding gameinfoItem;

  @NonNull
  public final RecyclerView listComment;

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

  @NonNull
  public final RelativeLayout llWelfareMore;

  @NonNull
  public final ProgressBar pbNo1;

  @NonNull
  public final ProgressBar pbNo2;

  @NonNull
  public final ProgressBar pbNo3;

  @NonNull
  public final ProgressBar pbNo4;

  @NonNull
  public final ProgressBar pbNo5;

  @NonNull
  public final RecyclerView rvCommunity;

  @NonNull
  public final RecyclerView rvTopic;

  @NonNull
  public final RecyclerView rvWelfare;

  @NonNull
  public final RecyclerView rvWelfareContent;

  @NonNull
  public final ObservableScrollView scrollview;

  @NonNull
  public final TextView tvBtTitle;

  @NonNull
  public final TextView tvSource;

  @NonNull
  public final TextView tvSourceRule;

  @NonNull
  public final TextView tvTitleCommunity;

  @NonNull
  public final TextView tvTitleOwnerWelfare;

  @NonNull
  public final TextView tvWelfareMore;

  /**
   * Written by setData, which also marks data dirty and requests a rebind. Assigning the field
   * directly does neither.
   */
  @Bindable
  public GameInfoResult.DataBean mData;

  @Bindable
  public DiscountLabelBean mDiscountLabel;

  public FragmentGameInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clWelfare, ItemExpendMoreBinding itemExpendMore,
      FragmentContainerView fragmentBanner, FragmentContainerView fragmentHeader,
      GameinfoItemBinding gameinfoItem, RecyclerView listComment, LinearLayout llComment,
      LinearLayout llCommunity, LinearLayout llBottom, LinearLayout llTopic,
      RelativeLayout rlSummary, RelativeLayout llWelfareMore, ProgressBar pbNo1,
      ProgressBar pbNo2, ProgressBar pbNo3, ProgressBar pbNo4, ProgressBar pbNo5,
      RecyclerView rvCommunity, RecyclerView rvTopic, RecyclerView rvWelfare,
      RecyclerView rvWelfareContent, ObservableScrollView scrollview, TextView tvBtTitle,
      TextView tvComment, TextView tvHint, TextView tvSource, TextView tvSourceRule,
      TextView tvTitleCommunity, TextView tvTitleOwnerWelfare, TextView tvWelfareMore) {
    // _localFieldCount is 2: the two included bindings are the observed local fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.clWelfare = clWelfare;
    this.itemExpendMore = itemExpendMore;
    // Makes this binding the container of the included one, so the child's rebinds are driven from
    // here.
    setContainedBinding(this.itemExpendMore);
    this.fragmentHeader = fragmentHeader;
    this.gameinfoItem = gameinfoItem;
    setContainedBinding(this.gameinfoItem);
    this.listComment = listComment;
    this.llComment = llComment;
    this.llCommunity = llCommunity;
    this.llBottom = llBottom;
    this.llTopic = llTopic;
    this.rlSummary = rlSummary;
    this.llWelfareMore = llWelfareMore;
    this.pbNo1 = pbNo1;
    this.pbNo2 = pbNo2;
    this.pbNo3 = pbNo3;
    this.pbNo4 = pbNo4;
    this.pbNo5 = pbNo5;
    this.rvCommunity = rvCommunity;
    this.rvTopic = rvTopic;
    this.rvWelfare = rvWelfare;
    this.rvWelfareContent = rvWelfareContent;
    this.scrollview = scrollview;
    this.tvBtTitle = tvBtTitle;
    this.tvSource = tvSource;
    this.tvSourceRule = tvSourceRule;
    this.tvTitleCommunity = tvTitleCommunity;
    this.tvTitleOwnerWelfare = tvTitleOwnerWelfare;
    this.tvWelfareMore = tvWelfareMore;
  }

  /**
   * Null is accepted and is passed on unchanged to gameinfo_item on the next bind.
   */
  public abstract void setData(@Nullable GameInfoResult.DataBean data);

  @Nullable
  public GameInfoResult.DataBean getData() {
    return mData;
  }

  public abstract void setDiscountLabel(@Nullable DiscountLabelBean discountLabel);

  @NonNull
  public static FragmentGameInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the app-wide default DataBindingComponent.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGameInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // DataBindingUtil picks the concrete binding class from R.layout.fragment_game_info. parent
    // and attachToParent pass straight through.
    return ViewDataBinding.<FragmentGameInfoBinding>inflateInternal(inflater, R.layout.fragment_game_info, parent, attachToParent, component);
  }
}
