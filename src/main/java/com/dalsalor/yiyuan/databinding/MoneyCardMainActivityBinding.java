package com.dalsalor.yiyuan.databinding;

/**
 * Root-only binding with no variables; setVariable rejects any id by returning false.
 */
public abstract class MoneyCardMainActivityBinding extends LayoutRootBinding {
  protected MoneyCardMainActivityBinding(Object bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
