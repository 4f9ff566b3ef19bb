/*
 * A view binding, not a data binding, that only wraps the root LinearLayout of
 * layout_playing_game_jump_item. bind casts the given view, so a root of any other type throws
 * ClassCastException. inflate needs a non-null parent whenever attachToParent is true.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.welvezo.youxiaofuksyz01.R;

public final class LayoutPlayingGameJumpItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutPlayingGameJumpItemBinding(@NonNull View root) {
    rootView = (LinearLayout) root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPlayingGameJumpItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with false keeps the return value the new root rather than the parent; the view is
    // added to parent afterwards.
    View root = inflater.inflate(R.layout.layout_playing_game_jump_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPlayingGameJumpItemBinding bind(@NonNull View root) {
    return new LayoutPlayingGameJumpItemBinding(root);
  }
}
