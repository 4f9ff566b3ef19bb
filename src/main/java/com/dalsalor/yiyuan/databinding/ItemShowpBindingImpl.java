/*
 * Looks up the five child views of item_showp by id and hands them to the parent. Each binding
 * pass reads the three bindable fields once and sets the game icon, the name, the discount label's
 * visibility and text, and the root's click listener.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import app.binding.common.view.CustomBindAdapter;
import app.binding.common.widget.ImageBindAdapter;
import app.shared.core.ui.rank.RankGamePresenter;
import com.dalsalor.common.view.RoundImageView;
import com.dalsalor.yiyuan.bean.details.DiscountLabelBean;
import com.dalsalor.yiyuan.bean.search.SearchBean;
import com.welvezo.youxiaofuksyz01.R;

public class ItemShowpBindingImpl extends ItemShowpBinding {
  /**
   * Maps view ids to bindings-array indices 1 to 5; the order must match the casts in the private
   * constructor.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.rank_icon, 1);
    sViewsWithIds.put(R.id.rank_text, 2);
    sViewsWithIds.put(R.id.iv_game_icon, 3);
    sViewsWithIds.put(R.id.tv_game_name, 4);
    sViewsWithIds.put(R.id.tv_discount_label, 5);
  }

  public ItemShowpBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Six slots: indices 1 to 5 come from the id map, so index 0 is not filled from it.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }

  private ItemShowpBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts follow the map: 1 rank icon, 2 rank text, 3 game icon, 4 game name, 5 discount
    // label.
    super(
        bindingComponent, root, (ImageView) bindings[1], (TextView) bindings[2],
        (RoundImageView) bindings[3], (TextView) bindings[4], (TextView) bindings[5]);
    // Marks the views dirty so the first pass runs even with every field still null.
    invalidateAll();
  }

  @Override
  protected void bindVariables() {
    // Copies the fields into locals so the whole pass, and the click lambda, use one consistent
    // set of values.
    SearchBean bean = mSearchBean;
    DiscountLabelBean label = mDiscountLabel;
    RankGamePresenter click = mOnItemClick;
    ImageBindAdapter.loadImage(ivGameIcon, bean == null ? null : bean.getGameIcon(), null);
    tvGameName.setText(bean == null ? null : bean.getGameNamePrefix());
    // Visible only when a label exists and its showLabel returns true; a null label hides the
    // view.
    CustomBindAdapter.setVisible(tvDiscountLabel, label != null && label.showLabel());
    // The text is still set while the view is hidden, and it is cleared when the label is null.
    tvDiscountLabel.setText(label == null ? null : label.getLabelText());
    // The listener is removed when either the presenter or the bean is null. Otherwise the lambda
    // holds this pass's bean and presenter, so a click calls onGameClick with that bean's game id,
    // read at click time, until a later pass replaces the listener.
    getRoot().setOnClickListener(click == null || bean == null ? null : v -> click.onGameClick(bean.getGameId()));
  }
}
