/*
 * Declares the data-binding class for the game reserve layout, keeping a ConstraintLayout root, a
 * RecyclerView and a LoadinIMG loading view, with no bindable variables. Both inflate overloads
 * inflate without a parent or attachment through ViewDataBinding.inflateInternal.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsalor.yiyuan.custom.LoadinIMG;
import com.welvezo.youxiaofuksyz01.R;

public abstract class FragmentGameReserveBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LoadinIMG viewLoading;

  public FragmentGameReserveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout root, RecyclerView recyclerView, LoadinIMG viewLoading) {
    super(_bindingComponent, _root, _localFieldCount);
    // root is the ConstraintLayout at slot 0 passed by the implementation, the same view as the
    // layout's top view.
    this.root = root;
    this.recyclerView = recyclerView;
    this.viewLoading = viewLoading;
  }

  @NonNull
  public static FragmentGameReserveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGameReserveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach false means layout params from a container are never applied.
    return ViewDataBinding.<FragmentGameReserveBinding>inflateInternal(inflater, R.layout.fragment_game_reserve, null, false, component);
  }
}
