/*
 * Concrete input bar binding: views are placed into eleven slots by id and cast into the parent's
 * fields, and bindVariables turns the view model and listener into visibility and click handlers.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.dalsalor.yiyuan.bean.chart.ReplayBean;
import com.dalsalor.yiyuan.main.chat.model.ChartInputModel;
import com.dalsalor.yiyuan.main.chat.viewmodel.ChartRoomViewModel;
import com.welvezo.youxiaofuksyz01.R;

public class NimChartInputBarBindingImpl extends NimChartInputBarBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slot order matters: R.id.rv_quick at slot 1 is cast to RecyclerView, and R.id.tv_send at
    // slot 10 is cast to TextView.
    sViewsWithIds.put(R.id.rv_quick, 1);
    sViewsWithIds.put(R.id.layout_replay, 2);
    sViewsWithIds.put(R.id.tv_replay, 3);
    sViewsWithIds.put(R.id.iv_close_replay, 4);
    sViewsWithIds.put(R.id.iv_recommend_game_icon, 5);
    sViewsWithIds.put(R.id.et_content, 6);
    sViewsWithIds.put(R.id.iv_emoji, 7);
    sViewsWithIds.put(R.id.view_emoji_red_point, 8);
    sViewsWithIds.put(R.id.tv_more, 9);
    sViewsWithIds.put(R.id.tv_send, 10);
  }

  public NimChartInputBarBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
  }

  private NimChartInputBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root,
        (RecyclerView) bindings[1],
        (LinearLayout) bindings[2],
        (TextView) bindings[3],
        (ImageView) bindings[4],
        (ImageView) bindings[5],
        (EditText) bindings[6],
        (ImageView) bindings[7],
        (View) bindings[8],
        (TextView) bindings[9],
        (TextView) bindings[10]);
    invalidateAll();
  }

  @Override
  protected void bindVariables() {
    ChartRoomViewModel vm = mVm;
    ChartInputModel.PanelListener listener = mListener;
    ReplayBean replay = vm == null ? null : vm.getReplayBean().get();
    // The reply strip shows only when a reply bean exists and reports haveReplay; a null view
    // model or a null bean both give GONE.
    layoutReplay.setVisibility(replay != null && replay.haveReplay() ? View.VISIBLE : View.GONE);
    // A null or false hasInput value counts as no input.
    boolean hasInput = vm != null && Boolean.TRUE.equals(vm.getHasInput().get());
    // Send and more are mutually exclusive: with input true, send is VISIBLE and more is GONE;
    // with input false or unset, the reverse holds.
    tvSend.setVisibility(hasInput ? View.VISIBLE : View.GONE);
    tvMore.setVisibility(hasInput ? View.GONE : View.VISIBLE);
    // Each handler captures the listener read at the start of this pass; with a null listener, the
    // views get null click listeners.
    ivEmoji.setOnClickListener(listener == null ? null : v -> listener.onEmojiClick());
    tvMore.setOnClickListener(listener == null ? null : v -> listener.onMoreClick());
    tvSend.setOnClickListener(listener == null ? null : v -> listener.onSendClick());
  }

}
