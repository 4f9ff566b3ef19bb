/*
 * Abstract binding for the tbb_item layout. It holds one direct view reference and a ResultBean
 * variable, and its static inflate methods create the concrete binding through the default
 * component. Subclasses must implement setResultBean; getResultBean returns the last stored value,
 * which may be null.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.yiyuan.bean.recharge.TBBListBean;
import com.welvezo.youxiaofuksyz01.R;

public abstract class TbbItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView ttbText;

  /**
   * Stored by setResultBean implementations and read during binding.
   */
  @Bindable
  public TBBListBean.DataPageBean.ResultBean mResultBean;

  public TbbItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView ttbText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ttbText = ttbText;
  }

  @Nullable
  public TBBListBean.DataPageBean.ResultBean getResultBean() {
    return mResultBean;
  }

  public abstract void setResultBean(@Nullable TBBListBean.DataPageBean.ResultBean resultBean);

  @NonNull
  public static TbbItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates using the app-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TbbItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.tbb_item and returns the binding created for it, cast to this type.
    return ViewDataBinding.<TbbItemBinding>inflateInternal(inflater, R.layout.tbb_item, root, attachToRoot, component);
  }
}
