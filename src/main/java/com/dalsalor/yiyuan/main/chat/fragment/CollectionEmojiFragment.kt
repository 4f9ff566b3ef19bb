/*
 * Builds a four-column grid of the user's collected emoji pictures in code, then fetches the
 * collection from the server and fills the grid when it arrives. Each onCreateView starts with a
 * fresh empty list and a new request.
 */
package com.dalsalor.yiyuan.main.chat.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalsalor.yiyuan.base.BTBaseFragment
import com.dalsalor.yiyuan.bean.chart.emoji.CollectEmojiBean
import com.dalsalor.yiyuan.main.chat.viewmodel.ChartRoomViewModel
import kotlinx.coroutines.launch

/** The collected emoji tab of the room's emoji panel: the user's saved pictures. */
class CollectionEmojiFragment : BTBaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val collected = ArrayList<CollectEmojiBean>()
        val adapter = object : BaseQuickAdapter<CollectEmojiBean, BaseViewHolder>(0, collected) {
            // Layout id 0 above goes unused, because this override makes each cell itself as a 160
            // by 160 pixel ImageView.
            override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int) =
                BaseViewHolder(ImageView(parent.context).apply { layoutParams = ViewGroup.LayoutParams(160, 160) })

            override fun convert(holder: BaseViewHolder, item: CollectEmojiBean) {
                Glide.with(holder.itemView).load(item.url).into(holder.itemView as ImageView)
            }
        }
        lifecycleScope.launch {
            // A null response or a null list ends the coroutine and leaves the grid empty. The
            // request runs in the fragment's lifecycle scope and is cancelled with it.
            collected.addAll(ChartRoomViewModel.request { getEmojiCollectList(ChartRoomViewModel.params()) }?.dataList ?: return@launch)
            adapter.notifyDataSetChanged()
        }
        return RecyclerView(inflater.context).apply {
            layoutManager = GridLayoutManager(inflater.context, 4)
            this.adapter = adapter
        }
    }

    companion object {
        fun newInstance(): CollectionEmojiFragment = CollectionEmojiFragment()
    }
}
