/*
 * Keeps an in-memory cache of emoji replies for each message, fills it from the server and
 * publishes each refreshed entry through LiveData. The suspend functions wrap Rx requests with
 * suspendCoroutine, and both success and error resume the caller with a model, so request errors
 * come back as failed models rather than being thrown. refreshEmojiReplyMessageByRemote ties these
 * together: it fetches one message, then stores or evicts its cache entry, then posts the result.
 * Cache reads and writes are synchronized on the shared instance, and reply lists are sorted by
 * earliest reply time when they are cached.
 */
package com.dalsalor.yiyuan.main.chat.helper

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.bean.base.BaseDataListModel
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.chart.ReplyEmojiListBean
import com.dalsalor.yiyuan.bean.chart.ReplyOfMessageList
import com.dalsalor.yiyuan.manager.NimManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class NimEmojiReplyManager {
    companion object {
        /**
         * Kotlin's default lazy mode is synchronized, so only one instance is created even when
         * several threads reach it first.
         */
        private val lazyInstance = lazy { NimEmojiReplyManager() }

        val instance by lazyInstance
    }

    /**
     * Keyed by messageId and null until the first cacheEmojiReply; the reading and removing
     * methods treat null as an empty cache.
     */
    private var replyCache: HashMap<String, ReplyEmojiListBean>? = null

    /**
     * Fed with postValue from a background coroutine, including a bean with a null list when a
     * message has no replies left.
     */
    val replyLiveData: MutableLiveData<ReplyEmojiListBean> = MutableLiveData()

    @Synchronized
    fun getReplyEmojiByMessageId(messageId: String): ReplyEmojiListBean? {
        return replyCache?.get(messageId)
    }

    @SuppressLint("CheckResult")
    suspend fun fetchReplyEmojiList(messageIdList: List<String>) = suspendCoroutine<BaseDataListModel<ReplyEmojiListBean>> { continuation ->
        val params: MutableMap<String, Any> = HashMap()
        // Unlike sendEmojiReply, the room id is read from NimManager at call time instead of being
        // passed in.
        params["roomId"] = NimManager.getInstance().getRoomId()
        params["messageIds"] = messageIdList

        val map = BTApp.getInstances()
                .httpServer.getEmojiReplyList(BasePresenter.createRequestBody(params))
        // No scheduler is applied here, so the coroutine resumes on whatever thread the request
        // emits on.
        map.subscribe(
                ResultConsumer(continuation),
                ErrorConsumer(continuation))

    }

    @SuppressLint("CheckResult")
    suspend fun sendEmojiReply(roomId: String, messageId: String, commonId: Int, commonName: String, nickname: String, speakAccId: String) = suspendCoroutine<BaseDataModel<Any>> { continuation ->
        val params: MutableMap<String, Any> = HashMap()
        params["roomId"] = roomId
        params["messageId"] = messageId
        params["commonId"] = commonId
        params["commonName"] = commonName
        params["nickname"] = nickname
        params["speakAccId"] = speakAccId

        val map = BTApp.getInstances()
                .httpServer.replyCommonEmoji(BasePresenter.createRequestBody(params))

        // Emissions are switched to the main thread before the continuation resumes, unlike
        // fetchReplyEmojiList.
        map
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        ModelResultConsumer(continuation),
                        ModelErrorConsumer(continuation))

    }

    private class ResultConsumer(private val cont: Continuation<BaseDataListModel<ReplyEmojiListBean>>): Consumer<BaseDataListModel<ReplyEmojiListBean>>{
        override fun accept(t: BaseDataListModel<ReplyEmojiListBean>) {
            onSuccess(t)
        }

        private fun onSuccess(model: BaseDataListModel<ReplyEmojiListBean>) {
            cont.resume(model)
        }
    }

    private class ErrorConsumer(private val cont: Continuation<BaseDataListModel<ReplyEmojiListBean>>): Consumer<Throwable>{
        override fun accept(t: Throwable) {
            onError(t)
        }

        private fun onError(e: Throwable) {
            // The failure text is the throwable's message, which may be null.
            val dataListModel = BaseDataListModel.onFail<ReplyEmojiListBean>(e.message)
            cont.resume(dataListModel)
        }

    }

    private class ModelResultConsumer(private val cont: Continuation<BaseDataModel<Any>>) : Consumer<BaseDataModel<Any>> {
        override fun accept(t: BaseDataModel<Any>) {
            onSuccess(t)
        }

        private fun onSuccess(model: BaseDataModel<Any>) {
            cont.resume(model)
        }

    }

    private class ModelErrorConsumer(private val cont: Continuation<BaseDataModel<Any>>) : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            onError(t)
        }

        private fun onError(e: Throwable) {
            val model = BaseDataModel.onFail<Any>(e.message)
            cont.resume(model)
        }

    }

    fun refreshEmojiReplyMessageByRemote(messageId: String) {
        // GlobalScope.launch without a dispatcher runs on Dispatchers.Default and is not tied to
        // any lifecycle, which is why the result is posted rather than set.
        GlobalScope.launch {
            val listModel = fetchReplyEmojiList(listOf(messageId))
            // A failed fetch leaves both the cache and the LiveData unchanged.
            if (listModel.isSuccess) {
                val replyBean: ReplyEmojiListBean
                // Only one id was requested, so only the first element is read.
                if (listModel.dataList.isNotEmpty()) {
                    val replyEmojiListBean = listModel.dataList[0]
                    replyBean = replyEmojiListBean
                    cacheEmojiReply(replyEmojiListBean)
                } else {
                    // An empty list means the message has no replies now, so a stale cache entry
                    // is dropped and observers get an empty bean instead.
                    removeEmojiReply(messageId)
                    replyBean = ReplyEmojiListBean(messageId, null)
                }
                replyLiveData.postValue(replyBean)
            }
        }
    }

    @Synchronized
    fun removeEmojiReply(messageId: String) {
        if (replyCache?.containsKey(messageId) == true) {
            replyCache?.remove(messageId)
        }
    }

    @Synchronized
    fun cacheEmojiReply(replyEmojiBean: ReplyEmojiListBean) {
        if (replyCache == null) {
            replyCache = HashMap()
        }
        val replyOfMessageList = replyEmojiBean.replyOfMessageList
        // The sorted copy replaces the list on the passed bean itself, so the caller's object is
        // changed too; a null list stays null.
        replyEmojiBean.replyOfMessageList = replyOfMessageList?.sortedWith(ReplyTimeComparator())
        replyCache?.put(replyEmojiBean.messageId, replyEmojiBean)
    }

    // Orders messages by the earliest reply time among their emoji replies
    private class ReplyTimeComparator : Comparator<ReplyOfMessageList> {
        /**
         * For example, an entry whose reply times are [30, 10] has key 10 and sorts before an
         * entry with [20]; compareValues ranks a null key below any number.
         */
        override fun compare(first: ReplyOfMessageList, second: ReplyOfMessageList): Int {
            // Null or empty reply-user lists sort before any timed entry.
            return compareValues(first.replyOfEmojiUserList?.minOfOrNull { ofEmojiUserList -> ofEmojiUserList.replyTime }, second.replyOfEmojiUserList?.minOfOrNull { ofEmojiUserList -> ofEmojiUserList.replyTime })
        }

    }
}
