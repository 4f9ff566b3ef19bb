package com.syvonix.lib.applet.media.video

/**
 * Where a service-side player keeps the images it loads (the video's cover).
 */
class ImageLoader(val path: String)
