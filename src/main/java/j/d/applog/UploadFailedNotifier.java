package j.d.applog;

/**
 * Tells an {@link UploadTask}'s listener that its payload was not sent, and why.
 */
public class UploadFailedNotifier implements Runnable {
    private final UploadTask task;
    private final int code;

    public UploadFailedNotifier(UploadTask task, int code) {
        this.task = task;
        this.code = code;
    }

    @Override
    public void run() {
        if (task.listener != null) {
            task.listener.onFailed(code);
        }
    }
}
