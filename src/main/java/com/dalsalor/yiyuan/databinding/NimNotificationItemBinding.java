/*
 * Base binding for the notification item; it keeps only the root view.
 */
package com.dalsalor.yiyuan.databinding;

public abstract class NimNotificationItemBinding extends LayoutRootBinding {
  protected NimNotificationItemBinding(Object bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
