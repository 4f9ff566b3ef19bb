/*
 * Shows one system-emoji cell and reports taps on it. loadEmojiImage uses EmojiTagManager's
 * drawable when one is available. Otherwise it loads the image from the emoji URL and, at the same
 * time, starts downloadEmojiImage, which runs EmojiTagManager.downloadEmoji on the IO dispatcher
 * within the context's lifecycle scope. bind draws the cell and sets a listener that passes the
 * emoji and the isSysEmoji flag on.
 */
package com.dalsalor.yiyuan.main.chat.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import app.analytics.ImageLoader2
import app.common.core.helpers.lifecycle.ContextLifecycleScopes
import com.dalsalor.yiyuan.bean.chart.emoji.OnLineEmojiDetailBean
import com.dalsalor.yiyuan.databinding.EmojiSysModelItemBinding
import com.dalsalor.yiyuan.help.EmojiTagManager
import app.core.main.listener.OnEmojiClickListener
import java.util.ArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 系统表情item
 */
class SysEmojiModelItemViewHolder(
    var mBinding: EmojiSysModelItemBinding,
) : RecyclerView.ViewHolder(mBinding.root) {

    /**
     * 下载表情图片
     */
    fun downloadEmojiImage(emojiBean: OnLineEmojiDetailBean) {
        // If the context has no lifecycle scope, the safe call skips the download and the
        // URL-loaded image is the only one shown.
        ContextLifecycleScopes.getLifecycleScope(mBinding.root.context)?.launch {
            withContext(Dispatchers.IO) {
                // The download runs on Dispatchers.IO, so it never blocks the main thread that is
                // binding the list.
                EmojiTagManager.INSTANCE.downloadEmoji(
                    mBinding.root.context,
                    emojiBean.emojiCommonUrl,
                    emojiBean
                )
            }
        }


    }

    /**
     * 加载表情图片
     */
    fun loadEmojiImage(emojiBean: OnLineEmojiDetailBean) {
            val drawable =
                EmojiTagManager.INSTANCE.getEmojiDrawable(emojiBean.emojiCommonId)
            if (drawable != null) {
                mBinding.ivEmoji.setImageDrawable(drawable)
            } else {
                ImageLoader2.getInstance().loadImage(
                    mBinding.root.context,
                    emojiBean.emojiCommonUrl,
                    mBinding.ivEmoji
                )
                // The download starts after the URL load has begun, so the image is shown right
                // away whether or not the download succeeds.
                downloadEmojiImage(emojiBean)
            }
    }

    fun bind(
        isSysEmoji: Boolean,
        emojis: ArrayList<OnLineEmojiDetailBean>,
        index: Int,
        emojiClickListener: OnEmojiClickListener?,
    ) {
        val emoji = emojis[index]
        loadEmojiImage(emoji)
        mBinding.ivEmoji.setOnClickListener {
            if (emojiClickListener != null) {
                // The emoji is read again from the list at tap time and passed on together with
                // the isSysEmoji value given to bind.
                val emoji = emojis[index]
                emojiClickListener.onEmojiSelected(emoji, isSysEmoji)
            }
        }
    }
}
