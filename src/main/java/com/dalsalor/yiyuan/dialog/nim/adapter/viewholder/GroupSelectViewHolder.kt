/*
 * Holds an ItemShareGroupBinding so the adapter can set data on the row's bound views.
 */
package com.dalsalor.yiyuan.dialog.nim.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.databinding.ItemShareGroupBinding

class GroupSelectViewHolder(
    val binding: ItemShareGroupBinding
) : RecyclerView.ViewHolder(binding.root) {
}
