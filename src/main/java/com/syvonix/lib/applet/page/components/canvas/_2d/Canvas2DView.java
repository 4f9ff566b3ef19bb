package com.syvonix.lib.applet.page.components.canvas._2d;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.syvonix.lib.applet.page.components.canvas.BaseCanvasView;

import org.json.JSONObject;

/**
 * The view of a 2D canvas component: draws the steps of its Canvas2DContext.
 */
public class Canvas2DView extends BaseCanvasView {

    private final Canvas2DContext canvasContext = new Canvas2DContext(this);

    public Canvas2DView(Context context) {
        super(context);
    }

    @Override
    public Canvas2DContext getCanvasContext() {
        return canvasContext;
    }

    @Override
    public Canvas2DContext getContext(String type, JSONObject options) {
        return canvasContext;
    }

    /**
     * A new bitmap of what the view shows now; the caller owns (and recycles) it.
     */
    @Override
    public Bitmap getBitmap() {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(getWidth(), 1), Math.max(getHeight(), 1), Bitmap.Config.ARGB_8888);
        draw(new Canvas(bitmap));
        return bitmap;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        canvasContext.onSizeChanged(w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvasContext.onDraw(canvas);
    }
}
