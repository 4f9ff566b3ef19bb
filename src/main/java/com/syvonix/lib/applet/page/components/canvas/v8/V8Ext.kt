/*
 * Helpers that turn Kotlin objects into script objects in a V8 runtime and copy typed-array data
 * out as bytes. newBindingV8Obj creates an object and binds the target's functions, update
 * callback and properties through bindingWith. It can also wrap the result with a script-side
 * proxy factory. Canvas objects are looked up through a global map that is created the first time
 * it is needed.
 */
package com.syvonix.lib.applet.page.components.canvas.v8

import com.eclipsesource.v8.V8
import com.eclipsesource.v8.V8Array
import com.eclipsesource.v8.V8ArrayBuffer
import com.eclipsesource.v8.V8Object
import com.eclipsesource.v8.V8TypedArray
import com.eclipsesource.v8.V8Value
import com.syvonix.lib.applet.utils.V8BindingUtils

const val TAG = "V8Ext"

val V8.canvasBindingMap: V8Object
    get() {
        // The first access creates the global map on the runtime; later accesses return the stored
        // one.
        return if (getType("canvasBindingMap") == V8Value.UNDEFINED) {
            V8Object(this).also { add("canvasBindingMap", it) }
        } else {
            getObject("canvasBindingMap")
        }
    }

fun V8.bindingCanvasV8(canvasId: String): V8Object {
    return canvasBindingMap.getObject(canvasId)
}

fun V8.createProxy(v8obj: V8Object): V8Object {
    val args = V8Array(this).push(v8obj)
    // This requires a global nativeCreateProxy function in the runtime; the argument array is
    // released in finally, even if the call throws.
    try {
        return executeObjectFunction("nativeCreateProxy", args)
    } finally {
        args.release()
    }
}

fun V8Object.bindingWith(obj: Any) {
    V8BindingUtils.bindFunctions(obj, this)
    // The method is registered under the same name with the four-parameter signature of
    // V8Updatable.onPropertyUpdate, so script can call back into obj.
    if (obj is V8Updatable) {
        registerJavaMethod(
            obj,
            "onPropertyUpdate",
            "onPropertyUpdate",
            arrayOf(
                V8Value::class.java,
                String::class.java,
                Any::class.java,
                Any::class.java
            )
        )
    }
    V8BindingUtils.bindProperties(obj, this)
}

fun V8.newBindingV8Obj(
    target: Any,
    withProxy: Boolean = false,
    initApplyV8Obj: (V8Object.() -> Unit)? = null,
): V8Object {
    if (withProxy && target !is V8Updatable) {
        throw IllegalArgumentException("The target must be a V8Updatable class")
    }
    val v8Obj = V8Object(this)
    // With a proxy, the initializer runs before binding, on the unwrapped object; without one, it
    // runs after binding.
    if (withProxy && initApplyV8Obj != null) {
        v8Obj.initApplyV8Obj()
    }
    v8Obj.bindingWith(target)
    return if (withProxy) {
        createProxy(v8Obj)
    } else {
        initApplyV8Obj?.invoke(v8Obj)
        v8Obj
    }
}

fun V8TypedArray.toBytes(): ByteArray {
    // The byte count is the element count times the element size: a three-element Float32Array
    // yields 12 bytes, and a five-element Uint16Array yields 10.
    return when (type) {
        V8Value.UNSIGNED_INT_8_ARRAY,
        V8Value.INT_8_ARRAY -> {
            ByteArray(length()).let {
                buffer.get(it)
                it
            }
        }
        V8Value.FLOAT_32_ARRAY,
        V8Value.INT_32_ARRAY -> {
            ByteArray(length() * 4).let {
                buffer.get(it)
                it
            }
        }
        V8Value.UNSIGNED_INT_16_ARRAY -> {
            ByteArray(length() * 2).let {
                buffer.get(it)
                it
            }
        }
        else -> {
            throw UnsupportedOperationException("The type($type) not supported")
        }
    }
}

fun V8ArrayBuffer.toBytes(): ByteArray {
    // Copies bytes up to the buffer's limit.
    val array = ByteArray(limit())
    get(array)
    return array
}

/**
 * newBindingV8Obj as the globals call it, with the runtime first; the initializer sees the object
 * both as its receiver and as its argument.
 */
fun newBindingV8Obj(v8: V8, target: Any, withProxy: Boolean, initApplyV8Obj: V8Object.(V8Object) -> Unit): V8Object =
    v8.newBindingV8Obj(target, withProxy) { initApplyV8Obj(this) }
