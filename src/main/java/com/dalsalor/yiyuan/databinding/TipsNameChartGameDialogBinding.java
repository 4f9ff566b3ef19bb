/*
 * Holds the name tip's three child views, either inflating the layout or binding an existing root,
 * with the root cast to FrameLayout.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.welvezo.youxiaofuksyz01.R;

public final class TipsNameChartGameDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout layoutName;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final View viewSelected;

  private TipsNameChartGameDialogBinding(@NonNull View root) {
    // A root of another class fails this cast.
    rootView = (FrameLayout) root;
    layoutName = root.findViewById(R.id.layout_name);
    tvName = root.findViewById(R.id.tv_name);
    viewSelected = root.findViewById(R.id.view_selected);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TipsNameChartGameDialogBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching so layout params come from parent but the view is added only on
    // request; with attachToParent true, a null parent throws on addView.
    View root = inflater.inflate(R.layout.tips_name_chart_game_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TipsNameChartGameDialogBinding bind(@NonNull View root) {
    // Each call makes a new holder and repeats the id lookups.
    return new TipsNameChartGameDialogBinding(root);
  }
}
