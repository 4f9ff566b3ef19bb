package com.dalsalor.yiyuan.bean.main

/**
 * A newer app version offered by the server; must 2 means the update is optional.
 */
class CheckVerData {
    var must: Int = 0
    var versionName: String? = null
    var isWifiStatus: Boolean = false
}
