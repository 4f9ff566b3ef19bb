package app.core.net.model

/**
 * An answer whose data nobody reads: only code and message.
 */
class EmptyResponse {
    var code: Int = 0
    var message: String? = null
}
