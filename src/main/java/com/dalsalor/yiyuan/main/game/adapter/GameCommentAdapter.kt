/*
 * Binds each comment row from its item: the text fields, a star line built from the score, the
 * like count and icon, and a row of pictures rebuilt on every bind. Clicks on the like area and on
 * the row go to the listener set through setActionListener, along with the row's position. Until a
 * listener is set, those clicks do nothing.
 */
package com.dalsalor.yiyuan.main.game.adapter

import android.app.Activity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.analytics.ImageLoader2
import app.common.helpers.DensityUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalsalor.yiyuan.bean.details.GameCommentBean
import com.welvezo.youxiaofuksyz01.R
import shared.core.client.page.detail.comment.listener.OnCommentActionListener

/**
 * Comments of a game: author, stars, text, pictures and likes; the last row may offer "see more".
 * type and position tell where the list is shown, trackData where the page was opened from.
 */
class GameCommentAdapter(
    private val activity: Activity,
    list: ArrayList<GameCommentBean.Data.DataPage.Result>,
    type: Int,
    position: Int,
    trackData: String?
) : BaseQuickAdapter<GameCommentBean.Data.DataPage.Result, BaseViewHolder>(R.layout.item_gameinfo_comment, list) {

    /**
     * Null until setActionListener is called; both click handlers check it with ?. at click time.
     */
    private var actionListener: OnCommentActionListener? = null

    fun setActionListener(listener: OnCommentActionListener) {
        actionListener = listener
    }

    override fun convert(holder: BaseViewHolder, item: GameCommentBean.Data.DataPage.Result) {
        // The stars always total five, so a score of 3 gives ★★★☆☆; a score above 5 or below 0
        // makes repeat throw. An item.type of 0 gets the grey color and the plain icon, and any
        // other value gets the app color and the chosen icon.
        holder.setText(R.id.tv_nickname, item.nickname)
            .setText(R.id.tv_stars, "★".repeat(item.score) + "☆".repeat(5 - item.score))
            .setText(R.id.tv_content, item.content)
            .setText(R.id.tv_like, item.likeNum.toString())
            .setTextColor(R.id.tv_like, ContextCompat.getColor(activity, if (item.type == 0) R.color._8A8A8F else R.color.appColor))
            .setImageResource(R.id.iv_like, if (item.type == 0) R.drawable.iv_agree else R.drawable.iv_agree_choice)
            .setGone(R.id.view_split, item.isNotShowSplit)
            .setGone(R.id.tv_look_more, !item.isShowLookMore)
        val images = holder.getView<LinearLayout>(R.id.ll_images)
        // Rows are recycled, so the pictures of the item bound before are removed first; without
        // this, pictures would pile up across binds.
        images.removeAllViews()
        // Each picture is 80dp square, with a right gap of a tenth of that (8dp).
        val size = DensityUtils.dp2px(80, activity)
        for (url in item.images) {
            val image = ImageView(activity)
            image.scaleType = ImageView.ScaleType.CENTER_CROP
            images.addView(image, LinearLayout.LayoutParams(size, size).apply { rightMargin = size / 10 })
            ImageLoader2.getInstance().loadImage(activity, url, image)
        }
        // The position is read once at bind time and captured by both listeners. The like listener
        // also gets the like text and icon views, so it can update them in place.
        val pos = holder.bindingAdapterPosition
        holder.getView<LinearLayout>(R.id.ll_like).setOnClickListener {
            actionListener?.onLikeClick(pos, holder.getView<TextView>(R.id.tv_like), holder.getView(R.id.iv_like))
        }
        holder.itemView.setOnClickListener { actionListener?.onItemClick(pos) }
    }
}
