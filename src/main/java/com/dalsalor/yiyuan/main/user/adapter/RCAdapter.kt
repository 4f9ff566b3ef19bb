/*
 * Offers six fixed amounts as a single-choice list and passes each chosen amount, divided by ten,
 * to the listener. The choice lives in selectedIndex, and a click or setSelectedIndex rebinds
 * every row so only the chosen one is highlighted.
 */
package com.dalsalor.yiyuan.main.user.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.base.CommonVH
import com.dalsalor.yiyuan.databinding.ItemAsdfBinding
import com.welvezo.youxiaofuksyz01.R
import app.common.core.helpers.resources.ColorUtils

class RCAdapter(
    private val act: Activity,
    private val listener: (amount: Int) -> Unit,
) : RecyclerView.Adapter<CommonVH<ItemAsdfBinding>>() {

    /**
     * Both lists are read by index and must stay the same length as each other and as the fixed
     * count of 6 in getItemCount.
     */
    private val amounts = listOf(50, 100, 300, 1000, 5000, 10000)
    private val amountLabels = listOf("/¥5", "/¥10", "/¥30", "/¥100", "/¥500", "/¥1000")

    init {
        // Reports the default first option at construction, matching selectedIndex 0; integer
        // division turns 50 into 5.
        listener(amounts[0] / 10)
    }

    override fun getItemCount(): Int {
        return 6
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommonVH<ItemAsdfBinding> {
        return CommonVH<ItemAsdfBinding>(ItemAsdfBinding.inflate(LayoutInflater.from(act),parent,false))
    }

    private var selectedIndex = 0
    fun setSelectedIndex(index: Int) {
        selectedIndex = index
        notifyDataSetChanged()
    }

    @SuppressLint("ResourceAsColor")
    override fun onBindViewHolder(holder: CommonVH<ItemAsdfBinding>, position: Int) {
        holder.binding.tvAmount.setText(amounts[position].toString())
        holder.binding.tvPrice.text = amountLabels[position]
        holder.binding.layoutContent.setBackgroundResource(R.drawable.bg_round_2_gray51)
        // Each row is first reset to the unselected style because a recycled view keeps the
        // previous row's colors and mark.
        holder.binding.selectedMark.visibility = View.GONE
        holder.binding.tvAmount.setTextColor(Color.parseColor("#191B1B"))
        holder.binding.tvPrice.setTextColor(Color.parseColor("#8A8A8F"))
        if (selectedIndex == position) {
            holder.binding.layoutContent.setBackgroundResource(R.drawable.bg_round_2_gray52)
            holder.binding.selectedMark.visibility = View.VISIBLE
            holder.binding.tvAmount.setTextColor(ColorUtils.getColor(R.color.appColor))
            holder.binding.tvPrice.setTextColor(ColorUtils.getColor(R.color.appColor))
        }

        holder.binding.root.setOnClickListener {
            setSelectedIndex(position)
            notifyDataSetChanged()
            // Clicking the 300 row sends 30; setSelectedIndex alone never calls the listener.
            listener(amounts[position] / 10)
        }
    }
}
