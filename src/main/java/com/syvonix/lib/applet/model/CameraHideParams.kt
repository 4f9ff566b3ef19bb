package com.syvonix.lib.applet.model

/**
 * What a hidden camera component restores when shown again.
 */
class CameraHideParams(var flash: String)
