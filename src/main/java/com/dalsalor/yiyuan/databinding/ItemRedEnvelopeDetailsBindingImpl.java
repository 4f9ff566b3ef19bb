/*
 * Concrete binding that passes component and root view straight up, adding no child views or
 * bindable values.
 */
package com.dalsalor.yiyuan.databinding;

public class ItemRedEnvelopeDetailsBindingImpl extends ItemRedEnvelopeDetailsBinding {
  public ItemRedEnvelopeDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
