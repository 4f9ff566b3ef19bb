/*
 * Concrete binding whose constructor hands the component and root to its parent.
 */
package com.dalsalor.yiyuan.databinding;

public class DialogFullscreenVideoBindingImpl extends DialogFullscreenVideoBinding {
  public DialogFullscreenVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
