/*
 * Adapts a View to the canvas interface. The id comes from the view's tag, sizes are turned from
 * pixels into dp, the style box reads the view's layout bounds and rendering requests a redraw.
 */
package com.syvonix.lib.applet.page.components.canvas;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The view side of ICanvas shared by the 2D and WebGL canvas views. Java, so that View's final
 * getContext() serves as ICanvas.context.
 */
public abstract class BaseCanvasView extends View implements ICanvas {

    public BaseCanvasView(Context context) {
        super(context);
    }

    public BaseCanvasView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public String getCanvasId() {
        // With no tag set, this gives the string "null".
        return String.valueOf(getTag());
    }

    @Override
    public float getWidthDp() {
        // For example, 1080 px at density 3.0 gives 360 dp; before layout the result is 0.
        return getWidth() / getResources().getDisplayMetrics().density;
    }

    @Override
    public float getHeightDp() {
        return getHeight() / getResources().getDisplayMetrics().density;
    }

    @Override
    public Styleable getStyle() {
        // Each getter reads the view when called, so the box follows later layout changes rather
        // than the state at this moment.
        return new Styleable() {
            @Override
            public int getTop() {
                return BaseCanvasView.this.getTop();
            }

            @Override
            public int getLeft() {
                return BaseCanvasView.this.getLeft();
            }

            @Override
            public int getWidth() {
                return BaseCanvasView.this.getWidth();
            }

            @Override
            public int getHeight() {
                return BaseCanvasView.this.getHeight();
            }
        };
    }

    @Override
    public void renderer() {
        // postInvalidate may be called from any thread; the redraw comes on a later frame.
        postInvalidate();
    }
}
