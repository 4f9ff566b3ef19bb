/*
 * View binding for a dialog layout rooted in a FrameLayout. inflate builds the tree and optionally
 * adds it to a parent, then bind looks up the content layout, close icon, tip-name list and pager
 * by id and keeps them as final fields.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.welvezo.youxiaofuksyz01.R;

public final class DialogGameRecommendBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout viewRootLayout;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvTipsName;

  @NonNull
  public final ViewPager viewPager;

  private DialogGameRecommendBinding(@NonNull View root) {
    // The inflated root must be a FrameLayout, or this cast throws ClassCastException.
    rootView = (FrameLayout) root;
    viewRootLayout = root.findViewById(R.id.view_root_layout);
    ivClose = root.findViewById(R.id.iv_close);
    rvTipsName = root.findViewById(R.id.rv_tips_name);
    viewPager = root.findViewById(R.id.view_pager);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGameRecommendBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating without attaching and adding the view by hand means bind always gets the inflated
    // root; an attaching inflate would return the parent instead.
    View root = inflater.inflate(R.layout.dialog_game_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGameRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not resolved against a container, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGameRecommendBinding bind(@NonNull View root) {
    // Each call builds a new binding and repeats the four lookups, so callers should keep the
    // instance rather than rebind.
    return new DialogGameRecommendBinding(root);
  }
}
