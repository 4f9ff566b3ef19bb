/*
 * Gives PlayerContext a second name; both refer to one class.
 */
package com.syvonix.lib.applet.media.video.player

typealias PlayerWrapper = PlayerContext
