/*
 * Binds each path to a row: the UPLOADING marker shows the loading placeholder, and any other
 * entry is loaded as an image. Clicks on the picture and on its delete mark go to the one
 * registered listener, if any, by row position.
 */
package com.dalsalor.yiyuan.main.game.adapter

import android.widget.ImageView
import app.analytics.ImageLoader2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalsalor.yiyuan.manager.ImgUploadManager
import com.welvezo.youxiaofuksyz01.R

/** The pictures of a comment being written: each uploaded one (or a placeholder while uploading) with a delete mark. */
class SubCommentImgAdapter(paths: ArrayList<String>) : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_sub_comment_add_img, paths) {

    interface OnImageClickListener {
        fun onPreview(position: Int)

        fun onDelete(position: Int)
    }

    private var listener: OnImageClickListener? = null

    fun setOnImageClickListener(listener: OnImageClickListener) {
        this.listener = listener
    }

    override fun convert(holder: BaseViewHolder, item: String) {
        val image = holder.getView<ImageView>(R.id.iv_img)
        if (item == ImgUploadManager.UPLOADING) {
            image.setImageResource(R.drawable.ic_loading_placeholder)
        } else {
            ImageLoader2.getInstance().loadImage(context, item, image)
        }
        // bindingAdapterPosition is read when the click happens, not when the row is bound, so
        // after a deletion shifts the rows the listener gets the row's current index.
        image.setOnClickListener { listener?.onPreview(holder.bindingAdapterPosition) }
        holder.getView<ImageView>(R.id.iv_delete).setOnClickListener { listener?.onDelete(holder.bindingAdapterPosition) }
    }
}
