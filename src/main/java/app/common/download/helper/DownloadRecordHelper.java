/*
 * One shared instance, created on the first getInstance, keeps url-keyed durations. It also keeps
 * the url-keyed map of download tasks that DownloadStarter checks before starting and cancels on
 * pause.
 */
package app.common.download.helper;

import android.content.Context;
import android.os.AsyncTask;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * How long each download (by url) took to load and to install, in milliseconds, and the game
 * downloads now running (by url).
 */
public class DownloadRecordHelper {

    private static DownloadRecordHelper instance;

    private final Map<String, Long> loadDurations = new HashMap<>();
    private final Map<String, Long> installDurations = new HashMap<>();
    /**
     * Public, so DownloadStarter reads and writes it directly. It holds one entry per url,
     * replaced on each new start.
     */
    public final Map<String, AsyncTask<?, ?, ?>> downTaskMap = new ConcurrentHashMap<>();

    public static synchronized DownloadRecordHelper getInstance(Context context) {
        if (instance == null) {
            instance = new DownloadRecordHelper();
        }
        return instance;
    }

    public long getLoadDuration(String url) {
        Long duration = loadDurations.get(url);
        // A url with no record gives 0.
        return duration == null ? 0 : duration;
    }

    public long getInstallDuration(String url) {
        Long duration = installDurations.get(url);
        return duration == null ? 0 : duration;
    }

    public void putLoadDuration(String url, long duration) {
        loadDurations.put(url, duration);
    }
}
