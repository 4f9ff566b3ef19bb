/*
 * One lazily built instance holds LiveData streams for a room and its popups to observe. The
 * private streams are reached only through their getters. The set methods use postValue, so they
 * can be called from any thread, and observers get the latest value on the main thread.
 */
package com.dalsalor.yiyuan.bean.classifyGame

import androidx.lifecycle.MutableLiveData
import com.dalsalor.yiyuan.bean.chart.SysMsgBean

/** Events shared by a group chat room and its popups. */
class ClassifyEvent {
    /** A game chosen in the recommendation to discuss in the room. */
    val discussLiveData = MutableLiveData<GameInfoBean>()
    private val floatGameEvent = MutableLiveData<Boolean>()
    private val redEnvelopeEvent = MutableLiveData<Boolean>()
    private val redEnvelopeTopEvent = MutableLiveData<Int>()
    private val systemMsgEvent = MutableLiveData<SysMsgBean>()
    val gioData = MutableLiveData<Int>()
    val gameStateData = MutableLiveData<Int>()
    val refreshCommonEmojiData = MutableLiveData<Boolean>()

    fun nimGetFloatGameEvent(): MutableLiveData<Boolean> = floatGameEvent

    fun redEnvelopeEvent(): MutableLiveData<Boolean> = redEnvelopeEvent

    fun getChartRoomRedEnvelopeTopEvent(): MutableLiveData<Int> = redEnvelopeTopEvent

    fun getChartRoomSystemMsgEvent(): MutableLiveData<SysMsgBean> = systemMsgEvent

    fun setGioData(position: Int) = gioData.postValue(position)

    fun setGameStateData(state: Int) = gameStateData.postValue(state)

    fun setRefreshCommonEmojiData(refresh: Boolean) = refreshCommonEmojiData.postValue(refresh)

    companion object {
        // by lazy is synchronized by default, so concurrent first calls still get the same single
        // instance.
        private val single by lazy { ClassifyEvent() }

        fun getInstance(): ClassifyEvent = single
    }
}
