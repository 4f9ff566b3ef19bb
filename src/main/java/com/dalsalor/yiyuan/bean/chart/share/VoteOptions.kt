package com.dalsalor.yiyuan.bean.chart.share

/** An option of a chat vote: its title, share of the votes in percent and whether the user chose it. */
class VoteOptions(var title: String = "", var percent: Int = 0, var isChecked: Boolean = false)
