/*
 * Implements JavaScript console methods for a V8 runtime. install reflects over Console's declared
 * methods and registers each one annotated with MethodTag, under its own name, on a single shared
 * instance. The logging methods join their arguments with commas and write at the matching Android
 * log level. error also logs each argument's class, plus the keys of any V8Object.
 */
package com.syvonix.lib.applet.page.components.canvas.v8

import android.util.Log
import com.eclipsesource.v8.V8
import com.eclipsesource.v8.V8Object
import com.syvonix.lib.applet.modules.log.FLog
import app.util.MethodTag
import java.util.HashMap
import java.util.Stack

class Console {
    val timeMap = HashMap<String, Stack<Long>>()

    @MethodTag
    fun timeLog(label: String) {

    }

    @MethodTag
    fun time(label: String) {

    }

    @MethodTag
    fun timeEnd(label: String) {

    }

    @MethodTag
    fun error(vararg  args: Any) {
        var index = 0
        // For each argument, a V8Object gets its key list logged first, then its index, class and
        // string form.
        args.forEach {
            if (it is V8Object) {
                FLog.d(TAG, "error v8obj=" + it.keys.joinToString());
            }
            FLog.d(TAG, "error args[$index].type=${it.javaClass.name} - $it")
            index ++
        }
        Log.e(TAG, args.joinToString())
    }

    @MethodTag
    fun info(vararg  args: Any) {
        Log.i(TAG, args.joinToString())
    }

    @MethodTag
    fun log(vararg  args: Any) {
        Log.d(TAG, args.joinToString())
    }

    @MethodTag
    fun warn(vararg  args: Any) {
        Log.w(TAG, args.joinToString())
    }

    companion object {
        // Exposes every @MethodTag method as a member of the JS global "console"
        fun install(runtime: V8) {
            val console = V8Object(runtime)
            runtime.add("console", console)

            val instance = Console()
            Console::class.java.declaredMethods.forEach {
                if (it.isAnnotationPresent(MethodTag::class.java)) {
                    console.registerJavaMethod(instance, it.name, it.name, it.parameterTypes)
                }
            }

            // This releases only the Java-side handle; the object stays reachable in scripts
            // through the global console.
            console.close()
        }

        private const val TAG = "Console"
    }
}
