/*
 * Holds typed references to two text views, an image view and the binding of an included layout.
 * All four are supplied by a subclass that resolves them from the inflated tree. The included
 * binding is also registered with this one through contain.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

/** Header of the game detail page: introduction, open-server entry and welfare entries. */
public abstract class GameinfoInfoV2Binding extends LayoutRootBinding {
  @NonNull
  public final TextView tvIntroduction;

  @NonNull
  public final TextView tvOpenServer;

  @NonNull
  public final ImageView ivOpenServer;

  /**
   * This is a child binding, not a View; its own fields give access to the included layout's
   * views.
   */
  @NonNull
  public final GameinfoSublayoutV2Binding layoutWelfare;

  protected GameinfoInfoV2Binding(
      Object bindingComponent, View root, TextView tvIntroduction, TextView tvOpenServer,
      ImageView ivOpenServer, GameinfoSublayoutV2Binding layoutWelfare) {
    super(bindingComponent, root);
    this.tvIntroduction = tvIntroduction;
    this.tvOpenServer = tvOpenServer;
    this.ivOpenServer = ivOpenServer;
    this.layoutWelfare = layoutWelfare;
    // Called after the field is set, so the object registered with contain is the same one exposed
    // as layoutWelfare.
    contain(layoutWelfare);
  }
}
