package com.syvonix.lib.applet.db.entity

/**
 * A page's first render as its page script saved it, under a key made from the applet and path.
 */
class RenderingCache(val id: String, val data: String?)
