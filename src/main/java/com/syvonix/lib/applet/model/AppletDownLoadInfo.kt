package com.syvonix.lib.applet.model

/**
 * The result of one applet's download, as AppletService.downloadApplets hands it back.
 */
class AppletDownLoadInfo
