/*
 * Instantiable root-only binding whose constructor forwards both arguments unchanged.
 */
package com.dalsalor.yiyuan.databinding;

public class NewLayoutMergeShareBindingImpl extends NewLayoutMergeShareBinding {
  public NewLayoutMergeShareBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
