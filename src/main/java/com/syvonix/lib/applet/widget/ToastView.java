/*
 * Provides an overlay that shows a short message with a status icon, a file image or a loading
 * spinner, and hides itself after a delay. The JSON entry point show(boolean, String) reads the
 * options, resolves a relative image path and passes them to the private show, which sizes the
 * text, picks the image through setImage and setIcon, and schedules the shared mRunnable on
 * mHandler. Each show and each hide first removes the pending runnable, so at most one auto-hide
 * is ever queued. All visibility changes of this view go through the static setVisibility helper,
 * which also reports them to the analytics agent.
 */
package com.syvonix.lib.applet.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.syvonix.lib.applet.R;
import com.syvonix.lib.applet.main.FinAppContextProvider;
import com.syvonix.lib.applet.modules.log.FLog;
import com.growingio.android.sdk.autoburry.VdsAgent;

import lib.applet.core.base.kit.util.BitmapUtil;
import app.ext.util.RpxConverter;

import java.io.File;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ToastView extends LinearLayout {

    public static final String TAG = "ToastView";

    public ProgressBar mLoading;
    public ImageView mImage;
    public TextView mText;
    public LinearLayout mLayout;
    public Handler mHandler;
    /**
     * One shared instance, so removeCallbacks can cancel the single pending auto-hide.
     */
    public Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            setVisibility(ToastView.this, View.GONE);
        }
    };

    public ToastView(Context context) {
        super(context);
        init(context);
    }

    public ToastView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ToastView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * With an icon the box becomes a fixed 130-rpx square with a 10-rpx gap above the text;
     * without one it wraps its content. The existing layout params are changed in place.
     */
    private void changeLayout(boolean haveIcon) {
        ViewGroup.LayoutParams params = mLayout.getLayoutParams();
        LayoutParams textParams = (LayoutParams) mText.getLayoutParams();
        if (haveIcon) {
            params.height = RpxConverter.toPx(this, 130);
            params.width = RpxConverter.toPx(this, 130);
            textParams.topMargin = RpxConverter.toPx(this, 10);
        } else {
            params.height = LayoutParams.WRAP_CONTENT;
            params.width = LayoutParams.WRAP_CONTENT;
            textParams.topMargin = RpxConverter.toPx(this, 0);
        }
    }

    private void init(Context context) {
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER);
        // The view starts hidden until show is called.
        setVisibility(this, View.GONE);
        inflate(context, R.layout.fin_applet_toast_view, this);
        mLayout = findViewById(R.id.toast_layout);
        mImage = findViewById(R.id.toast_image);
        mLoading = findViewById(R.id.toast_loading);
        mText = findViewById(R.id.toast_text);
        // The no-argument Handler binds to the creating thread's Looper, so the view must be built
        // on a Looper thread and the auto-hide runs there.
        mHandler = new Handler();
    }

    /**
     * Only these four keywords count as icons; any other non-empty value is treated as a file path
     * by setImage.
     */
    private boolean isIcon(String icon) {
        List<String> iconList = Arrays.asList("success", "error", "loading", "none");
        return iconList.contains(icon);
    }

    /**
     * A value other than the four keywords leaves the views unchanged.
     */
    private void setIcon(String icon) {
        if ("success".equals(icon)) {
            setVisibility(mLoading, View.GONE);
            mImage.setVisibility(View.VISIBLE);
            mImage.setImageResource(R.drawable.fin_applet_toast_success);
            changeLayout(true);
        } else if ("error".equals(icon)) {
            setVisibility(mLoading, View.GONE);
            mImage.setVisibility(View.VISIBLE);
            mImage.setImageResource(R.drawable.fin_applet_public_toast_error);
            changeLayout(true);
        } else if ("loading".equals(icon)) {
            setVisibility(mLoading, View.VISIBLE);
            mImage.setVisibility(View.GONE);
            changeLayout(true);
        } else if ("none".equals(icon)) {
            setVisibility(mLoading, View.GONE);
            mImage.setVisibility(View.GONE);
            changeLayout(false);
        }
    }

    /**
     * Resolution order: empty hides the image, a keyword selects a built-in icon, anything else is
     * decoded as a file. If decoding fails, the fallback is hidden when empty, used when it is a
     * keyword, and otherwise becomes "success"; for example an unreadable path with fallback
     * "error" shows the error icon.
     */
    private void setImage(String image, String defaultImage) {
        if (TextUtils.isEmpty(image)) {
            setVisibility(mLoading, View.GONE);
            mImage.setVisibility(View.GONE);
            changeLayout(false);
        } else if (isIcon(image)) {
            setIcon(image);
        } else {
            setVisibility(mLoading, View.GONE);
            Bitmap bitmap = BitmapUtil.decodeFile(new File(image), null);
            if (bitmap == null) {
                if (TextUtils.isEmpty(defaultImage)) {
                    mImage.setVisibility(View.GONE);
                    changeLayout(false);
                } else if (isIcon(defaultImage)) {
                    setIcon(defaultImage);
                } else {
                    setIcon("success");
                }
            } else {
                mImage.setVisibility(View.VISIBLE);
                mImage.setImageBitmap(bitmap);
                changeLayout(true);
            }
        }
    }

    /**
     * The masking listener consumes every touch, so views underneath receive none while the toast
     * is shown.
     */
    private void setMask(boolean mask) {
        if (mask) {
            setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    return true;
                }
            });
        } else {
            setOnTouchListener(null);
        }
    }

    public void clearCallbacks() {
        if (mHandler != null) {
            mHandler.removeCallbacks(mRunnable);
        }
    }

    public void hide() {
        setVisibility(this, View.GONE);
        clearCallbacks();
    }

    /**
     * With noConflict true, only "hideLoading" and "hideToast" act, and any other page name hides
     * nothing; without it, or when the JSON is invalid or either argument is null, the view is
     * hidden unconditionally.
     */
    public void hide(@Nullable String page, @Nullable String param) {
        if (param != null && page != null) {
            try {
                JSONObject jsonObject = new JSONObject(param);
                if (jsonObject.optBoolean("noConflict")) {
                    if (TextUtils.equals(page, "hideLoading")) {
                        hideWithoutConflict(true);
                    } else if (TextUtils.equals(page, "hideToast")) {
                        hideWithoutConflict(false);
                    }
                } else {
                    hide();
                }
            } catch (JSONException e) {
                e.printStackTrace();
                hide();
            }
        } else {
            hide();
        }
    }

    /**
     * The view hides only when the request matches what is shown: a loading request when the
     * spinner is visible, a toast request when it is not.
     */
    public void hideWithoutConflict(boolean isLoading) {
        boolean isLoadingOn = isLoading();
        if (isLoading && isLoadingOn) {
            setVisibility(this, View.GONE);
            clearCallbacks();
        } else if (!isLoading && !isLoadingOn){
            setVisibility(this, View.GONE);
            clearCallbacks();
        }
    }

    public boolean isLoading() {
        return mLoading.getVisibility() == View.VISIBLE;
    }

    @Override
    public void onDetachedFromWindow() {
        // Removes the pending hide so the runnable does not run against a detached view.
        clearCallbacks();
        super.onDetachedFromWindow();
    }

    private void show(boolean isLoading, String text, String icon, String defaultImage, Long delay, boolean mask) {
        clearCallbacks();
        double lineHeight = mText.getLineHeight();
        double textWidth = mText.getPaint().measureText("\u6d4b");
        // The width limit is scaled by line height over the width of one glyph; for example, a
        // line height of 40 and a glyph width of 30 give 8 / 1.333 = 6 ems with an image, and 12 /
        // 1.333 = 9 without one, rounded up.
        BigDecimal maxEms = BigDecimal.valueOf((!TextUtils.isEmpty(icon) && !icon.equals("none")) || (!TextUtils.isEmpty(defaultImage) && !defaultImage.equals("none")) ? 8.0 / (lineHeight / textWidth) : 12.0 / (lineHeight / textWidth));
        mText.setMaxEms(maxEms.setScale( 0, BigDecimal.ROUND_UP ).intValue());
        mText.setMaxLines(2);
        mText.setText(text);
        setMask(mask);
        // Loading mode schedules no auto-hide, so the spinner stays until a hide call.
        if (isLoading) {
            setImage("loading", null);
        } else {
            // A supplied image takes priority, and the icon becomes its fallback for when the file
            // cannot be decoded.
            if (!TextUtils.isEmpty(defaultImage)) {
                setImage(defaultImage, icon);
            } else {
                setImage(icon, null);
            }
            // A null delay means 1500 ms, zero hides at once, and a negative delay disables the
            // auto-hide.
            if (delay == null || delay >= 0) {
                mHandler.postDelayed(mRunnable, delay == null ? 1500 : delay);
            }
        }
        setVisibility(this, View.VISIBLE);
    }

    /**
     * The -1 delay keeps the toast up until it is hidden, and the empty image makes the icon be
     * used directly.
     */
    public void showForever(String text, String icon) {
        show(false, text, icon, "", -1L, false);
    }

    public void showLoading(String text, boolean mask) {
        show(true, text, null, null, null,  mask);
    }

    public void showToast(String text, String icon, String defaultImage, Long delay, boolean mask) {
        show(false, text, icon, defaultImage, delay,  mask);
    }

    public void show(boolean isLoading, String param) {
        clearCallbacks();
        String text = null;
        String icon = null;
        String image = null;
        // These defaults stay in effect when parsing fails; missing keys yield empty strings from
        // optString, with the duration defaulting to 1500 ms.
        long delay = 1500L;
        boolean mask = false;
        try {
            JSONObject jsonObject = new JSONObject(param);
            text = jsonObject.optString("title");
            icon = jsonObject.optString("icon");
            image = jsonObject.optString("image");
            delay = jsonObject.optLong("duration", 1500L);
            mask = jsonObject.optBoolean("mask", false);
        } catch (Exception e) {
            FLog.e(TAG, e.getMessage());
        }
        // A non-empty image path is converted to an absolute local file path only when the context
        // is an applet context provider; otherwise it is used as given.
        if (image != null && !image.isEmpty() && getContext() instanceof FinAppContextProvider) {
            image = ((FinAppContextProvider) getContext()).getAppContext().getAppConfig().getLocalFileAbsolutePath(getContext(), image);
        }
        show(isLoading, text, icon, image, delay, mask);
    }

    // Sets a view's visibility and reports the change to the analytics agent.
    private static void setVisibility(View view, int visibility) {
        view.setVisibility(visibility);
        VdsAgent.onSetViewVisibility(view, visibility);
    }

}
