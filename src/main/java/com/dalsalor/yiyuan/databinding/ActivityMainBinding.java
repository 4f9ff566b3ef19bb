/*
 * Holds activity_main's container, two tab rows, their Lottie check views and their labels. All of
 * them are looked up with findViewById once in the constructor, and a missing id leaves its field
 * null. The count 0 passed to ViewDataBinding declares no observed fields. bind always builds an
 * ActivityMainBindingImpl with a null binding component, and inflate uses no parent and does not
 * attach, so any view with these ids can be bound.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.dalsalor.yiyuan.main.home.widget.LottieAnimationCheckView;
import com.welvezo.youxiaofuksyz01.R;

/**
 * Binding of activity_main: the container of the main screen's pages and the tab bar below it.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  public final FrameLayout flContainer;
  public final LinearLayout tabHome;
  public final LinearLayout tabMy;
  public final LottieAnimationCheckView lavHome;
  public final LottieAnimationCheckView lavMy;
  public final TextView tvTabHome;
  public final TextView tvTabMy;

  protected ActivityMainBinding(Object bindingComponent, View root) {
    super(bindingComponent, root, 0);
    flContainer = root.findViewById(R.id.flContainer);
    tabHome = root.findViewById(R.id.tabHome);
    tabMy = root.findViewById(R.id.tabMy);
    lavHome = root.findViewById(R.id.lavHome);
    lavMy = root.findViewById(R.id.lavMy);
    tvTabHome = root.findViewById(R.id.tvTabHome);
    tvTabMy = root.findViewById(R.id.tvTabMy);
  }

  public static ActivityMainBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_main, null, false));
  }

  public static ActivityMainBinding bind(View view) {
    return new ActivityMainBindingImpl(null, view);
  }
}
