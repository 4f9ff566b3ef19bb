/*
 * Supplies the applet library's custom loading and failure pages. The two layout getters give
 * resource ids that are looked up by name. onUpdate fills the loading layout's title and avatar,
 * and the onLoadingFailure overloads fill the failure layout's texts. Every lookup uses the
 * application context from AppContext rather than the constructor context.
 */
package com.game.sdk.finclip;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.syvonix.lib.applet.externallib.makeramen.roundedimageview.RoundedImageView;
import com.syvonix.lib.applet.modules.appletloadinglayout.IFinAppletLoadingPage;
import com.syvonix.lib.applet.modules.imageloader.DrawableCallback;
import com.syvonix.lib.applet.modules.imageloader.ImageLoader;

import sdk.core.AppContext;
import sdk.core.ResourceUtils;

public class LoadPager extends IFinAppletLoadingPage {

    public LoadPager(@NonNull Context context) {
        super(context);
    }

    /**
     * s is written straight into the title view, while s1 is handed to ImageLoader, which loads it
     * asynchronously and sets the avatar only on success.
     */
    @Override
    public void onUpdate(@NonNull String s, @NonNull String s1) {

        ((TextView)getLoadingLayout().findViewById(ResourceUtils.getResourceId(AppContext.getAppContext(),"id","a_sdk_tvTitle"))).setText(s);
        ImageLoader.Companion.get(AppContext.getAppContext()).load(s1, new DrawableCallback() {

            @Override
            public void onLoadSuccess(Drawable drawable) {
                ((RoundedImageView)getLoadingLayout().findViewById(ResourceUtils.getResourceId(AppContext.getAppContext(),"id","a_sdk_ivAvatar"))).setImageDrawable(drawable);
            }

            @Override
            public void onLoadFailure() {

            }
        });
    }

    @Override
    public int getLoadingLayoutRes() {
        return ResourceUtils.getLayoutId(AppContext.getAppContext(), "a_sdk_mini_game_loading_layout");
    }

    @Override
    public int getFailureLayoutRes() {
        return ResourceUtils.getLayoutId(AppContext.getAppContext(), "a_sdk_mini_game_loading_fail_layout");
    }

    @Override
    public void onLoadingFailure(@NonNull String title, @NonNull String tips) {
        ((TextView) getFailureLayout().findViewById(ResourceUtils.getResourceId(AppContext.getAppContext(), "id", "a_sdk_tvLoadingFailedTitle"))).setText(title);
        ((TextView) getFailureLayout().findViewById(ResourceUtils.getResourceId(AppContext.getAppContext(), "id", "a_sdk_tvLoadingFailed"))).setText(tips);
    }


    @Override
    public void onLoadingFailure(@NonNull String tips) {
        ((TextView) getFailureLayout().findViewById(ResourceUtils.getResourceId(AppContext.getAppContext(), "id", "a_sdk_tvLoadingFailed"))).setText(tips);
    }


}
