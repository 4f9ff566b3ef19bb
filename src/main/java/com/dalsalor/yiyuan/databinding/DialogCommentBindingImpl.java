/*
 * Maps the comment dialog's eleven views that carry ids into slots 1 to 11 and hands them, cast,
 * to the parent. bindVariables then turns the five flags into visibility, enabled and width
 * changes on those views.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.common.view.CustomBindAdapter;
import com.welvezo.youxiaofuksyz01.R;

public class DialogCommentBindingImpl extends DialogCommentBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.cl_input, 1);
    sViewsWithIds.put(R.id.et_comment, 2);
    sViewsWithIds.put(R.id.ll_actions, 3);
    sViewsWithIds.put(R.id.iv_photo, 4);
    sViewsWithIds.put(R.id.iv_emoji, 5);
    sViewsWithIds.put(R.id.iv_keyboard, 6);
    sViewsWithIds.put(R.id.tv_send, 7);
    sViewsWithIds.put(R.id.rv_image, 8);
    sViewsWithIds.put(R.id.rv_common_emoji, 9);
    sViewsWithIds.put(R.id.rv_sys_emoji, 10);
    sViewsWithIds.put(R.id.fl_delete, 11);
  }

  public DialogCommentBindingImpl(DataBindingComponent bindingComponent, View root) {
    // The array size of 12 is one more than the highest slot, 11.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
  }

  private DialogCommentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(
        bindingComponent, root, (ConstraintLayout) bindings[1], (EditText) bindings[2],
        (LinearLayout) bindings[3], (ImageView) bindings[4], (ImageView) bindings[5],
        (ImageView) bindings[6], (TextView) bindings[7], (RecyclerView) bindings[8],
        (RecyclerView) bindings[9], (RecyclerView) bindings[10], (FrameLayout) bindings[11]);
    invalidateAll();
  }

  @Override
  protected void bindVariables() {
    // ivEmoji below always gets the inverse of what ivKeyboard gets, so the two toggle icons never
    // receive the same visibility value.
    CustomBindAdapter.setVisible(rvSysEmoji, mShowEmoji);
    CustomBindAdapter.setVisible(ivKeyboard, mShowEmoji);
    CustomBindAdapter.setVisible(ivEmoji, !mShowEmoji);
    // The send button follows hasContent alone, so it hides whenever that flag is false.
    CustomBindAdapter.setVisible(tvSend, mHasContent);
    CustomBindAdapter.setVisible(rvImage, mShowImage);
    // A full image set disables the photo button.
    ivPhoto.setEnabled(!mImageFull);
    // With limitWidth the cap is pinned to the field's current width, so a field 600 px wide stays
    // at most 600 px as the text grows; otherwise Integer.MAX_VALUE removes the cap.
    etComment.setMaxWidth(mLimitWidth ? etComment.getWidth() : Integer.MAX_VALUE);
  }
}
