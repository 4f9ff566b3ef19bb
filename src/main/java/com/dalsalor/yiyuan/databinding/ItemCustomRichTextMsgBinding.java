/*
 * Declares the message text and image views plus two bindable inputs, the content and an image
 * string, which the subclass applies to those views. inflate creates the binding from its layout.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;

import com.welvezo.youxiaofuksyz01.R;

public abstract class ItemCustomRichTextMsgBinding extends LayoutRootBinding {
  @NonNull
  public final TextView richTextMessage;

  @NonNull
  public final ImageView ivImg;

  /**
   * Typed as CharSequence rather than String, so styled text with spans can be passed; null is
   * allowed.
   */
  @Bindable
  protected CharSequence mContent;

  @Bindable
  protected String mImage;

  protected ItemCustomRichTextMsgBinding(
      Object bindingComponent, View root, TextView richTextMessage, ImageView ivImg) {
    super(bindingComponent, root);
    this.richTextMessage = richTextMessage;
    this.ivImg = ivImg;
  }

  public void setContent(@Nullable CharSequence content) {
    mContent = content;
    invalidateAll();
  }

  /**
   * A null or zero-length image string makes the subclass hide ivImg.
   */
  public void setImage(@Nullable String image) {
    mImage = image;
    invalidateAll();
  }

  @NonNull
  public static ItemCustomRichTextMsgBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // DataBindingUtil finds the binding class registered for this layout and returns it typed as
    // this class.
    return DataBindingUtil.inflate(inflater, R.layout.item_custom_rich_text_msg, root, attachToRoot);
  }
}
