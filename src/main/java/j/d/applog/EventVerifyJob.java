/*
 * Background job that is always enabled and, on each run, calls EventVerifyHelper.verify with a
 * null first argument and the stored key. The interval and the single retry interval are both
 * 1000, and doWork always reports success.
 */
package j.d.applog;

/**
 * 事件校验任务
 */

public class EventVerifyJob extends BackgroundJob {
    /**
     * 事件校验的key
     */
    public final String eventKey;

    public EventVerifyJob(TrackerConfig config, String eventKey) {
        super(config);
        this.eventKey = eventKey;
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public long getInterval() {
        return 1000;
    }

    @Override
    public String getName() {
        return "RangersEventVerify";
    }

    @Override
    public boolean doWork() {
        EventVerifyHelper.verify(null, eventKey);
        return true;
    }

    @Override
    public long[] getRetryIntervals() {
        return new long[]{1000};
    }
}
