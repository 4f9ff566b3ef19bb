/*
 * Concrete binding for act_my_group. mapBindings fills a four-slot array with tv_topic, rv_group
 * and tv_empty in slots 1 to 3 by id, and bindVariables sets their visibility and the topic click
 * from mVm.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.dalsalor.yiyuan.main.user.viewmodel.MyGroupViewModel;
import com.dalsalor.yiyuan.manager.UserManager;
import com.welvezo.youxiaofuksyz01.R;

public class ActMyGroupBindingImpl extends ActMyGroupBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.tv_topic, 1);
    sViewsWithIds.put(R.id.rv_group, 2);
    sViewsWithIds.put(R.id.tv_empty, 3);
  }

  public ActMyGroupBindingImpl(DataBindingComponent bindingComponent, View root) {
    // The size 4 must exceed the largest slot in sViewsWithIds, and slot 0 has no id entry here.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private ActMyGroupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root,
        (TextView) bindings[1],
        (RecyclerView) bindings[2],
        (TextView) bindings[3]);
    invalidateAll();
  }

  @Override
  protected void bindVariables() {
    MyGroupViewModel vm = mVm;
    // A null isEmpty value counts as not empty, so the empty text shows only when that value is
    // exactly true.
    tvEmpty.setVisibility(vm != null && Boolean.TRUE.equals(vm.isEmpty().get()) ? View.VISIBLE : View.GONE);
    tvTopic.setVisibility(vm != null && UserManager.Companion.getInstance().getUserData() != null ? View.VISIBLE : View.GONE);
    tvTopic.setOnClickListener(vm == null ? null : vm::openGroupTopic);
  }

}
