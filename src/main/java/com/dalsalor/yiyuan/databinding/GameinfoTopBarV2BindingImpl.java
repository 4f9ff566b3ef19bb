/*
 * Concrete form of GameinfoTopBarV2Binding; its constructor forwards both arguments and adds
 * nothing else.
 */
package com.dalsalor.yiyuan.databinding;

public class GameinfoTopBarV2BindingImpl extends GameinfoTopBarV2Binding {
  public GameinfoTopBarV2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
