/*
 * A MapProvider that ignores the applet id and returns a new empty HashMap on every call.
 */
package app.provider;

import java.util.HashMap;
import java.util.Map;

public class EmptyMapProvider implements MapProvider {

    /**
     * 空实现，始终返回空map
     */
    @Override
    public Map<String, String> getValues(String appletId) {
        return new HashMap<>();
    }
}
