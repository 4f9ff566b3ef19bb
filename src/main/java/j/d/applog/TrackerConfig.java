package j.d.applog;

/**
 * The tracker's settings a {@link BackgroundJob} runs with.
 */
public class TrackerConfig {
}
