/*
 * start and pause look up the entity's url in DownloadRecordHelper's shared task map, so one url
 * has at most one unfinished task. Each DownloadTask reads the response on a pool thread, skips
 * the bytes already on disk and appends the rest. The entity's status, offset and total are saved
 * and broadcast before the run, about every 200 ms during it, and after it. A run that is paused,
 * fails or ends short leaves status 7, which start reports as a continued download.
 */
package app.client.core.module.download.start;

import android.content.Context;
import android.os.AsyncTask;
import android.os.SystemClock;

import com.dalsalor.common.db.entity.DownloadEntity;
import com.dalsalor.yiyuan.main.download.DownloadBroadcastReceiver;
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import app.analytics.EventReporter;
import app.base.common.module.download.DownloadDatabase;
import app.common.download.helper.DownloadRecordHelper;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Starts, resumes and pauses a game's download: the package file is fetched from the entity's url
 * into the download folder, and its progress and state are kept in the download database and
 * broadcast (DownloadBroadcastReceiver) as they change.
 */
public class DownloadStarter {

    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final Context context;
    private final TrackData trackData;

    public DownloadStarter(Context context, TrackData trackData) {
        // Keeps the application context, so a task that outlives the calling screen does not hold
        // that screen.
        this.context = context.getApplicationContext();
        this.trackData = trackData;
    }

    /** The package file of a game's download. */
    public static File packageFile(Context context, DownloadEntity entity) {
        // The path is fixed per game id: game 42 gives files/download/42.apk, so a later run finds
        // the partial file again.
        return new File(context.getFilesDir(), "download/" + entity.getGameId() + ".apk");
    }

    /** Starts the download (going on from its stored offset) unless it is running already. */
    public void start(DownloadEntity entity) {
        AsyncTask<?, ?, ?> running = DownloadRecordHelper.getInstance(context).downTaskMap.get(entity.getUrl());
        // A pending or running task blocks a new start. A paused task stays RUNNING until its loop
        // notices the cancel, so a start right after pause may do nothing.
        if (running != null && running.getStatus() != AsyncTask.Status.FINISHED) {
            return;
        }
        if (entity.getStatus() == 7) {
            EventReporter.reportContinueDownloadClick(entity);
        } else {
            EventReporter.trackGameLoadStart(entity, trackData == null ? "" : trackData.getTitle());
        }
        DownloadTask task = new DownloadTask(context, entity);
        DownloadRecordHelper.getInstance(context).downTaskMap.put(entity.getUrl(), task);
        // The pool executor lets several downloads run at once instead of queuing on AsyncTask's
        // serial default.
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /** Pauses a running download; it keeps its offset and goes on from there when started again. */
    public void pause(DownloadEntity entity) {
        AsyncTask<?, ?, ?> running = DownloadRecordHelper.getInstance(context).downTaskMap.get(entity.getUrl());
        if (running != null) {
            // cancel(false) does not interrupt the thread. The read loop stops at its next
            // isCancelled check, and onCancelled then sets status 7.
            running.cancel(false);
            EventReporter.reportPauseDownloadClick(entity);
        }
    }

    private static final class DownloadTask extends AsyncTask<Void, Void, Boolean> {

        private final Context context;
        private final DownloadEntity entity;
        /**
         * Taken when the task is built, so the recorded load duration includes any time spent
         * queued.
         */
        private final long startTime = SystemClock.elapsedRealtime();

        DownloadTask(Context context, DownloadEntity entity) {
            this.context = context;
            this.entity = entity;
        }

        @Override
        protected void onPreExecute() {
            entity.setStatus(1);
            changed();
        }

        @Override
        protected Boolean doInBackground(Void... voids) {
            File file = packageFile(context, entity);
            file.getParentFile().mkdirs();
            // Resumes from the smaller of the stored offset and the bytes really on disk. A stored
            // 8,000 with a 5,000-byte file resumes at 5,000, and a missing file starts at 0.
            long offset = file.exists() ? Math.min(file.length(), entity.getOffset()) : 0;
            // The request carries no range, so the whole file is sent and the bytes already saved
            // are skipped below.
            try (Response response = CLIENT.newCall(new Request.Builder().url(entity.getUrl()).build()).execute()) {
                if (!response.isSuccessful() || response.body() == null) {
                    return false;
                }
                // Total is the full body length, which the final offset must match for success.
                entity.setTotal(response.body().contentLength());
                InputStream in = response.body().byteStream();
                for (long left = offset, skipped; left > 0; left -= skipped) {
                    // skip may return fewer bytes than asked, so it repeats. A skip of zero or
                    // less ends the run as failed.
                    if ((skipped = in.skip(left)) <= 0) {
                        return false;
                    }
                }
                long lastReport = 0;
                byte[] buffer = new byte[8192];
                // Appends after the kept bytes when resuming; otherwise it truncates the file and
                // writes from the start.
                try (FileOutputStream out = new FileOutputStream(file, offset > 0)) {
                    int read;
                    while (!isCancelled() && (read = in.read(buffer)) > 0) {
                        out.write(buffer, 0, read);
                        offset += read;
                        entity.setOffset(offset);
                        // lastReport starts at 0, so the first chunk saves and broadcasts at once.
                        // Later chunks do so at most about every 200 ms.
                        if (SystemClock.elapsedRealtime() - lastReport > 200) {
                            lastReport = SystemClock.elapsedRealtime();
                            DownloadDatabase.getInstance(context).save(entity);
                            publishProgress();
                        }
                    }
                }
                // Done only when the task was not paused and the offset has reached the total. A
                // cancelled task goes to onCancelled rather than onPostExecute.
                return !isCancelled() && offset == entity.getTotal();
            } catch (Exception e) {
                // Network and file errors end the run as not done, which onPostExecute records as
                // status 7.
                return false;
            }
        }

        @Override
        protected void onProgressUpdate(Void... values) {
            // Runs on the main thread after publishProgress; the database save already happened on
            // the worker thread.
            DownloadBroadcastReceiver.sendChanged(context, entity);
        }

        @Override
        protected void onPostExecute(Boolean done) {
            entity.setStatus(done ? 2 : 7);
            changed();
            if (done) {
                // Only a finished download records its duration and success event.
                DownloadRecordHelper.getInstance(context).putLoadDuration(entity.getUrl(), SystemClock.elapsedRealtime() - startTime);
                EventReporter.reportDownloadSuccess(entity);
            }
        }

        @Override
        protected void onCancelled(Boolean result) {
            entity.setStatus(7);
            changed();
        }

        private void changed() {
            // Saved before the broadcast, so the stored state is already updated when the
            // broadcast goes out.
            DownloadDatabase.getInstance(context).save(entity);
            DownloadBroadcastReceiver.sendChanged(context, entity);
        }
    }
}
