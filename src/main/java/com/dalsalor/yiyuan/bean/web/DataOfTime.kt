package com.dalsalor.yiyuan.bean.web

/** A countdown tick: the time left (ms) and whether it ran out. */
class DataOfTime(var time: Long, var outTime: Boolean)
