/*
 * Abstract binding holding a back area, a game icon and a close icon as final fields, with one
 * inflate helper that lets DataBindingUtil choose the concrete binding for the layout.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.welvezo.youxiaofuksyz01.R;

public abstract class DialogSdkBackBinding extends LayoutRootBinding {
  @NonNull
  public final LinearLayout backArea;

  @NonNull
  public final ImageView ivGameIcon;

  @NonNull
  public final ImageView ivClose;

  /**
   * Only stores the three views in the order given; a subclass must find and cast them first.
   */
  protected DialogSdkBackBinding(
      Object bindingComponent, View root, LinearLayout backArea, ImageView ivGameIcon,
      ImageView ivClose) {
    super(bindingComponent, root);
    this.backArea = backArea;
    this.ivGameIcon = ivGameIcon;
    this.ivClose = ivClose;
  }

  @NonNull
  public static DialogSdkBackBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // There is no one-argument overload here, so callers always pass root and attachToRoot
    // themselves.
    return DataBindingUtil.inflate(inflater, R.layout.dialog_sdk_back, root, attachToRoot);
  }
}
