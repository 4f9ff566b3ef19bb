/*
 * Concrete more-operator popup binding that hands the component and root to its base.
 */
package com.dalsalor.yiyuan.databinding;

public class NimPopMoreOperatorBindingImpl extends NimPopMoreOperatorBinding {
  public NimPopMoreOperatorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
