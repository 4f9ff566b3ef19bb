package com.eclipsesource.v8;

import org.mozilla.javascript.typedarrays.NativeArrayBuffer;

/**
 * Stand-in for J2V8's ArrayBuffer (J2V8 ships only Android native libraries), over a Rhino one.
 */
public class V8ArrayBuffer extends V8Object {

    private int position;

    V8ArrayBuffer(V8 runtime, NativeArrayBuffer buffer) {
        super(runtime, buffer);
    }

    public int limit() {
        return ((NativeArrayBuffer) object).getLength();
    }

    public V8ArrayBuffer get(byte[] dst) {
        System.arraycopy(((NativeArrayBuffer) object).getBuffer(), position, dst, 0, dst.length);
        position += dst.length;
        return this;
    }
}
