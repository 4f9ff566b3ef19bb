/*
 * Shows one card per drawable id, binding each through MoneyCardTypeHolder.
 */
package com.dalsalor.yiyuan.main.user.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.databinding.MoneyCardLotteryItemBinding
import com.dalsalor.yiyuan.main.user.adapter.viewholder.MoneyCardTypeHolder

class SaveCardTypeAdapter(
    private val context: Context,
    private val drawableIdList: ArrayList<Int>
) :
    RecyclerView.Adapter<MoneyCardTypeHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MoneyCardTypeHolder {
        // Inflates with the constructor's context rather than the parent's.
        val binding = MoneyCardLotteryItemBinding.inflate(LayoutInflater.from(context), parent, false)
        return MoneyCardTypeHolder(binding)
    }

    override fun getItemCount(): Int = drawableIdList.size

    override fun onBindViewHolder(holder: MoneyCardTypeHolder, position: Int) {
        // The second argument marks the last card: with four ids only position 3 gets true, and an
        // empty list binds nothing.
        holder.bind(drawableIdList[position], (position == drawableIdList.size - 1))
    }
}
