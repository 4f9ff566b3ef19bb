/*
 * Fills the game detail header from two inputs: a game data bean and an optional 648 gift bean.
 * Each setter stores its value and marks the binding dirty. executeBindings then reads both fields
 * and writes names, score, player count, tags, open-server time, profile and gift title to their
 * views. A missing bean gives null text and hidden optional views rather than an error.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.binding.common.view.CustomBindAdapter;
import com.dalsalor.yiyuan.bean.details.GameInfoResult;
import com.dalsalor.yiyuan.bean.details.Gift648InfoBean;
import com.welvezo.youxiaofuksyz01.R;

public class GameinfoSublayoutBindingImpl extends GameinfoSublayoutBinding {
  /**
   * Maps each view id to its slot in the array that mapBindings fills; cl_download_area maps to
   * 10, so bindings[10] is cast to ConstraintLayout in the constructor.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  /**
   * Set by any setter or invalidateAll and cleared at the start of executeBindings;
   * hasPendingBindings reports it.
   */
  private boolean mDirty;

  static {
    sViewsWithIds.put(R.id.cl_title_area, 1);
    sViewsWithIds.put(R.id.tv_name_prefix, 2);
    sViewsWithIds.put(R.id.tv_name_suffix, 3);
    sViewsWithIds.put(R.id.tv_title, 4);
    sViewsWithIds.put(R.id.tv_subtitle, 5);
    sViewsWithIds.put(R.id.cl_tag_area, 6);
    sViewsWithIds.put(R.id.tv_tag_list, 7);
    sViewsWithIds.put(R.id.ll_open_server, 8);
    sViewsWithIds.put(R.id.tv_open_server_time, 9);
    sViewsWithIds.put(R.id.cl_download_area, 10);
    sViewsWithIds.put(R.id.tv_game_score, 11);
    sViewsWithIds.put(R.id.tv_player_total, 12);
    sViewsWithIds.put(R.id.tv_extra, 13);
    sViewsWithIds.put(R.id.cl_reserve_area, 14);
  }

  public GameinfoSublayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Fifteen slots cover the highest mapped slot, 14, plus slot 0, which no id above uses.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
  }

  private GameinfoSublayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(
        bindingComponent, root, 0, (ConstraintLayout) bindings[10], (ConstraintLayout) bindings[14],
        (ConstraintLayout) bindings[6], (ConstraintLayout) bindings[1], (LinearLayout) bindings[8],
        (TextView) bindings[11], (TextView) bindings[13], (TextView) bindings[2],
        (TextView) bindings[3], (TextView) bindings[9], (TextView) bindings[12],
        (TextView) bindings[5], (TextView) bindings[7], (TextView) bindings[4]);
    // The root tag is cleared first, then setRootTag links this binding to the root view.
    root.setTag(null);
    setRootTag(root);
    // Marks everything dirty so the first rebind writes the views even if no setter is ever
    // called; they then show null text.
    invalidateAll();
  }

  @Override
  public void setGift648Info(Gift648InfoBean gift648Info) {
    mGift648Info = gift648Info;
    invalidateAll();
  }

  @Override
  public void setGameInfo(GameInfoResult.DataBean gameInfo) {
    mGameInfo = gameInfo;
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // No variable id is recognised, so generic setVariable calls change nothing and return false;
    // set data through setGameInfo and setGift648Info instead.
    return false;
  }

  @Override
  public void invalidateAll() {
    mDirty = true;
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    return mDirty;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    mDirty = false;
    GameInfoResult.DataBean game = mGameInfo;
    Gift648InfoBean gift = mGift648Info;
    tvNamePrefix.setText(game == null ? null : game.getGameNamePrefix());
    tvNameSuffix.setText(game == null ? null : game.getGameNameSuffix());
    CustomBindAdapter.setVisible(tvNameSuffix, game != null && game.showGameNameSuffix());
    tvGameScore.setText(game == null ? null : String.valueOf(game.getGameScore()));
    tvPlayerTotal.setText(game == null ? null : game.getPlayerTotal());
    CustomBindAdapter.setTagList(tvTagList, game == null ? null : game.getTagList());
    tvOpenServerTime.setText(game == null ? null : game.getGameInfoOpenServerTimeStr());
    CustomBindAdapter.setVisible(llOpenServer, game != null && game.showOpenServerTime());
    tvSubtitle.setText(game == null ? null : game.getGameProfile());
    tvTitle.setText(gift == null ? null : gift.getGiftName());
    CustomBindAdapter.setVisible(tvTitle, gift != null);
  }
}
