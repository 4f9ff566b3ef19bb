/*
 * Backs JavaScript Image objects for the canvas. newV8Image builds a bound V8 object with a random
 * imageId, inert listener functions and type "image". Writes to its properties reach
 * onPropertyUpdate. Setting src decodes a data URI or a local file, stores the raw pixels as
 * base64 in pixels_base64 and fills in width and height when absent. It then schedules load and
 * onload with zero delay, or onerror on failure. Assigning load or onload once pixels exist calls
 * it immediately.
 */
package com.syvonix.lib.applet.page.components.canvas.v8

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.text.TextUtils
import android.util.Base64
import com.eclipsesource.v8.V8
import com.eclipsesource.v8.V8Function
import com.eclipsesource.v8.V8Object
import com.eclipsesource.v8.V8Value
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.page.NativeGlobalV8
import java.nio.ByteBuffer
import java.util.UUID

class GLImageV8(val activity: FinAppHomeActivity, val v8: V8) : V8Updatable {
    companion object {
        private const val TAG = "GLImageV8"

        const val KEY_IMAGE_ID = "imageId"

        const val KEY_PIXELS = "pixels"
        const val KEY_PIXELS_BASE64 = "pixels_base64"

        private const val FUNC_NAME_ON_LOAD = "onload"
        private const val FUNC_NAME_LOAD = "load"
        private val BASE64_REGEX = "data:\\w+/\\w+;base64,".toRegex()

    }

    fun newV8Image(): V8Object {
        // Each image gets its own GLImageV8, sharing this activity and runtime, to handle its
        // property updates.
        return newBindingV8Obj(v8, GLImageV8(activity, v8), true) {
            add(KEY_IMAGE_ID, UUID.randomUUID().toString())
            // Both listeners accept any call and return null; events are delivered only through
            // the load, onload and onerror properties.
            add("addEventListener", V8Function(this@GLImageV8.v8) { _, _ -> null })
            add("removeEventListener", V8Function(this@GLImageV8.v8) { _, _ -> null })

            add("type", "image")
        }
    }

    override fun onPropertyUpdate(target: V8Value, key: String, value: Any, oldValue: Any?) {
        val obj = target as V8Object

        when (key) {
            // If a handler is assigned after src was already decoded, pixels_base64 is a string
            // and the handler runs at once. An earlier assignment is instead scheduled from the
            // src branch.
            FUNC_NAME_LOAD, FUNC_NAME_ON_LOAD -> {
                val keyFunc = obj.getObject(key)
                val containValue = obj.getType(KEY_PIXELS_BASE64) == V8Value.STRING
                if (!keyFunc.isUndefined && containValue) {
                    obj.executeJSFunction(key)
                }
            }
            "src" -> {
                val src = value.toString()
                // An empty src is ignored, so any earlier pixels and size stay in place.
                if (TextUtils.isEmpty(src)) {
                    return
                }
                val bitmap: Bitmap?
                if (src.contains(BASE64_REGEX)) {
                    val base64Dat = src.replace(BASE64_REGEX, "")
                    val pictureByteArray = Base64.decode(base64Dat, Base64.DEFAULT)
                    bitmap = BitmapFactory.decodeByteArray(pictureByteArray, 0, pictureByteArray.size)
                }else {
                    // Any other src is treated as a path and resolved through the app config to a
                    // local file.
                    val file = activity.appContext.appConfig
                        .getLocalFile(activity, src)
                    val filePath = file.absolutePath
                    bitmap = BitmapFactory.decodeFile(filePath)
                }

                // If decoding fails or the file is missing, the bitmap is null and the !! throws
                // here. The throw is caught, no pixels are added and onerror, if set, is scheduled.
                try {
                    // byteCount covers every pixel, e.g. a 100×50 bitmap at 4 bytes per pixel
                    // gives 20000 bytes, which copyPixelsToBuffer fills in memory order.
                    val bytes = ByteArray(bitmap!!.byteCount)
                    val byteBuffer = ByteBuffer.wrap(bytes)
                    bitmap.copyPixelsToBuffer(byteBuffer)

                    obj.add(KEY_PIXELS_BASE64, Base64.encodeToString(bytes, Base64.DEFAULT))
                    // Width and height already set by the script are kept, and only missing ones
                    // come from the bitmap.
                    if (!obj.keys.contains("width")) {
                        obj.add("width", bitmap.width)
                    }
                    if (!obj.contains("height")) {
                        obj.add("height", bitmap.height)
                    }

                    val loadFunc = obj.getObject(FUNC_NAME_LOAD)
                    val onLoadFunc = obj.getObject(FUNC_NAME_ON_LOAD)
                    if (!loadFunc.isUndefined) {
                        // Both callbacks, when present, are queued with zero delay instead of
                        // being called directly inside this update.
                        NativeGlobalV8.getOrCreate(activity, v8).setTimeout(loadFunc as V8Function, 0.0)
                    }
                    if (!onLoadFunc.isUndefined) {
                        NativeGlobalV8.getOrCreate(activity, v8).setTimeout(onLoadFunc as V8Function, 0.0)
                    }

                } catch (t: Throwable) {
                    t.printStackTrace()
                    // onerror is scheduled only when it is a function; otherwise the failure just
                    // prints its stack trace.
                    val onErrorFunc = obj.getObject("onerror")
                    if (onErrorFunc is V8Function) {
                        NativeGlobalV8.getOrCreate(activity, v8).setTimeout(onErrorFunc, 0.0)
                    }
                }
            }
            "onerror" -> {}
        }
    }
}
