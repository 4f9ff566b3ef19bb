package app.core.common.model

/** The game a launch (H5 game, mini game) is for. */
data class GameBasicInfo(val gameId: Int, val gameName: String, val gameIcon: String = "")
