/*
 * Gives typed access to two ImageViews of the float_web_game_entrance layout, a ball and a close
 * image. The static inflate method lets DataBindingUtil create the view tree and binding together,
 * and a subclass supplies both views at construction.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.welvezo.youxiaofuksyz01.R;

public abstract class FloatWebGameEntranceBinding extends LayoutRootBinding {
  @NonNull
  public final ImageView floatBall;

  @NonNull
  public final ImageView ivClose;

  /**
   * Both views are assigned once here and never replaced, so callers can keep references to them.
   */
  protected FloatWebGameEntranceBinding(
      Object bindingComponent, View root, ImageView floatBall, ImageView ivClose) {
    super(bindingComponent, root);
    this.floatBall = floatBall;
    this.ivClose = ivClose;
  }

  @NonNull
  public static FloatWebGameEntranceBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // root and attachToRoot are passed through unchanged. With attachToRoot false, the view is not
    // added to root and only takes its layout params.
    return DataBindingUtil.inflate(inflater, R.layout.float_web_game_entrance, root, attachToRoot);
  }
}
