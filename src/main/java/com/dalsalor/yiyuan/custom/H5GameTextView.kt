package com.dalsalor.yiyuan.custom

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.core.common.model.GameBasicInfo
import app.sdk.bridge.GameLauncher
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import j.c.c.s.auth.GameAuthManager

/**
 * Button of a game that is played without a download (an H5 game or a mini game), or that is
 * reserved before its release; it stays hidden for the other games. A click starts the mini game,
 * or the H5 game through its login check.
 */
class H5GameTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {

    var gameInfo: GameBasicInfo? = null
        private set
    var h5Url: String = ""
        private set
    var miniGameAppid: String = ""
        private set
    var trackData: TrackData? = null
        private set
    private var reserveText: String? = null
    private var playable = false
    private var activity: Activity? = null
    private var materialUrls = 0

    init {
        setOnClickListener { launch() }
    }

    /** A game to reserve (reserve 1) shows 预约, or 已预约 once reserved (reserveStatus 1). */
    fun bindReserveState(status: Int, reserve: Int, reserveStatus: Int, trackData: TrackData?, source: String) {
        this.trackData = trackData
        reserveText = if (reserve == 1) (if (reserveStatus == 1) "已预约" else "预约") else null
        refresh()
    }

    fun setReserveState(status: Int, reserve: Int, reserveStatus: Int, trackData: TrackData?, source: String) =
        bindReserveState(status, reserve, reserveStatus, trackData, source)

    fun bindStatus(status: Int, reserve: Int, reserveStatus: Int, trackData: TrackData?, source: String) =
        bindReserveState(status, reserve, reserveStatus, trackData, source)

    /** h5GameStatus 1: a mini game (initObject is its applet id); else an H5 game when h5Url is set. */
    fun bindGame(context: Activity, gameInfo: GameBasicInfo, h5GameStatus: Int, h5Url: String, initObject: String, materialUrls: Int) {
        this.activity = context
        this.gameInfo = gameInfo
        this.h5Url = h5Url
        this.materialUrls = materialUrls
        miniGameAppid = if (h5GameStatus == 1) initObject else ""
        playable = h5GameStatus == 1 || h5Url.isNotEmpty()
        refresh()
    }

    fun bindMiniGame(activity: Activity, gameInfo: GameBasicInfo, miniGame: Boolean, h5Url: String, initObject: String, materialUrls: Int) =
        bindGame(activity, gameInfo, if (miniGame) 1 else 0, h5Url, initObject, materialUrls)

    private fun launch() {
        val host = activity ?: return
        val game = gameInfo ?: return
        if (reserveText != null) return
        if (miniGameAppid.isNotEmpty()) {
            GameLauncher.getInstance().launchGame(host, game.gameId, game, miniGameAppid)
        } else if (h5Url.isNotEmpty()) {
            GameAuthManager.getInstance().initialize(host, h5Url, game, materialUrls)
        }
    }

    private fun refresh() {
        text = reserveText ?: if (playable) "秒玩" else ""
        visibility = if (reserveText != null || playable) View.VISIBLE else View.GONE
    }
}
