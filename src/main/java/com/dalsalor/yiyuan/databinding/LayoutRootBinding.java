package com.dalsalor.yiyuan.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Shared base of the bindings written without the data-binding compiler. A binding whose layout
 * binds no views holds the root alone; one with variables sets them through setters that call
 * invalidateAll, and rebinds its views in bindVariables, then the bindings of its includes.
 */
public abstract class LayoutRootBinding extends ViewDataBinding {
  private ViewDataBinding[] mIncludes = new ViewDataBinding[0];
  private boolean mDirty;

  protected LayoutRootBinding(Object bindingComponent, View root) {
    super(bindingComponent, root, 0);
    root.setTag(null);
    setRootTag(root);
  }

  protected void contain(ViewDataBinding... includes) {
    mIncludes = includes;
    for (ViewDataBinding include : includes) {
      setContainedBinding(include);
    }
  }

  protected void bindVariables() {
  }

  /** Binds the views again whenever one of these observable values changes. */
  protected void rebindOn(androidx.databinding.Observable... values) {
    for (androidx.databinding.Observable value : values) {
      value.addOnPropertyChangedCallback(new androidx.databinding.Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(androidx.databinding.Observable sender, int propertyId) {
          invalidateAll();
        }
      });
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  protected void executeBindings() {
    mDirty = false;
    bindVariables();
    for (ViewDataBinding include : mIncludes) {
      executeBindingsOn(include);
    }
  }

  @Override
  public void invalidateAll() {
    mDirty = true;
    for (ViewDataBinding include : mIncludes) {
      include.invalidateAll();
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    if (mDirty) {
      return true;
    }
    for (ViewDataBinding include : mIncludes) {
      if (include.hasPendingBindings()) {
        return true;
      }
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
