/*
 * Base binding for the load-emoji reply item, holding its root LinearLayout and inflating the
 * layout through DataBindingUtil.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.welvezo.youxiaofuksyz01.R;

public abstract class NimItemReplyLoadEmojiBinding extends LayoutRootBinding {
  @NonNull
  public final LinearLayout llRoot;

  protected NimItemReplyLoadEmojiBinding(
      Object bindingComponent, View root, LinearLayout llRoot) {
    super(bindingComponent, root);
    this.llRoot = llRoot;
  }

  @NonNull
  public static NimItemReplyLoadEmojiBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // DataBindingUtil picks the concrete binding class for this layout id; with attachToRoot true
    // the view is also added to root.
    return DataBindingUtil.inflate(inflater, R.layout.nim_item_reply_load_emoji, root, attachToRoot);
  }
}
