package com.syvonix.lib.applet.modules.common

/**
 * The applet service's common helper, as AppletService types it; it declares no members.
 */
class b
