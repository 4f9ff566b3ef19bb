package app.binding.common.widget;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/** Binding adapters of the app's layouts that load an image URL into an image view. */
public class ImageBindAdapter {
  public static void loadImage(ImageView view, String url, Drawable placeholder) {
    if (TextUtils.isEmpty(url)) {
      view.setImageDrawable(placeholder);
      return;
    }
    Glide.with(view).load(url).placeholder(placeholder).into(view);
  }

  public static void loadImage(ImageView view, String url) {
    loadImage(view, url, null);
  }

  public static void loadFrameImage(ImageView view, String url, Drawable placeholder) {
    loadImage(view, url, placeholder);
  }
}
