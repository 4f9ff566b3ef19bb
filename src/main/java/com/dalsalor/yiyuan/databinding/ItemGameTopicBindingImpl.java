/*
 * Concrete binding for the game-topic row. It finds the eight views by id through mapBindings,
 * hands them to the abstract parent, and then fills them in bindVariables from the three stored
 * variables.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import app.binding.common.view.CustomBindAdapter;
import app.shared.core.ui.rank.RankGamePresenter;
import com.dalsalor.yiyuan.bean.details.DiscountLabelBean;
import com.dalsalor.yiyuan.bean.details.GameTopicBean;
import com.dalsalor.yiyuan.custom.H5GameTextView;
import com.dalsalor.yiyuan.main.download.DownloadButton;
import com.welvezo.youxiaofuksyz01.R;

public class ItemGameTopicBindingImpl extends ItemGameTopicBinding {
  /**
   * Maps each view id to its slot in the bindings array, and these slot numbers must match the
   * indices cast in the private constructor.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.tv_game_name, 1);
    sViewsWithIds.put(R.id.tv_score, 2);
    sViewsWithIds.put(R.id.tv_tag, 3);
    sViewsWithIds.put(R.id.bottom_tag, 4);
    sViewsWithIds.put(R.id.rl_download, 5);
    sViewsWithIds.put(R.id.btn_download, 6);
    sViewsWithIds.put(R.id.h5_game_view, 7);
    sViewsWithIds.put(R.id.tv_discount_label, 8);
  }

  public ItemGameTopicBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Asks for nine slots: index 0 is left out of the id map, and indices 1 to 8 hold the named
    // views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
  }

  private ItemGameTopicBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(
        bindingComponent, root, (TextView) bindings[1], (TextView) bindings[2],
        (TextView) bindings[3], (LinearLayout) bindings[4], (RelativeLayout) bindings[5],
        (DownloadButton) bindings[6], (H5GameTextView) bindings[7], (TextView) bindings[8]);
    invalidateAll();
  }

  @Override
  protected void bindVariables() {
    // Copying the fields into locals lets the click lambda capture one fixed presenter even if
    // mOnGameClick changes later.
    GameTopicBean.DataBeanX.ContentListBean.DataBean bean = mGameBean;
    DiscountLabelBean label = mDiscountLabel;
    RankGamePresenter click = mOnGameClick;
    tvGameName.setText(bean == null ? null : bean.getGameName());
    CustomBindAdapter.setVisible(tvDiscountLabel, label != null && label.showLabel());
    tvDiscountLabel.setText(label == null ? null : label.getLabelText());
    // A null presenter clears the root's listener; otherwise every click reports 0, whatever row
    // was tapped.
    getRoot().setOnClickListener(click == null ? null : v -> click.onGameClick(0));
  }
}
