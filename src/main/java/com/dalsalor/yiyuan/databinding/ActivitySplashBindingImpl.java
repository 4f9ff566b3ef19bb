/*
 * Binds a nullable ad record and a click listener to the splash views. Each setter stores its
 * value, marks the binding dirty and asks for a rebind, and executeBindings then recomputes every
 * visibility and the click wiring from both fields together.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;


import com.dalsalor.yiyuan.bean.splash.ADData;

/**
 * The hint of the ad's interaction shows for its type (1 shake, 3 swipe up, 2/4/5 click); the
 * open-ad button shows with an ad; the listener takes clicks on the ad image.
 */
public class ActivitySplashBindingImpl extends ActivitySplashBinding {

  /**
   * Set by both setters and invalidateAll, cleared at the start of executeBindings;
   * hasPendingBindings reports it.
   */
  private boolean mDirty;

  public ActivitySplashBindingImpl(Object bindingComponent, View root) {
    super(bindingComponent, root);
    root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void setAdData(ADData adData) {
    mAdData = adData;
    mDirty = true;
    requestRebind();
  }

  @Override
  public void setAdClickListener(View.OnClickListener adClickListener) {
    mAdClickListener = adClickListener;
    mDirty = true;
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // No variable id is handled here, so values reach this binding only through the typed setters.
    return false;
  }

  @Override
  protected void executeBindings() {
    mDirty = false;
    // With no ad the type falls to 0, which matches none of the checks below, so every hint hides
    // along with the open-ad view; type 4 shows only ivClickTip.
    int type = mAdData != null ? mAdData.getInteractionType() : 0;
    adClickView.setVisibility(mAdData != null ? View.VISIBLE : View.GONE);
    ivShake.setVisibility(type == 1 ? View.VISIBLE : View.GONE);
    ivMoveUp.setVisibility(type == 3 ? View.VISIBLE : View.GONE);
    ivClickTip.setVisibility(type == 2 || type == 4 || type == 5 ? View.VISIBLE : View.GONE);
    ivAd.setOnClickListener(mAdClickListener);
    // setOnClickListener(null) leaves the clickable flag as it was, so this line is what stops
    // clicks once the listener is cleared.
    ivAd.setClickable(mAdClickListener != null);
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
}
