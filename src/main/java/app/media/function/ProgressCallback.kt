package app.media.function

/** Progress of a media job, 0..1. */
interface ProgressCallback {
    fun onValue(value: Float)
}
