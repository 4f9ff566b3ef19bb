package com.dalsalor.yiyuan.utils.extension

import app.base.common.module.download.DownloadDatabase
import com.dalsalor.common.db.entity.DownloadEntity
import com.dalsalor.yiyuan.bean.details.GameTopicBean
import com.dalsalor.yiyuan.main.download.DownloadButton
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData

/**
 * Binds the button to a game's download: the stored download, else one made from the list's game
 * (fakeData); growing is told once each time a download of it starts.
 */
fun DownloadButton.bindDownloadButton(
    gameId: Int,
    onStatus: (DownloadEntity, Int, String) -> Unit,
    trackData: TrackData?,
    fakeData: GameTopicBean.DataBeanX.ContentListBean.DataBean? = null,
    growing: ((DownloadEntity) -> Unit)? = null
) {
    val entity = DownloadDatabase.getInstance(context).findByGameId(gameId) ?: DownloadEntity().apply {
        this.gameId = gameId
        gameName = fakeData?.gameName
        icon = fakeData?.gameIcon
        url = fakeData?.downloadUrl
    }
    var lastStatus = entity.status
    setOnStatusChangeListener {
        if (it.status == 1 && lastStatus != 1) growing?.invoke(it)
        lastStatus = it.status
    }
    bind(entity, trackData, 0) { current, status, text -> onStatus(current, status, text) }
}
