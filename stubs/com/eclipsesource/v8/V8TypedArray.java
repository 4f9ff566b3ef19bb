/*
 * Wraps a Rhino typed-array view: the view's class picks the kind, the view's element count gives
 * the length, and getBuffer wraps the backing buffer anew on each call.
 */
package com.eclipsesource.v8;

import org.mozilla.javascript.typedarrays.NativeFloat32Array;
import org.mozilla.javascript.typedarrays.NativeInt16Array;
import org.mozilla.javascript.typedarrays.NativeInt32Array;
import org.mozilla.javascript.typedarrays.NativeInt8Array;
import org.mozilla.javascript.typedarrays.NativeTypedArrayView;
import org.mozilla.javascript.typedarrays.NativeUint16Array;
import org.mozilla.javascript.typedarrays.NativeUint8Array;

/**
 * Stand-in for J2V8's typed array (J2V8 ships only Android native libraries), over a Rhino one.
 */
public class V8TypedArray extends V8Array {

    V8TypedArray(V8 runtime, NativeTypedArrayView<?> array) {
        super(runtime, array);
    }

    private NativeTypedArrayView<?> view() {
        return (NativeTypedArrayView<?>) object;
    }

    public int getType() {
        NativeTypedArrayView<?> view = view();
        if (view instanceof NativeUint8Array) return UNSIGNED_INT_8_ARRAY;
        if (view instanceof NativeInt8Array) return INT_8_ARRAY;
        if (view instanceof NativeUint16Array) return UNSIGNED_INT_16_ARRAY;
        if (view instanceof NativeInt16Array) return INT_16_ARRAY;
        if (view instanceof NativeInt32Array) return INT_32_ARRAY;
        if (view instanceof NativeFloat32Array) return FLOAT_32_ARRAY;
        return V8_TYPED_ARRAY;
    }

    @Override
    public int length() {
        return view().getArrayLength();
    }

    public V8ArrayBuffer getBuffer() {
        return new V8ArrayBuffer(getRuntime(), view().getBuffer());
    }
}
