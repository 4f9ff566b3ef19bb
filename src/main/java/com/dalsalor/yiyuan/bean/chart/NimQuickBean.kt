package com.dalsalor.yiyuan.bean.chart

/** An entry of a room's quick bar: where it jumps to. */
class NimQuickBean(var title: String = "", var linkType: Int = 0, var jumpurl: String? = null, var subjectType: Int = 0)
