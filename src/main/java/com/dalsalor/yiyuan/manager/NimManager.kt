/*
 * Holds the app's IM state as one lazily made instance. init marks it ready and connect signs in
 * with the user's accid and token. When those are missing and the common params carry a guestid,
 * it signs in with a guest account fetched from the server instead. A successful login registers
 * receiver, stores the account and runs the tasks queued by doOnNimReady. receiver passes only
 * messages of currentTid to roomObserver, and sendMessage feeds each sent message through the same
 * path. Most other members are plain getters and setters over the room, game and listener fields.
 */
package com.dalsalor.yiyuan.manager

import android.app.Activity
import app.common.helpers.AppSettings
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.bean.chart.EnterChartBean
import com.dalsalor.yiyuan.bean.collect.wiki.WikiPostBean
import com.dalsalor.yiyuan.bean.details.ReserveRusult
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import sdk.core.ToastUtil

/**
 * The IM session: the signed-in IM account (the user's, or a guest account while nobody is signed
 * in), the group chat room the user is in, and the messages that reach that room.
 */
class NimManager {
    /**
     * Set only on login success and cleared by resetNim. isNimLogin also compares it to the
     * client's own account.
     */
    private var accountId: String? = null
    private var token: String? = null
    private var roomId: String? = null
    private var roomName: String? = null
    private var currentTid: String? = null
    private var guestMode = false
    private var muted = false
    private var enterWithSlide = false
    private var enterFromList = false
    private var enterChartBean: EnterChartBean? = null
    private val gameInfo = GameInfo()
    private val wikiPostData = WikiPostBean(0, "", "", "", 0)
    private var loginListener: LoginCallback? = null
    private var kickOutListener: KickOutListener? = null
    private var logoutListener: Runnable? = null
    private var roomObserver: Observer<List<IMMessage>>? = null
    private val readyTasks = ArrayList<Runnable>()
    /**
     * Keeps only messages whose sessionId equals currentTid and skips the observer when none are
     * left, so a batch from other groups produces no call.
     */
    private val receiver = Observer<List<IMMessage>> { messages ->
        messages.filter { it.sessionId == currentTid }.takeIf { it.isNotEmpty() }?.let { roomObserver?.onEvent(it) }
    }

    var isInit = false
        private set

    val currentAccount: String?
        get() = accountId

    /** The account that sends from this device (track data). */
    val senderId: String
        get() = accountId ?: ""

    /** The conversation messages go to (track data). */
    val targetId: String
        get() = currentTid ?: ""

    class GameInfo {
        var gameId = 0
        var gameName = ""
    }

    interface KickOutListener {
        fun onKickOut()
    }

    interface LoginCallback {
        fun onSuccess()
    }

    /** Called once the user has accepted the protocol: signs in with the user's IM account, or a guest one. */
    fun init() {
        // Set before connect so that later doOnNimReady calls also start a connect.
        isInit = true
        connect()
    }

    /** The device's guest account needs the device's guest id; without one yet, this waits for the IM's first use. */
    private fun connect() {
        val user = UserManager.getInstance().userData
        // Already signed in: nothing to do.
        if (isNimLogin()) return
        // Both accid and token are needed for the user's own account; otherwise the guest path is
        // tried.
        if (user?.accid != null && user.imToken != null) {
            login(user.accid, user.imToken)
            return
        }
        val params = HashMap<String, Any>()
        BasePresenter.addCommonParams(params)
        // Without a guestid, the method returns with no login, and queued tasks wait for a later
        // connect or login.
        if (!params.containsKey("guestid")) return
        BTApp.getInstances().httpServer.getVisitorInfo(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ model ->
                model.data?.let {
                    // Set before the login so the success handler can keep it or clear it.
                    guestMode = true
                    login(it.accid, it.token)
                }
            }, { it.printStackTrace() })
    }

    fun login(accid: String?, token: String?) {
        reLogin(accid, token) { }
    }

    fun reLogin(accid: String?, token: String?, onLogin: Runnable) {
        NIMClient.login(accid, token, object : RequestCallback<String> {
            override fun onSuccess(param: String?) {
                // Unregistering first keeps a single registration of receiver across repeated
                // logins.
                NIMClient.observeReceiveMessage(receiver, false)
                NIMClient.observeReceiveMessage(receiver, true)
                accountId = accid
                this@NimManager.token = token
                // Guest mode survives only if it was already set and the app user is not logged
                // in.
                guestMode = guestMode && !AppSettings.isLogin()
                onLogin.run()
                loginListener?.onSuccess()
                // The queue is copied and cleared before running, so a task that queues again, or
                // runs at once now that login holds, does not change the list during the loop.
                val tasks = ArrayList(readyTasks)
                readyTasks.clear()
                tasks.forEach { it.run() }
            }

            // Both failure paths go to the kick-out listener, and queued tasks stay queued.
            override fun onFailed(code: Int) {
                kickOutListener?.onKickOut()
            }

            override fun onException(exception: Throwable?) {
                exception?.printStackTrace()
                kickOutListener?.onKickOut()
            }
        })
    }

    /**
     * False once the client's account differs, for example after a logout in the client.
     */
    fun isNimLogin(): Boolean = accountId != null && accountId == NIMClient.getAccount()

    fun isNimConnected(): Boolean = isNimLogin()

    fun canChat(): Boolean = isNimLogin()

    fun isGuestMode(): Boolean = guestMode

    /** A visitor looks into a group it is not a member of. */
    fun isVisitor(): Boolean {
        // With no current group, the user is never a visitor.
        val tid = currentTid ?: return false
        // No member record for this account in the group means the user only looks in.
        return isNimLogin() && NIMClient.queryTeamMember(tid, accountId) == null
    }

    fun leaveVisitor() {
        currentTid = null
    }

    fun leaveGuestMode() {
        guestMode = false
    }

    fun resetNim() {
        // Stops routing messages and forgets the account. currentTid and the queued tasks are
        // kept.
        NIMClient.observeReceiveMessage(receiver, false)
        NIMClient.logout()
        accountId = null
        token = null
        logoutListener?.run()
    }

    /**
     * Runs the task now when signed in, otherwise queues it. connect only starts after init, so
     * tasks queued before init wait for it, and each call after init starts another connect
     * attempt.
     */
    fun doOnNimReady(task: Runnable) {
        if (isNimLogin()) {
            task.run()
            return
        }
        readyTasks.add(task)
        if (isInit) connect()
    }

    fun checkCanSend(activity: Activity): Boolean {
        if (isNimLogin()) return true
        ToastUtil.showToast(activity, "Not connected to the chat")
        return false
    }

    fun createTextMessage(tid: String, type: SessionTypeEnum, text: String): IMMessage =
        MessageBuilder.createTextMessage(tid, type, text)

    /** Sends a message; once the IM has taken it, the room shows it too. */
    fun sendMessage(message: IMMessage, callback: RequestCallback<Void>) {
        // On success the caller hears first; then the sent message goes through receiver, reaching
        // roomObserver only if its session is currentTid.
        NIMClient.sendMessage(message, object : RequestCallback<Void> {
            override fun onSuccess(param: Void?) {
                callback.onSuccess(param)
                receiver.onEvent(listOf(message))
            }

            override fun onFailed(code: Int) = callback.onFailed(code)

            override fun onException(exception: Throwable?) = callback.onException(exception)
        })
    }

    fun handleEnterError(activity: Activity, bean: EnterChartBean) {
        ToastUtil.showToast(activity, bean.message)
        activity.finish()
    }

    /**
     * Runs the blocking request on the IO dispatcher. Any failure becomes a result with code -1
     * instead of an exception.
     */
    suspend fun reserveGame(gameId: String): ReserveRusult = withContext(Dispatchers.IO) {
        val params = HashMap<String, Any>()
        params["gameid"] = gameId
        BasePresenter.addCommonParams(params)
        runCatching { BTApp.getInstances().httpServer.reserveGame(params).blockingFirst() }
            .getOrElse { ReserveRusult().apply { code = -1 } }
    }

    /**
     * A null map or a missing key gives "".
     */
    fun getOfficialImg(extensionMap: Map<String, Any>?): String = extensionMap?.get("officialImg")?.toString() ?: ""

    fun notifyAitChanged() {
    }

    /**
     * Clears the group's unread count before forgetting it, so nothing happens when no group is
     * set.
     */
    fun onChatRoomExit() {
        currentTid?.let { NIMClient.clearUnreadCount(it) }
        currentTid = null
    }

    fun setMuted(muted: Boolean) {
        this.muted = muted
    }

    fun isMuted(): Boolean = muted

    fun getAccid(): String? = accountId

    fun getAccountId(): String? = accountId

    fun getToken(): String? = token

    fun getCurrentTid(): String? = currentTid

    fun setCurrentTid(tid: String?) {
        currentTid = tid
    }

    fun getRoomId(): String = roomId ?: ""

    fun getRoomName(): String = roomName ?: ""

    fun setRoomInfo(roomId: String?, roomName: String?) {
        this.roomId = roomId
        this.roomName = roomName
    }

    /**
     * The team id and session id are both currentTid; their names are both roomName.
     */
    fun getTeamId(): String = currentTid ?: ""

    fun getTeamName(): String = getRoomName()

    fun getSessionId(): String = currentTid ?: ""

    fun getSessionName(): String = getRoomName()

    fun getGameInfo(): GameInfo = gameInfo

    /**
     * A null name is stored as "". Game id and name are mirrored into wikiPostData, which
     * getWikiPostData returns.
     */
    fun setGameInfo(gameId: Int, gameName: String?) {
        gameInfo.gameId = gameId
        gameInfo.gameName = gameName ?: ""
        wikiPostData.gameId = gameId
        wikiPostData.gameName = gameInfo.gameName
    }

    /**
     * Returns the same shared object every time, with its group fields refreshed from the current
     * session, so a caller's changes show up in later calls.
     */
    fun getWikiPostData(): WikiPostBean = wikiPostData.also {
        it.groupId = getSessionId()
        it.groupName = getSessionName()
    }

    fun setEnterChartBean(bean: EnterChartBean?) {
        enterChartBean = bean
    }

    fun setEnterWithSlide(slide: Boolean) {
        enterWithSlide = slide
    }

    /**
     * Reports the flag set by setEnterWithSlide.
     */
    fun isSlideExit(): Boolean = enterWithSlide

    fun setEnterFromList(fromList: Boolean) {
        enterFromList = fromList
    }

    fun setLoginListener(listener: LoginCallback?) {
        loginListener = listener
    }

    fun setKickOutListener(listener: KickOutListener?) {
        kickOutListener = listener
    }

    fun setOnLogoutListener(listener: Runnable) {
        logoutListener = listener
    }

    /** Receives the messages of the current room: those of the others and the ones sent here. */
    fun setRoomObserver(observer: Observer<List<IMMessage>>?) {
        roomObserver = observer
    }

    companion object {
        private val single by lazy { NimManager() }

        /**
         * Renamed so that this property's Java getter does not clash with getInstance() below. All
         * three accessors return the same object.
         */
        @get:JvmName("instanceValue")
        val instance: NimManager
            get() = single

        fun getInstance(): NimManager = single

        fun instance(): NimManager = single
    }
}
