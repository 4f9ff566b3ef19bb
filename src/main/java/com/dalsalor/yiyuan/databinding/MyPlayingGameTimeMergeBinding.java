/*
 * Declares the time text view and a bindable time string, but extends ViewDataBinding directly
 * instead of LayoutRootBinding. A subclass therefore supplies setTime and every binding step.
 * getTime returns whatever that subclass has stored, which is null before then.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class MyPlayingGameTimeMergeBinding extends ViewDataBinding {
  @NonNull
  public final TextView timeText;

  @Bindable
  protected String time;

  protected MyPlayingGameTimeMergeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView timeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.timeText = timeText;
  }

  @Nullable
  public String getTime() {
    return time;
  }

  public abstract void setTime(@Nullable String time);
}
