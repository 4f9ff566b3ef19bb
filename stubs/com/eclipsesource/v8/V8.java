/*
 * Evaluates scripts with Rhino in interpreted mode at the ES6 language level, and converts values
 * between Rhino objects and the J2V8-style wrapper classes.
 */
package com.eclipsesource.v8;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.NativeArray;
import org.mozilla.javascript.RhinoException;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.ScriptableObject;
import org.mozilla.javascript.Undefined;

/**
 * Stand-in for J2V8's runtime (J2V8 ships only Android native libraries, which can't load on this
 * machine's JVM): one Rhino context and global scope, used like a V8 isolate from the thread that
 * created it.
 */
public class V8 extends V8Object {

    final Context context;
    final ScriptableObject scope;

    private V8(Context context, ScriptableObject scope) {
        super(null, scope);
        this.context = context;
        this.scope = scope;
    }

    @Override
    public V8 getRuntime() {
        return this;
    }

    public static V8 createV8Runtime() {
        Context context = Context.enter();
        context.setOptimizationLevel(-1);
        context.setLanguageVersion(Context.VERSION_ES6);
        ScriptableObject scope = context.initStandardObjects();
        V8 v8 = new V8(context, scope);
        ScriptableObject.putProperty(scope, "global", scope);
        return v8;
    }

    public Object executeScript(String script) {
        try {
            return toJava(context.evaluateString(scope, script, "script", 1, null));
        } catch (RhinoException e) {
            throw new V8ScriptExecutionException(e.details() + " (line " + e.lineNumber() + ")");
        }
    }

    public void executeVoidScript(String script) {
        executeScript(script);
    }

    public String executeStringScript(String script) {
        Object result = executeScript(script);
        return result == null ? null : String.valueOf(result);
    }

    @Override
    public void release() {
        if (!isReleased()) {
            super.release();
            Context.exit();
        }
    }

    Object toJs(Object value) {
        if (value instanceof V8Object) {
            return ((V8Object) value).object;
        }
        if (value == null || value instanceof String || value instanceof Number || value instanceof Boolean) {
            return value;
        }
        return Context.javaToJS(value, scope);
    }

    Object toJava(Object value) {
        if (value == null || value instanceof Undefined) {
            return null;
        }
        if (value instanceof NativeArray) {
            return new V8Array(this, (NativeArray) value);
        }
        if (value instanceof org.mozilla.javascript.typedarrays.NativeTypedArrayView) {
            return new V8TypedArray(this, (org.mozilla.javascript.typedarrays.NativeTypedArrayView<?>) value);
        }
        if (value instanceof org.mozilla.javascript.typedarrays.NativeArrayBuffer) {
            return new V8ArrayBuffer(this, (org.mozilla.javascript.typedarrays.NativeArrayBuffer) value);
        }
        if (value instanceof org.mozilla.javascript.Function) {
            return new V8Function(this, (Scriptable) value);
        }
        if (value instanceof CharSequence) {
            return value.toString();
        }
        if (value instanceof Number) {
            double d = ((Number) value).doubleValue();
            return d == Math.rint(d) && Math.abs(d) <= Integer.MAX_VALUE ? (Object) (int) d : (Object) d;
        }
        if (value instanceof Scriptable && !(value instanceof org.mozilla.javascript.Function)) {
            return new V8Object(this, (Scriptable) value);
        }
        return value;
    }

    Object toJavaParameter(Object value, Class<?> type) {
        Object converted = toJava(value);
        if (type == String.class) {
            return converted == null ? null : String.valueOf(converted);
        }
        if (type == V8Array.class && converted instanceof V8Object && !(converted instanceof V8Array)) {
            return null;
        }
        return converted;
    }
}
