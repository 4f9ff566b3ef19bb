/*
 * Exposes one image view, ivReplyCommonEmoji, and binds no variables, so callers set its image
 * themselves. inflate builds the binding with DataBindingUtil from layout_reply_common_emoji_item
 * and attaches it to root only when attachToRoot is true.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.welvezo.youxiaofuksyz01.R;

public abstract class LayoutReplyCommonEmojiItemBinding extends LayoutRootBinding {
  @NonNull
  public final ImageView ivReplyCommonEmoji;

  protected LayoutReplyCommonEmojiItemBinding(
      Object bindingComponent, View root, ImageView ivReplyCommonEmoji) {
    super(bindingComponent, root);
    this.ivReplyCommonEmoji = ivReplyCommonEmoji;
  }

  @NonNull
  public static LayoutReplyCommonEmojiItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.layout_reply_common_emoji_item, root, attachToRoot);
  }
}
