package com.eclipsesource.v8;

/**
 * Stand-in for J2V8's Java function callback (J2V8 ships only Android native libraries).
 */
public interface JavaCallback {
    Object invoke(V8Object receiver, V8Array parameters);
}
