package com.dalsalor.common.db.entity

/**
 * A game download: its file, progress (offset of total bytes) and the game or event it belongs to.
 */
class DownloadEntity {
    var url: String? = null
    var total: Long = 0
    var offset: Long = 0
    var gameId: Int = 0
    var gameName: String? = null
    var eventId: Int = 0
    var eventName: String? = null
}
