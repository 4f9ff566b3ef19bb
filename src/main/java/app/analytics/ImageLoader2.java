/*
 * Loads images by URL into views through Glide, and adapts the same loading to the picture
 * picker's ImageEngine. The plain, album-cover and grid loads all go through the single INSTANCE,
 * so they behave alike. Only the sized load and the pause/resume pair call Glide directly.
 */
package app.analytics;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.engine.ImageEngine;

/**
 * Loads images from a URL into image views (Glide).
 */
public class ImageLoader2 {

    private static final ImageLoader2 INSTANCE = new ImageLoader2();

    public static ImageLoader2 getInstance() {
        return INSTANCE;
    }

    public void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    /** The picture picker's image engine, loading through this loader. */
    public static ImageEngine getAdapter() {
        return new ImageEngine() {
            @Override
            public void loadImage(Context context, String url, ImageView imageView) {
                INSTANCE.loadImage(context, url, imageView);
            }

            @Override
            public void loadImage(Context context, ImageView imageView, String url, int maxWidth, int maxHeight) {
                // Caps the decoded size at maxWidth by maxHeight pixels, so a large picture isn't
                // decoded at full size for a small view.
                Glide.with(context).load(url).override(maxWidth, maxHeight).into(imageView);
            }

            @Override
            public void loadAlbumCover(Context context, String url, ImageView imageView) {
                INSTANCE.loadImage(context, url, imageView);
            }

            @Override
            public void loadGridImage(Context context, String url, ImageView imageView) {
                INSTANCE.loadImage(context, url, imageView);
            }

            @Override
            public void pauseRequests(Context context) {
                // Both act on the Glide request manager bound to this context, so a pause holds
                // that context's loads until the matching resume.
                Glide.with(context).pauseRequests();
            }

            @Override
            public void resumeRequests(Context context) {
                Glide.with(context).resumeRequests();
            }
        };
    }
}
