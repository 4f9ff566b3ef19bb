/*
 * Writes the content to the message text view and loads the image string into ivImg, hiding the
 * image when the string is empty.
 */
package com.dalsalor.yiyuan.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import app.binding.common.view.CustomBindAdapter;
import app.binding.common.widget.ImageBindAdapter;
import com.welvezo.youxiaofuksyz01.R;

public class ItemCustomRichTextMsgBindingImpl extends ItemCustomRichTextMsgBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.rich_text_message, 1);
    sViewsWithIds.put(R.id.iv_img, 2);
  }

  public ItemCustomRichTextMsgBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Three slots hold slot 0 plus the two ids mapped above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private ItemCustomRichTextMsgBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(
        bindingComponent, root, (TextView) bindings[1], (ImageView) bindings[2]);
    invalidateAll();
  }

  @Override
  protected void bindVariables() {
    richTextMessage.setText(mContent);
    // For example, a null or zero-length image makes TextUtils.isEmpty true, so ivImg is hidden;
    // loadImage still runs with that same value on the next line.
    CustomBindAdapter.setVisible(ivImg, !TextUtils.isEmpty(mImage));
    ImageBindAdapter.loadImage(ivImg, mImage, null);
  }
}
