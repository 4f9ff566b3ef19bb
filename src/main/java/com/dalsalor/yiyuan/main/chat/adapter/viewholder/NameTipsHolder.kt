/*
 * Binds one category-name row. The selected item shows its indicator with a larger, bold label,
 * while other items hide the indicator and use 16 at normal weight. Tapping the row reports its
 * position.
 */
package com.dalsalor.yiyuan.main.chat.adapter.viewholder

import android.graphics.Typeface
import android.view.View

import com.dalsalor.yiyuan.bean.classifyGame.ClassifyNameBean
import com.dalsalor.yiyuan.bean.classifyGame.ClassifyNameClickListener
import com.dalsalor.yiyuan.databinding.TipsNameChartGameDialogBinding

class NameTipsHolder(private val tipsNameBinding: TipsNameChartGameDialogBinding) : BaseViewHolder(tipsNameBinding) {
    fun bind(position: Int, bean: ClassifyNameBean, onClickListener: ClassifyNameClickListener?) {
        if (bean.select) {
            tipsNameBinding.viewSelected.visibility = View.VISIBLE
            tipsNameBinding.tvName.textSize = 17f
            tipsNameBinding.tvName.setTypeface(null, Typeface.BOLD)
        } else {
            // INVISIBLE rather than GONE keeps the indicator's space, so the row layout does not
            // shift when the selection changes.
            tipsNameBinding.viewSelected.visibility = View.INVISIBLE
            tipsNameBinding.tvName.textSize = 16f
            tipsNameBinding.tvName.setTypeface(null, Typeface.NORMAL)
        }
        tipsNameBinding.tvName.text = bean.classifyName
        // The position captured at bind time is the one reported, and a null listener makes the
        // tap do nothing.
        tipsNameBinding.layoutName.setOnClickListener {
            onClickListener?.onClick(position)
        }
    }
}
