/*
 * Shows the system emoji as a seven-column grid of text cells and passes the tapped emoji to the
 * input listener. onCreateView builds the grid over the shared emojis list, which starts empty. A
 * coroutine tied to the fragment's lifecycle then asks the server for the emoji tabs, refills the
 * list and redraws the grid. Taps are dropped until setEmojiListener has been called.
 */
package com.dalsalor.yiyuan.main.chat.fragment

import android.os.Bundle
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.main.chat.listener.input.ChartInputListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalsalor.yiyuan.base.BTBaseFragment
import com.dalsalor.yiyuan.bean.chart.emoji.OnLineEmojiDetailBean
import com.dalsalor.yiyuan.main.chat.adapter.TextRowAdapter
import com.dalsalor.yiyuan.main.chat.model.emoji.EmojiReplaceUtil
import com.dalsalor.yiyuan.main.chat.viewmodel.ChartRoomViewModel
import kotlinx.coroutines.launch

/** The system emoji tab of the room's emoji panel: a tap puts the emoji's label into the input. */
class SysEmojiFragment : BTBaseFragment() {
    private var listener: ChartInputListener? = null
    private val emojis = ArrayList<OnLineEmojiDetailBean>()

    fun setEmojiListener(listener: ChartInputListener) {
        this.listener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val adapter = object : TextRowAdapter<OnLineEmojiDetailBean>(emojis) {
            override fun convert(holder: BaseViewHolder, item: OnLineEmojiDetailBean) {
                (holder.itemView as TextView).text = EmojiReplaceUtil.replaceEmoji(context, SpannableString(item.emojiCommonLabel))
            }
        }
        // The position indexes emojis directly, so the adapter must keep drawing this same list.
        adapter.setOnItemClickListener { _, _, position -> listener?.onEmojiSelected(emojis[position]) }
        lifecycleScope.launch {
            // A failed request or a null dataList leaves the grid as it was.
            val tabs = ChartRoomViewModel.request { getSysEmojis(ChartRoomViewModel.params()) }?.dataList ?: return@launch
            emojis.clear()
            // Tabs whose isRecentUsedTab() is not 0 are skipped, and the emoji of the remaining
            // tabs are joined in tab order.
            emojis.addAll(tabs.filter { it.isRecentUsedTab() == 0 }.flatMap { it.emojiCommonOfTabList })
            adapter.notifyDataSetChanged()
        }
        return RecyclerView(inflater.context).apply {
            layoutManager = GridLayoutManager(inflater.context, 7)
            this.adapter = adapter
        }
    }
}
