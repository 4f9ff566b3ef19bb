/*
 * Base binding for the pop-down tip, whose only child field is the TextView pop.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.welvezo.youxiaofuksyz01.R;

public abstract class PopDownTipBinding extends LayoutRootBinding {
  @NonNull
  public final TextView pop;

  protected PopDownTipBinding(
      Object bindingComponent, View root, TextView pop) {
    super(bindingComponent, root);
    this.pop = pop;
  }

  @NonNull
  public static PopDownTipBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // DataBindingUtil chooses the concrete class for this layout; attachToRoot true also adds the
    // inflated view to root.
    return DataBindingUtil.inflate(inflater, R.layout.pop_down_tip, root, attachToRoot);
  }
}
