package j.c.c.s.jumpcache;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

import app.analytics.EventReporter;

/**
 * Reports held back until the page they belong to is shown: a page's pending report (an event and
 * its properties) is sent when that page is selected.
 */
public class JumpReportCache {

    private static final JumpReportCache INSTANCE = new JumpReportCache();

    private final Map<Integer, Object[]> pending = new HashMap<>();

    public static JumpReportCache getInstance() {
        return INSTANCE;
    }

    public synchronized void cache(int position, String event, JSONObject properties, String doc) {
        pending.put(position, new Object[]{event, properties, doc});
    }

    public synchronized void reportCached(int position) {
        Object[] report = pending.remove(position);
        if (report != null) {
            EventReporter.trackEventWithJson((String) report[0], (JSONObject) report[1], (String) report[2]);
        }
    }
}
