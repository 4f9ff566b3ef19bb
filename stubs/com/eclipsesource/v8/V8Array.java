/*
 * Wraps a Rhino NativeArray, with elements passing through the runtime's toJava and toJs.
 */
package com.eclipsesource.v8;

import org.mozilla.javascript.NativeArray;
import org.mozilla.javascript.Scriptable;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for J2V8's array (J2V8 ships only Android native libraries), over a Rhino array.
 */
public class V8Array extends V8Object {

    V8Array(V8 runtime, Scriptable array) {
        super(runtime, array);
    }

    public V8Array(V8 runtime) {
        this(runtime, runtime.context.newArray(runtime.scope, 0));
    }

    public int length() {
        return (int) ((NativeArray) object).getLength();
    }

    public Object get(int index) {
        return getRuntime().toJava(object.get(index, object));
    }

    /**
     * Any element is turned into text with String.valueOf, and null stays null, where J2V8 throws
     * V8ResultUndefined for an element that is not a string.
     */
    public String getString(int index) {
        Object value = get(index);
        return value == null ? null : String.valueOf(value);
    }

    public V8Array push(Object value) {
        object.put(length(), object, getRuntime().toJs(value));
        return this;
    }

    public V8Array push(String value) {
        return push((Object) value);
    }

    public V8Array push(int value) {
        return push((Object) value);
    }

    Object[] toJsArgs() {
        List<Object> args = new ArrayList<>();
        for (int i = 0; i < length(); i++) {
            args.add(object.get(i, object));
        }
        return args.toArray();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length(); i++) {
            if (i > 0) sb.append(',');
            sb.append(get(i));
        }
        return sb.toString();
    }
}
