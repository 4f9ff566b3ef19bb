package com.dalsalor.yiyuan.main.chat.adapter

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalsalor.yiyuan.bean.chart.KitBean
import com.dalsalor.yiyuan.bean.chart.NimOnlineUserBean
import com.dalsalor.yiyuan.bean.chart.NimQuickBean

/** A list whose rows are one text view each. */
abstract class TextRowAdapter<T>(data: MutableList<T>) : BaseQuickAdapter<T, BaseViewHolder>(0, data) {
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder =
        BaseViewHolder(TextView(parent.context).apply {
            setPadding(24, 12, 24, 12)
            gravity = Gravity.CENTER
            setTextColor(Color.DKGRAY)
        })
}

/** The room's quick bar entries. */
class QuickAdapter(data: MutableList<NimQuickBean>) : TextRowAdapter<NimQuickBean>(data) {
    override fun convert(holder: BaseViewHolder, item: NimQuickBean) {
        (holder.itemView as TextView).text = item.title
    }
}

/** The "more" panel's tools, icon above name. */
class KitAdapter(data: List<KitBean>) : TextRowAdapter<KitBean>(data.toMutableList()) {
    override fun convert(holder: BaseViewHolder, item: KitBean) {
        (holder.itemView as TextView).apply {
            text = item.name
            setCompoundDrawablesWithIntrinsicBounds(0, item.icon, 0, 0)
        }
    }
}

/** The online members on the title bar: each a round badge with the first letter of the name. */
class OnlineUserAdapter(data: MutableList<NimOnlineUserBean>) : TextRowAdapter<NimOnlineUserBean>(data) {
    override fun convert(holder: BaseViewHolder, item: NimOnlineUserBean) {
        (holder.itemView as TextView).apply {
            text = item.nickName?.take(1) ?: "?"
            setTextColor(Color.WHITE)
            background = GradientDrawable().apply {
                shape = GradientDrawable.OVAL
                setColor(Color.rgb(0x5C, 0x6B, 0xC0))
            }
        }
    }
}
