/*
 * Lists system emoji tabs, each row showing the tab name above a nested grid of its emojis with
 * spanCount columns. The recently-used tab reads the shared commonEmojis list, so after that list
 * changes, refreshCommonEmoji rebinds every row and the grid picks up the new items. Clicks inside
 * any grid go to the listener given to setOnEmojiClickListener.
 */
package com.dalsalor.yiyuan.main.chat.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.main.listener.OnEmojiClickListener
import com.dalsalor.yiyuan.bean.chart.emoji.OnLineEmojiDetailBean
import com.dalsalor.yiyuan.bean.chart.emoji.SysEmojiBean
import com.dalsalor.yiyuan.databinding.EmojiSysModelItemBinding
import com.dalsalor.yiyuan.main.chat.adapter.viewholder.SysEmojiModelItemViewHolder
import com.dalsalor.yiyuan.main.welfare.view.SysEmojiDecoration
import com.welvezo.youxiaofuksyz01.R

/**
 * The system emoji tabs, one row each: the tab's name over a grid of its emojis. The recently-used tab
 * shows the common emojis it is given; a tab with no emojis is hidden.
 */
class SysEmojiModelAdapter(
    private val tabs: List<SysEmojiBean>,
    private val commonEmojis: ArrayList<OnLineEmojiDetailBean>,
    private val spanCount: Int = 6,
    private val itemWidth: Int = 0,
) : RecyclerView.Adapter<SysEmojiModelAdapter.TabHolder>() {

    /**
     * The inner grid adapter reads this field at bind time, so a listener set later only reaches
     * grids bound after that.
     */
    private var listener: OnEmojiClickListener? = null

    fun setOnEmojiClickListener(listener: OnEmojiClickListener) {
        this.listener = listener
    }

    @SuppressLint("NotifyDataSetChanged")
    fun refreshCommonEmoji() {
        notifyDataSetChanged()
    }

    override fun getItemCount() = tabs.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        TabHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_sys_emoji_tab, parent, false))

    override fun onBindViewHolder(holder: TabHolder, position: Int) {
        val tab = tabs[position]
        // Other tabs get a fresh copy of their list, so changes to a tab's own list show only
        // after the next bind.
        val emojis = if (tab.isRecentUsedTab() != 0) commonEmojis else ArrayList(tab.emojiCommonOfTabList)
        // An empty tab keeps its place in the list but is GONE and takes no space.
        holder.itemView.visibility = if (emojis.isEmpty()) View.GONE else View.VISIBLE
        holder.name.text = tab.tabName
        holder.grid.layoutManager = GridLayoutManager(holder.itemView.context, spanCount)
        // Recycled rows keep their decoration, so it is added only the first time. Adding it on
        // every bind would stack the spacing.
        if (holder.grid.itemDecorationCount == 0) {
            holder.grid.addItemDecoration(SysEmojiDecoration(holder.itemView.context, spanCount, 27, itemWidth))
        }
        holder.grid.adapter = EmojiGridAdapter(emojis)
    }

    class TabHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.tv_tab_name)
        val grid: RecyclerView = view.findViewById(R.id.rv_tab_emoji)
    }

    private inner class EmojiGridAdapter(private val emojis: ArrayList<OnLineEmojiDetailBean>) :
        RecyclerView.Adapter<SysEmojiModelItemViewHolder>() {

        override fun getItemCount() = emojis.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = SysEmojiModelItemViewHolder(
            EmojiSysModelItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )

        override fun onBindViewHolder(holder: SysEmojiModelItemViewHolder, position: Int) {
            holder.bind(false, emojis, position, listener)
        }
    }
}
