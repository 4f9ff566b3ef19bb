package com.dalsalor.yiyuan.bean.growing

/**
 * Where a download was started from (event, list, link), reported with the download click.
 */
class GrowingData {
    var downloadEventId: String? = null
    var downloadEventType: String? = null
    var downloadEventName: String? = null
    var downloadSubType: String? = null
    var downloadLinkResult: String? = null
}
