/*
 * Concrete subclass whose constructor passes the DataBindingComponent and root view straight to
 * the abstract parent.
 */
package com.dalsalor.yiyuan.databinding;

public class NimDialogEntergroupGifcopyBindingImpl extends NimDialogEntergroupGifcopyBinding {
  public NimDialogEntergroupGifcopyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
