/*
 * Holds the inflated tip-row binding so SearchAdapter can attach its click listener.
 */
package com.dalsalor.yiyuan.main.search.adapter

import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.databinding.ItemRecommendTipBinding

class SearchLastViewHolder(val binding: ItemRecommendTipBinding): RecyclerView.ViewHolder(binding.root)
