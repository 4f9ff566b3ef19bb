/*
 * Abstract holder for network_emoji_item: it keeps the icon, a margin view and an add label, plus
 * a selected flag that the subclass turns into a background color. inflate resolves the layout
 * through ViewDataBinding.inflateInternal, using either the default or a given component.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welvezo.youxiaofuksyz01.R;

public abstract class NetworkEmojiItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView addText;

    @NonNull
    public final ImageView icon;

    /**
     * Last value passed to setSelected; false until set.
     */
    @Bindable
    public boolean mSelected;

    @NonNull
    public final View emojiMargin;

    public NetworkEmojiItemBinding(Object bindingComponent, View root, int localFieldCount, ImageView icon, View emojiMargin, TextView addText) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.emojiMargin = emojiMargin;
        this.addText = addText;
    }

    @NonNull
    public static NetworkEmojiItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The implementation marks the flag dirty and schedules a rebind instead of updating views at
     * once.
     */
    public abstract void setSelected(boolean selected);

    @Deprecated
    @NonNull
    public static NetworkEmojiItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        return (NetworkEmojiItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.network_emoji_item, parent, attachToParent, bindingComponent);
    }
}
