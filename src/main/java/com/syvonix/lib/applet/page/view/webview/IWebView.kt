package com.syvonix.lib.applet.page.view.webview

/**
 * A page's web view as the page frame sees it: known by its view id.
 */
interface IWebView {
    val viewId: Int

    /**
     * What holds the page web views.
     */
    interface Callback
}
