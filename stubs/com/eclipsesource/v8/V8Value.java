/*
 * Base of the Rhino-backed wrappers; release and close only set a flag, so a released value keeps
 * working, while J2V8 throws when a released value is used.
 */
package com.eclipsesource.v8;

/**
 * Stand-in for J2V8's value base class (J2V8 ships only Android native libraries): values of a
 * runtime that hands on to Rhino.
 */
public abstract class V8Value {

    public static final int NULL = 0;
    public static final int INTEGER = 1;
    public static final int INT_32_ARRAY = 1;
    public static final int DOUBLE = 2;
    public static final int FLOAT_64_ARRAY = 2;
    public static final int BOOLEAN = 3;
    public static final int STRING = 4;
    public static final int V8_ARRAY = 5;
    public static final int V8_OBJECT = 6;
    public static final int V8_FUNCTION = 7;
    public static final int V8_TYPED_ARRAY = 8;
    public static final int INT_8_ARRAY = 9;
    public static final int V8_ARRAY_BUFFER = 10;
    public static final int UNSIGNED_INT_8_ARRAY = 11;
    public static final int UNSIGNED_INT_8_CLAMPED_ARRAY = 12;
    public static final int INT_16_ARRAY = 13;
    public static final int UNSIGNED_INT_16_ARRAY = 14;
    public static final int UNSIGNED_INT_32_ARRAY = 15;
    public static final int FLOAT_32_ARRAY = 16;
    public static final int UNDEFINED = 99;

    protected final V8 runtime;
    private boolean released;

    V8Value(V8 runtime) {
        this.runtime = runtime;
    }

    public V8 getRuntime() {
        return runtime;
    }

    public void release() {
        released = true;
    }

    public boolean isReleased() {
        return released;
    }

    public void close() {
        release();
    }

    public boolean isUndefined() {
        return false;
    }
}
