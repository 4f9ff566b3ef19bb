/*
 * Exposes a game header's icon, name and open-button views plus the PlayingGameData they show.
 * setPlayingGameData stores the data and calls invalidateAll, so the Impl's bindVariables refills
 * the icon and name on the next rebind. The Impl never writes to tvOpenGame.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.dalsalor.common.view.RoundImageView;
import com.dalsalor.yiyuan.bean.game.PlayingGameData;

public abstract class MyGameTopMergeBinding extends LayoutRootBinding {
  @NonNull
  public final RoundImageView ivGameIcon;

  @NonNull
  public final TextView tvGameName;

  @NonNull
  public final TextView tvOpenGame;

  @Bindable
  protected PlayingGameData mPlayingGameData;

  protected MyGameTopMergeBinding(
      Object bindingComponent, View root, RoundImageView ivGameIcon, TextView tvGameName, TextView tvOpenGame) {
    super(bindingComponent, root);
    this.ivGameIcon = ivGameIcon;
    this.tvGameName = tvGameName;
    this.tvOpenGame = tvOpenGame;
  }

  public void setPlayingGameData(@Nullable PlayingGameData playingGameData) {
    mPlayingGameData = playingGameData;
    invalidateAll();
  }
}
