package app.provider;

import java.util.Map;

/**
 * Per-applet string map source; EmptyMapProvider is the no-op implementation.
 */
public interface MapProvider {

    /**
     * 获取对应的map
     *
     * @param appletId appletId
     * @return map
     */
    Map<String, String> getValues(String appletId);
}
