/*
 * File and media helpers built on java.io, java.nio and Android's Uri, MediaStore, MimeTypeMap and
 * BitmapFactory. They cover sizing, recursive search and delete, stream copying, MD5 hashing
 * through HexUtils, MIME and extension lookup, Uri-to-path resolution, bitmap re-encoding and
 * Base64. Several public methods only forward to another method here, so behaviour changes belong
 * in the target. Stream copies funnel through writeStreamToFile, which closes the input it is
 * given.
 */
package app.util;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Base64;
import android.webkit.MimeTypeMap;

import com.syvonix.lib.applet.modules.log.FLog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLConnection;
import java.security.MessageDigest;
import java.util.List;

public class FileUtils {
    //获取文件大小
    public static long getFileSize(File f) throws IOException {
        long size = 0;
        // A missing file is created empty and logged, so the call returns 0 and leaves an empty
        // file behind; for an existing file, opening the stream makes an unreadable file throw
        // before its length is read.
        if (f.exists()) {
            try (FileInputStream fis = new FileInputStream(f)) {
                size = f.length();
            }
        } else {
            f.createNewFile();
            FLog.e("获取文件大小", "文件不存在!");
        }
        return size;
    }

    /** The first file under the given file or folder (itself included) that the filter accepts; null if none. */
    public static File matchFile(File file, java.io.FileFilter filter) {
        if (file == null) return null;
        File[] children = file.listFiles();
        // Only a path whose listFiles is null reaches the filter, so a readable directory is
        // searched but never returned itself, while a plain file or an unreadable directory is
        // tested directly.
        if (children == null) return filter.accept(file) ? file : null;
        // Depth-first, returning the first hit; the order follows listFiles, which guarantees
        // none.
        for (File child : children) {
            File match = matchFile(child, filter);
            if (match != null) return match;
        }
        return null;
    }

    public static long toByteSize(int megabytes) {
        // The long literals make the product long before it can overflow int: 4096 gives
        // 4294967296, which is beyond int range.
        return megabytes * 1024L * 1024L;
    }

    public static boolean delete(String path) {
        // A null path returns false without touching the file system.
        return path != null && deleteRecursively(new File(path));
    }

    public static boolean deleteFile(String path) {
        return delete(path);
    }

    public static void deleteAll(List<File> files) {
        // A null list does nothing, and per-file failures are not reported.
        if (files == null) return;
        for (File file : files) {
            deleteRecursively(file);
        }
    }

    private static boolean deleteRecursively(File file) {
        // Children are deleted first because File.delete refuses a non-empty directory; their
        // individual results are ignored.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
        // Reports success when the file was removed or was already absent, so deleting a missing
        // path returns true.
        return file.delete() || !file.exists();
    }

    public static boolean copyFile(String from, String to) {
        // writeStreamToFile also closes the input; any IOException from opening, reading or
        // writing is logged and mapped to false.
        try (InputStream in = new FileInputStream(from)) {
            writeStreamToFile(in, to);
            return true;
        } catch (IOException e) {
            FLog.e("FileUtils", "copy " + from + " failed: " + e.getMessage());
            return false;
        }
    }

    public static void writeStreamToFile(InputStream in, String path) throws IOException {
        File file = new File(path);
        File parent = file.getParentFile();
        // The result of mkdirs is not checked; a parent that could not be created shows up when
        // FileOutputStream fails to open.
        if (parent != null) parent.mkdirs();
        // An existing file at the path is truncated and overwritten.
        try (OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        } finally {
            // Closing the caller's stream here passes ownership to this method, so callers must
            // not reuse it afterwards, even when writing fails.
            in.close();
        }
    }

    public static String calculateMd5(File file) {
        return getFileMd5(file);
    }

    public static String getFileMd5(File file) {
        // Directories and missing files return null before any hashing, and every later failure
        // also returns null.
        if (file == null || !file.isFile()) return null;
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                digest.update(buffer, 0, n);
            }
            // MD5 is 16 bytes, so the result is 32 lowercase hex characters.
            return HexUtils.bytesToHex(digest.digest());
        } catch (Exception e) {
            return null;
        }
    }

    public static String toFileUrl(String path) {
        return "file://" + path;
    }

    public static String readFileText(File file) throws IOException {
        // Decodes as UTF-8 and lets IOException propagate; java.nio.file.Files needs Android API
        // 26 or higher.
        return new String(java.nio.file.Files.readAllBytes(file.toPath()), java.nio.charset.StandardCharsets.UTF_8);
    }

    public static byte[] readBytes(File file) {
        try {
            return java.nio.file.Files.readAllBytes(file.toPath());
        } catch (IOException e) {
            // A failure yields an empty array, never null, so callers cannot tell an unreadable
            // file from an empty one.
            return new byte[0];
        }
    }

    /** Whether the bytes start with a GIF header. */
    public static boolean isGif(byte[] bytes) {
        return bytes != null && bytes.length > 3 && bytes[0] == 'G' && bytes[1] == 'I' && bytes[2] == 'F';
    }

    public static long getFileSize(String path) {
        // Unlike the File overload, a missing file gives 0 from File.length and nothing is
        // created; a null path also gives 0.
        return path == null ? 0 : new File(path).length();
    }

    public static boolean mkdirs(File dir) {
        // True when the directory already exists or was just created; false for null, or when a
        // non-directory occupies the path.
        return dir != null && (dir.isDirectory() || dir.mkdirs());
    }

    public static String pathToBaseUrl(String path) {
        return Uri.fromFile(new File(path)).toString();
    }

    /** ".png" for "a/b.png"; empty when the name has no extension. */
    public static String getFileSuffix(String path) {
        if (path == null) return "";
        // Only the last path segment is searched, so a dot in a folder name is ignored: "a.d/b"
        // gives "" and "x.tar.gz" gives ".gz".
        String name = new File(path).getName();
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot);
    }

    public static String getExtensionWithDot(String path) {
        return getFileSuffix(path);
    }

    public static String getExtensionFromMimeType(String mimeType) {
        String ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType);
        // A null type returns null directly; only an unknown non-null type takes the subtype
        // fallback.
        if (ext != null || mimeType == null) return ext;
        int slash = mimeType.indexOf('/');
        // Falls back to the text after the slash and turns jpeg into jpg: "image/x-foo" gives
        // "x-foo", and text with no slash gives null.
        return slash < 0 ? null : mimeType.substring(slash + 1).replace("jpeg", "jpg");
    }

    public static String getMimeType(Context context, Uri uri) {
        // Only content Uris ask the resolver; other schemes go straight to extension lookup.
        String type = "content".equals(uri.getScheme()) ? context.getContentResolver().getType(uri) : null;
        if (type == null) {
            String suffix = getFileSuffix(uri.getPath());
            // The dot is dropped and the extension lowercased before the lookup, so ".PNG" is
            // looked up as "png".
            type = suffix.isEmpty() ? null : MimeTypeMap.getSingleton().getMimeTypeFromExtension(suffix.substring(1).toLowerCase());
        }
        // The last resort guesses from the path's name, and the result may still be null.
        return type != null ? type : URLConnection.guessContentTypeFromName(uri.getPath());
    }

    public static Uri getUriForFile(Context context, File file) {
        // Builds a file: Uri directly; the context is not used.
        return Uri.fromFile(file);
    }

    /** The file path behind a file: or media content: Uri, or null when it has none. */
    public static String getFilePath(Context context, Uri uri) {
        if (uri == null) return null;
        // file: Uris map straight to their path; any other Uri is queried for the MediaStore DATA
        // column.
        if ("file".equals(uri.getScheme())) return uri.getPath();
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            // Only the first row is read; a null cursor or an empty result gives null.
            if (cursor != null && cursor.moveToFirst()) return cursor.getString(0);
        } catch (Exception e) {
            FLog.e("FileUtils", "no path for " + uri + ": " + e.getMessage());
        }
        return null;
    }

    public static String getPath(Context context, Uri uri) {
        return getFilePath(context, uri);
    }

    public static boolean copyStream(InputStream in, String path) {
        // A null stream returns false; otherwise writeStreamToFile closes the stream whether or
        // not the copy succeeds.
        if (in == null) return false;
        try {
            writeStreamToFile(in, path);
            return true;
        } catch (IOException e) {
            FLog.e("FileUtils", "write " + path + " failed: " + e.getMessage());
            return false;
        }
    }

    public static boolean copyStreamToFile(InputStream in, String path) {
        return copyStream(in, path);
    }

    /** Copies the file into the album folder and has the media scanner index it. */
    public static boolean saveImageToAlbum(Context context, File file, File directory, String name, String mimeType) {
        File target = new File(directory, name);
        // The copy creates missing folders under directory and replaces an existing file of the
        // same name.
        if (!copyFile(file.getAbsolutePath(), target.getAbsolutePath())) return false;
        // Scanning runs asynchronously with no callback, so true means only that the copy
        // finished, not that the media store has indexed the file.
        MediaScannerConnection.scanFile(context, new String[]{target.getAbsolutePath()}, new String[]{mimeType}, null);
        return true;
    }

    public static boolean copyToAlbum(Context context, File file, File directory, String name, String mimeType) {
        return saveImageToAlbum(context, file, directory, name, mimeType);
    }

    public static boolean saveBitmap(File file, Bitmap bitmap, Bitmap.CompressFormat format, int quality) {
        // The result of creating the parent is ignored; a missing parent then shows up as an
        // IOException and false.
        mkdirs(file.getParentFile());
        try (OutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(format, quality, out);
        } catch (IOException e) {
            return false;
        }
    }

    public static boolean compressToFile(String src, String dst, Bitmap.CompressFormat format, int quality) {
        Bitmap bitmap = BitmapFactory.decodeFile(src);
        // A file BitmapFactory cannot decode returns false before dst is touched.
        return bitmap != null && saveBitmap(new File(dst), bitmap, format, quality);
    }

    public static boolean compressToFileBySampling(String src, String dst, Bitmap.CompressFormat format, int sampleSize) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // A sample size of 4 decodes a 4000x3000 image at 1000x750, which cuts memory and output
        // size; encoding then uses full quality 100.
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(src, options);
        return bitmap != null && saveBitmap(new File(dst), bitmap, format, 100);
    }

    /** Re-encodes with falling quality until the bytes fit maxBytes (or quality reaches 10). */
    public static boolean compress(String src, String dst, Bitmap.CompressFormat format, long maxBytes) {
        Bitmap bitmap = BitmapFactory.decodeFile(src);
        if (bitmap == null) return false;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 100;
        // Qualities tried are 100, 90 and so on down to 10, at most ten encodes, and the loop
        // stops as soon as the output fits.
        do {
            out.reset();
            bitmap.compress(format, quality, out);
            quality -= 10;
        } while (out.size() > maxBytes && quality >= 10);
        // The last encoding is written even if it is still above maxBytes, and the parent folder
        // of dst must already exist; PNG ignores quality, so every pass gives the same bytes.
        try (OutputStream file = new FileOutputStream(dst)) {
            out.writeTo(file);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public static String toBase64(File file) {
        try (InputStream in = new FileInputStream(file)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            // The whole file is buffered in memory, NO_WRAP keeps the Base64 text on one line, and
            // read failures return null.
            return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
        } catch (IOException e) {
            return null;
        }
    }
}
