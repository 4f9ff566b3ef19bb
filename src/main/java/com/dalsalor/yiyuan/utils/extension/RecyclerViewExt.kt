package com.dalsalor.yiyuan.utils.extension

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** A linear list, horizontal or vertical. */
fun RecyclerView.setupLayoutManager(horizontal: Boolean) {
    layoutManager = LinearLayoutManager(context, if (horizontal) RecyclerView.HORIZONTAL else RecyclerView.VERTICAL, false)
}

/** Sets each item's offsets: the block gets the item's position, the item count and the offsets to fill. */
fun RecyclerView.addItemSpacing(spacing: (position: Int, count: Int, outRect: Rect) -> Unit) {
    addItemDecoration(object : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            spacing(parent.getChildAdapterPosition(view), state.itemCount, outRect)
        }
    })
}

/** A vertical list inside a scrolling page: it lays out all its items and leaves scrolling to the page. */
fun RecyclerView.initRecycler() {
    setupLayoutManager(false)
    isNestedScrollingEnabled = false
}
