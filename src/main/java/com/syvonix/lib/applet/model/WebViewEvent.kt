package com.syvonix.lib.applet.model

/**
 * An event for the service on behalf of one page web view, kept until it may be sent.
 */
class WebViewEvent(val name: String?, val params: String?, val viewId: Int)
