/*
 * View binding for a layout rooted in a FrameLayout that holds one WrapContentRecyclerView.
 * inflate builds the view tree and optionally attaches it, then bind looks the list up by id and
 * keeps both views as final fields.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import com.dalsalor.yiyuan.main.home.view.WrapContentRecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welvezo.youxiaofuksyz01.R;

public final class CardRankLisLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final WrapContentRecyclerView recyclerView;

  private CardRankLisLayoutBinding(@NonNull View root) {
    // The inflated root must be a FrameLayout, or this cast throws ClassCastException.
    rootView = (FrameLayout) root;
    recyclerView = root.findViewById(R.id.recycler_view);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardRankLisLayoutBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating without attaching and adding the view by hand means bind always gets the inflated
    // root, not the parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.card_rank_lis_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardRankLisLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardRankLisLayoutBinding bind(@NonNull View root) {
    return new CardRankLisLayoutBinding(root);
  }
}
