/*
 * Wraps only the root LinearLayout of money_card_lottery_item as a plain view binding with no
 * variables. bind casts the view and throws ClassCastException for any other type. inflate needs a
 * non-null parent whenever attachToParent is true.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.welvezo.youxiaofuksyz01.R;

public final class MoneyCardLotteryItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private MoneyCardLotteryItemBinding(@NonNull View root) {
    rootView = (LinearLayout) root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoneyCardLotteryItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating detached keeps the result the new root, not the parent.
    View root = inflater.inflate(R.layout.money_card_lottery_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoneyCardLotteryItemBinding bind(@NonNull View root) {
    return new MoneyCardLotteryItemBinding(root);
  }
}
