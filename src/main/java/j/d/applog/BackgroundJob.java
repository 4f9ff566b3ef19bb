package j.d.applog;

/**
 * A job the tracker runs again after its interval, and after each retry interval when it fails.
 */
public abstract class BackgroundJob {
    public final TrackerConfig config;

    public BackgroundJob(TrackerConfig config) {
        this.config = config;
    }

    public abstract boolean isEnabled();

    public abstract long getInterval();

    public abstract String getName();

    public abstract boolean doWork();

    public abstract long[] getRetryIntervals();
}
