/*
 * Exposes no views or variables; LayoutRootBinding alone holds and tags the root.
 */
package com.dalsalor.yiyuan.databinding;

public abstract class NimActivityGroupNoticeListBinding extends LayoutRootBinding {
  protected NimActivityGroupNoticeListBinding(Object bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
