/*
 * Abstract data binding for act_my_group that holds the topic text, the group list, the
 * empty-state text and a MyGroupViewModel. ActMyGroupBindingImpl's bindVariables reads mVm to set
 * these views. Both inflate overloads go through DataBindingUtil with act_my_group, and the
 * one-argument form uses no parent and does not attach.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import com.dalsalor.yiyuan.main.user.viewmodel.MyGroupViewModel;
import com.dalsalor.yiyuan.manager.UserManager;
import com.welvezo.youxiaofuksyz01.R;

public abstract class ActMyGroupBinding extends LayoutRootBinding {
  @NonNull
  public final TextView tvTopic;

  @NonNull
  public final RecyclerView rvGroup;

  @NonNull
  public final TextView tvEmpty;

  @Nullable
  protected MyGroupViewModel mVm;

  protected ActMyGroupBinding(Object bindingComponent, View root, TextView tvTopic, RecyclerView rvGroup, TextView tvEmpty) {
    super(bindingComponent, root);
    this.tvTopic = tvTopic;
    this.rvGroup = rvGroup;
    this.tvEmpty = tvEmpty;
  }

  public void setVm(@Nullable MyGroupViewModel vm) {
    mVm = vm;
    // Only a non-null model has its isEmpty value handed to rebindOn. A null model still reaches
    // invalidateAll, and then bindVariables hides both texts and clears the topic click listener.
    if (vm != null) {
      rebindOn(vm.isEmpty());
    }
    invalidateAll();
  }


  @NonNull
  public static ActMyGroupBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.act_my_group, root, attachToRoot);
  }

  @NonNull
  public static ActMyGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.act_my_group, null, false);
  }

}
