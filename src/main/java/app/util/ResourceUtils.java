/*
 * Opens a readable stream for a Uri through the ContentResolver and works out a MIME type when
 * none is given; the caller owns the returned stream and must close it.
 */
package app.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.MimeTypeMap;

import java.io.InputStream;

public class ResourceUtils {

    public static class ResourceStream {
        public ResourceStream(InputStream stream, String type) {
            this.stream = stream;
        }

        public InputStream stream;
    }

    public static ResourceStream openResourceStream(Context context, Uri uri, String mimeType) {
        try {
            // Type lookup order: the caller's value, then the resolver, then the lowercased file
            // extension of the Uri text.
            if (TextUtils.isEmpty(mimeType)) {
                mimeType = context.getContentResolver().getType(uri);
                if (mimeType == null) {
                    String extension = MimeTypeMap.getFileExtensionFromUrl(uri.toString().toLowerCase());
                    if (extension != null) {
                        mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
                    }
                }
            }
            // Read permission is granted to this app's own package before the stream is opened.
            context.grantUriPermission(context.getPackageName(),uri, Intent.
                    FLAG_GRANT_READ_URI_PERMISSION);
            InputStream stream = context.getContentResolver().openInputStream(uri);
            return new ResourceStream(stream, mimeType);
        } catch (Exception e) {
            // Any failure, including a missing file or denied access, is logged and returns null.
            Log.e("ResourceUtils", "Failed to open resource input stream", e);
            return null;
        }
    }

}
