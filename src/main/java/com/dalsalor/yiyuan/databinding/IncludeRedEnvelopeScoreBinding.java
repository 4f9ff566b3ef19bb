/*
 * Declares no view fields or bindable variables; it only passes the component and root upward.
 */
package com.dalsalor.yiyuan.databinding;

public abstract class IncludeRedEnvelopeScoreBinding extends LayoutRootBinding {
  protected IncludeRedEnvelopeScoreBinding(Object bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
