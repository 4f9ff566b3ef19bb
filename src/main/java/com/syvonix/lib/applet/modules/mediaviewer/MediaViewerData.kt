package com.syvonix.lib.applet.modules.mediaviewer

import java.io.Serializable

/** One item to view: type 1 an image, 2 a video; url is a local path or a web url. */
class MediaViewerData @JvmOverloads constructor(
    val type: Int,
    val url: String,
    val poster: String? = null,
    val showMenu: Boolean = true
) : Serializable
