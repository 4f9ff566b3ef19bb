package com.dalsalor.yiyuan.bean.game

/** A community a played game links to. */
class CommunityListData(var name: String = "")
