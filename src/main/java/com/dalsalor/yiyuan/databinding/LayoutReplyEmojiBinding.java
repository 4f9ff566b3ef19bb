/*
 * Exposes the seven views of the reply-emoji panel and four bound values: the isTop and isExpand
 * flags, a MoreOperationBean and a MoreClickListener. Each setter stores its value and calls
 * invalidateAll, which marks the binding dirty and requests a rebind. The views therefore change
 * on the next rebind, not inside the setter, when LayoutReplyEmojiBindingImpl reads all four
 * values in bindVariables.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.core.main.ui.chat.listener.MoreClickListener;
import com.dalsalor.yiyuan.bean.chart.MoreOperationBean;
import com.welvezo.youxiaofuksyz01.R;

public abstract class LayoutReplyEmojiBinding extends LayoutRootBinding {
  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final ConstraintLayout clEmojiPanel;

  @NonNull
  public final RecyclerView rvCommonEmoji;

  @NonNull
  public final FrameLayout flMoreEmoji;

  @NonNull
  public final RecyclerView rvSysEmoji;

  @NonNull
  public final FrameLayout flEmojiSkip;

  @NonNull
  public final TextView tvReply;

  /**
   * Both flags start false, so until they are set the Impl hides rvSysEmoji and passes true for
   * flMoreEmoji and false for flEmojiSkip.
   */
  @Bindable
  protected boolean mIsTop;

  @Bindable
  protected boolean mIsExpand;

  /**
   * May stay null; it is passed unchanged to onReplyClick when tvReply is clicked.
   */
  @Bindable
  protected MoreOperationBean mBean;

  /**
   * While this is null, the next bind leaves tvReply without a click listener.
   */
  @Bindable
  protected MoreClickListener mMoreClick;

  protected LayoutReplyEmojiBinding(
      Object bindingComponent, View root, LinearLayout llContainer, ConstraintLayout clEmojiPanel,
      RecyclerView rvCommonEmoji, FrameLayout flMoreEmoji, RecyclerView rvSysEmoji,
      FrameLayout flEmojiSkip, TextView tvReply) {
    super(bindingComponent, root);
    this.llContainer = llContainer;
    this.clEmojiPanel = clEmojiPanel;
    this.rvCommonEmoji = rvCommonEmoji;
    this.flMoreEmoji = flMoreEmoji;
    this.rvSysEmoji = rvSysEmoji;
    this.flEmojiSkip = flEmojiSkip;
    this.tvReply = tvReply;
  }

  public void setIsTop(boolean isTop) {
    mIsTop = isTop;
    invalidateAll();
  }

  /**
   * Only isExpand can be read back; isTop has a setter but no getter.
   */
  public boolean getIsExpand() {
    return mIsExpand;
  }

  public void setIsExpand(boolean isExpand) {
    mIsExpand = isExpand;
    invalidateAll();
  }

  public void setBean(@Nullable MoreOperationBean bean) {
    mBean = bean;
    invalidateAll();
  }

  public void setMoreClick(@Nullable MoreClickListener moreClick) {
    mMoreClick = moreClick;
    invalidateAll();
  }

  @NonNull
  public static LayoutReplyEmojiBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.layout_reply_emoji, root, attachToRoot);
  }

  /**
   * Inflates with no parent, so nothing is attached and the root's XML layout params are not
   * applied.
   */
  @NonNull
  public static LayoutReplyEmojiBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.layout_reply_emoji, null, false);
  }
}
