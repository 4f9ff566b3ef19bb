package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.welvezo.youxiaofuksyz01.R;

/**
 * Binding of activity_main: the container of the main screen's pages.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  public final FrameLayout flContainer;

  protected ActivityMainBinding(Object bindingComponent, View root) {
    super(bindingComponent, root, 0);
    flContainer = (FrameLayout) root;
  }

  public static ActivityMainBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_main, null, false));
  }

  public static ActivityMainBinding bind(View view) {
    return new ActivityMainBindingImpl(null, view);
  }
}
