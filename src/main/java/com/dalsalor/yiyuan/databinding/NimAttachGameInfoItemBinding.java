/*
 * View binding for the nim_attach_game_info_item layout that exposes only its root: inflate builds
 * the view tree and optionally attaches it, then bind wraps it.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.welvezo.youxiaofuksyz01.R;

public final class NimAttachGameInfoItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private NimAttachGameInfoItemBinding(@NonNull View root) {
    // The root must be a LinearLayout, or this cast throws ClassCastException.
    rootView = (LinearLayout) root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NimAttachGameInfoItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach false still lets parent supply layout params; attaching is done by
    // hand below, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.nim_attach_game_info_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NimAttachGameInfoItemBinding bind(@NonNull View root) {
    return new NimAttachGameInfoItemBinding(root);
  }
}
