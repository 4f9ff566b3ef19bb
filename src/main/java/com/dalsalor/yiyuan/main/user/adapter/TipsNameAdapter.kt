/*
 * Shows the titles as tabs. selectPosition marks the bean at one position as selected and every
 * other bean as unselected, then rebinds and scrolls to it. Each holder gets its position, its
 * bean and whatever listener is set at bind time.
 */
package com.dalsalor.yiyuan.main.user.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.classifyGame.ClassifyNameBean
import com.dalsalor.yiyuan.bean.classifyGame.ClassifyNameClickListener
import com.dalsalor.yiyuan.databinding.TipsNameChartGameDialogBinding
import com.dalsalor.yiyuan.main.chat.adapter.viewholder.NameTipsHolder

/** The tab names of the "good game" popup; one is selected. */
class TipsNameAdapter(private val context: Context, private val titles: List<ClassifyNameBean>) :
    RecyclerView.Adapter<NameTipsHolder>() {
    /**
     * Null until set; rows bound before then pass null to their holder.
     */
    private var listener: ClassifyNameClickListener? = null

    fun setOnNameClickListener(listener: ClassifyNameClickListener) {
        this.listener = listener
    }

    fun selectPosition(recyclerView: RecyclerView, position: Int) {
        // A position outside the list leaves every title unselected.
        titles.forEachIndexed { index, bean -> bean.select = index == position }
        // A full rebind, since any row's select flag may have changed.
        notifyDataSetChanged()
        // Scrolls so the chosen tab is on screen, even when it was off to one side.
        recyclerView.scrollToPosition(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NameTipsHolder =
        NameTipsHolder(TipsNameChartGameDialogBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun onBindViewHolder(holder: NameTipsHolder, position: Int) = holder.bind(position, titles[position], listener)

    override fun getItemCount(): Int = titles.size
}
