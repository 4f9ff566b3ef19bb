package com.syvonix.lib.applet.page.components.coverview.model

/**
 * A cover as the page describes it: its id and parent, place (px of the page), look, and the
 * image or text it shows.
 */
class CoverParams {
    var viewId: String? = null
    var parentId: String? = null
    var position: Position? = null
    var style: Style? = null
    var url: String? = null
    var iconPath: String? = null
    var content: String? = null
    var clickable: Boolean? = null
    var hide: Boolean? = null
    var data: String? = null
    var scrollTop: Int? = null
    var inScrollCoverView: Boolean? = null

    class Position(val left: Float = 0f, val top: Float = 0f, val width: Float = 0f, val height: Float = 0f)

    class Style(
        val bgColor: String? = null,
        val opacity: Float? = null,
        val color: String? = null,
        val fontSize: Float? = null,
        val textAlign: String? = null
    )
}
