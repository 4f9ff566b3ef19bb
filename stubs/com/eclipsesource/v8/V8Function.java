/*
 * Calls a Rhino function with the runtime's context and scope, or builds one around a JavaCallback
 * that converts the arguments and result through the runtime.
 */
package com.eclipsesource.v8;

import org.mozilla.javascript.BaseFunction;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.Function;
import org.mozilla.javascript.Scriptable;

/**
 * Stand-in for J2V8's function (J2V8 ships only Android native libraries): a Rhino function, or
 * one that calls a JavaCallback.
 */
public class V8Function extends V8Object {

    V8Function(V8 runtime, Scriptable function) {
        super(runtime, function);
    }

    public V8Function(V8 runtime, JavaCallback callback) {
        this(runtime, new BaseFunction() {
            @Override
            public Object call(Context cx, Scriptable scope, Scriptable thisObj, Object[] args) {
                V8Array parameters = new V8Array(runtime);
                for (Object arg : args) {
                    parameters.push(runtime.toJava(arg));
                }
                return runtime.toJs(callback.invoke(new V8Object(runtime, thisObj), parameters));
            }
        });
    }

    public Object call(V8Object receiver, V8Array parameters) {
        V8 runtime = getRuntime();
        Scriptable thisObj = receiver == null ? runtime.scope : receiver.object;
        Object[] args = parameters == null ? new Object[0] : parameters.toJsArgs();
        return runtime.toJava(((Function) object).call(runtime.context, runtime.scope, thisObj, args));
    }
}
