package com.dalsalor.yiyuan.bean.main

/** An H5 or mini game the user plays. */
class H5GameBean(
    var gameId: Int = 0,
    var gameName: String = "",
    var gameIcon: String = "",
    var h5url: String = ""
)
