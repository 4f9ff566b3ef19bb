/*
 * Gives direct access to the root frame and four child views of the item_asdf layout, each looked
 * up once by id when the binding is created. inflate builds the view tree, and bind wraps an
 * existing one.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.welvezo.youxiaofuksyz01.R;

public final class ItemAsdfBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final ImageView selectedMark;

  /**
   * The root must be a FrameLayout or the cast throws; each findViewById result is stored as
   * returned, so an absent id leaves that field null.
   */
  private ItemAsdfBinding(@NonNull View root) {
    rootView = (FrameLayout) root;
    layoutContent = root.findViewById(R.id.layout_content);
    tvAmount = root.findViewById(R.id.tv_amount);
    tvPrice = root.findViewById(R.id.tv_price);
    selectedMark = root.findViewById(R.id.selected_mark);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAsdfBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching, so the parent's layout params still apply. The view is added by
    // hand only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_asdf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAsdfBinding bind(@NonNull View root) {
    return new ItemAsdfBinding(root);
  }
}
