/*
 * Looks up stored download records by URL or by game id through the DownloadDatabase instance
 * obtained from the application context.
 */
package app.shared

import app.base.common.module.download.DownloadDatabase
import com.dalsalor.common.db.entity.DownloadEntity
import com.dalsalor.yiyuan.app.BTApp

object DownloadQuery {

    /**
     * Get download entity by URL
     */
    @JvmStatic
    fun getDownloadByUrl(url: String): DownloadEntity? {
        return DownloadDatabase.getInstance(BTApp.getContext()).queryByUrl(url)
    }

    /**
     * Get download entity by ID
     */
    fun getDownloadById(id: Int): DownloadEntity? {
        // The id is matched with findByGameId, so callers must pass a game id.
        return DownloadDatabase.getInstance(BTApp.getContext()).findByGameId(id)
    }
}
