/*
 * Declares the abstract binding for the game-info sublayout. It holds the sublayout's views as
 * final fields, plus two bindable values (a GameInfoResult.DataBean and a Gift648InfoBean) whose
 * setters a concrete subclass must supply. GameinfoItemBindingImpl holds it as an included child
 * and pushes game info into it through setGameInfo during its own executeBindings.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.yiyuan.bean.details.GameInfoResult;
import com.dalsalor.yiyuan.bean.details.Gift648InfoBean;

public abstract class GameinfoSublayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clDownloadArea;

  @NonNull
  public final ConstraintLayout clReserveArea;

  @NonNull
  public final ConstraintLayout clTagArea;

  @NonNull
  public final ConstraintLayout clTitleArea;

  @NonNull
  public final LinearLayout llOpenServer;

  @NonNull
  public final TextView tvGameScore;

  @NonNull
  public final TextView tvNamePrefix;

  @NonNull
  public final TextView tvNameSuffix;

  @NonNull
  public final TextView tvOpenServerTime;

  @NonNull
  public final TextView tvPlayerTotal;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTagList;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  public Gift648InfoBean mGift648Info;

  /**
   * Unlike mGift648Info, this value has no getter here, so callers read the public field directly.
   */
  @Bindable
  public GameInfoResult.DataBean mGameInfo;

  // extraTextView is passed by the generated subclass but not kept
  public GameinfoSublayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clDownloadArea, ConstraintLayout clReserveArea, ConstraintLayout clTagArea,
      ConstraintLayout clTitleArea, LinearLayout llOpenServer, TextView tvGameScore,
      TextView extraTextView, TextView tvNamePrefix, TextView tvNameSuffix, TextView tvOpenServerTime,
      TextView tvPlayerTotal, TextView tvSubtitle, TextView tvTagList, TextView tvTitle) {
    // _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.clDownloadArea = clDownloadArea;
    this.clReserveArea = clReserveArea;
    this.clTagArea = clTagArea;
    this.clTitleArea = clTitleArea;
    this.llOpenServer = llOpenServer;
    this.tvGameScore = tvGameScore;
    this.tvNamePrefix = tvNamePrefix;
    this.tvNameSuffix = tvNameSuffix;
    this.tvOpenServerTime = tvOpenServerTime;
    this.tvPlayerTotal = tvPlayerTotal;
    this.tvSubtitle = tvSubtitle;
    this.tvTagList = tvTagList;
    this.tvTitle = tvTitle;
  }

  public abstract void setGift648Info(@Nullable Gift648InfoBean Gift648Info);

  @Nullable
  public Gift648InfoBean getGift648Info() {
    return mGift648Info;
  }

  /**
   * GameinfoItemBindingImpl calls this, with possibly null game info, each time its 0x18 mask
   * matches.
   */
  public abstract void setGameInfo(@Nullable GameInfoResult.DataBean GameInfo);
}
