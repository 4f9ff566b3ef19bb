package com.syvonix.lib.applet.k

/**
 * The applet service's download cache, as AppletService types it; it declares no members.
 */
class b
