/*
 * Data-binding type for the item_share_group row, holding the group icon and two text views. A
 * ShareGroupInfo is set through setGroupInfo, and the subclass copies its fields into these views
 * on the next binding pass.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;

import com.dalsalor.common.view.RoundImageView;
import com.dalsalor.yiyuan.bean.chart.share.ShareGroupInfo;
import com.welvezo.youxiaofuksyz01.R;

public abstract class ItemShareGroupBinding extends LayoutRootBinding {
  @NonNull
  public final RoundImageView ivGroupIcon;

  @NonNull
  public final TextView tvGroupName;

  @NonNull
  public final TextView tvLastMessage;

  /**
   * The info shown in the row; it may be null, and the binding pass then clears the views.
   */
  @Bindable
  protected ShareGroupInfo mGroupInfo;

  protected ItemShareGroupBinding(
      Object bindingComponent, View root, RoundImageView ivGroupIcon, TextView tvGroupName,
      TextView tvLastMessage) {
    super(bindingComponent, root);
    this.ivGroupIcon = ivGroupIcon;
    this.tvGroupName = tvGroupName;
    this.tvLastMessage = tvLastMessage;
  }

  public void setGroupInfo(@Nullable ShareGroupInfo groupInfo) {
    mGroupInfo = groupInfo;
    // Marks every binding dirty so the next pass fills all three views from the new info,
    // including clearing them when it is null.
    invalidateAll();
  }

  @NonNull
  public static ItemShareGroupBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // DataBindingUtil picks the concrete binding class that matches the layout, so callers get the
    // Impl subclass typed as this base class.
    return DataBindingUtil.inflate(inflater, R.layout.item_share_group, root, attachToRoot);
  }
}
