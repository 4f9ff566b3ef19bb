package com.syvonix.lib.applet.page.components.canvas

/**
 * The canvas element's box on the page, in pixels.
 */
interface Styleable {
    val top: Int
    val left: Int
    val width: Int
    val height: Int
}
