/*
 * Shows a rich-text chat message inside the bubble provided by MessageBaseViewHolder. bindContent
 * turns the attachment's HTML into spans and replaces each URL link with a span that opens
 * WebActivity. It also sets up the image so a tap either follows img_jump or opens the full-size
 * viewer, and it registers exposure tracking. createTrackData builds the sender and session data
 * used both by the link taps and by the exposure tracking.
 */
package com.dalsalor.yiyuan.main.chat.adapter.viewholder

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.analytics.EventReporter
import app.common.helpers.ActivityStack
import com.dalsalor.yiyuan.bean.chart.attachment.RichTextAttachment
import com.dalsalor.yiyuan.bean.chart.report.ImMessageLinkReporter
import com.dalsalor.yiyuan.databinding.ItemCustomRichTextMsgBinding
import com.dalsalor.yiyuan.html.Html
import com.dalsalor.yiyuan.main.chat.activity.NimViewBigImageActivity
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.web.WebActivity
import com.dalsalor.yiyuan.manager.NimManager
import com.netease.nimlib.sdk.msg.model.IMMessage
import app.core.feature.link.jump.JumpHelper
import app.base.common.module.download.track.report.ExposureTracker

class RichTextHolder<V : ViewBinding>(messageBinding: V) : MessageBaseViewHolder<V>(messageBinding) {
    /**
     * attachToParent is true, so the rich-text layout becomes a child of bubbleWrapper as soon as
     * the holder is created. It is inflated once and reused on every bind.
     */
    private val binding = ItemCustomRichTextMsgBinding.inflate(
        LayoutInflater.from(messageBinding.root.context),
        bubbleWrapper,
        true
    )

    override fun bindContent(message: IMMessage, context: Context) {
        // Binding stops if there is no bubble wrapper or the attachment is not a
        // RichTextAttachment.
        val bubbleWrapper = bubbleWrapper ?: return
        val attachment = message.attachment as? RichTextAttachment ?: return

        val parent = bubbleWrapper.parent
        // Setting the wrapper's parent to MATCH_PARENT lets the rich-text bubble take the full row
        // width.
        if (parent is ViewGroup) {
            val layoutParams = parent.layoutParams
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            parent.layoutParams = layoutParams
        }
        // Without LinkMovementMethod, taps inside the TextView would not reach the ClickableSpans
        // added below.
        binding.richTextMessage.movementMethod = LinkMovementMethod.getInstance()

        // If the project's Html parser throws, the platform android.text.Html parser is tried on
        // the same content.
        val source: Spanned = try {
            Html.fromHtml(attachment.content)
        } catch (e: Exception) {
            e.printStackTrace()
            android.text.Html.fromHtml(attachment.content)
        }
        val content = SpannableStringBuilder(source)
        val spans = content.getSpans(0, content.length, URLSpan::class.java)
        for (urlSpan in spans) {
            val start = content.getSpanStart(urlSpan)
            val end = content.getSpanEnd(urlSpan)
            // The start, end and flags are copied before removal so the new span covers exactly
            // the same text, with the same flags.
            val flags = content.getSpanFlags(urlSpan)

            content.removeSpan(urlSpan)
            content.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // The URL is read from the removed URLSpan when the tap happens. A new
                    // TrackData is built on each tap.
                    WebActivity.jump(context, urlSpan.url, createTrackData())
                }

                // Only calling super keeps the default ClickableSpan link look, which is link
                // color and underline.
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                }
            }, start, end, flags)
        }
        binding.setContent(content)
        binding.setImage(attachment.img)

        binding.ivImg.setOnClickListener {
            // When handleJump returns true, the click is reported as type 2 with the img_jump
            // target. When it returns false, it is reported as type 1 with the image URL, and the
            // image opens in the big-image viewer.
            if (JumpHelper.handleJump(context, attachment.img_jump)) {
                attachment.setClickLink(attachment.img_jump)
                ImMessageLinkReporter.reportClickCount(message)

                EventReporter.reportViewImageClick(
                    NimManager.getInstance().targetId,
                    NimManager.getInstance().senderId,
                    2,
                    attachment.img_jump,
                    attachment.from_type
                )
            } else {
                EventReporter.reportViewImageClick(
                    NimManager.getInstance().targetId,
                    NimManager.getInstance().senderId,
                    1,
                    attachment.img,
                    attachment.from_type
                )
                // The viewer is started from the top activity and only when img is not null.
                attachment.img?.let { NimViewBigImageActivity.start(ActivityStack.getTopActivity(), it) }
            }
        }

        // 曝光埋点
        JumpHelper.getTrackType(attachment.img_jump)?.let { code ->
            mBinding.root.post {
                // Exposure is only tracked when getTrackType returns a code. It is posted so it
                // runs after the root view has been laid out. The key is the holder class name
                // plus the adapter position; for example, position 3 gives "RichTextHolder3".
                ExposureTracker.trackExposure(
                    mBinding.root,
                    createTrackData(),
                    this::class.java.simpleName + bindingAdapterPosition,
                    code,
                    null,
                )
            }
        }
    }

    /**
     * Each call returns a new TrackData holding the current sender id and session id from
     * NimManager.
     */
    private fun createTrackData(): TrackData {
        val trackData = TrackData.obtain().build()
        trackData.putSenderId(NimManager.getInstance().senderId)
        trackData.putSessionId(NimManager.getInstance().getSessionId())
        return trackData
    }
}
