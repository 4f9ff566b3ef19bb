package app.ext.lib.core.page

/**
 * The applet that opened a page, with the data it passed.
 */
class Referrer(val appId: String?, val extraData: String?)
