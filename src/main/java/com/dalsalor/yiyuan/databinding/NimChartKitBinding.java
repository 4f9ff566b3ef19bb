/*
 * Abstract data binding for nim_chart_kit exposing one RecyclerView and no bound variables;
 * NimChartBottomBinding includes it as nimChartKit.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import com.welvezo.youxiaofuksyz01.R;

public abstract class NimChartKitBinding extends LayoutRootBinding {
  @NonNull
  public final RecyclerView rvKit;

  protected NimChartKitBinding(Object bindingComponent, View root, RecyclerView rvKit) {
    super(bindingComponent, root);
    this.rvKit = rvKit;
  }


  /**
   * With attachToRoot true, the returned binding's root is the inflated layout, not the parent.
   */
  @NonNull
  public static NimChartKitBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.nim_chart_kit, root, attachToRoot);
  }

  /**
   * Same layout with no parent, so no layout params come from a container.
   */
  @NonNull
  public static NimChartKitBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.nim_chart_kit, null, false);
  }

}
