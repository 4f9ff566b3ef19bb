package com.syvonix.lib.applet.media.video.player

/**
 * The page's options for a video player: the direction (0, 90 or -90) it goes full screen in, if
 * the page set one.
 */
class PlayerOptions(val direction: Int?)
