/*
 * Shows one vote option: setting the option marks the binding dirty and asks for a rebind, and the
 * later rebind copies title, percentage and checked state into the four views.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import app.binding.common.view.CustomBindAdapter;
import com.dalsalor.yiyuan.bean.chart.share.VoteOptions;
import com.welvezo.youxiaofuksyz01.R;

public class NimItemVoteOptionBindingImpl extends NimItemVoteOptionBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  /**
   * True from an invalidation until the next rebind; hasPendingBindings reports it.
   */
  private boolean mDirty;

  static {
    sViewsWithIds.put(R.id.check_icon, 1);
    sViewsWithIds.put(R.id.title_text, 2);
    sViewsWithIds.put(R.id.progress_bar, 3);
    sViewsWithIds.put(R.id.percent_text, 4);
  }

  public NimItemVoteOptionBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private NimItemVoteOptionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(
        bindingComponent, root, 0, (ImageView) bindings[1], (ProgressBar) bindings[3],
        (TextView) bindings[4], (TextView) bindings[2]);
    // Clears the root's earlier tag before setRootTag tags the root with this binding, so the root
    // maps back to it.
    root.setTag(null);
    setRootTag(root);
    // Forces a first rebind so the views start in the empty state even before an option is set.
    invalidateAll();
  }

  @Override
  public void setVoteOption(VoteOptions voteOption) {
    mVoteOption = voteOption;
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  public void invalidateAll() {
    mDirty = true;
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    return mDirty;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    mDirty = false;
    VoteOptions option = mVoteOption;
    // A null option blanks both texts, sets progress 0 and hides the icon; percent 40 gives a bar
    // at 40 and the text 40%.
    titleText.setText(option == null ? null : option.getTitle());
    progressBar.setProgress(option == null ? 0 : option.getPercent());
    percentText.setText(option == null ? null : option.getPercent() + "%");
    CustomBindAdapter.setVisible(checkIcon, option != null && option.isChecked());
  }
}
