/*
 * Root-only binding with no variables; LayoutRootBinding's setVariable rejects every id.
 */
package com.dalsalor.yiyuan.databinding;

public abstract class LayoutDivFafafaBinding extends LayoutRootBinding {
  protected LayoutDivFafafaBinding(Object bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
