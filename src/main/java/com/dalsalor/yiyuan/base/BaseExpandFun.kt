/*
 * Helpers that set a view's layout height or width in px, and suspend a coroutine until a view's
 * next layout pass or until a RecyclerView stops scrolling.
 */
package com.dalsalor.yiyuan.base

import android.view.View
import androidx.core.view.doOnNextLayout
import androidx.recyclerview.widget.RecyclerView
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/** View sizes in px, and waits for a view's next layout or a list's scroll to stop. */
object BaseExpandFun {
    fun setHeight(view: View, height: Int) {
        // Assigning the params back makes the view request a new layout with the new size.
        view.layoutParams = view.layoutParams.also { it.height = height }
    }

    fun setWidth(view: View, width: Int) {
        view.layoutParams = view.layoutParams.also { it.width = width }
    }

    suspend fun awaitNextLayout(view: View) = suspendCancellableCoroutine { cont ->
        view.doOnNextLayout { cont.resume(Unit) }
        // The listener is attached first, so the layout that this request causes is the one that
        // resumes the coroutine.
        view.requestLayout()
    }

    suspend fun awaitScrollIdle(recyclerView: RecyclerView) {
        // If the list is already idle, return at once, since no later change to idle would arrive.
        if (recyclerView.scrollState == RecyclerView.SCROLL_STATE_IDLE) return
        suspendCancellableCoroutine { cont ->
            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(view: RecyclerView, newState: Int) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        // The listener removes itself first, so later idle changes cannot resume
                        // the continuation a second time.
                        view.removeOnScrollListener(this)
                        cont.resume(Unit)
                    }
                }
            })
        }
    }
}
