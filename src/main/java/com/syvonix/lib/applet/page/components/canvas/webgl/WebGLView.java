/*
 * Whatever type or options are passed, getContext returns the one context field created with the
 * view, so every caller shares it. getBitmap returns a new ARGB_8888 bitmap of the view's size
 * that nothing draws into.
 */
package com.syvonix.lib.applet.page.components.canvas.webgl;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;

import com.syvonix.lib.applet.page.components.canvas.BaseCanvasView;

import org.json.JSONObject;

/**
 * The view of a WebGL canvas (and of a game's main canvas): its context is WebGLContextV8.
 */
public class WebGLView extends BaseCanvasView {

    private final WebGLContextV8 canvasContext = new WebGLContextV8(this);

    public WebGLView(Context context) {
        super(context);
    }

    public WebGLView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public WebGLContextV8 getCanvasContext() {
        return canvasContext;
    }

    @Override
    public WebGLContextV8 getContext(String type, JSONObject options) {
        return canvasContext;
    }

    @Override
    public Bitmap getBitmap() {
        // Before layout, width and height are 0, and createBitmap throws on a zero size, so each
        // side is at least 1.
        return Bitmap.createBitmap(Math.max(getWidth(), 1), Math.max(getHeight(), 1), Bitmap.Config.ARGB_8888);
    }
}
