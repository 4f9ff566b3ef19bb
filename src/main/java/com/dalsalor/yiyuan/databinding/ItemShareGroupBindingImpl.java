/*
 * Maps the three child views of item_share_group by id into the array slots the parent constructor
 * expects. bindVariables then reads mGroupInfo once and pushes its icon, name and last message
 * into those views.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import app.binding.common.widget.ImageBindAdapter;
import com.dalsalor.common.view.RoundImageView;
import com.dalsalor.yiyuan.bean.chart.share.ShareGroupInfo;
import com.welvezo.youxiaofuksyz01.R;

public class ItemShareGroupBindingImpl extends ItemShareGroupBinding {
  /**
   * Maps each child view id to its index in the bindings array that mapBindings fills; the indices
   * must match the casts in the private constructor.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.iv_group_icon, 1);
    sViewsWithIds.put(R.id.tv_group_name, 2);
    sViewsWithIds.put(R.id.tv_last_message, 3);
  }

  public ItemShareGroupBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Asks for four slots; the ids above fill indices 1 to 3, so index 0 is never taken from this
    // map.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private ItemShareGroupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Index 1 is the icon, 2 the group name and 3 the last message, in the same order as the id
    // map; a view of another type at any index throws ClassCastException.
    super(
        bindingComponent, root, (RoundImageView) bindings[1], (TextView) bindings[2],
        (TextView) bindings[3]);
    // Marks the views dirty straight away, so the first pass runs even before any info is set and
    // leaves all three views empty.
    invalidateAll();
  }

  @Override
  protected void bindVariables() {
    // Reads the field once into a local so every view in this pass comes from the same object. For
    // example, null info gives a null image and two null texts.
    ShareGroupInfo info = mGroupInfo;
    ImageBindAdapter.loadImage(ivGroupIcon, info == null ? null : info.getGroupIcon(), null);
    tvGroupName.setText(info == null ? null : info.getGroupName());
    tvLastMessage.setText(info == null ? null : info.getLastMessage());
  }
}
