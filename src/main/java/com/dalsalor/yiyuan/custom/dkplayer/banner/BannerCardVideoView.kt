/*
 * Stacks a full-size ImageView over the player for the thumbnail and removes it when the play
 * state reaches STATE_PLAYING. The player's own state listener is taken internally, so callers
 * register through setStateChangeListener, which receives every player and play state after that
 * thumbnail check. setVideoUrl sets the url and starts playback at once, and a null url is
 * ignored.
 */
package com.dalsalor.yiyuan.custom.dkplayer.banner

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.dueeeke.videoplayer.player.VideoView

/**
 * A video card (splash video ad): a thumbnail until playback starts, then the video.
 */
class BannerCardVideoView(context: Context) : VideoView(context) {

    private val thumb = ImageView(context).also { addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)) }
    private var listener: OnStateChangeListener? = null

    init {
        setOnStateChangeListener(object : OnStateChangeListener {
            override fun onPlayerStateChanged(playerState: Int) {
                listener?.onPlayerStateChanged(playerState)
            }

            override fun onPlayStateChanged(playState: Int) {
                if (playState == STATE_PLAYING) {
                    removeView(thumb)
                }
                listener?.onPlayStateChanged(playState)
            }
        })
    }

    fun setScaleType(scaleType: Int) {
        // The int is used as a ScaleType ordinal clamped to the valid range, so -3 gives the first
        // ScaleType and 99 the last.
        thumb.scaleType = ImageView.ScaleType.values()[scaleType.coerceIn(0, ImageView.ScaleType.values().size - 1)]
    }

    fun setVideoUrl(url: String?) {
        url ?: return
        setUrl(url)
        start()
    }

    fun setThumb(url: String?) {
        Glide.with(this).load(url).into(thumb)
    }

    fun setStateChangeListener(listener: OnStateChangeListener) {
        this.listener = listener
    }
}
