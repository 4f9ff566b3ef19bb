/*
 * Decides whether a group's notice is shown, and remembers in preferences which notices were read.
 */
package com.dalsalor.yiyuan.main.chat.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.common.helpers.PrefUtils
import com.dalsalor.yiyuan.bean.chart.EnterChartBean

/** A group's notice: shown until the user has read it once. */
class NimGroupDetailViewModel : ViewModel() {
    private val noticeData = MutableLiveData<EnterChartBean.DataList.Notice>()

    fun getNoticeData(): LiveData<EnterChartBean.DataList.Notice> = noticeData

    fun checkNotice(roomId: String?, notice: EnterChartBean.DataList.Notice) {
        // Shown only when there is content and this room and notice id have no read flag; a notice
        // with a new id shows again.
        notice.isShow = !notice.content.isNullOrEmpty() && !PrefUtils.getBoolean(key(roomId, notice))
        noticeData.value = notice
    }

    fun readNotice(roomId: String?, notice: EnterChartBean.DataList.Notice) {
        PrefUtils.putBoolean(key(roomId, notice), true)
    }

    /**
     * A null roomId becomes the text "null" in the key.
     */
    private fun key(roomId: String?, notice: EnterChartBean.DataList.Notice) = "notice_read_${roomId}_${notice.id}"
}
