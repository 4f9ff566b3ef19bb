/*
 * Sets app-wide Glide options. On top of the defaults, it adds one request listener that sees
 * every image load. When a load fails, the listener reports the first HTTP error among the
 * failure's root causes to the crash reporter; otherwise success and failure handling stays with
 * Glide.
 */
package com.dalsalor.yiyuan.utils.image;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.HttpException;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.module.AppGlideModule;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import app.crash.reporting.CrashReporter;

/**
 * This annotation lets Glide's annotation processor find the module and generate the code that
 * applies it when Glide starts.
 */
@com.bumptech.glide.annotation.GlideModule
public class GlideModule extends AppGlideModule {
    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        super.applyOptions(context, builder);
        builder.addGlobalRequestListener(new RequestListener<Object>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Object> target, boolean isFirstResource) {
                if (e != null) {
                    for (Throwable rootCause : e.getRootCauses()) {
                        if (rootCause instanceof HttpException) {
                            CrashReporter.logThrowable(rootCause);
                            break;
                        }
                    }
                }
                // Returning false from either callback lets Glide go on with its own handling of
                // the target, such as showing an error drawable.
                return false;
            }

            @Override
            public boolean onResourceReady(Object resource, Object model, Target<Object> target, DataSource dataSource, boolean isFirstResource) {
                return false;
            }
        });
    }
}
