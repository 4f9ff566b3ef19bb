package com.eclipsesource.v8;

/**
 * Stand-in for J2V8's script error (J2V8 ships only Android native libraries).
 */
public class V8ScriptExecutionException extends RuntimeException {

    public V8ScriptExecutionException(String message) {
        super(message);
    }
}
