/*
 * Stand-in for the image engine interface of uCrop (the crop library PictureSelector uses, not served):
 * how a crop screen loads its pictures.
 */
package com.yalantis.ucrop;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

public interface UCropImageEngine {

    void loadImage(Context context, Uri url, int maxWidth, int maxHeight, OnCallbackListener<Bitmap> call);

    void loadImage(Context context, String url, ImageView imageView);

    interface OnCallbackListener<T> {
        void onCall(T data);
    }
}
