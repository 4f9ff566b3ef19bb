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

    public V8Object getObject(String key) {
        Object value = ScriptableObject.getProperty(object, key);
        return value instanceof Scriptable ? new V8Object(getRuntime(), (Scriptable) value) : null;
    }

    public Object get(String key) {
        return getRuntime().toJava(ScriptableObject.getProperty(object, key));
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
