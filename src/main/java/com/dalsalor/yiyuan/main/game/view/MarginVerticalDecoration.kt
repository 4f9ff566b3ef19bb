package com.dalsalor.yiyuan.main.game.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Items of a vertical list: space between them, and left and right margins. */
class MarginVerticalDecoration(private val space: Int, private val left: Int, private val right: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(left, if (parent.getChildAdapterPosition(view) == 0) 0 else space, right, 0)
    }
}
