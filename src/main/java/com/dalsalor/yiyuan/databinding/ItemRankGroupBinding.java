/*
 * Declares the view references and the single bindable GroupGameBean for one game row in a ranked
 * group list, along with static inflate entry points. The constructor takes views resolved by a
 * subclass and assigns its view fields from them. The subclass implements setGroupGame to store
 * the bean and schedule a rebind, while getGroupGame only reads the field.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.common.view.OrderLayout;
import com.dalsalor.common.view.RoundImageView;
import com.dalsalor.yiyuan.bean.details.GroupGameBean;
import com.welvezo.youxiaofuksyz01.R;

public abstract class ItemRankGroupBinding extends ViewDataBinding {
  @NonNull
  public final OrderLayout orderLayout;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView firstServerBadge;

  @NonNull
  public final RoundImageView gameIcon;

  @NonNull
  public final TextView numText;

  @NonNull
  public final ImageView numIcon;

  @NonNull
  public final TextView gameNameText;

  @NonNull
  public final TextView scoreText;

  @NonNull
  public final TextView tagText;

  /**
   * Stays null until setGroupGame runs; the subclass reads it when it binds views.
   */
  @Bindable
  public GroupGameBean mGroupGame;

  public ItemRankGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      OrderLayout orderLayout, ConstraintLayout rootLayout, ImageView firstServerBadge,
      RoundImageView gameIcon, LinearLayout llContent, LinearLayout llGameName, TextView num,
      ImageView numIv, TextView gameNameText, TextView scoreText, TextView tagText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.orderLayout = orderLayout;
    this.rootLayout = rootLayout;
    this.firstServerBadge = firstServerBadge;
    this.gameIcon = gameIcon;
    // Views passed in as num and numIv are exposed as numText and numIcon.
    this.numText = num;
    this.numIcon = numIv;
    this.gameNameText = gameNameText;
    this.scoreText = scoreText;
    this.tagText = tagText;
  }

  @Nullable
  public GroupGameBean getGroupGame() {
    return mGroupGame;
  }
  public abstract void setGroupGame(@Nullable GroupGameBean groupGame);

  @NonNull
  public static ItemRankGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to DataBindingUtil's default component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRankGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_rank_group; the cast expects the binding created for that layout to be of this
    // type.
    return (ItemRankGroupBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_rank_group, root, attachToRoot, component);
  }
}
