/*
 * Abstract data binding for the chat input bar with ten view fields and two bound variables, a
 * ChartRoomViewModel and a ChartInputModel.PanelListener. Each setter stores its value and calls
 * invalidateAll. The Impl's bindVariables then uses the view model for the reply strip and the
 * send-or-more toggle, and uses the listener for three click handlers. setVm also hands the reply
 * and input observables to rebindOn, so changes to them can be rebound.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import com.dalsalor.yiyuan.bean.chart.ReplayBean;
import com.dalsalor.yiyuan.main.chat.model.ChartInputModel;
import com.dalsalor.yiyuan.main.chat.viewmodel.ChartRoomViewModel;
import com.welvezo.youxiaofuksyz01.R;

public abstract class NimChartInputBarBinding extends LayoutRootBinding {
  @NonNull
  public final RecyclerView rvQuick;

  @NonNull
  public final LinearLayout layoutReplay;

  @NonNull
  public final TextView tvReplay;

  @NonNull
  public final ImageView ivCloseReplay;

  @NonNull
  public final ImageView ivRecommendGameIcon;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final ImageView ivEmoji;

  @NonNull
  public final View viewEmojiRedPoint;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvSend;

  /**
   * Null hides the reply strip and the send button, and shows the more button.
   */
  @Nullable
  protected ChartRoomViewModel mVm;

  /**
   * Null clears the click listeners on the emoji, more and send views.
   */
  @Nullable
  protected ChartInputModel.PanelListener mListener;

  protected NimChartInputBarBinding(Object bindingComponent, View root, RecyclerView rvQuick, LinearLayout layoutReplay, TextView tvReplay, ImageView ivCloseReplay, ImageView ivRecommendGameIcon, EditText etContent, ImageView ivEmoji, View viewEmojiRedPoint, TextView tvMore, TextView tvSend) {
    super(bindingComponent, root);
    this.rvQuick = rvQuick;
    this.layoutReplay = layoutReplay;
    this.tvReplay = tvReplay;
    this.ivCloseReplay = ivCloseReplay;
    this.ivRecommendGameIcon = ivRecommendGameIcon;
    this.etContent = etContent;
    this.ivEmoji = ivEmoji;
    this.viewEmojiRedPoint = viewEmojiRedPoint;
    this.tvMore = tvMore;
    this.tvSend = tvSend;
  }

  public void setVm(@Nullable ChartRoomViewModel vm) {
    mVm = vm;
    if (vm != null) {
      // These are exactly the two observables that bindVariables reads from the view model.
      rebindOn(vm.getReplayBean(), vm.getHasInput());
    }
    invalidateAll();
  }

  /**
   * Handlers set by an earlier pass capture the old listener, so the rebinding that invalidateAll
   * prompts is what swaps them.
   */
  public void setListener(@Nullable ChartInputModel.PanelListener listener) {
    mListener = listener;
    invalidateAll();
  }


  @NonNull
  public static NimChartInputBarBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.nim_chart_input_bar, root, attachToRoot);
  }

  @NonNull
  public static NimChartInputBarBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.nim_chart_input_bar, null, false);
  }

}
