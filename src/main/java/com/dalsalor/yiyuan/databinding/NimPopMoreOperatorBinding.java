/*
 * Base binding for the more-operator popup; it keeps only the root view.
 */
package com.dalsalor.yiyuan.databinding;

public abstract class NimPopMoreOperatorBinding extends LayoutRootBinding {
  protected NimPopMoreOperatorBinding(Object bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
