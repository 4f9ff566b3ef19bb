/*
 * Maps the icon, name and tvOpenGame views into slots 1 to 3 of a four-slot array, passes them up
 * and queues a first bind. bindVariables loads the icon through ImageBindAdapter and sets the name
 * text, passing null to both when no data is set.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import app.binding.common.widget.ImageBindAdapter;
import com.dalsalor.common.view.RoundImageView;
import com.dalsalor.yiyuan.bean.game.PlayingGameData;
import com.welvezo.youxiaofuksyz01.R;

public class MyGameTopMergeBindingImpl extends MyGameTopMergeBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.iv_game_icon, 1);
    sViewsWithIds.put(R.id.tv_game_name, 2);
    sViewsWithIds.put(R.id.tvOpenGame, 3);
  }

  public MyGameTopMergeBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private MyGameTopMergeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(
        bindingComponent, root, (RoundImageView) bindings[1], (TextView) bindings[2], (TextView) bindings[3]);
    invalidateAll();
  }

  @Override
  protected void bindVariables() {
    // Read once so that the icon and the name come from the same object in this pass.
    PlayingGameData data = mPlayingGameData;
    ImageBindAdapter.loadImage(ivGameIcon, data == null ? null : data.getGameIcon(), null);
    tvGameName.setText(data == null ? null : data.getGameName());
  }
}
