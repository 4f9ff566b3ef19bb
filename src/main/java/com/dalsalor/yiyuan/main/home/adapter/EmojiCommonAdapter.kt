/*
 * Shows each recent emoji from the local drawable that EmojiTagManager has for its emojiCommonId.
 * Only when there is none is emojiCommonUrl loaded into the row's image.
 */
package com.dalsalor.yiyuan.main.home.adapter

import android.widget.ImageView
import app.analytics.ImageLoader2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalsalor.yiyuan.bean.chart.emoji.OnLineEmojiDetailBean
import com.dalsalor.yiyuan.help.EmojiTagManager
import com.welvezo.youxiaofuksyz01.R

/** The recently used emojis, one picture each. */
class EmojiCommonAdapter(list: ArrayList<OnLineEmojiDetailBean>) :
    BaseQuickAdapter<OnLineEmojiDetailBean, BaseViewHolder>(R.layout.item_emoji_common, list) {

    override fun convert(holder: BaseViewHolder, item: OnLineEmojiDetailBean) {
        val image = holder.getView<ImageView>(R.id.iv_emoji)
        val drawable = EmojiTagManager.INSTANCE.getEmojiDrawable(item.emojiCommonId)
        // Both branches set the image, so a recycled row is always given a new picture.
        if (drawable != null) image.setImageDrawable(drawable) else ImageLoader2.getInstance().loadImage(context, item.emojiCommonUrl, image)
    }
}
