/*
 * Carries a channel id and a URL, either of which may be null.
 */
package com.syvonix.lib.applet.model

class DebugInfo(val channelId: String?, val url: String?)
