/*
 * Holds a card's title and subtitle text views, a tab strip and a pager, and extends
 * ViewDataBinding directly rather than LayoutRootBinding. Its constructor forwards a local field
 * count along with the component and root. inflate goes through ViewDataBinding.inflateInternal
 * with DataBindingUtil's default component and casts the result to this type.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.welvezo.youxiaofuksyz01.R;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.yiyuan.custom.CatchViewPage;
import com.dalsalor.yiyuan.custom.tabs.TabLayout;

public abstract class ItemRankCardBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final CatchViewPage viewpager;

  /**
   * _localFieldCount is passed on to ViewDataBinding, which uses it to size its tracking of
   * observed local fields; this class declares no bindable variables of its own.
   */
  protected ItemRankCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tabLayout, TextView tvSubTitle, TextView tvTitle, CatchViewPage viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.viewpager = viewpager;
  }

  @NonNull
  public static ItemRankCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // If R.layout.item_rank_card is mapped to another binding class, this cast throws a
    // ClassCastException.
    return (ItemRankCardBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_rank_card, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
