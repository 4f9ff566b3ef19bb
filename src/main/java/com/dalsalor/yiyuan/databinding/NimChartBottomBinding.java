/*
 * Data binding for nim_chart_bottom that composes two nested bindings, an emoji panel and a kit
 * list, and holds a ChartRoomViewModel for them. Callers inflate it through DataBindingUtil, then
 * call setVm; the Impl's bindVariables passes that view model on to the emoji binding.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.dalsalor.yiyuan.main.chat.viewmodel.ChartRoomViewModel;
import com.welvezo.youxiaofuksyz01.R;

public abstract class NimChartBottomBinding extends LayoutRootBinding {
  @NonNull
  public final NimChartEmojiBinding nimChartEmoji;

  @NonNull
  public final NimChartKitBinding nimChartKit;

  @Nullable
  protected ChartRoomViewModel mVm;

  protected NimChartBottomBinding(Object bindingComponent, View root, NimChartEmojiBinding nimChartEmoji, NimChartKitBinding nimChartKit) {
    super(bindingComponent, root);
    this.nimChartEmoji = nimChartEmoji;
    this.nimChartKit = nimChartKit;
    // Both child bindings are handed to contain, as the title binding does for its included red
    // envelope layout.
    contain(nimChartEmoji, nimChartKit);
  }

  public void setVm(@Nullable ChartRoomViewModel vm) {
    mVm = vm;
    invalidateAll();
  }


  @NonNull
  public static NimChartBottomBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.nim_chart_bottom, root, attachToRoot);
  }

  @NonNull
  public static NimChartBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container until the caller
    // adds it somewhere.
    return DataBindingUtil.inflate(inflater, R.layout.nim_chart_bottom, null, false);
  }

}
