/*
 * Base for message rows that show an attachment layout: subclasses inflate that layout and fill it
 * for each message, and MessageAdapter binds them through bindMessage.
 */
package com.dalsalor.yiyuan.main.chat.adapter.viewholder

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.netease.nimlib.sdk.msg.model.IMMessage

/** A message row whose bubble holds the layout of a message attachment (inflated once into the bubble). */
abstract class BaseAttachViewHolder<V : ViewBinding>(val messageBinding: V) : MessageBaseViewHolder<V>(messageBinding) {

    /**
     * Inflated on first read, at the first bind, and kept for the holder's life so recycled rows
     * reuse it. Java code sees the getter as getAttachBinding.
     */
    @get:JvmName("getAttachBinding")
    val binding: ViewBinding by lazy { inflateBinding(messageBinding.root.context) }

    fun getAttachContainer(): ViewGroup? = bubbleWrapper

    abstract fun inflateBinding(context: Context): ViewBinding

    abstract fun onBindItemView(message: IMMessage, itemView: View)

    override fun bindContent(message: IMMessage, context: Context) {
        onBindItemView(message, binding.root)
    }

    open fun bindMessage(message: IMMessage, context: Context) {
        bind(message, context)
    }
}
