/*
 * Exposes the two image views ivNo and ivYes of the level-system layout and binds no variables, so
 * it only hands views to the caller. inflate goes through DataBindingUtil with layout_level_system
 * and attaches to root only when attachToRoot is true.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.welvezo.youxiaofuksyz01.R;

public abstract class LayoutLevelSystemBinding extends LayoutRootBinding {
  @NonNull
  public final ImageView ivNo;

  @NonNull
  public final ImageView ivYes;

  protected LayoutLevelSystemBinding(
      Object bindingComponent, View root, ImageView ivNo, ImageView ivYes) {
    super(bindingComponent, root);
    this.ivNo = ivNo;
    this.ivYes = ivYes;
  }

  @NonNull
  public static LayoutLevelSystemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.layout_level_system, root, attachToRoot);
  }
}
