/*
 * Abstract data binding for nim_item_reply_emoji exposing five views, with no bound variables,
 * inflated through DataBindingUtil.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.welvezo.youxiaofuksyz01.R;

public abstract class NimItemReplyEmojiBinding extends LayoutRootBinding {
  @NonNull
  public final LinearLayout llEmoji;

  @NonNull
  public final TextView tvEmoji;

  @NonNull
  public final TextView ivReplyEmoji;

  /**
   * Typed as a plain View, so only View methods such as setVisibility apply without a cast.
   */
  @NonNull
  public final View viewSpace;

  @NonNull
  public final TextView tvName;

  protected NimItemReplyEmojiBinding(
      Object bindingComponent, View root, LinearLayout llEmoji, TextView tvEmoji,
      TextView ivReplyEmoji, View viewSpace, TextView tvName) {
    super(bindingComponent, root);
    this.llEmoji = llEmoji;
    this.tvEmoji = tvEmoji;
    this.ivReplyEmoji = ivReplyEmoji;
    this.viewSpace = viewSpace;
    this.tvName = tvName;
  }

  /**
   * DataBindingUtil.inflate resolves the concrete binding for this layout id and returns it as
   * this type; with attachToRoot true, the layout is also added to root.
   */
  @NonNull
  public static NimItemReplyEmojiBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.nim_item_reply_emoji, root, attachToRoot);
  }
}
