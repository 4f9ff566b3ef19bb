/*
 * Abstract binding with no views or variables; the constructor only forwards component and root.
 */
package com.dalsalor.yiyuan.databinding;

public abstract class NimDialogEntergroupGifcopyBinding extends LayoutRootBinding {
  protected NimDialogEntergroupGifcopyBinding(Object bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
