/*
 * Holds the chat room's server calls and the observable state the room screen binds to. Each
 * action launches in viewModelScope and sends one request through the companion's request helper,
 * with parameters built by params or body. The answer is posted to a private LiveData that the
 * screen reads through its getter; the ObservableFields are set directly. A failed request comes
 * back as null, and each action either drops it, posts a failure model, or keeps the last value.
 * The suspend functions return the answer to the caller instead.
 */
package com.dalsalor.yiyuan.main.chat.viewmodel

import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.net.api.ApiService
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.chart.EnterChartBean
import com.dalsalor.yiyuan.bean.chart.GetImGameCardBean
import com.dalsalor.yiyuan.bean.chart.NimOnlineUserListBean
import com.dalsalor.yiyuan.bean.chart.NimQuickBean
import com.dalsalor.yiyuan.bean.chart.OpenIdBean
import com.dalsalor.yiyuan.bean.chart.ReplayBean
import com.dalsalor.yiyuan.bean.chart.TopRedEnvelopeTipsBean
import com.dalsalor.yiyuan.bean.chart.emoji.ControlEmojiPagerBean
import com.dalsalor.yiyuan.bean.wiki.WikiData
import com.dalsalor.yiyuan.manager.NimManager
import com.netease.nimlib.sdk.msg.model.IMMessage
import io.reactivex.Observable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** The group chat room's server data: entering, game card, online users, red envelopes, quick bar, settings. */
class ChartRoomViewModel : ViewModel() {

    /** A reserve request's answer: data 1 reserved, 2 cancelled; type says where it was asked. */
    class SubscribeResult(val data: Int, val type: Int)

    private val enterChartData = MutableLiveData<EnterChartBean>()
    private val appointEnterData = MutableLiveData<EnterChartBean>()
    private val gameCardData = MutableLiveData<GetImGameCardBean.Data>()
    private val subscribeData = MutableLiveData<SubscribeResult>()
    private val chatRoomInfoData = MutableLiveData<EnterChartBean>()
    private val collectEmojiResult = MutableLiveData<BaseDataModel<String>>()
    private val collectNetworkEmojiResult = MutableLiveData<BaseDataModel<String>>()
    private val emojiPagerData = MutableLiveData<ControlEmojiPagerBean>()
    private val onlineUserData = MutableLiveData<BaseDataModel<NimOnlineUserListBean>>()
    private val topRedEnvelopeData = MutableLiveData<TopRedEnvelopeTipsBean>()
    private val remindResult = MutableLiveData<BaseDataModel<String>>()
    /**
     * Set by ChartReceiverModel when messages arrive while the reader is scrolled up.
     */
    private val hasUnreadTip = ObservableField(false)
    private val showUnreadTip = ObservableField(false)
    /**
     * The last known value of each setting code; a code not yet answered is absent.
     */
    private val configs = HashMap<Int, Boolean>()

    val replayBean = ObservableField(ReplayBean())
    val inputNotBlank = ObservableField(false)
    val hasInput = ObservableField(false)
    val showNetworkEmojiTip = ObservableField(false)
    val showGameCard = ObservableField(false)

    fun getEnterChartData(): LiveData<EnterChartBean> = enterChartData
    fun getAppointEnterData(): LiveData<EnterChartBean> = appointEnterData
    fun getGameCardData(): MutableLiveData<GetImGameCardBean.Data> = gameCardData
    fun getSubscribeData(): LiveData<SubscribeResult> = subscribeData
    fun getChatRoomInfoData(): LiveData<EnterChartBean> = chatRoomInfoData
    fun getCollectEmojiResult(): LiveData<BaseDataModel<String>> = collectEmojiResult
    fun getCollectNetworkEmojiResult(): LiveData<BaseDataModel<String>> = collectNetworkEmojiResult
    fun getEmojiPagerData(): LiveData<ControlEmojiPagerBean> = emojiPagerData
    fun getOnlineUserData(): LiveData<BaseDataModel<NimOnlineUserListBean>> = onlineUserData
    fun getTopRedEnvelopeData(): LiveData<TopRedEnvelopeTipsBean> = topRedEnvelopeData
    fun getRemindResult(): LiveData<BaseDataModel<String>> = remindResult
    fun getHasUnreadTip(): ObservableField<Boolean> = hasUnreadTip
    fun getShowUnreadTip(): ObservableField<Boolean> = showUnreadTip

    /** Enters the room the user is in again (after signing in, or to refresh its data). */
    fun requestEnterChartRoom() {
        // Does nothing when there is no current group; join is false here, so the answer goes to
        // the enter-chart data.
        NimManager.getInstance().getCurrentTid()?.let { enterChartRoom(it, false) }
    }

    /**
     * Enters a group with the signed-in IM account; join makes a visitor a member (the answer goes
     * to the appointed-enter data), otherGroup takes another group of the same game when it is full.
     */
    fun enterChartRoom(tid: String, join: Boolean, otherGroup: Boolean = false) {
        viewModelScope.launch {
            val bean = request {
                // The IM account id is read at call time, and params leaves a null accid out of
                // the body.
                enterRoom(body("tid" to tid, "accid" to NimManager.getInstance().getAccid(), "join" to join, "otherGroup" to otherGroup))
            } ?: return@launch
            // The answer is posted whatever its code; only code 0 also updates the room info.
            if (join) appointEnterData.value = bean else enterChartData.value = bean
            if (bean.code == 0) chatRoomInfoData.value = bean
        }
    }

    fun getFloatGame(tid: String) {
        viewModelScope.launch {
            // The card is shown only when the nested data is present; a failure or an empty answer
            // leaves the card state unchanged.
            val card = request { getImGameCard(params("tid" to tid)) }?.data?.data ?: return@launch
            gameCardData.value = card
            showGameCard.set(true)
        }
    }

    fun closeGameCard() {
        showGameCard.set(false)
    }

    fun reserveGame(gameId: Int, type: Int) {
        viewModelScope.launch {
            val result = request { reserveGame(params("gameid" to gameId)) } ?: return@launch
            // A non-zero code or a failed request posts nothing, so observers hear only of
            // successes.
            if (result.code == 0) subscribeData.value = SubscribeResult(result.data, type)
        }
    }

    fun getOnlineUsers(tid: String?) {
        viewModelScope.launch {
            // Unlike the red envelope list, a failure is still posted here, as a failure model.
            onlineUserData.value = request { getImRoomOnlineUsers(params("tid" to tid)) }
                ?: BaseDataModel.onFail("Online members could not be loaded")
        }
    }

    fun getTopRedEnvelope(tid: String?) {
        viewModelScope.launch {
            // A failed request keeps the last posted list.
            request { getImRedEnvelopeList(params("tid" to tid)) }?.let { topRedEnvelopeData.value = it }
        }
    }

    fun setRedEnvelopeRemind(id: Int) {
        viewModelScope.launch {
            remindResult.value = request { setHbRemind(body("id" to id)) } ?: BaseDataModel.onFail("Network error")
        }
    }

    /** Settings 35 (collected emoji tab) and 39 (network emoji tab) decide the emoji panel's tabs. */
    fun requestConfig(code: Int) {
        viewModelScope.launch {
            // Only the first config entry's value is used; no entry, a failed call or a null value
            // ends the call without touching the pager data.
            val value = request { getChoiceConfigs(params("code" to code)) }?.data?.firstOrNull()?.value ?: return@launch
            // Only the exact string "1" counts as on.
            configs[code] = value == "1"
            if (code == 39) showNetworkEmojiTip.set(value == "1")
            // A tab not yet answered counts as shown; for example, with only 39 answered as "0",
            // the pager gets (true, false).
            emojiPagerData.value = ControlEmojiPagerBean(configs[35] != false, configs[39] != false)
        }
    }

    fun loadData(code: Int) = requestConfig(code)

    fun loadEmojiPagerConfig() {
        requestConfig(35)
        // These run as two separate coroutines, so the pager data may be posted twice: first with
        // one setting known, then with both.
        requestConfig(39)
    }

    suspend fun getQuickList(tid: String): BaseDataModel<List<NimQuickBean>>? = request { getShortcutBar(params("tid" to tid)) }

    suspend fun requestWikiData(sessionId: String, firstEnterGameRoom: Int): BaseDataModel<WikiData>? =
        request { getGameWikiPopUp(params("tid" to sessionId, "firstEnterGameRoom" to firstEnterGameRoom)) }

    /** Counts a tap on a question message. */
    suspend fun reportQuestionClick(message: IMMessage) {
        request { countRoomMessages(body("tid" to message.sessionId, "messageId" to message.uuid)) }
    }

    suspend fun getOpenId(accid: String): BaseDataModel<OpenIdBean> =
        request { getUserResume(params("accid" to accid)) } ?: BaseDataModel.onFail("Network error")

    companion object {
        /** Runs one request of the app's API off the main thread; null when it fails. */
        suspend fun <T : Any> request(call: ApiService.() -> Observable<T>): T? = withContext(Dispatchers.IO) {
            // blockingFirst waits for the first item on the IO thread; any error, including an
            // empty stream, is caught and turned into null.
            runCatching { BTApp.getInstances().httpServer.call().blockingFirst() }.getOrNull()
        }

        // Null values are left out; for example, params("tid" to null) sends only the common
        // parameters that addCommonParams adds.
        fun params(vararg values: Pair<String, Any?>): MutableMap<String, Any> {
            val map = HashMap<String, Any>()
            values.forEach { (key, value) -> if (value != null) map[key] = value }
            BasePresenter.addCommonParams(map)
            return map
        }

        // The same map as params, wrapped as a request body for the calls that post one.
        fun body(vararg values: Pair<String, Any?>) = BasePresenter.createRequestBody(params(*values))
    }
}
