/*
 * Concrete personal center top bar binding that hands the component and root to its base.
 */
package com.dalsalor.yiyuan.databinding;

public class PersonalCenterTopBarBindingImpl extends PersonalCenterTopBarBinding {
  public PersonalCenterTopBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
