package j.d.applog;

/**
 * A device id read by an {@link IdProvider}.
 */
public class IdInfo {
    public String id;
}
