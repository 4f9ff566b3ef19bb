/*
 * Wraps a Rhino Scriptable: members are read and written with ScriptableObject property calls,
 * values pass through the runtime's toJava and toJs, and functions run with the runtime's context
 * and scope and this object as receiver.
 */
package com.eclipsesource.v8;

import org.mozilla.javascript.BaseFunction;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.ScriptableObject;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Stand-in for J2V8's object (J2V8 ships only Android native libraries): a Rhino object whose
 * members can be set from Java and which can call Java methods from JavaScript.
 */
public class V8Object extends V8Value {

    final Scriptable object;

    V8Object(V8 runtime, Scriptable object) {
        super(runtime);
        this.object = object;
    }

    public V8Object(V8 runtime) {
        this(runtime, runtime.context.newObject(runtime.scope));
    }

    public V8Object add(String key, Object value) {
        ScriptableObject.putProperty(object, key, getRuntime().toJs(value));
        return this;
    }

    public V8Object add(String key, int value) {
        return add(key, (Object) value);
    }

    public V8Object add(String key, double value) {
        return add(key, (Object) value);
    }

    public V8Object add(String key, boolean value) {
        return add(key, (Object) value);
    }

    public V8Object add(String key, String value) {
        return add(key, (Object) value);
    }

    public V8Object add(String key, V8Value value) {
        return add(key, (Object) value);
    }

    /**
     * A JavaScript array comes back as a plain V8Object rather than a V8Array, and a primitive
     * value gives the undefined wrapper, where J2V8 returns a V8Array and throws V8ResultUndefined
     * for a value that is not an object.
     */
    public V8Object getObject(String key) {
        Object value = ScriptableObject.getProperty(object, key);
        if (value instanceof org.mozilla.javascript.Function) return new V8Function(getRuntime(), (Scriptable) value);
        return value instanceof Scriptable ? new V8Object(getRuntime(), (Scriptable) value) : V8Object.undefined(getRuntime());
    }

    static V8Object undefined(V8 runtime) {
        return new V8Object(runtime, null) {
            @Override
            public boolean isUndefined() {
                return true;
            }
        };
    }

    public Object get(String key) {
        return getRuntime().toJava(ScriptableObject.getProperty(object, key));
    }

    /**
     * The J2V8 type constant of the member key (V8Value.UNDEFINED when it is missing).
     */
    public int getType(String key) {
        // An ArrayBuffer member falls through every check here to V8_OBJECT, where J2V8 reports
        // V8_ARRAY_BUFFER.
        Object value = ScriptableObject.getProperty(object, key);
        if (value == Scriptable.NOT_FOUND || value instanceof org.mozilla.javascript.Undefined) return UNDEFINED;
        if (value == null) return NULL;
        if (value instanceof Boolean) return BOOLEAN;
        if (value instanceof Number) {
            double d = ((Number) value).doubleValue();
            return d == Math.rint(d) && Math.abs(d) <= Integer.MAX_VALUE ? INTEGER : DOUBLE;
        }
        if (value instanceof CharSequence) return STRING;
        if (value instanceof org.mozilla.javascript.NativeArray) return V8_ARRAY;
        if (value instanceof org.mozilla.javascript.Function) return V8_FUNCTION;
        return V8_OBJECT;
    }

    /**
     * Any value but true, a missing key included, gives false, where J2V8 throws V8ResultUndefined
     * for a value that is not a boolean.
     */
    public boolean getBoolean(String key) {
        return Boolean.TRUE.equals(get(key));
    }

    public V8Object addUndefined(String key) {
        ScriptableObject.putProperty(object, key, org.mozilla.javascript.Undefined.instance);
        return this;
    }

    public Object executeJSFunction(String name, Object... parameters) {
        V8Array args = new V8Array(getRuntime());
        for (Object parameter : parameters) {
            args.push(parameter);
        }
        return executeFunction(name, args);
    }

    public V8Object executeObjectFunction(String name, V8Array parameters) {
        return (V8Object) executeFunction(name, parameters);
    }

    public boolean contains(String key) {
        return ScriptableObject.hasProperty(object, key);
    }

    public String[] getKeys() {
        Object[] ids = object.getIds();
        String[] keys = new String[ids.length];
        for (int i = 0; i < ids.length; i++) {
            keys[i] = String.valueOf(ids[i]);
        }
        return keys;
    }

    /**
     * Makes jsFunctionName a JavaScript function of this object that calls the Java method with
     * the given parameter types, its arguments converted to them.
     */
    public V8Object registerJavaMethod(final Object target, String methodName, String jsFunctionName, Class<?>[] parameterTypes) {
        final Method method;
        try {
            method = target.getClass().getMethod(methodName, parameterTypes);
        } catch (NoSuchMethodException e) {
            throw new IllegalArgumentException(e);
        }
        ScriptableObject.putProperty(object, jsFunctionName, new BaseFunction() {
            @Override
            public Object call(Context cx, Scriptable scope, Scriptable thisObj, Object[] args) {
                Object[] javaArgs = new Object[parameterTypes.length];
                for (int i = 0; i < parameterTypes.length; i++) {
                    javaArgs[i] = getRuntime().toJavaParameter(i < args.length ? args[i] : null, parameterTypes[i]);
                }
                try {
                    return getRuntime().toJs(method.invoke(target, javaArgs));
                } catch (InvocationTargetException e) {
                    throw Context.throwAsScriptRuntimeEx(e.getCause());
                } catch (IllegalAccessException e) {
                    throw Context.throwAsScriptRuntimeEx(e);
                }
            }
        });
        return this;
    }

    public Object executeFunction(String name, V8Array parameters) {
        Object function = ScriptableObject.getProperty(object, name);
        if (!(function instanceof org.mozilla.javascript.Function)) {
            throw new V8ScriptExecutionException(name + " is not a function");
        }
        Object[] args = parameters == null ? new Object[0] : parameters.toJsArgs();
        return getRuntime().toJava(((org.mozilla.javascript.Function) function).call(getRuntime().context, getRuntime().scope, object, args));
    }

    public void executeVoidFunction(String name, V8Array parameters) {
        executeFunction(name, parameters);
    }

    @Override
    public String toString() {
        return Context.toString(object);
    }
}
