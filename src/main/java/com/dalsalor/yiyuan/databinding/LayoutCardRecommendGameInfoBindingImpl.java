package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.dalsalor.yiyuan.main.download.DownloadButton;
import com.welvezo.youxiaofuksyz01.R;

public class LayoutCardRecommendGameInfoBindingImpl extends LayoutCardRecommendGameInfoBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.tv_game_name, 1);
    sViewsWithIds.put(R.id.ll_tags, 2);
    sViewsWithIds.put(R.id.btn_download, 3);
    sViewsWithIds.put(R.id.btn_reserve, 4);
    sViewsWithIds.put(R.id.btn_play, 5);
    sViewsWithIds.put(R.id.iv_close, 6);
  }

  public LayoutCardRecommendGameInfoBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }

  private LayoutCardRecommendGameInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root,
        (TextView) bindings[1],
        (LinearLayout) bindings[2],
        (DownloadButton) bindings[3],
        (DownloadButton) bindings[4],
        (TextView) bindings[5],
        (ImageView) bindings[6]);
    invalidateAll();
  }

}
