/*
 * Base binding for the status select option popup, keeping only its root.
 */
package com.dalsalor.yiyuan.databinding;

public abstract class PopStatusSelectOptionBinding extends LayoutRootBinding {
  protected PopStatusSelectOptionBinding(Object bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
