package com.syvonix.lib.applet.model

/**
 * A mini game's game.json settings that its screen applies.
 */
class GameConfig(val deviceOrientation: String? = null, val showStatusBar: Boolean = false)
