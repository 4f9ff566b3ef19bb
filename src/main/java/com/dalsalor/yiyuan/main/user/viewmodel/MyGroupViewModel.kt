/*
 * Backs a screen listing the user's groups by building items from the group session's team map,
 * then attaching emoji-reply notices, red-envelope tip flags and recent contacts before publishing
 * them through groupData. loadGroupList runs in a coroutine and turns two Rx requests into suspend
 * calls with suspendCancellableCoroutine. Either request resumes with an empty list on failure, so
 * the list still appears. Separate Rx calls load subject topic data into the base view model and
 * the user's room tids into roomTids. Each in-flight request is stored in subscriptionMap under
 * its endpoint key, and a repeat call disposes the previous one first.
 */
package com.dalsalor.yiyuan.main.user.viewmodel

import android.view.View
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.common.helpers.RxTransformers
import app.shared.ChatRoomExitStore
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.base.vm.BaseVM
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.chart.EmoReplyNoticeInfo
import com.dalsalor.yiyuan.bean.chart.GroupItemBean
import com.dalsalor.yiyuan.bean.details.GameTopicBean
import com.dalsalor.yiyuan.main.chat.helper.DisturbHelper
import com.dalsalor.yiyuan.main.chat.model.receive.ReceiverUtil
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.game.activity.GameTopicActivity
import com.dalsalor.yiyuan.manager.NimManager
import com.dalsalor.yiyuan.manager.UserManager
import com.dalsalor.yiyuan.nim.session.GroupSessionManager
import com.netease.nimlib.sdk.msg.model.RecentContact
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

class MyGroupViewModel : BaseVM<GameTopicBean>() {
    val isEmpty = ObservableField<Boolean>(false)
    /**
     * Holds the running loadGroupList coroutine so that a new load cancels the previous one,
     * keeping one list build in progress at a time.
     */
    private var currentJob: Job? = null
    val roomTids = MutableLiveData<List<String>>()
    /**
     * Written by loadGroupList and updateRecentContacts, and read back as the starting list when
     * loadGroupList is called with refreshGroupList false.
     */
    private val groupData: MutableLiveData<ArrayList<GroupItemBean>> by lazy {
        MutableLiveData()
    }

    fun getTrackData(): TrackData{
        return TrackData.create(MyGroupViewModel::class.java.simpleName,MyGroupViewModel::class.java.simpleName)
    }

    fun getGroupDataLive(): MutableLiveData<ArrayList<GroupItemBean>> = groupData

    /**
     * 获取表情回复
     */
    private suspend fun getEmoReply(groupList: List<GroupItemBean>): List<EmoReplyNoticeInfo> = suspendCancellableCoroutine { cont ->
        val exitTimesInSeconds = ChatRoomExitStore.getExitTimesInSeconds()
        // Only exit times for groups in the given list are sent; with a store of {"a":100,"b":200}
        // and only group "a" listed, the body carries exitList=[{tid:"a", exitTime:100}].
        val groupListWithId = groupList.map { it.team.id }
        val exitList = mutableMapOf<String, Long>()
        exitTimesInSeconds.forEach{
            if (groupListWithId.contains(it.key)){
                exitList[it.key] = it.value
            }
        }
        val exitListRequest = exitList.map { mapOf("tid" to it.key, "exitTime" to it.value) }
        // EmoReplyMapper turns a null data field into an empty list, and the error consumer logs
        // and resumes with an empty list, so the awaiting coroutine never sees a network
        // exception.
        val dis = BTApp.instances.httpServer.getEmoReplyNotice(
            BasePresenter.toRequestBody(
                mapOf(
                    "exitList" to exitListRequest
                )
            )
        )
            .map(EmoReplyMapper)
            .subscribe(
                EmoReplyResumer(cont),
                EmoReplyErrorResumer(cont)
            )
        // Disposing here stops the request when currentJob is cancelled by a newer load.
        cont.invokeOnCancellation { dis.dispose() }
    }

    /**
     * 加载专题信息
     */
    fun loadSubjectTopic() {
        // Returns without requesting when no user is logged in.
        val userData = UserManager.getInstance().userData ?: return
        val param = HashMap<String, Any>()
        param["subjectid"] = userData.subjectId
        // Disposing whatever is stored under this key keeps at most one topic request alive.
        RxTransformers.disposeSubscription(subscriptionMap["subjectfront/newgetappsubjectrelbyid"])
        val disposable = BTApp.instances.httpServer.getSubjectRelById(setGetParams(param))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(
                { data -> onTopicLoaded(data) },
                { error -> onTopicError(error) })
        subscriptionMap["subjectfront/newgetappsubjectrelbyid"] = disposable
    }

    /**
     * Clears the stored subscription once the request has finished, then publishes the result
     * through the base view model.
     */
    private fun onTopicLoaded(data: GameTopicBean) {
        subscriptionMap["subjectfront/newgetappsubjectrelbyid"] = null
        setData(data)
    }

    private fun onTopicError(error: Throwable) {
        // A code of -1 is how observers of the data tell a failed load from a loaded topic.
        val errorData = GameTopicBean()
        errorData.code = -1
        setData(errorData)
    }

    /**
     * 加载列表数据
     */
    fun loadGroupList(showTidList: List<String>?, refreshGroupList: Boolean = true) {
        //拿取data处理后主动刷新视图
        currentJob?.cancel()
        // The handler only logs, so a failure inside this coroutine leaves the previously
        // published list unchanged.
        currentJob = viewModelScope.launch(GroupListExceptionHandler(this)) {
            // Started first so the tip request runs while the list is built and the emoji replies
            // are fetched.
            val tipTidDeferred = async {
                getRedEnvelopeTips()
            }
            // With refresh, teams are kept if showTidList is null or contains their key, and only
            // if isMyTeam is true. Without refresh, the published items are reused and changed in
            // place.
            val groupList = if (refreshGroupList) {
                arrayListOf<GroupItemBean>().apply {
                    GroupSessionManager.getInstance().getTeamMap()
                        .filter { showTidList == null || showTidList.contains(it.key) }
                        .filter { it.value?.isMyTeam ?: false }
                        .forEach {
                            // The do-not-disturb flag falls back to false when there is no current
                            // account.
                            this.add(
                                GroupItemBean(
                                    "",
                                    it.value,
                                    NimManager.getInstance().currentAccount?.let { account ->
                                        DisturbHelper.instance.isDisturb(account,it.value.id)
                                    } ?: false
                                )
                            )
                        }
                }
            } else {
                getGroupDataLive().value ?: arrayListOf()
            }

            // Suspends until the emoji request resumes; an empty result leaves every item's
            // emoReply as it was.
            val emoReplies = getEmoReply(groupList)
            groupList.forEach { groupItemBean ->
                val emoReply = emoReplies.find { groupItemBean.team.id == it.tid }
                if (emoReply != null) {
                    // Assigned only on a match, so reused items keep an earlier notice when the
                    // server has none for them.
                    groupItemBean.emoReply = emoReply;
                }
            }

            // Every item's showTips is set, true only when its team id is in the returned tid
            // list.
            val tipsTid = tipTidDeferred.await()
            groupList.forEach {groupItemBean ->
                groupItemBean.showTips = tipsTid.contains(groupItemBean.team.id)
            }
            isEmpty.set(groupList.size <= 0)
            getGroupDataLive().value = groupList

            // Runs after publishing because updateRecentContacts reads the list back from
            // groupData.
            getRecentData()
        }
    }

    private suspend fun getRecentData() {
        val map = GroupSessionManager.getInstance().getRecentContacts()
        //更新最近消息
        updateRecentContacts(map)
    }

    class GroupListExceptionHandler(
        private val model: MyGroupViewModel
    ) : CoroutineExceptionHandler, AbstractCoroutineContextElement(
        CoroutineExceptionHandler
    ) {
        /**
         * Logs the same message whatever the exception is.
         */
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            android.util.Log.d(model.javaClass.simpleName,"getGroupList被取消")
        }
    }

    /**
     * 单条数据的回调观察者
     */
    class EmoReplyResumer(
        private val cont: CancellableContinuation<List<EmoReplyNoticeInfo>>
    ): Consumer<List<EmoReplyNoticeInfo>> {
        override fun accept(t: List<EmoReplyNoticeInfo>) {
            // Completes getEmoReply with the mapped list.
            cont.resume(t)
        }
    }

    class EmoReplyErrorResumer(
        private val cont: CancellableContinuation<List<EmoReplyNoticeInfo>>
    ): Consumer<Throwable> {
        override fun accept(t: Throwable) {
            t.printStackTrace()
            cont.resume(listOf())
        }
    }

    object EmoReplyMapper:
        Function<BaseDataModel<List<EmoReplyNoticeInfo> >, List<EmoReplyNoticeInfo> > {
        override fun apply(t: BaseDataModel<List<EmoReplyNoticeInfo>>): List<EmoReplyNoticeInfo> {
            // A missing data field becomes an empty list.
            return t.data ?: listOf()
        }
    }

    private suspend fun getRedEnvelopeTips():List<String> = suspendCancellableCoroutine { cont ->
        cont.invokeOnCancellation { RxTransformers.disposeSubscription(subscriptionMap["yunXinImApp/getHbRedPoint"]) }
        // Disposes the previous tip request under the same key. The cancellation handler above
        // disposes whatever is stored under that key when the call ends.
        RxTransformers.disposeSubscription(subscriptionMap["yunXinImApp/getHbRedPoint"])
        val params = LinkedHashMap<String, Any>()
        BasePresenter.addCommonParams(params)
        // Unsuccessful responses are filtered out, and defaultIfEmpty then completes the call with
        // an empty list.
        subscriptionMap["yunXinImApp/getHbRedPoint"] = BTApp.instances.httpServer.getHbRedPoint(params).filter(SuccessPredicate)
            .map(TidListMapper)
            .defaultIfEmpty(listOf())
            .subscribe(TidListResumer(cont),TidListErrorResumer(cont))
    }

    object SuccessPredicate: Predicate<BaseDataModel<List<String>>> {
        override fun test(t: BaseDataModel<List<String>>): Boolean {
            // Uses the response's own success flag.
            return t.isSuccess
        }
    }

    object TidListMapper: Function<BaseDataModel<List<String>>, List<String>> {
        override fun apply(t: BaseDataModel<List<String>>): List<String> {
            return t.data ?: listOf()
        }
    }

    class TidListResumer(private val cont: CancellableContinuation<List<String>>): Consumer<List<String>> {
        override fun accept(it: List<String>) {
            cont.resume(it)
        }
    }

    class TidListErrorResumer(private val cont: CancellableContinuation<List<String>>): Consumer<Throwable>{
        override fun accept(t: Throwable) {
            t.printStackTrace()
            // Logs and resumes with an empty list, so no item shows tips after a failure.
            cont.resume(listOf())
        }
    }

    /**
     * 加载指定数据
     */
    fun loadUserRoomTid() {
        // Only a logged-in user is needed; the request passes an empty parameter map through
        // setGetParams.
        if (UserManager.getInstance().userData == null) return
        val param = HashMap<String, Any>()
        RxTransformers.disposeSubscription(subscriptionMap["yunXinImApp/getUserRoomTid"])
        // No scheduler is set here, so the callbacks use postValue rather than setting the value
        // directly.
        val disposable = BTApp.instances.httpServer.getUserRoomTids(setGetParams(param))
            .subscribe(
                { data -> onUserRoomTidLoaded(data) },
                { error -> onUserRoomTidError(error) })
        subscriptionMap["yunXinImApp/getUserRoomTid"] = disposable
    }

    private fun onUserRoomTidLoaded(model: BaseDataModel<List<String>> ) {
        subscriptionMap["yunXinImApp/getUserRoomTid"] = null
        // Posts the data field as is, which may be null.
        roomTids.postValue(model.data)
    }

    private fun onUserRoomTidError(error: Throwable) {
        // Posting null tells observers that loading the room tids failed.
        roomTids.postValue(null)
    }


    fun openGroupTopic(view: View){
        val trackData = getTrackData()
        // Does nothing when no user is logged in; otherwise opens the topic screen with this view
        // model's track data.
        val userData = UserManager.getInstance().userData ?: return
        GameTopicActivity.start(view.context,userData.subjectId, trackData)
    }

    /**
     * For each recent contact, every item whose team id equals its contactId gets that contact;
     * items without a match keep their old one. The same list is then passed to ReceiverUtil and
     * published again so observers refresh.
     */
    fun updateRecentContacts(recentContacts: ConcurrentHashMap<String, RecentContact>) {
        val groupList = getGroupDataLive().value as ArrayList<GroupItemBean>
        for (entry in recentContacts) {
            val contact = entry.value
            groupList.forEach {
                if (it.team.id == contact.contactId) {
                    it.recentContact = contact
                }
            }
        }
        ReceiverUtil.getInstance().updateGroupList(groupList)
        getGroupDataLive().value = groupList
    }
}
