/*
 * Holds typed references to the views of the classify fragment layout: a LinearLayout root, a tips
 * TextView and a RecyclerView. Callers either inflate the layout, which then binds it, or hand an
 * existing root to bind. Both paths end in the same lookup, which stops at the first missing view
 * and throws with that view's resource name.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welvezo.youxiaofuksyz01.R;

public final class FragmentClassifyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView gameRecommendTips;

  @NonNull
  public final RecyclerView rvClassType;

  public FragmentClassifyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView gameRecommendTips, @NonNull RecyclerView rvClassType) {
    this.rootView = rootView;
    this.gameRecommendTips = gameRecommendTips;
    this.rvClassType = rvClassType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the inflater never attaches; the parent, if given,
    // only supplies layout params, and adding to it is done explicitly below.
    View root = inflater.inflate(R.layout.fragment_classify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClassifyBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before checking, so a break leaves the id of the first
    // missing view for the error message after the block.
    missingId: {
      id = R.id.game_recommend_tips;
      TextView gameRecommendTips = (TextView) rootView.findViewById(id);
      if (gameRecommendTips == null) {
        break missingId;
      }

      id = R.id.rv_class_type;
      RecyclerView rvClassType = (RecyclerView) rootView.findViewById(id);
      if (rvClassType == null) {
        break missingId;
      }

      // The cast expects the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new FragmentClassifyBinding((LinearLayout) rootView, gameRecommendTips, rvClassType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
