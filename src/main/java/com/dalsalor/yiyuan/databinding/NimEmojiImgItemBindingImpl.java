/*
 * Takes an array of views but binds only root[0]; an empty array throws
 * ArrayIndexOutOfBoundsException.
 */
package com.dalsalor.yiyuan.databinding;

public class NimEmojiImgItemBindingImpl extends NimEmojiImgItemBinding {
  public NimEmojiImgItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View[] root) {
    super(bindingComponent, root[0]);
  }
}
