/*
 * Holds a set of event keys and a map from each key to a set of values. Subclasses decide whether
 * these entries allow or block what they name, both per key and per value.
 */
package j.d.applog;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Decides which event keys, and which values of a key, pass.
 */
public abstract class FilterBase {
    public final HashSet<String> filterSet;
    public final HashMap<String, HashSet<String>> detailFilterMap;

    public FilterBase(HashSet<String> filterSet, HashMap<String, HashSet<String>> detailFilterMap) {
        this.filterSet = filterSet;
        this.detailFilterMap = detailFilterMap;
    }

    public abstract boolean isKeyAllowed(String key);

    public abstract boolean isValueAllowed(HashSet<String> filterDetailSet, String value);
}
