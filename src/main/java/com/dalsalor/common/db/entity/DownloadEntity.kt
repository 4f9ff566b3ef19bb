package com.dalsalor.common.db.entity

import java.io.Serializable

/**
 * A game download: its file, progress (offset of total bytes), state (status, see DownloadStatusEnum)
 * and the game or event it belongs to.
 */
class DownloadEntity : Serializable {
    var url: String? = null
    var total: Long = 0
    var offset: Long = 0
    var status: Int = 0
    var gameId: Int = 0
    var gameName: String? = null
    var gameNamePrefix: String? = null
    var gameNameSuffix: String? = null
    var icon: String? = null
    var packageName: String? = null
    var packageType: Int = 0
    var md5: String? = null
    var subType: Int = 0
    var pagerName: String? = null
    var eventId: Int = 0
    var eventName: String? = null
}
