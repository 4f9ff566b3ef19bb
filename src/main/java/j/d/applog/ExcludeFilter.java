/*
 * Inverts membership: a key passes only if absent from filterSet, a value only if absent from the
 * given detail set. With filterSet {"a"}, "a" is blocked and "b" passes.
 */
package j.d.applog;

import java.util.HashMap;
import java.util.HashSet;

/**
 * only allow none exist items pass
 */
public class ExcludeFilter extends FilterBase {
    public ExcludeFilter(HashSet<String> filterSet, HashMap<String, HashSet<String>> detailFilterMap) {
        super(filterSet, detailFilterMap);
    }

    @Override
    public boolean isKeyAllowed(String key) {
        return !filterSet.contains(key);
    }

    @Override
    public boolean isValueAllowed(HashSet<String> filterDetailSet, String value) {
        return !filterDetailSet.contains(value);
    }
}
