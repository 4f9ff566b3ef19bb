/*
 * Binds activity_splash: eleven views are looked up by id once in the constructor, and the two
 * variables' setters are left abstract for ActivitySplashBindingImpl to implement. getAdData
 * returns mAdData, so it reflects only what a subclass stores there. bind always creates an
 * ActivitySplashBindingImpl with a null component, and inflate passes no parent and does not
 * attach.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.dalsalor.yiyuan.bean.splash.ADData;
import com.welvezo.youxiaofuksyz01.R;

/**
 * Binding of activity_splash: its views, the ad shown (adData) and the listener of a click on the ad.
 */
public abstract class ActivitySplashBinding extends ViewDataBinding {
  public final View adClickView;
  public final ImageView ivAd;
  public final ImageView ivClickTip;
  public final ImageView ivLogo;
  public final ImageView ivMoveUp;
  public final ImageView ivShake;
  public final LinearLayout llSkip;
  public final TextView tvCountdown;
  public final TextView tvSdkTip;
  public final TextView tvSkipText;
  public final FrameLayout videoContainer;

  protected ADData mAdData;
  protected View.OnClickListener mAdClickListener;

  protected ActivitySplashBinding(Object bindingComponent, View root) {
    // Zero observed fields are declared to ViewDataBinding, and any id missing from the layout
    // leaves its field null.
    super(bindingComponent, root, 0);
    adClickView = root.findViewById(R.id.adClickView);
    ivAd = root.findViewById(R.id.ivAd);
    ivClickTip = root.findViewById(R.id.ivClickTip);
    ivLogo = root.findViewById(R.id.ivLogo);
    ivMoveUp = root.findViewById(R.id.ivMoveUp);
    ivShake = root.findViewById(R.id.ivShake);
    llSkip = root.findViewById(R.id.llSkip);
    tvCountdown = root.findViewById(R.id.tvCountdown);
    tvSdkTip = root.findViewById(R.id.tvSdkTip);
    tvSkipText = root.findViewById(R.id.tvSkipText);
    videoContainer = root.findViewById(R.id.videoContainer);
  }

  public abstract void setAdData(ADData adData);

  public abstract void setAdClickListener(View.OnClickListener adClickListener);

  /**
   * Returns null until something assigns mAdData, since this class never sets it.
   */
  public ADData getAdData() {
    return mAdData;
  }

  public static ActivitySplashBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_splash, null, false));
  }

  public static ActivitySplashBinding bind(View view) {
    return new ActivitySplashBindingImpl(null, view);
  }
}
