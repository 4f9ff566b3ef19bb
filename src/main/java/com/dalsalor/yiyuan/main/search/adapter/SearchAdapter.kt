/*
 * Feeds search results into a RecyclerView with two row kinds: ordinary result rows bound by
 * SearchViewHolder, and a closing tip row for beans flagged isDone. The activity supplies the list
 * and pushes the current query through setSearchText. Each result row reads that query when it is
 * bound, so rows bound before a later setSearchText keep the older keyword in their tracking data.
 */
package com.dalsalor.yiyuan.main.search.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.analytics.EventReporter
import com.dalsalor.yiyuan.bean.search.SearchBean
import com.dalsalor.yiyuan.databinding.ItemRecommendTipBinding
import com.dalsalor.yiyuan.databinding.SearchLayoutBinding
import com.dalsalor.yiyuan.main.search.activity.SearchActivity
import org.simple.eventbus.EventBus

class SearchAdapter(private var mContext : SearchActivity, private var mList: List<SearchBean>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var searchText = ""

    override fun getItemCount(): Int {
        return mList.size
    }

    /**
     * Type 2 marks a bean whose isDone is true, and every other bean is type 1. onCreateViewHolder
     * builds the tip row for any type that is not 1.
     */
    override fun getItemViewType(position: Int): Int {
        val bean = mList[position]
        val isLast = bean.isDone
        return if (isLast) {
            // 最底部的一行
            2
        } else 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val searchBean = mList[position]
        val viewType = getItemViewType(position)
        when (viewType) {
            1 -> {
                if (holder is SearchViewHolder) {
                    holder.bind(mContext, searchText, searchBean)
                }
            }

            // Clicking the tip row posts an empty string on the EventBus under the tag
            // goto_homepage_first_recommend, then reports the card click.
            2 -> {
                if (holder is SearchLastViewHolder)
                holder.binding.root.setOnClickListener {
                    EventBus.getDefault().post("", "goto_homepage_first_recommend")
                    EventReporter.searchResultHomeCardListClick()
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 1) {
            val binding = SearchLayoutBinding.inflate(LayoutInflater.from(mContext), parent, false)
            SearchViewHolder(binding)
        } else {
            val view = ItemRecommendTipBinding.inflate(LayoutInflater.from(mContext), parent, false)
            SearchLastViewHolder(view)
        }
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    fun setSearchText(text: String) {
        searchText = text
    }

}
