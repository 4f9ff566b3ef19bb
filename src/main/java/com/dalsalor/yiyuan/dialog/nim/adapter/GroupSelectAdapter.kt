/*
 * Binds each ShareGroupInfo in items to an ItemShareGroupBinding row, inflated without attaching
 * to the parent, and reports a tap on a row to onItemClick as that row's position; getItemCount
 * follows the size of the same list.
 */
package com.dalsalor.yiyuan.dialog.nim.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.chart.share.ShareGroupInfo
import com.dalsalor.yiyuan.databinding.ItemShareGroupBinding
import com.dalsalor.yiyuan.dialog.nim.adapter.viewholder.GroupSelectViewHolder

class GroupSelectAdapter(
    private var items: ArrayList<ShareGroupInfo>,
    private var onItemClick: ((position: Int) -> Unit)
) : RecyclerView.Adapter<GroupSelectViewHolder>() {

    override fun onBindViewHolder(holder: GroupSelectViewHolder, position: Int) {
        holder.binding.setGroupInfo(items[position])

        // The position passed on is the one from this bind, so after items changes a notify call
        // is needed before taps report current indices.
        holder.binding.root.setOnClickListener {
            onItemClick.invoke(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupSelectViewHolder {
        val binding =
            ItemShareGroupBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return GroupSelectViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
