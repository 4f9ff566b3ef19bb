/*
 * Receives the user info fetched for a chat message's sender and turns it into a MessageUserBean
 * that is handed to the view holder. The display name combines the team nickname with the account
 * name. Entries in the account's extension map add an official image, an avatar frame, labels and
 * a custom bubble font color. When the fetch fails, the holder gets a placeholder user instead.
 */
package com.dalsalor.yiyuan.main.chat.adapter.viewholder

import android.annotation.SuppressLint
import android.graphics.Color
import android.text.TextUtils

import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.bean.chart.MessageUserBean
import com.dalsalor.yiyuan.main.chat.model.receive.ReceiverUtil
import com.dalsalor.yiyuan.manager.NimManager
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.team.model.TeamMember
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo
import com.welvezo.youxiaofuksyz01.R

import app.common.helpers.ParseUtils
import app.common.helpers.StringUtils2

import app.common.core.page.chat.label.UserLabelHelper

import kotlin.Pair

/** 处理NimUserInfo回调，构建 MessageUserBean 并设置到 holder */
class MemberInfoCallback(
    private val member: TeamMember?,
    private val memberNick: String,
    private val memberType: Int,
    private val memberAndServer: Pair<TeamMember?, String>,
    private val holder: MessageBaseViewHolder<*>,
    private val message: IMMessage
) : ReceiverUtil.UserInfoCallback {
    @SuppressLint("LongLogTag")
    override fun onUserInfo(userInfo: NimUserInfo) {
        val name = member?.teamNick ?: ""
        // The team nickname wins. An empty or absent teamNick, including when member is null,
        // falls back to the account's own name.
        val nickname = if (TextUtils.isEmpty(name)) userInfo.name else name
        val avatar = if (userInfo.avatar.isNullOrEmpty()) "" else userInfo.avatar
        val bean = MessageUserBean(
            nickname, avatar, memberNick, memberType, "", null, "",
            userInfo.name, false, memberAndServer.second, userInfo.account
        )
        // from extension map
        val extensionMap = userInfo.extensionMap
        if (extensionMap != null) {
            bean.officialImg = NimManager.instance().getOfficialImg(userInfo.extensionMap)
            // 未过期时设置 frameImg
            val frameImgVal = extensionMap["frameImg"]
            val valEndTime = extensionMap["valEndTime"]
            // The frame is used only while it has not expired. valEndTime is read as seconds and
            // scaled to milliseconds, so 100 becomes 100000 before it is compared with the current
            // epoch milliseconds. A missing or blank value leaves frameImg unset.
            if (frameImgVal != null && frameImgVal.toString().isNotEmpty()
                && valEndTime != null && !valEndTime.toString().isBlank()
                && valEndTime.toString().toLong() * 1000 > System.currentTimeMillis()
            ) {
                bean.frameImg = "https://cdn.example/app/images/auto_increment/$frameImgVal"
            }
            // 标签
            val list = UserLabelHelper.parseLabels(extensionMap)
            // labelList is replaced only when parsing yields a list, so a null result keeps the
            // bean's own value.
            if (list != null) {
                bean.labelList = list
            }
            // Any exception thrown in here is swallowed, including Color.parseColor rejecting a
            // malformed or absent color string. bubbleFontColor then stays unset, and the rest of
            // the bean is still delivered.
            try {
                if (message.msgType == MsgTypeEnum.text) {
                    val bubbleFontColor = extensionMap["bubbleFontColor"]
                    val bubbleTimeType = extensionMap["bubbleTimeType"]
                    val bubbleFrameImg = extensionMap["bubbleFrameImg"] // 气泡效果资源
                    val bubbleValEndTime = extensionMap["bubbleValEndTime"] // 气泡使用截止时间
                    if (bubbleFrameImg != null) {
                        // Bubble styling needs a type, an end time and a non-empty image. A type
                        // of 2 accepts the color whatever the end time; any other type needs an
                        // end time (seconds times 1000) no earlier than now.
                        if (bubbleTimeType != null
                            && bubbleValEndTime != null
                            && !StringUtils2.isEmpty(bubbleFrameImg.toString())
                            && (ParseUtils.parseInt(bubbleTimeType) == 2 || ParseUtils.parseLong(bubbleValEndTime) * 1000 >= System.currentTimeMillis())
                        ) {
                            val parseColor = Color.parseColor(bubbleFontColor.toString())
                            // 自定义气泡字体颜色
                            bean.bubbleFontColor = parseColor
                        }
                    }
                }
            } catch (e: Exception) {
            }
        }
        // This runs whether or not extensionMap exists, so every successful fetch delivers a bean
        // to the holder.
        holder.setMessageUser(bean)
    }

    override fun onError() {
        fillFallbackUser()
    }

    /**
     * Builds a placeholder bean with the no-userinfo string as nickname and an empty avatar. It
     * keeps the member nickname and type that were computed before the fetch.
     */
    fun fillFallbackUser() {
        val nick = BTApp.getContext().getString(R.string.string_no_userinfo)
        holder.setMessageUser(
            MessageUserBean(nick, "", memberNick, memberType, "", null, null, "", false)
        )
    }
}
