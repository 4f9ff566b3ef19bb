package com.dalsalor.yiyuan.base

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/** A list row holding its binding. */
open class CommonVH<VB : ViewBinding>(val binding: VB) : RecyclerView.ViewHolder(binding.root)
