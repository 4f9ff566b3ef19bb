package com.syvonix.lib.applet.page.components.canvas.webgl;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;

import com.syvonix.lib.applet.page.components.canvas.ICanvas;
import com.syvonix.lib.applet.page.components.canvas.Styleable;

import org.json.JSONObject;

/**
 * The view of a WebGL canvas (and of a game's main canvas): its context is WebGLContextV8. Java, so
 * that View's final getContext() serves as ICanvas.context.
 */
public class WebGLView extends View implements ICanvas {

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
    public String getCanvasId() {
        return String.valueOf(getTag());
    }

    @Override
    public float getWidthDp() {
        return getWidth() / getResources().getDisplayMetrics().density;
    }

    @Override
    public float getHeightDp() {
        return getHeight() / getResources().getDisplayMetrics().density;
    }

    @Override
    public Styleable getStyle() {
        return new Styleable() {
            @Override
            public int getTop() {
                return WebGLView.this.getTop();
            }

            @Override
            public int getLeft() {
                return WebGLView.this.getLeft();
            }

            @Override
            public int getWidth() {
                return WebGLView.this.getWidth();
            }

            @Override
            public int getHeight() {
                return WebGLView.this.getHeight();
            }
        };
    }

    @Override
    public Bitmap getBitmap() {
        return Bitmap.createBitmap(Math.max(getWidth(), 1), Math.max(getHeight(), 1), Bitmap.Config.ARGB_8888);
    }

    @Override
    public void renderer() {
        postInvalidate();
    }
}
