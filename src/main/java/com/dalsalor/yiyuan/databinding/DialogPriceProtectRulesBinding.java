/*
 * Declares no views or variables; construction just forwards the component and root to
 * LayoutRootBinding.
 */
package com.dalsalor.yiyuan.databinding;

public abstract class DialogPriceProtectRulesBinding extends LayoutRootBinding {
  protected DialogPriceProtectRulesBinding(Object bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
