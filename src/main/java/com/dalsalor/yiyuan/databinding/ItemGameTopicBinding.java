/*
 * Declares the views and bindable variables of a game-topic list row and leaves the actual view
 * updates to a subclass. The eight views arrive through the constructor. The game bean, the
 * discount label and the click presenter are set later through setters that only store the value
 * and call invalidateAll. inflate asks DataBindingUtil to build the binding for
 * R.layout.item_game_topic, so callers get an instance without naming the subclass.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;

import app.shared.core.ui.rank.RankGamePresenter;
import com.dalsalor.yiyuan.bean.details.DiscountLabelBean;
import com.dalsalor.yiyuan.bean.details.GameTopicBean;
import com.dalsalor.yiyuan.custom.H5GameTextView;
import com.dalsalor.yiyuan.main.download.DownloadButton;
import com.welvezo.youxiaofuksyz01.R;

public abstract class ItemGameTopicBinding extends LayoutRootBinding {
  @NonNull
  public final TextView tvGameName;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final LinearLayout bottomTag;

  @NonNull
  public final RelativeLayout rlDownload;

  @NonNull
  public final DownloadButton btnDownload;

  @NonNull
  public final H5GameTextView h5GameView;

  @NonNull
  public final TextView tvDiscountLabel;

  /**
   * Stays null until setGameBean runs and can be set back to null, so any reader must check it.
   */
  @Bindable
  protected GameTopicBean.DataBeanX.ContentListBean.DataBean mGameBean;

  @Bindable
  protected DiscountLabelBean mDiscountLabel;

  @Bindable
  protected RankGamePresenter mOnGameClick;

  /**
   * The views must come in this parameter order, because a subclass passes them straight from its
   * own binding array.
   */
  protected ItemGameTopicBinding(
      Object bindingComponent, View root, TextView tvGameName, TextView tvScore, TextView tvTag,
      LinearLayout bottomTag, RelativeLayout rlDownload, DownloadButton btnDownload,
      H5GameTextView h5GameView, TextView tvDiscountLabel) {
    super(bindingComponent, root);
    this.tvGameName = tvGameName;
    this.tvScore = tvScore;
    this.tvTag = tvTag;
    this.bottomTag = bottomTag;
    this.rlDownload = rlDownload;
    this.btnDownload = btnDownload;
    this.h5GameView = h5GameView;
    this.tvDiscountLabel = tvDiscountLabel;
  }

  /**
   * Stores the value without comparing it to the old one, so setting the same bean again still
   * invalidates the binding.
   */
  public void setGameBean(@Nullable GameTopicBean.DataBeanX.ContentListBean.DataBean gameBean) {
    mGameBean = gameBean;
    invalidateAll();
  }

  public void setDiscountLabel(@Nullable DiscountLabelBean discountLabel) {
    mDiscountLabel = discountLabel;
    invalidateAll();
  }

  public void setOnGameClick(@Nullable RankGamePresenter onGameClick) {
    mOnGameClick = onGameClick;
    invalidateAll();
  }

  /**
   * The result is typed as this abstract class, so a layout that maps to a different binding type
   * fails with a ClassCastException at the call site.
   */
  @NonNull
  public static ItemGameTopicBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.item_game_topic, root, attachToRoot);
  }
}
