/*
 * A binding with no variables and no bindings: the constructor clears root's tag and then sets it
 * through setRootTag, and every override returns false or does nothing.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;


public class ActivityMainBindingImpl extends ActivityMainBinding {

  public ActivityMainBindingImpl(Object bindingComponent, View root) {
    super(bindingComponent, root);
    root.setTag(null);
    setRootTag(root);
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  protected void executeBindings() {
  }

  @Override
  public void invalidateAll() {
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
