package com.dalsalor.yiyuan.bean.game

/** A customer service entry a played game links to. */
class ServiceListData(var name: String = "")
