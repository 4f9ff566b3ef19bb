/*
 * Base binding for the video prepare card background, keeping only its root.
 */
package com.dalsalor.yiyuan.databinding;

public abstract class VideoPrepareCardBgBinding extends LayoutRootBinding {
  protected VideoPrepareCardBgBinding(Object bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
