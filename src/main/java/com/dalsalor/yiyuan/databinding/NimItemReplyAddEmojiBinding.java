/*
 * Abstract data binding for nim_item_reply_add_emoji exposing a FrameLayout and an ImageView,
 * created through the inflate factory below.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.welvezo.youxiaofuksyz01.R;

public abstract class NimItemReplyAddEmojiBinding extends LayoutRootBinding {
  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final ImageView ivAdd;

  protected NimItemReplyAddEmojiBinding(
      Object bindingComponent, View root, FrameLayout flRoot, ImageView ivAdd) {
    super(bindingComponent, root);
    this.flRoot = flRoot;
    this.ivAdd = ivAdd;
  }

  /**
   * Delegates to DataBindingUtil, which resolves the concrete binding for this layout; this class
   * offers only the overload that takes a parent.
   */
  @NonNull
  public static NimItemReplyAddEmojiBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.nim_item_reply_add_emoji, root, attachToRoot);
  }
}
