/*
 * Base view holder for chat message rows whose binding is either the left or the right user-info
 * layout; subclasses supply only bindContent. bind runs a fixed sequence: request sender info
 * (which comes back through MemberInfoCallback into setMessageUser), bind the content, run both
 * hooks, copy the currently stored user into the binding, then apply padding. The stored
 * messageUser is shared state: its bubbleFontColor overrides the default reply divider colors in
 * the reply helpers. For any other binding type, the layout helpers do nothing and the view
 * accessors return null.
 */
package com.dalsalor.yiyuan.main.chat.adapter.viewholder

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding

import com.dalsalor.yiyuan.base.BaseExpandFun
import com.dalsalor.yiyuan.bean.chart.GameServer
import com.dalsalor.yiyuan.bean.chart.MessageUserBean
import com.dalsalor.yiyuan.bean.chart.attachment.CommunityAttachment
import com.dalsalor.yiyuan.bean.chart.attachment.GameInfoAttachment
import com.dalsalor.yiyuan.databinding.NimItemUserinfoLeftBinding
import com.dalsalor.yiyuan.databinding.NimItemUserinfoRightBinding
import com.dalsalor.yiyuan.main.chat.model.receive.ReceiverUtil
import com.dalsalor.yiyuan.utils.GsonUtils
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.team.constant.TeamMemberType
import com.netease.nimlib.sdk.team.model.TeamMember
import com.welvezo.youxiaofuksyz01.R

import app.common.core.helpers.resources.ColorUtils

import app.common.core.page.chat.label.UserLabelHelper
import app.common.core.page.chat.message.reply.ReplyMessageHelper

import kotlin.Pair

/**
 * 消息类型基类
 */
abstract class MessageBaseViewHolder<V : ViewBinding>(
    private val messageBinding: V
) : BaseViewHolder(messageBinding) {

    /** 消息发送者用户信息，用于显示头衔/标签/气泡样式等 */
    private var messageUser: MessageUserBean? = null

    /** 默认内容区背景 drawable，根据左右侧布局类型自动选择 */
    private val defaultDrawable: Drawable by lazy {
        val context = messageBinding.root.context
        // Any binding other than the left layout gets the right-side background. The drawable is
        // asserted non-null, so a missing resource throws on first access.
        if (messageBinding is NimItemUserinfoLeftBinding) {
            ContextCompat.getDrawable(context, R.drawable.nim_shape_white_r10)!!
        } else {
            ContextCompat.getDrawable(context, R.drawable.nim_right_content_bg_r10)!!
        }
    }

    // ======================== 公共方法 ========================

    /**
     * 设置消息用户信息（含自定义气泡字体颜色等）
     */
    fun setMessageUser(messageUser: MessageUserBean?) {
        // MemberInfoCallback calls this with the fetched sender. Passing null clears the user, so
        // later binds skip the user fields.
        this.messageUser = messageUser
    }

    /**
     * 获取气泡内容容器（llContentLeft / llContentRight）
     */
    val contentContainer: ViewGroup?
        get() = when (val vb = messageBinding) {
            is NimItemUserinfoLeftBinding -> vb.contentLeftLayout
            is NimItemUserinfoRightBinding -> vb.contentRightLayout
            else -> null
        }

    /**
     * 获取气泡内容边距（shouldShowPadding 为 true 时使用默认 padding，否则为 0）
     */
    val contentPadding: Int
        get() = if (shouldShowPadding()) {
            // Subclasses whose shouldShowPadding returns false get 0, which setContentPadding then
            // applies to all four sides.
            ColorUtils.getDimen(R.dimen.im_content_padding)
        } else 0

    /**
     * 获取气泡包裹容器（ContentLeftFrame / ContentRightFrame）
     */
    val bubbleWrapper: ViewGroup?
        get() = when (val vb = messageBinding) {
            is NimItemUserinfoLeftBinding -> vb.contentLeftFrame
            is NimItemUserinfoRightBinding -> vb.contentRightFrame
            else -> null
        }

    /**
     * 获取默认内容区背景 drawable（缓存，避免重复 ContextCompat 查询）
     */
    val defaultDrawableForBackground: Drawable
        get() = defaultDrawable

    /**
     * 获取回复表情容器（FrameLayout）
     */
    val replyEmojiContainer: FrameLayout?
        get() = when (val vb = messageBinding) {
            is NimItemUserinfoLeftBinding -> vb.replyEmojiFrame
            is NimItemUserinfoRightBinding -> vb.replyEmojiFrame
            else -> null
        }

    // ======================== SenderInfo 抽取方法 ========================

    /**
     * 结果：TeamMember 对象 + gameServerName 字符串
     */
    fun resolveMemberAndServer(message: IMMessage): Pair<TeamMember?, String> {
        // The member is looked up by the message's session id and sender account. A null member
        // gives an empty server name.
        val member = ReceiverUtil.instance().getTeamMember(message.sessionId, message.fromAccount)
        val serverName = if (member == null) ""
            else member.extension?.get("gameServer")?.let {
                GsonUtils.fromJson(it.toString(), GameServer::class.java)?.serverName
            } ?: ""
        return member to serverName
    }

    /**
     * 拉取用户信息并构建 MessageUserBean，然后赋值给 holder
     * 内部区域：extensionMap → officialImg → frameImg → labels → bubble
     */
    fun loadSenderInfo(message: IMMessage) {
        val pair = resolveMemberAndServer(message)
        val member = pair.first
        val memberNickname = ReceiverUtil.instance().getMemberDisplayName(member)
        // A missing member gives type 0.
        val tmType = member?.type?.value ?: 0

        // Both success and failure are reported to MemberInfoCallback, which writes its bean back
        // to this holder through setMessageUser. Until then, whatever bean was stored before stays
        // in place.
        ReceiverUtil.instance().fetchUserInfo(message.fromAccount,
            MemberInfoCallback(member, memberNickname, tmType, pair, this, message)
        )
    }

    fun bindUserInfo(
        leftBinding: NimItemUserinfoLeftBinding?,
        rightBinding: NimItemUserinfoRightBinding?,
        message: IMMessage
    ) {
        if (leftBinding != null) {
            leftBinding.rootLayout.visibility = View.VISIBLE
            // Label visibility and the time text depend only on the message, so they are set even
            // when no user is stored.
            leftBinding.isShowLabel = ReceiverUtil.instance().shouldShowLabel(message)
            leftBinding.labelText.text = ReceiverUtil.instance().formatTime(message.time)
            // User-dependent fields are bound only if a bean is stored at this moment. These
            // include the labels and isContentEnabled, which is true only when idaType equals the
            // Manager value.
            getMessageUser()?.let { user ->
                leftBinding.isContentEnabled = user.idaType == TeamMemberType.Manager.value
                leftBinding.user = user
                UserLabelHelper.showLabels(leftBinding.labelTagLayout, user.accId, user.labelList, 1)
            }
            // Only the left layout sets isShowReplyIcon; the right branch leaves that flag as it
            // was.
            leftBinding.isShowReplyIcon = ReplyMessageHelper.isReplyMessage(message)
        }

        if (rightBinding != null) {
            rightBinding.rootLayout.visibility = View.VISIBLE
            rightBinding.isShowLabel = ReceiverUtil.instance().shouldShowLabel(message)
            rightBinding.labelText.text = ReceiverUtil.instance().formatTime(message.time)
            getMessageUser()?.let { user ->
                rightBinding.isContentEnabled = user.idaType == TeamMemberType.Manager.value
                rightBinding.user = user
                UserLabelHelper.showLabels(rightBinding.labelTagLayout, user.accId, user.labelList, 1)
            }
        }
    }

    // ======================== 统一 bind 入口 ========================

    /**
     * 统一的绑定入口：拉取用户信息 → 绑定业务内容 → 钩子 → 绑定用户数据 → 更新 padding
     */
    fun bind(message: IMMessage, context: Context) {
        // Sender info is requested first, so a result delivered before bindUserInfo appears in
        // this same pass. Padding is set last, so it overrides any padding that bindContent or the
        // hooks put on the content container.
        loadSenderInfo(message)
        bindContent(message, context)
        onPostBind(message, context)
        // onPreBind runs second: after onPostBind and before user data is bound.
        onPreBind(message, context)
        when (messageBinding) {
            is NimItemUserinfoLeftBinding -> bindUserInfo(messageBinding, null, message)
            is NimItemUserinfoRightBinding -> bindUserInfo(null, messageBinding, message)
        }
        setContentPadding(contentPadding)
    }

    // ======================== 具体功能方法 ========================

    /**
     * 设置左右布局的 isShowTip 状态
     */
    fun setHighlight(highlight: Boolean) {
        when (val vb = messageBinding) {
            is NimItemUserinfoLeftBinding -> vb.isShowTip = highlight
            is NimItemUserinfoRightBinding -> vb.isShowTip = highlight
        }
    }

    /**
     * 设置气泡内容容器四边的 padding
     */
    fun setContentPadding(p: Int) {
        when (val vb = messageBinding) {
            is NimItemUserinfoLeftBinding -> vb.contentLeftLayout.setPadding(p, p, p, p)
            is NimItemUserinfoRightBinding -> vb.contentRightLayout.setPadding(p, p, p, p)
        }
    }

    /**
     * 设置回复表情容器和分隔线的可见性，并同步更新气泡 padding
     */
    fun setReplyVisible(visible: Boolean) {
        // Showing the reply area forces the default padding even when shouldShowPadding is false.
        // Hiding it falls back to contentPadding, which is 0 for such subclasses.
        val paddingValue = if (visible) {
            ColorUtils.getDimen(R.dimen.im_content_padding)
        } else {
            contentPadding
        }
        when (val vb = messageBinding) {
            is NimItemUserinfoLeftBinding -> {
                vb.replySpaceView.visibility = if (visible) View.VISIBLE else View.GONE
                vb.replyEmojiFrame.visibility = if (visible) View.VISIBLE else View.GONE
                // A custom bubble font color, when present, also tints the divider; otherwise the
                // divider keeps its current background.
                messageUser?.bubbleFontColor?.let {
                    vb.replySpaceView.setBackgroundColor(it)
                }
            }
            is NimItemUserinfoRightBinding -> {
                vb.replySpaceView.visibility = if (visible) View.VISIBLE else View.GONE
                vb.replyEmojiFrame.visibility = if (visible) View.VISIBLE else View.GONE
                messageUser?.bubbleFontColor?.let {
                    vb.replySpaceView.setBackgroundColor(it)
                }
            }
        }
        setContentPadding(paddingValue)
    }

    /**
     * 根据消息及附件类型设置分隔线的默认背景颜色
     */
    fun setReplyBackground(view: View, message: IMMessage) {
        // Own messages use the right-side divider color, except community attachments carrying a
        // vote and game-info attachments. Those, and every message from others, use
        // reply_content_space.
        if (ReceiverUtil.instance().isSelfMessage(message)) {
            val attachment = message.attachment as? CommunityAttachment
            if (attachment?.voteInfo == null && message.attachment !is GameInfoAttachment) {
                view.setBackgroundColor(ColorUtils.getColor(R.color.nim_right_reply_space))
            } else {
                view.setBackgroundColor(ColorUtils.getColor(R.color.reply_content_space))
            }
        } else {
            view.setBackgroundColor(ColorUtils.getColor(R.color.reply_content_space))
        }
    }

    /**
     * 根据消息回复状态设置分隔线背景颜色
     */
    fun applyReplyBackground(message: IMMessage) {
        when (val vb = messageBinding) {
            is NimItemUserinfoLeftBinding -> {
                setReplyBackground(vb.replySpaceView, message)
                // The default color is applied first and then replaced, so a parsed bubble font
                // color always wins.
                if (messageUser?.bubbleFontColor != null) {
                    vb.replySpaceView.setBackgroundColor(messageUser?.bubbleFontColor ?: 0)
                }
            }
            is NimItemUserinfoRightBinding -> {
                setReplyBackground(vb.replySpaceView, message)
                if (messageUser?.bubbleFontColor != null) {
                    vb.replySpaceView.setBackgroundColor(messageUser?.bubbleFontColor ?: 0)
                }
            }
        }
    }

    /**
     * 将内容容器和气泡包裹容器宽度撑满
     */
    fun expandGroupWidth() {
        when (val vb = messageBinding) {
            is NimItemUserinfoLeftBinding -> {
                // The left layout widens both the outer content group and the bubble frame. The
                // right layout widens only its inner content container.
                BaseExpandFun.setWidth(vb.contentGroupLeftLayout, ViewGroup.LayoutParams.MATCH_PARENT)
                bubbleWrapper?.let { BaseExpandFun.setWidth(it, ViewGroup.LayoutParams.MATCH_PARENT) }
            }
            is NimItemUserinfoRightBinding -> {
                contentContainer?.let { BaseExpandFun.setWidth(it, ViewGroup.LayoutParams.MATCH_PARENT) }
            }
        }
    }

    /**
     * 设置左右布局的 isShowHeadFrame 状态
     */
    fun setBubbleHighlight(highlight: Boolean) {
        when (val vb = messageBinding) {
            is NimItemUserinfoLeftBinding -> vb.isShowHeadFrame = highlight
            is NimItemUserinfoRightBinding -> vb.isShowHeadFrame = highlight
        }
    }

    // ======================== 抽象 / 模板方法 ========================

    /**
     * 是否给内容区设置默认 padding，默认需要
     */
    open fun shouldShowPadding(): Boolean = true

    /**
     * 子类实现：绑定消息的业务内容
     */
    abstract fun bindContent(message: IMMessage, context: Context)

    /**
     * 内容绑定后的扩展钩子，默认空实现
     */
    open fun onPostBind(message: IMMessage, context: Context) {}

    /**
     * 在 onPostBind 之后、绑定用户数据之前调用的扩展钩子，默认空实现
     */
    open fun onPreBind(message: IMMessage, context: Context) {}

    /**
     * 获取 headFrame 容器
     */
    fun getAvatarContainer(): ViewGroup? = when (val vb = messageBinding) {
        is NimItemUserinfoLeftBinding -> vb.headFrame
        is NimItemUserinfoRightBinding -> vb.headFrame
        else -> null
    }

    /**
     * 获取发送者用户信息
     */
    fun getMessageUser(): MessageUserBean? = messageUser

    /**
     * 获取左右布局中对应的 TextView
     */
    fun getNameView(): TextView? = when (val vb = messageBinding) {
        is NimItemUserinfoLeftBinding -> vb.tipText
        is NimItemUserinfoRightBinding -> vb.serverNameText
        else -> null
    }

    /**
     * 获取 binding
     */
    fun getBinding(): V {
        return messageBinding
    }
}
