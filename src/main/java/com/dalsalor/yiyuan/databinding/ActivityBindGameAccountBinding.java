/*
 * View binding for activity_bind_game_account. The root is cast to LinearLayout, so the layout's
 * root must be one, and the TitleLayout is looked up by id once, in the private constructor
 * reached through bind.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dalsalor.yiyuan.custom.TitleLayout;
import com.welvezo.youxiaofuksyz01.R;

public final class ActivityBindGameAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleLayout title;

  private ActivityBindGameAccountBinding(@NonNull View root) {
    rootView = (LinearLayout) root;
    title = root.findViewById(R.id.title);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindGameAccountBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflation itself never attaches. When attachToParent is true the root is added afterwards,
    // which needs a non-null parent, and the one-argument inflate passes null and false.
    View root = inflater.inflate(R.layout.activity_bind_game_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindGameAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindGameAccountBinding bind(@NonNull View root) {
    return new ActivityBindGameAccountBinding(root);
  }
}
