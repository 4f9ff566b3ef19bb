/*
 * Lists the network emoji tabs by name in a plain vertical list. The tabs are fetched from the
 * server when initData runs and are shown once they arrive.
 */
package com.dalsalor.yiyuan.main.chat.activity

import android.app.Activity
import android.content.Intent
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalsalor.yiyuan.base.BaseActivity
import com.dalsalor.yiyuan.bean.chart.emoji.NetworkEmojiTabBean
import com.dalsalor.yiyuan.main.chat.adapter.TextRowAdapter
import com.dalsalor.yiyuan.main.chat.viewmodel.ChartRoomViewModel
import kotlinx.coroutines.launch

/** The network emoji collections one can browse from the room's emoji panel. */
class NetworkEmojiActivity : BaseActivity() {
    private val tabs = ArrayList<NetworkEmojiTabBean>()
    private val adapter = object : TextRowAdapter<NetworkEmojiTabBean>(tabs) {
        override fun convert(holder: BaseViewHolder, item: NetworkEmojiTabBean) {
            (holder.itemView as TextView).text = item.tabName
        }
    }

    override fun initViewProperty() {
        setContentView(RecyclerView(this).also {
            it.layoutManager = LinearLayoutManager(this)
            it.adapter = adapter
        })
    }

    override fun initData() {
        lifecycleScope.launch {
            // A null response or a null list ends the coroutine here and leaves the list empty.
            // Otherwise the tabs are appended to the list the adapter already holds, which is why
            // the adapter must be told of the change on the next line.
            tabs.addAll(ChartRoomViewModel.request { getEmojiTabs(ChartRoomViewModel.params()) }?.dataList ?: return@launch)
            adapter.notifyDataSetChanged()
        }
    }

    companion object {
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, NetworkEmojiActivity::class.java))
        }
    }
}
