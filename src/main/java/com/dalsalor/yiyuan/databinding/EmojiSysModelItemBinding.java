/*
 * Gives typed access to the single ImageView of the emoji_sys_model_item layout. Its inflate
 * method lets DataBindingUtil build the view and the binding together, and a subclass supplies the
 * view.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.welvezo.youxiaofuksyz01.R;

public abstract class EmojiSysModelItemBinding extends LayoutRootBinding {
  @NonNull
  public final ImageView ivEmoji;

  protected EmojiSysModelItemBinding(
      Object bindingComponent, View root, ImageView ivEmoji) {
    super(bindingComponent, root);
    this.ivEmoji = ivEmoji;
  }

  @NonNull
  public static EmojiSysModelItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // The parent and attach flag are passed straight through, so the caller decides whether the
    // view is added to root or only takes its layout params.
    return DataBindingUtil.inflate(inflater, R.layout.emoji_sys_model_item, root, attachToRoot);
  }
}
