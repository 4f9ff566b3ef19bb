package com.syvonix.lib.applet.utils

import app.util.MethodTag
import com.eclipsesource.v8.V8Object

object V8BindingUtils {

    /**
     * Makes each @MethodTag method of obj a function of v8Obj under its own name.
     */
    fun bindFunctions(obj: Any, v8Obj: V8Object) {
        obj.javaClass.methods.filter { it.isAnnotationPresent(MethodTag::class.java) }.forEach {
            v8Obj.registerJavaMethod(obj, it.name, it.name, it.parameterTypes)
        }
    }

    /**
     * Copies obj's public number, boolean and string properties (its getters) onto v8Obj.
     */
    fun bindProperties(obj: Any, v8Obj: V8Object) {
        obj.javaClass.methods.filter { it.parameterCount == 0 && it.declaringClass != Any::class.java }.forEach {
            val name = when {
                it.name.startsWith("get") && it.name.length > 3 -> it.name.substring(3)
                it.name.startsWith("is") && it.name.length > 2 -> it.name.substring(2)
                else -> return@forEach
            }.replaceFirstChar { c -> c.lowercase() }
            when (val value = it.invoke(obj)) {
                is Int -> v8Obj.add(name, value)
                is Number -> v8Obj.add(name, value.toDouble())
                is Boolean -> v8Obj.add(name, value)
                is String -> v8Obj.add(name, value)
            }
        }
    }
}
