package app.client.core.utils.download

import com.dalsalor.common.db.entity.DownloadEntity
import com.dalsalor.yiyuan.bean.chart.GetImGameCardBean
import com.dalsalor.yiyuan.bean.chart.RedEnvelopeBean
import com.dalsalor.yiyuan.bean.details.GameInfoResult

/** The download of a game offered in a group chat (game card, red envelope, shared game), not started yet. */
object DownloadEntityHelper {

    fun createFromGameCard(data: GetImGameCardBean.Data): DownloadEntity =
        create(data.gameId ?: 0, data.gameName, data.gameIcon, data.downloadUrl)

    fun createFromRedEnvelope(bean: RedEnvelopeBean): DownloadEntity =
        bean.imGoodGameVo?.let { createDownloadEntity(it.gameId, it) } ?: create(0, null, null, null)

    fun createDownloadEntity(gameId: Int, info: GameInfoResult.DataBean): DownloadEntity =
        create(gameId, info.gameName, info.gameIcon, info.downloadUrl).also {
            it.packageName = info.packageName
            it.md5 = info.md5code
        }

    /** Where the download was started from (a page id reports carry). */
    fun setSource(entity: DownloadEntity, source: Int) {
        entity.eventId = source
    }

    private fun create(gameId: Int, name: String?, icon: String?, url: String?) = DownloadEntity().also {
        it.gameId = gameId
        it.gameName = name
        it.icon = icon
        it.url = url
    }
}
