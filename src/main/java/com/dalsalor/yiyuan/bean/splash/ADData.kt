package com.dalsalor.yiyuan.bean.splash

/**
 * A splash ad. linkType: 0 none, 1 topic, 2 game (jumpurl is the game id), 3 web page.
 * interactionType: 1 shake, 2 click, 3 swipe up, 4 video, 5 click.
 */
class ADData {
    var id: Int = 0
    var title: String? = null
    var image: String? = null
    var videoUrl: String? = null
    var jumpurl: String? = null
    var linkType: Int = 0
    var interactionType: Int = 0
    var screenTemplate: String? = null
    var isFullClickType: Boolean = false
}
