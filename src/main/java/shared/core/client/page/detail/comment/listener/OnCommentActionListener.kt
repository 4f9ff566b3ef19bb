package shared.core.client.page.detail.comment.listener

import android.widget.ImageView
import android.widget.TextView
import com.dalsalor.yiyuan.bean.messagereplay.MessageReplayBean

/** Told of the actions on a comment of a list: like, open, reply. */
interface OnCommentActionListener {
    fun onLikeClick(pos: Int, textView: TextView, img: ImageView)

    fun onItemClick(pos: Int)

    fun onReplyClick(bean: MessageReplayBean.Data)
}
