/*
 * Concrete binding for a layout with no views mapped by id; it calls mapBindings only to build the
 * bindings array before passing the root to the parent.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class LayoutCardRecommendGameInfoBindingImpl extends LayoutCardRecommendGameInfoBinding {

  public LayoutCardRecommendGameInfoBindingImpl(DataBindingComponent bindingComponent, View root) {
    // One slot and a null id map: no child view is looked up by id, so nothing but the root
    // reaches the parent.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
  }

  private LayoutCardRecommendGameInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(
        bindingComponent, root);
  }
}
