package com.dalsalor.yiyuan.bean.main

/** A tag of a game in the rank list. */
class GameTagListBean(var tagName: String = "")
