/*
 * Renders a chat message that carries a game-share attachment as a card with name, suffix, score,
 * tags, images and open time, plus either an H5/mini-game launch button or a download/reserve
 * button. onBindItemView reads the attachment, wires the tap, long-press and button actions, and
 * queues exposure tracking. Download status changes flow from the button through
 * bindDownloadListener and onDownloadStatusChanged into reportDownAction, which reports them with
 * team and sender details. Track data for exposure, downloads and detail navigation is rebuilt
 * from NimManager's current team on each use.
 */
package com.dalsalor.yiyuan.main.chat.adapter

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import app.analytics.EventReporter
import app.core.common.binding.TagBindingAdapter
import app.core.common.model.GameBasicInfo
import app.core.common.game.GameTextBinder
import app.common.helpers.ActivityStack
import app.common.helpers.AppSettings
import app.common.helpers.DownloadStatusUtils
import app.common.helpers.StringUtils2
import j.c.c.s.auth.GameAuthManager
import app.client.core.utils.download.DownloadEntityHelper
import app.common.helpers.image.ImageLoader
import app.common.core.helpers.lifecycle.ContextLifecycleScopes
import app.common.core.helpers.resources.ColorUtils
import app.sdk.bridge.GameLauncher
import app.base.common.module.download.track.report.ExposureTracker
import app.core.common.module.game.check.GameIdResolver
import app.shared.DownloadQuery
import com.dalsalor.common.db.entity.DownloadEntity
import sdk.core.ToastUtil
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.R
import com.dalsalor.yiyuan.bean.chart.attachment.GameInfoAttachment
import com.dalsalor.yiyuan.bean.chart.report.ImMessageLinkReporter
import com.dalsalor.yiyuan.bean.details.GameInfoResult
import com.dalsalor.yiyuan.bean.ggsm.NimGameShareInfo
import com.dalsalor.yiyuan.bean.growing.GrowingData
import com.dalsalor.yiyuan.databinding.NimAttachGameInfoItemBinding
import com.dalsalor.yiyuan.databinding.NimItemUserinfoLeftBinding
import com.dalsalor.yiyuan.databinding.NimItemUserinfoRightBinding
import com.dalsalor.yiyuan.main.chat.adapter.viewholder.BaseAttachViewHolder
import com.dalsalor.yiyuan.main.chat.helper.NimVoteHelper
import com.dalsalor.yiyuan.main.chat.model.receive.ReceiverUtil
import com.dalsalor.yiyuan.main.download.DownloadButton
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.game.activity.GameInfoActivity
import com.dalsalor.yiyuan.manager.NimManager
import com.dalsalor.yiyuan.nim.session.GroupSessionManager
import com.netease.nimlib.sdk.msg.model.IMMessage
import kotlinx.coroutines.launch

/**
 * messageBinding is the message row binding of type V, while inflateBinding supplies the separate
 * game card layout that sits inside the attach container.
 */
class GameAttachViewHolder<V : ViewBinding>(messageBinding: V) : BaseAttachViewHolder<V>(messageBinding) {

    /**
     * Called from the card's long-click listener. When it is null, a long press is still consumed
     * but does nothing. It can be set directly or through setOnLongCallBack.
     */
    var longClickCallback: (() -> Unit)? = null

    /**
     * Binds the button to a download entity so each status change the button reports reaches
     * onDownloadStatusChanged, carrying the chat details that reporting needs.
     */
    fun bindDownloadListener(
        bar: DownloadButton,
        downloadItem: DownloadEntity,
        gameId: Int,
        shareUrl: String,
        message: IMMessage
    ) {
        bar.bindDownload(downloadItem, buildTrackData(), 0) { entity, _, _ ->
            onDownloadStatusChanged(gameId, shareUrl, message, entity)
        }
    }

    private fun onDownloadStatusChanged(
        gameId: Int,
        shareUrl: String,
        message: IMMessage,
        downloadItem: DownloadEntity
    ) {
        when (downloadItem.status) {
            // Only statuses 1, 2, 3 and 8 are forwarded for reporting; any other status is ignored
            // here.
            1, 2, 3, 8 -> {
                reportDownAction(downloadItem.status, gameId, shareUrl, message)
            }
        }
    }

    override fun inflateBinding(context: Context): ViewBinding {
        // attachToRoot is true, so inflation itself adds the card to the attach container.
        val binding =  NimAttachGameInfoItemBinding.inflate(
            LayoutInflater.from(context), getAttachContainer(), true
        )
        return binding
    }

    override fun onBindItemView(message: IMMessage, itemView: View) {
        (message.attachment as? GameInfoAttachment)?.let { data ->
            val shareUrl = data.title
            // A null link gives 0, which disables the tap-to-detail action and makes
            // startGameDownload return at once.
            val gameId = data.link?.toInt() ?: 0

            itemView.setOnClickListener {
                if (gameId != 0) {
                    jumpToGameInfo(message, gameId)
                }
            }
            itemView.setOnLongClickListener {
                longClickCallback?.invoke()
                true
            }
            // Both action buttons are hidden on every bind, and at most one is shown again below.
            // Without gameInfo neither is shown.
            itemView.findViewById<DownloadButton>(R.id.download).visibility = View.GONE
            itemView.findViewById<TextView>(R.id.btnH5Game).visibility = View.GONE
            // The attachment image is only a fallback; when gameInfo exists it is replaced by
            // gameInfo.gameIcon, even if that value is null.
            var gameIcon = data.img
            val gameInfo = data.gameInfo
            if (null != gameInfo) {
                if (gameInfo.isH5Game) {
                    itemView.findViewById<TextView>(R.id.btnH5Game).visibility = View.VISIBLE
                    itemView.findViewById<TextView>(R.id.btnH5Game).setOnClickListener {
                        // miniGame == 1 launches through GameLauncher with the mini-game app id,
                        // and any other value goes through GameAuthManager with the H5 url and
                        // screens. Both branches use the current top activity rather than the
                        // item's context, and both report the click with the same source label.
                        if (gameInfo.miniGame == 1) {
                            GameLauncher.getInstance().launchGame(ActivityStack.getTopActivity(), gameId, GameBasicInfo(gameId, gameInfo.gameName ?: "", gameInfo.gameIcon ?: ""), gameInfo.miniGameAppid)
                            EventReporter.reportSmallGameStartClick(gameId, gameInfo.gameName, "我的群聊", gameInfo.miniGameAppid)
                        } else {
                            GameAuthManager.getInstance().initialize(ActivityStack.getTopActivity(), gameInfo.h5url, GameBasicInfo(gameId, gameInfo.gameName ?: "", gameInfo.gameIcon ?: ""), gameInfo.gameScreens)
                            EventReporter.h5StartGameClick(gameId, gameInfo.gameName, "我的群聊", gameInfo.h5url)
                        }
                    }
                } else {
                    itemView.findViewById<DownloadButton>(R.id.download).visibility = View.VISIBLE
                    // The attachment title travels as the gameName argument and is later passed on
                    // as shareUrl in the download reports.
                    startGameDownload(
                        itemView.findViewById(R.id.download),
                        message,
                        gameId,
                        shareUrl ?: "",
                        data.gameInfo
                    )
                }

                itemView.findViewById<TextView>(R.id.tv_game_name).text = gameInfo.gameNamePrefix
                // Both branches set visibility on every bind, so a hidden suffix from an earlier
                // message does not stick.
                itemView.findViewById<TextView>(R.id.tv_game_suffix).run {
                    if (gameInfo.showGameNameSuffix()) {
                        text = gameInfo.gameNameSuffix
                        isVisible = true
                    } else {
                        isGone = true

                    }
                }
                GameTextBinder.bindScore(itemView.findViewById<TextView>(R.id.tv_score), gameInfo.gameScore)
                GameTextBinder.bindTags(itemView.findViewById(R.id.tv_tag1), gameInfo.tagList)
                TagBindingAdapter.bindTagList(
                    itemView.findViewById(R.id.ol_tag),
                    gameInfo.gameTagList,
                    false,
                    false
                )
                gameIcon = gameInfo.gameIcon
                itemView.findViewById<TextView>(R.id.tv_open_time).text = gameInfo.openServerTimeStr
                // headerImg goes to iv, while iv_img below gets the icon.
                ImageLoader.loadImage(itemView.findViewById(R.id.iv), gameInfo.headerImg)
            }
            ImageLoader.loadImage(itemView.findViewById(R.id.iv_img), gameIcon)
            // Posted to the root view's queue, so exposure tracking runs after this bind has
            // returned rather than during it.
            binding.root.post {
                reportExposure(gameId, data)
            }
        }
    }

    /**
     * The game name is null when the attachment has no gameInfo.
     */
    private fun reportExposure(gameId: Int, data: GameInfoAttachment) {
        ExposureTracker.trackExposure(
            binding.root,
            buildTrackData(),
            null,
            gameId,
            data.gameInfo?.gameName
        )
    }

    /**
     * 下载埋点
     * @param status Int
     * @param gameId Int
     */
    fun reportDownAction(status: Int, gameId: Int, shareUrl: String, message: IMMessage) {
        // Runs in the lifecycle scope of the activity found from the item context; if none is
        // found, nothing is reported. If the sender's user info comes back null, nothing is
        // reported either. The nickname from ReceiverUtil takes precedence over the user's name,
        // and a missing team gives an empty team name.
        ContextLifecycleScopes.getContextInnerActivity(itemView.context)?.lifecycleScope?.launch {
            val team = GroupSessionManager.getInstance().queryTeam(message.sessionId)
            val ud = ReceiverUtil.INSTANCE.getUserInfo(message.fromAccount)
            ud?.let {
                val shareInfo = NimGameShareInfo(
                    team?.name ?: "",
                    message.sessionId,
                    message.uuid,
                    it.account,
                    ReceiverUtil.INSTANCE.getNickName(message.fromAccount) ?: it.name,
                    gameId.toString(),
                    shareUrl,
                    0
                )
                // 0 and 1 both report a download click, 2 reports a completed download, and 3 and
                // 8 report an install click; any other status sends nothing.
                when (status) {
                    0 -> {
                        EventReporter.reportImGameLinkDownloadClick(shareInfo)
                    }
                    1 -> {
                        EventReporter.reportImGameLinkDownloadClick(shareInfo)
                    }
                    2 -> {
                        EventReporter.reportShareGameDownloadComplete(shareInfo)
                    }
                    3, 8 -> {
                        EventReporter.reportImGameLinkInstallClick(shareInfo)
                    }
                    else -> {}
                }
            }

        }

    }

    fun startGameDownload(
        bar: DownloadButton,
        message: IMMessage,
        gameId: Int,
        gameName: String,
        gameInfo: GameInfoResult.DataBean?
    ) {
        // A gameId of 0 leaves the button with no state, style or listener.
        if (gameId == 0) return
        val activity = itemView.context
        // The button is only set up when the item context is an AppCompatActivity; in any other
        // context it stays unconfigured.
        if (activity is AppCompatActivity) {
            activity.lifecycleScope.launch {
                bar.getTV().typeface = Typeface.DEFAULT_BOLD
                // For 9, 10 and 16 the label comes from DownloadStatusUtils. 10 and 16 also switch
                // to a grey text colour and progress drawable, while 9 keeps the current drawable.
                // Every other state defers to updateStyle, then applies the app colour and the
                // chat download drawable.
                bar.setOnCustomStyle { state, _, progressBar, textView, _ ->
                    when (state) {
                        9 -> {
                            textView.text = DownloadStatusUtils.fromStatus(state).des
                            textView.setTextColor(ColorUtils.getColor(com.welvezo.youxiaofuksyz01.R.color.appColor))
                        }

                        10, 16 -> {
                            textView.text = DownloadStatusUtils.fromStatus(state).des
                            textView.setTextColor(ColorUtils.getColor(com.welvezo.youxiaofuksyz01.R.color.color_8A8A8F))
                            progressBar.progressDrawable =
                                ColorUtils.getDrawable(com.welvezo.youxiaofuksyz01.R.drawable.download_backgorond_e8e8e8)
                        }

                        else -> {
                            bar.updateStyle(state)
                            textView.setTextColor(ColorUtils.getColor(com.welvezo.youxiaofuksyz01.R.color.appColor))
                            progressBar.progressDrawable =
                                ColorUtils.getDrawable(com.welvezo.youxiaofuksyz01.R.drawable.download_nim_game_backgorond)
                        }
                    }
                }
                // An existing download record takes precedence, so the button follows that entity.
                // Without a record, gameInfo decides between the reservation flow and a fresh
                // entity.
                val items = DownloadQuery.getDownloadById(gameId)
                if (items == null) {
                    // With no record and no gameInfo, the style is set but no state or listener is
                    // attached.
                    if (gameInfo == null) return@launch
                    if (gameInfo.isAppointGame) {
                        bar.setOnClickListener { v ->
                            if (!AppSettings.checkLogin(itemView.context)) {
                                return@setOnClickListener
                            }
                            // Status 0 only shows a toast. Otherwise a reservation request is sent
                            // only when reserve == 2, and a tap with any other reserve value does
                            // nothing.
                            when (gameInfo.status) {
                                0 -> {
                                    ToastUtil.showToast(BTApp.getContext(), "该游戏已下架")
                                }

                                else -> {
                                    if (gameInfo.reserve == 2) {
                                        ContextLifecycleScopes.getLifecycleScope(v.context)?.launch {
                                            // On result code 0, the local gameInfo is marked
                                            // reserve = 1, the button moves to state 10 and the
                                            // message is posted to messageRefreshData. The reserve
                                            // click is reported whatever the result code.
                                            val baseResult = NimManager.instance.reserveGame(gameId.toString())
                                            when (baseResult.code) {
                                                0 -> {
                                                    gameInfo.reserve = 1
                                                    bar.setState(10)
                                                    NimVoteHelper.getInstance().messageRefreshData.postValue(message)
                                                }

                                                else -> {}
                                            }
                                            EventReporter.reportGameReserveClick(
                                                gameId,
                                                gameInfo.gameName ?: "",
                                                NimManager.instance.getTeamId(),
                                                "1",
                                                "3",
                                                NimManager.instance.getTeamName()
                                            )
                                        }
                                    }
                                }
                            }
                        }
                        // Initial state: status 0 gives 16. Otherwise hasReserved() chooses 10 and
                        // anything else 9. For example, status 1 and not reserved gives 9.
                        if (gameInfo.status == 0) {
                            bar.setState(16)
                        } else {
                            bar.setState(if (gameInfo.hasReserved()) 10 else 9)
                        }
                    } else {
                        // The fresh entity gets source 19 and is bound like an existing one. The
                        // label then starts at progress 0 with the fixed download text.
                        val downloadItem = DownloadEntityHelper.createDownloadEntity(gameId, gameInfo)
                        DownloadEntityHelper.setSource(downloadItem, 19)
                        bindDownloadListener(bar, downloadItem, gameId, gameName, message)
                        bar.setProgressText(0, "下载")
                    }
                } else {
                    bindDownloadListener(bar, items, gameId, gameName, message)
                }
            }
        }
    }

    /**
     * autoDownload is passed straight through to GameInfoActivity.jump.
     */
    fun jumpToGameInfo(
        message: IMMessage,
        gameId: Int,
        autoDownload: Boolean = false
    ) {
        ContextLifecycleScopes.getContextInnerActivity(itemView.context)?.lifecycleScope?.launch {
            // An empty error string lets navigation go ahead. Any other result is shown as a toast
            // instead.
            val error = GameIdResolver.checkGame(gameId.toString(), 2)
            if (StringUtils2.isEmpty(error)) {
                // The click count is reported only when the check passes.
                ImMessageLinkReporter.reportClickCount(message)

                val trackData = buildTrackData()
                GameInfoActivity.jump(
                    itemView.context,
                    gameId,
                    GrowingData.createNimGameData(NimManager.instance.getTeamId(), NimManager.instance.getTeamName(), 19),
                    autoDownload,
                    trackData
                )
            } else {
                ToastUtil.showToast(BTApp.getContext(), error)
            }
        }
    }

    fun setOnLongCallBack(onLongCallBack: () -> Unit) {
        longClickCallback = onLongCallBack
    }

    override fun bindMessage(message: IMMessage, context: Context) {

        // The nullable type patterns also match a null binding, which the safe calls then skip.
        // Any other binding type goes straight to the base bind, which lays out the attachment.
        when(val binding = messageBinding){
            is NimItemUserinfoLeftBinding?->{
                binding?.executePendingBindings()
            }
            is NimItemUserinfoRightBinding?->{
                binding?.executePendingBindings()
            }
        }
        //绑定attachment的布局
        super.bindMessage(message, context)
    }

    /**
     * This holder is not reused. Binding sets click listeners and the suffix visibility without
     * resetting all of them.
     */
    init {
        setIsRecyclable(false)
    }

    /**
     * Each call reads the team id and name from NimManager again, so the data reflects the team at
     * the moment of use, not at bind time.
     */
    fun buildTrackData(): TrackData {
        return TrackData.builder().build().also {
            it.setTeamId(NimManager.instance.getTeamId())
            it.setTeamName(NimManager.instance.getTeamName())
        }
    }
}
