/*
 * Keeps a stack of camera wrappers, each keyed by an integer id, and gives callers one shared
 * proxy that forwards every call to whichever wrapper is on top. openCamera pushes a new wrapper
 * only when the stack is empty or the top has a different id, and pauses the old top first.
 * Closing through the proxy pops the top, drops its listeners, reopens the wrapper below and sends
 * it onResumed. Listeners are kept per id and notified from a copy of their list. Hidden flags and
 * hide parameters live in private per-id maps that are reached only through their accessors.
 */
package com.syvonix.lib.applet.media

import android.content.Context
import androidx.collection.SparseArrayCompat
import applet.core.lib.media.camera.ICameraWrapper
import com.syvonix.lib.applet.model.CameraHideParams
import com.syvonix.lib.applet.modules.log.FLog
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method
import java.lang.reflect.Proxy
import java.util.ArrayList
import java.util.LinkedList

object CameraManager {

    private val TAG = CameraManager::class.java.simpleName

    /****************************************
     *  During base camera is moved to stack,
     *  keep oldest one to the bottom
     ****************************************/
    private val cameraStack = CameraStack()

    /**
     * Per-id listener lists are created lazily by ensureCallbackList, and an id's list is emptied
     * when that camera closes.
     */
    private val callbackMap = SparseArrayCompat<LinkedList<CameraCallback>>()

    /**
     * Only true entries are stored, because a false flag removes the id and isCameraHidden then
     * falls back to its default of false.
     */
    private val isHideCamera = SparseArrayCompat<Boolean>()

    private val hideParams = SparseArrayCompat<CameraHideParams>()

    /**
     * Callers keep this same object across pushes and pops, since CameraProxyHandler looks up the
     * current top on each call.
     */
    var proxyCamera: ICameraWrapper =
        Proxy.newProxyInstance(
            ICameraWrapper::class.java.classLoader,
            arrayOf(ICameraWrapper::class.java),
            CameraProxyHandler
        ) as ICameraWrapper
        private set

    /**
     * Adding the same callback twice for one id is ignored, so each listener is notified once per
     * event.
     */
    fun addCallback(id: Int, cb: CameraCallback) {
        val callbackList = ensureCallbackList(id)
        if (callbackList.contains(cb)) {
            return
        }
        callbackList.add(cb)
    }

    private fun notifyCallbacks(id: Int, action: CameraCallback.() -> Unit) {
        // Iterating over a copy means a callback that changes this id's list does not disturb the
        // loop.
        for (cb in ArrayList(ensureCallbackList(id))) {
            cb.action()
        }
    }

    /**
     * Example: on an empty stack, opening 1 pushes camera 1; opening 2 then pauses 1 and pushes 2;
     * opening 2 again changes nothing and sends no onOpened. The proxy is returned, not the
     * wrapper.
     */
    fun openCamera(id: Int, context: Context): ICameraWrapper {
        if (cameraStack.isEmpty()) {
            cameraStack.push(CameraWrapper(id, context))
            notifyCallbacks(id) { onOpened(id) }
        } else {
            // Non-null because the stack was just checked to be non-empty.
            val topCamera = cameraStack.peek()!!
            if (topCamera.cameraId != id) {
                topCamera.pauseCamera()
                cameraStack.push(CameraWrapper(id, context))
                notifyCallbacks(id) { onOpened(id) }
            }
        }
        return proxyCamera
    }

    fun setCameraHidden(id: Int, hidden: Boolean) {
        if (hidden) {
            isHideCamera.put(id, hidden)
        } else {
            isHideCamera.remove(id)
        }
    }

    fun <T> withCamera(block: (ICameraWrapper) -> T): T = block(proxyCamera)

    fun isCameraOpen(): Boolean {
        return !cameraStack.isEmpty()
    }

    /**
     * Only the top camera can be closed here, and only when its id matches and it reports itself
     * open; otherwise nothing changes and false is returned. Unlike the proxy's close, this path
     * does not reopen the camera underneath.
     */
    fun closeCamera(id: Int): Boolean {
        val camera = cameraStack.peek()
        if (camera == null || camera.cameraId != id || !camera.isOpened()) {
            return false
        }
        camera.close()

        if (!cameraStack.isEmpty()) {
            cameraStack.pop()
        }
        notifyCallbacks(id) { onClosed(id) }
        // Listeners for this id are dropped after onClosed is sent, so a later open starts with
        // none.
        ensureCallbackList(id).clear()
        return true
    }

    /**
     * Creates and stores a params object on the first request, so later calls for the same id
     * return that same instance.
     */
    fun getHideParams(id: Int): CameraHideParams {
        var params = hideParams.get(id)
        if (params == null) {
            params = CameraHideParams("")
            hideParams.put(id, params)
        }
        return params
    }

    fun isCameraHidden(id: Int): Boolean {
        return isHideCamera.get(id, false)
    }

    fun removeHideParams(id: Int) {
        hideParams.remove(id)
    }

    private fun ensureCallbackList(id: Int): LinkedList<CameraCallback> {
        return callbackMap.get(id) ?: LinkedList<CameraCallback>().also { callbackMap.put(id, it) }
    }

    private object CameraProxyHandler : InvocationHandler {

        override fun invoke(proxy: Any?, method: Method, args: Array<out Any>?): Any? {
            FLog.d(TAG, "onProxy method(${method.name})")
            // For close, the result is Unit; the popped camera's listener list is cleared and its
            // map entry removed entirely.
            return if (method.name == "close") {
                val popCamera = cameraStack.pop()
                popCamera?.close()
                popCamera?.cameraId?.let {
                    ensureCallbackList(it).clear()
                    callbackMap.remove(it)
                }

                val topCamera = cameraStack.peek()
                topCamera?.reopenCamera(null)
                topCamera?.cameraId?.let { id ->
                    notifyCallbacks(id) { onResumed(id) }
                }
            } else {
                // Every other method is forwarded by reflection to the current top camera, and it
                // throws when the stack is empty.
                val topCamera = cameraStack.peek()
                    ?: throw IllegalStateException("You must obtain a camera before use it.")
                // Null or empty args means a no-argument call; otherwise the array is spread into
                // Method.invoke's varargs.
                if (args.isNullOrEmpty()) method.invoke(topCamera) else method.invoke(
                    topCamera,
                    *args
                )
            }
        }

    }

    /**
     * Index 0 is the top: push inserts at the front, while peek and pop read it and return null
     * when the list is empty.
     */
    private class CameraStack() {
        private val cameras = LinkedList<ICameraWrapper>()

        fun push(camera: ICameraWrapper) = cameras.add(0, camera)

        fun isEmpty() = cameras.isEmpty()

        fun peek() = cameras.takeIf { it.isNotEmpty() }?.first()

        fun pop() = cameras.takeIf { it.isNotEmpty() }?.removeAt(0)
    }

    interface CameraCallback {

        fun onOpened(id: Int)

        fun onClosed(id: Int)

        fun onResumed(id: Int)
    }

}
