/*
 * Binds only the first view of the array; an empty array throws ArrayIndexOutOfBoundsException.
 */
package com.dalsalor.yiyuan.databinding;

public class NimImgItemBindingImpl extends NimImgItemBinding {
  public NimImgItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View[] root) {
    super(bindingComponent, root[0]);
  }
}
