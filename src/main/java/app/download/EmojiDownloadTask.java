/*
 * Fetches an emoji pack archive with OkHttp on a background thread and saves it as <packName>.zip
 * under the app's download folder. It then calls the listener on the main thread: onSuccess with
 * the file, folder, URL and name plus packUrl, or onFail with the URL when anything went wrong.
 */
package app.download;

import android.os.AsyncTask;

import com.dalsalor.yiyuan.bean.download.EmojiResourceBean;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import app.download.listener.EmojiDownloadListener;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads the emoji pack archive into the emoji folder, then hands it to the listener.
 * packUrl is the pack's key as the server sent it (stored once the pack is in place).
 */
public class EmojiDownloadTask extends AsyncTask<String, Void, File> {

    private final String url;
    private final String packName;
    private final String packUrl;
    private final EmojiDownloadListener listener;

    public EmojiDownloadTask(String url, String packName, String packUrl, EmojiDownloadListener listener) {
        this.url = url;
        this.packName = packName;
        this.packUrl = packUrl;
        this.listener = listener;
    }

    private static String emojiDir() {
        return DownloadRecordHelper.downloadDir + File.separator + "emoji/resource";
    }

    @Override
    protected File doInBackground(String... params) {
        File target = new File(emojiDir(), packName + ".zip");
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            // A non-2xx status or a missing body gives null, which onPostExecute reports as a
            // failure.
            if (!response.isSuccessful() || response.body() == null) {
                return null;
            }
            // Creates emoji/resource and any missing parents before writing the file.
            target.getParentFile().mkdirs();
            try (InputStream in = response.body().byteStream()) {
                // REPLACE_EXISTING overwrites an earlier archive with the same pack name.
                Files.copy(in, target.toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
            return target;
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    protected void onPostExecute(File file) {
        if (file == null) {
            listener.onFail(url);
        } else {
            listener.onSuccess(new EmojiResourceBean(file, emojiDir(), url, packName), packUrl);
        }
    }
}
