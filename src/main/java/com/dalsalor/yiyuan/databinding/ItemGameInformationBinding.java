/*
 * Wraps the item_game_information layout and exposes only its root LinearLayout; no child views
 * are looked up.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.welvezo.youxiaofuksyz01.R;

public final class ItemGameInformationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemGameInformationBinding(@NonNull View root) {
    // The cast throws at runtime if the inflated root is not a LinearLayout.
    rootView = (LinearLayout) root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameInformationBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching, so the parent's layout params still apply. attachToParent then
    // adds the view by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_game_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameInformationBinding bind(@NonNull View root) {
    return new ItemGameInformationBinding(root);
  }
}
