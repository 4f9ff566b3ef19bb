/*
 * Declares the data-binding base for the logout-apply layout, holding its single TextView. The
 * concrete binding is produced by inflateInternal from the layout resource.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welvezo.youxiaofuksyz01.R;

public abstract class FragmentLogoutApplyBinding extends ViewDataBinding {
  @NonNull
  public final TextView logoutApplyText;

  public FragmentLogoutApplyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView logoutApplyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.logoutApplyText = logoutApplyText;
  }

  @NonNull
  public static FragmentLogoutApplyBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default DataBindingComponent set through DataBindingUtil, which may be null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLogoutApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller must add the root view to a
    // container itself.
    return ViewDataBinding.<FragmentLogoutApplyBinding>inflateInternal(inflater, R.layout.fragment_logout_apply, null, false, component);
  }
}
