/*
 * Abstract binding for a comment dialog's eleven views and five boolean flags. Each setter stores
 * its flag and calls invalidateAll, and the subclass's bindVariables recomputes visibility,
 * enabling and width from all five flags at once.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.welvezo.youxiaofuksyz01.R;

public abstract class DialogCommentBinding extends LayoutRootBinding {
  @NonNull
  public final ConstraintLayout clInput;

  @NonNull
  public final EditText etComment;

  @NonNull
  public final LinearLayout llActions;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final ImageView ivEmoji;

  @NonNull
  public final ImageView ivKeyboard;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final RecyclerView rvImage;

  @NonNull
  public final RecyclerView rvCommonEmoji;

  @NonNull
  public final RecyclerView rvSysEmoji;

  @NonNull
  public final FrameLayout flDelete;

  /**
   * All five flags start false, Java's default, until their setter runs.
   */
  @Bindable
  protected boolean mShowEmoji;

  @Bindable
  protected boolean mHasContent;

  @Bindable
  protected boolean mImageFull;

  @Bindable
  protected boolean mLimitWidth;

  @Bindable
  protected boolean mShowImage;

  /**
   * Stores the eleven views in the order given; the subclass casts them from its id map in that
   * same order.
   */
  protected DialogCommentBinding(
      Object bindingComponent, View root, ConstraintLayout clInput, EditText etComment,
      LinearLayout llActions, ImageView ivPhoto, ImageView ivEmoji, ImageView ivKeyboard,
      TextView tvSend, RecyclerView rvImage, RecyclerView rvCommonEmoji, RecyclerView rvSysEmoji,
      FrameLayout flDelete) {
    super(bindingComponent, root);
    this.clInput = clInput;
    this.etComment = etComment;
    this.llActions = llActions;
    this.ivPhoto = ivPhoto;
    this.ivEmoji = ivEmoji;
    this.ivKeyboard = ivKeyboard;
    this.tvSend = tvSend;
    this.rvImage = rvImage;
    this.rvCommonEmoji = rvCommonEmoji;
    this.rvSysEmoji = rvSysEmoji;
    this.flDelete = flDelete;
  }

  /**
   * Of the five flags, only showEmoji can be read back through a public getter.
   */
  public boolean getShowEmoji() {
    return mShowEmoji;
  }

  /**
   * Each setter invalidates the whole binding, not only the flag it changed, so setting several
   * flags in a row repeats the full invalidation each time.
   */
  public void setShowEmoji(boolean showEmoji) {
    mShowEmoji = showEmoji;
    invalidateAll();
  }

  public void setHasContent(boolean hasContent) {
    mHasContent = hasContent;
    invalidateAll();
  }

  public void setImageFull(boolean imageFull) {
    mImageFull = imageFull;
    invalidateAll();
  }

  public void setLimitWidth(boolean limitWidth) {
    mLimitWidth = limitWidth;
    invalidateAll();
  }

  public void setShowImage(boolean showImage) {
    mShowImage = showImage;
    invalidateAll();
  }

  @NonNull
  public static DialogCommentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // The result is whatever binding DataBindingUtil maps dialog_comment to, cast to this type.
    return DataBindingUtil.inflate(inflater, R.layout.dialog_comment, root, attachToRoot);
  }

  @NonNull
  public static DialogCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless form: nothing is attached, and the caller places getRoot() itself.
    return DataBindingUtil.inflate(inflater, R.layout.dialog_comment, null, false);
  }
}
