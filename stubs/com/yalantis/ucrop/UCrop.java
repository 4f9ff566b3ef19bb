/*
 * Stand-in for uCrop (the crop library PictureSelector uses, not served). A crop runs without a crop
 * screen: the source picture is cut to the options' aspect ratio around its centre, written to the
 * destination as JPEG, and the fragment gets the result (the destination under EXTRA_OUTPUT_URI).
 */
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class UCrop {

    public static final String EXTRA_OUTPUT_URI = "com.yalantis.ucrop.output";

    private final Uri source;
    private final Uri destination;
    private Options options = new Options();

    private UCrop(Uri source, Uri destination) {
        this.source = source;
        this.destination = destination;
    }

    public static UCrop of(Uri source, Uri destination, ArrayList<String> dataSource) {
        return new UCrop(source, destination);
    }

    public UCrop withOptions(Options options) {
        this.options = options;
        return this;
    }

    public void setImageEngine(UCropImageEngine engine) {
    }

    public void start(Context context, Fragment fragment, int requestCode) {
        int result = Activity.RESULT_CANCELED;
        try (InputStream in = context.getContentResolver().openInputStream(source);
             OutputStream out = context.getContentResolver().openOutputStream(destination)) {
            Bitmap picture = BitmapFactory.decodeStream(in);
            float ratio = options.ratioX > 0 && options.ratioY > 0 ? options.ratioX / options.ratioY : (float) picture.getWidth() / picture.getHeight();
            int width = Math.min(picture.getWidth(), Math.round(picture.getHeight() * ratio));
            int height = Math.min(picture.getHeight(), Math.round(width / ratio));
            Bitmap.createBitmap(picture, (picture.getWidth() - width) / 2, (picture.getHeight() - height) / 2, width, height)
                    .compress(Bitmap.CompressFormat.JPEG, 90, out);
            result = Activity.RESULT_OK;
        } catch (Exception ignored) {
        }
        fragment.onActivityResult(requestCode, result, new Intent().putExtra(EXTRA_OUTPUT_URI, destination));
    }

    /** How to crop: the aspect ratio (none keeps the picture's own) and the crop screen's look. */
    public static class Options {
        private float ratioX;
        private float ratioY;

        public void setFreeStyleCropEnabled(boolean enabled) {
        }

        public void setShowCropFrame(boolean show) {
        }

        public void setShowCropGrid(boolean show) {
        }

        public void setCircleDimmedLayer(boolean circle) {
        }

        public void withAspectRatio(float x, float y) {
            ratioX = x;
            ratioY = y;
        }
    }
}
