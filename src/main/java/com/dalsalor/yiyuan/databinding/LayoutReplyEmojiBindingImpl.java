/*
 * Maps the seven panel views by id into slots 1 to 7 of an eight-slot array, passes them up in
 * constructor order and queues a first bind. bindVariables sets three visibilities from the two
 * flags and gives tvReply a click listener built from the current listener and bean.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.common.view.CustomBindAdapter;
import app.core.main.ui.chat.listener.MoreClickListener;
import com.dalsalor.yiyuan.bean.chart.MoreOperationBean;
import com.welvezo.youxiaofuksyz01.R;

public class LayoutReplyEmojiBindingImpl extends LayoutReplyEmojiBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.ll_container, 1);
    sViewsWithIds.put(R.id.cl_emoji_panel, 2);
    sViewsWithIds.put(R.id.rv_common_emoji, 3);
    sViewsWithIds.put(R.id.fl_more_emoji, 4);
    sViewsWithIds.put(R.id.rv_sys_emoji, 5);
    sViewsWithIds.put(R.id.fl_emoji_skip, 6);
    sViewsWithIds.put(R.id.tv_reply, 7);
  }

  public LayoutReplyEmojiBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
  }

  private LayoutReplyEmojiBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(
        bindingComponent, root, (LinearLayout) bindings[1], (ConstraintLayout) bindings[2],
        (RecyclerView) bindings[3], (FrameLayout) bindings[4], (RecyclerView) bindings[5],
        (FrameLayout) bindings[6], (TextView) bindings[7]);
    invalidateAll();
  }

  @Override
  protected void bindVariables() {
    CustomBindAdapter.setVisible(rvSysEmoji, mIsExpand);
    // isTop goes to flEmojiSkip and its negation to flMoreEmoji, so the two frames always get
    // opposite values.
    CustomBindAdapter.setVisible(flMoreEmoji, !mIsTop);
    CustomBindAdapter.setVisible(flEmojiSkip, mIsTop);
    // Copied to locals so the lambda keeps the listener and bean of this pass; a bean set later
    // reaches the click only after the next rebind.
    MoreClickListener moreClick = mMoreClick;
    MoreOperationBean bean = mBean;
    tvReply.setOnClickListener(moreClick == null ? null : v -> moreClick.onReplyClick(bean));
  }
}
