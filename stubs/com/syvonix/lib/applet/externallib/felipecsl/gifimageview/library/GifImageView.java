/*
 * Stand-in for the vendored GIF view (felipecsl's GifImageView, not in the tree, not served): shows
 * the GIF's first frame with the platform decoder; b() and a() start and stop the animation,
 * which this stand-in has none of.
 */
package com.syvonix.lib.applet.externallib.felipecsl.gifimageview.library;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

public class GifImageView extends ImageView {

    private int gifWidth;
    private int gifHeight;
    private boolean animating;

    public GifImageView(Context context) {
        super(context);
    }

    public void setGif(byte[] bytes) {
        Bitmap frame = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        gifWidth = frame == null ? 0 : frame.getWidth();
        gifHeight = frame == null ? 0 : frame.getHeight();
        setImageBitmap(frame);
    }

    public int getGifWidth() {
        return gifWidth;
    }

    public int getGifHeight() {
        return gifHeight;
    }

    /** Starts the animation. */
    public void b() {
        animating = true;
    }

    /** Stops the animation. */
    public void a() {
        animating = false;
    }

    public boolean isAnimating() {
        return animating;
    }
}
