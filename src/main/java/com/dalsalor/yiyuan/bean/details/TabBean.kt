package com.dalsalor.yiyuan.bean.details

/** A tag of a game as the lists show it. */
class TabBean(var tagName: String = "")
