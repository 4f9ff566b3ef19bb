/*
 * Adds 12 pixels of space to the right of every badge in the list, the last one included.
 */
package com.dalsalor.yiyuan.main.chat.adapter.decora

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Space between the online members' badges. */
class OnlineUserDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.right = 12
    }
}
