package app.video.ui.player

/**
 * A video player as its view sees it: it tells how far the video has played.
 */
interface Player {

    fun interface OnProgressListener {
        fun onProgress(player: Player, currentMs: Int, totalMs: Int)
    }
}
