/*
 * Binds a card-game list item: the game's icon, name, tag and size come from a CardGameListBean,
 * and a DiscountLabelBean drives an included discount-label layout. Unlike the LayoutRootBinding
 * subclasses, it keeps its own dirty flag and forwards invalidateAll and hasPendingBindings to the
 * include by hand. Setters store a value and queue a rebind; executeBindings then writes the views
 * and runs the include's bindings in the same pass. Only these views and the label are written;
 * the title, price, time and other mapped views are left as inflated.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.common.view.CustomBindAdapter;
import app.binding.common.widget.ImageBindAdapter;
import com.dalsalor.common.view.AlwaysMarqueeTextView;
import com.dalsalor.yiyuan.bean.details.DiscountLabelBean;
import com.dalsalor.yiyuan.bean.details.RecommendResultBean;
import com.welvezo.youxiaofuksyz01.R;

public class NewCardCollectListBindingImpl extends NewCardCollectListBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(16);
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  private boolean mDirty;

  static {
    // The include sits inside the view of slot 1 (frame_container), and its binding lands in slot
    // 3, which the constructor casts to LayoutDiscountLabelNewBinding.
    sIncludes.setIncludes(1, new String[] {"layout_discount_label_new"}, new int[] {3},
        new int[] {R.layout.layout_discount_label_new});
    sViewsWithIds.put(R.id.frame_container, 1);
    sViewsWithIds.put(R.id.corner_icon, 2);
    sViewsWithIds.put(R.id.linear_layout, 4);
    sViewsWithIds.put(R.id.marquee_name, 5);
    sViewsWithIds.put(R.id.tag_icon, 6);
    sViewsWithIds.put(R.id.space, 7);
    sViewsWithIds.put(R.id.title_text, 8);
    sViewsWithIds.put(R.id.subtitle_text, 9);
    sViewsWithIds.put(R.id.relative_layout, 10);
    sViewsWithIds.put(R.id.divider_view, 11);
    sViewsWithIds.put(R.id.info_container, 12);
    sViewsWithIds.put(R.id.price_text, 13);
    sViewsWithIds.put(R.id.size_text, 14);
    sViewsWithIds.put(R.id.time_text, 15);
  }

  public NewCardCollectListBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Sixteen slots cover the root at 0, the include at 3 and the 14 views mapped by id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }

  private NewCardCollectListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(
        bindingComponent, root, 0, (ConstraintLayout) bindings[0], (FrameLayout) bindings[1],
        (LayoutDiscountLabelNewBinding) bindings[3], (ImageView) bindings[2],
        (LinearLayout) bindings[4], (AlwaysMarqueeTextView) bindings[5], (TextView) bindings[8],
        (ImageView) bindings[6], (Space) bindings[7], (TextView) bindings[9],
        (RelativeLayout) bindings[10], (View) bindings[11], (LinearLayout) bindings[12],
        (TextView) bindings[13], (TextView) bindings[14], (TextView) bindings[15]);
    // Clears the tag on the root that mapBindings read, and stores this binding on the root so
    // DataBindingUtil.getBinding can find it.
    root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void setCardGame(RecommendResultBean.CardGameListBean cardGame) {
    mCardGame = cardGame;
    invalidateAll();
  }

  @Override
  public void setDiscountLabel(DiscountLabelBean discountLabel) {
    mDiscountLabel = discountLabel;
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  public void invalidateAll() {
    mDirty = true;
    // Invalidating the include as well means its label text is rebuilt, not just this item's
    // views.
    discountLabelInclude.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Pending while this item is dirty or while the include still has work.
    return mDirty || discountLabelInclude.hasPendingBindings();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    mDirty = false;
    RecommendResultBean.CardGameListBean game = mCardGame;
    DiscountLabelBean label = mDiscountLabel;
    ImageBindAdapter.loadImage(cornerIcon, game == null ? null : game.getGameIcon(), null);
    marqueeName.setText(game == null ? null : game.getGameName());
    subtitleText.setText(game == null ? null : game.getGameTag());
    sizeText.setText(game == null ? null : game.getGameSize());
    // The label is handed over before executeBindingsOn so that the include binds this pass's
    // bean. Example: a label whose showLabel() is true shows the include with its text, while a
    // null label hides the include and the include clears its text.
    discountLabelInclude.setDiscountLabel(label);
    CustomBindAdapter.setVisible(discountLabelInclude.getRoot(), label != null && label.showLabel());
    executeBindingsOn(discountLabelInclude);
  }
}
