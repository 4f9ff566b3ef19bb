package j.d.applog;

/**
 * Tells an {@link UploadTask}'s listener that its payload was sent.
 */
public class UploadSuccessNotifier implements Runnable {
    private final UploadTask task;

    public UploadSuccessNotifier(UploadTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        if (task.listener != null) {
            task.listener.onSuccess();
        }
    }
}
