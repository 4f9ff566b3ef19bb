/*
 * Keeps one canvas registry per activity, cached by AppInstanceCache, that maps canvas ids to the
 * views created for page canvases. In a game container, getCanvas uses a second map instead: the
 * first id requested is bound to the activity's game view, and later new ids get off-screen
 * canvases. Both maps are emptied when the activity's lifecycle reports destroy.
 */
package com.syvonix.lib.applet.page.components.canvas

import android.view.View
import com.syvonix.lib.applet.R
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.page.components.canvas._2d.Canvas2DView
import com.syvonix.lib.applet.page.components.canvas.offscreen.OffScreenCanvasV8
import com.syvonix.lib.applet.page.components.canvas.webgl.WebGLView
import app.util.AppInstanceCache
import com.syvonix.lib.applet.lifecycle.LifecycleObserver as LifecycleListener

class CanvasManager private constructor(
    val activity: FinAppHomeActivity
) {

    companion object {
        const val TAG = "CanvasManager"

        private val canvasManagerCache = hashMapOf<String, CanvasManager>()

        fun obtain(activity: FinAppHomeActivity): CanvasManager {
            return AppInstanceCache.getOrCreate(activity, canvasManagerCache) {
                CanvasManager(it)
            }
        }

    }

    private val canvasMap = hashMapOf<String, View>()
    private val gameCanvasMap = hashMapOf<String, ICanvas>()

    init {
        activity.lifecycleRegistry.addObserver(object : LifecycleListener {
            override fun onDestroy() {
                canvasMap.clear()
                gameCanvasMap.clear()
            }
        })
    }

    // The first game canvas is the game view itself; further ones are rendered off screen.
    private fun getGameCanvas(canvasId: String): ICanvas {
        return if (gameCanvasMap.isEmpty()) {
            (activity.findViewById<View>(R.id.fin_game_view) as WebGLView)
                .apply {
                    tag = canvasId
                }.also {
                    gameCanvasMap[canvasId] = it
                }
        } else {
            // A repeated id returns the same object, so the requests "a", "b", "a" give the game
            // view, a new off-screen canvas, and then the game view again.
            if (gameCanvasMap.containsKey(canvasId)) {
                gameCanvasMap[canvasId]!!
            } else {
                OffScreenCanvasV8(canvasId, activity)
                    .also { gameCanvasMap[canvasId] = it }
            }
        }
    }

    fun createCanvas(canvasId: String, type: String?): View {
        FLog.d(TAG, "createCanvas canvasId=$canvasId type=$type")
        // The type is matched ignoring case, so "WebGL" also gives a WebGLView; a null or any
        // other type gives a 2D canvas.
        return if ("webgl".equals(type, true)) {
            WebGLView(activity)
        } else {
            Canvas2DView(activity)
        }.apply {
            tag = canvasId
            // Creating a canvas with an id that is already in use replaces the earlier map entry.
            canvasMap[canvasId] = this
        }
    }

    fun destroyCanvas(canvasId: String) {
        // Only a 2D canvas has its context released; an unknown id does nothing.
        canvasMap.remove(canvasId)?.let {
            if (it is Canvas2DView) {
                it.canvasContext.release()
            }
        }
    }

    fun getCanvas(canvasId: String): ICanvas {
        return if (activity.finAppletContainer.isGame()) {
            getGameCanvas(canvasId)
        } else {
            FLog.d(TAG, "getCanvas canvasId=$canvasId")
            // The id must have been created through createCanvas, and its view must implement
            // ICanvas. Otherwise the !! throws NullPointerException or the cast throws
            // ClassCastException.
            canvasMap[canvasId]!! as ICanvas
        }
    }

}
