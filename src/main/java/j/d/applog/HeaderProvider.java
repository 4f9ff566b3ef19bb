/*
 * Supplies a map of header names to their string values.
 */
package j.d.applog;

import java.util.HashMap;

public interface HeaderProvider {
    HashMap<String, String> getHeaders();
}
