package com.dalsalor.yiyuan.bean.game

/** The games the user plays. */
class MyPlayingGameResult(var gameList: List<PlayingGameData> = emptyList())
