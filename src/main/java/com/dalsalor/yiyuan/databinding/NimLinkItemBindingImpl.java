/*
 * Uses the first view of the given array as root; an empty array throws.
 */
package com.dalsalor.yiyuan.databinding;

public class NimLinkItemBindingImpl extends NimLinkItemBinding {
  public NimLinkItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View[] root) {
    super(bindingComponent, root[0]);
  }
}
