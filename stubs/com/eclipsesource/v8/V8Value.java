package com.eclipsesource.v8;

/**
 * Stand-in for J2V8's value base class (J2V8 ships only Android native libraries): values of a
 * runtime that hands on to Rhino.
 */
public abstract class V8Value {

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
}
