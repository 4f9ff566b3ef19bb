/*
 * Gives typed access to the dialog_select_role layout: a RecyclerView and the binding of an
 * included layout_cancel_ok layout, both handed in by a subclass at construction. The static
 * inflate methods let DataBindingUtil build the view tree and its binding in one call.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.welvezo.youxiaofuksyz01.R;

public abstract class DialogSelectRoleBinding extends LayoutRootBinding {
  @NonNull
  public final RecyclerView rvRole;

  @NonNull
  public final LayoutCancelOkBinding titleLayout;

  /**
   * Subclasses resolve both views from the inflated tree before calling this, so neither field is
   * ever reassigned afterwards.
   */
  protected DialogSelectRoleBinding(
      Object bindingComponent, View root, RecyclerView rvRole, LayoutCancelOkBinding titleLayout) {
    super(bindingComponent, root);
    this.rvRole = rvRole;
    this.titleLayout = titleLayout;
    // The included binding is passed to contain only after the field is assigned, so the field and
    // the registered child are always the same object.
    contain(titleLayout);
  }

  @NonNull
  public static DialogSelectRoleBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params and the view is not added to it.
    return DataBindingUtil.inflate(inflater, R.layout.dialog_select_role, root, attachToRoot);
  }

  @NonNull
  public static DialogSelectRoleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root view is detached and has no parent-derived layout
    // params; the caller must add it to a container.
    return DataBindingUtil.inflate(inflater, R.layout.dialog_select_role, null, false);
  }
}
