/*
 * Abstract binding with no fields; its constructor forwards the component and root view to
 * LayoutRootBinding.
 */
package com.dalsalor.yiyuan.databinding;

public abstract class ItemRedEnvelopeDetailsBinding extends LayoutRootBinding {
  protected ItemRedEnvelopeDetailsBinding(Object bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
