package com.dalsalor.yiyuan.bean.chart

/** The guest IM account of a device while nobody is signed in. */
class VisitorBean(var accid: String = "", var token: String = "")
