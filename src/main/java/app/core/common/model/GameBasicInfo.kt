package app.core.common.model

/** The game a launch (H5 game, mini game) is for. */
data class GameBasicInfo(val gameId: Int, val gameName: String, val gameIcon: String = "") {
    /** The H5 game's own token and secret, when the game has them. */
    var token: String = ""
    var secret: String = ""
}
