/*
 * Runs a group chat room screen. The room comes from intent extras, either a parcelable chart_info
 * or a tid. The room-type result then triggers initRoom, which floats a title bar in its own
 * application window and wires the input and receiver models, keyboard tracking, notices, gifts
 * and the background. Enter-room results go through enterChartObserver to setGroupInfo or
 * reloadNim, while appointed-room results go through switchGroup, which logs in again and restarts
 * the activity for the new tid. Red envelope banners in the title window are driven by the
 * top-envelope LiveData, system messages and a shared countdown, and touches on them are forwarded
 * to the chat views below. Lifecycle callbacks add up stay time for a delayed report, pause and
 * resume the countdown, and on destroy remove the window and reset shared manager state.
 */
package com.dalsalor.yiyuan.main.chat.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.ScaleAnimation
import android.widget.RelativeLayout
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.common.db.entity.DownloadEntity
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BaseActivity
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.chart.EnterChartBean
import com.dalsalor.yiyuan.bean.chart.GetImGameCardBean
import com.dalsalor.yiyuan.bean.chart.MemberInfo
import com.dalsalor.yiyuan.bean.chart.NimOnlineUserBean
import com.dalsalor.yiyuan.bean.chart.NimOnlineUserListBean
import com.dalsalor.yiyuan.bean.chart.RedEnvelopeBean
import com.dalsalor.yiyuan.bean.chart.RedEnvelopeMsgBean
import com.dalsalor.yiyuan.bean.chart.RedEnvelopeStatusNotificationBean
import com.dalsalor.yiyuan.bean.chart.RoomBean
import com.dalsalor.yiyuan.bean.chart.SysMsgBean
import com.dalsalor.yiyuan.bean.chart.TopRedEnvelopeTipsBean
import com.dalsalor.yiyuan.bean.chart.emoji.ControlEmojiPagerBean
import com.dalsalor.yiyuan.bean.classifyGame.ClassifyEvent
import com.dalsalor.yiyuan.bean.classifyGame.ClassifyModel
import com.dalsalor.yiyuan.bean.classifyGame.ClassifyVM
import com.dalsalor.yiyuan.bean.collect.OnLineTimeReportBean
import com.dalsalor.yiyuan.bean.collect.UserInNimBean
import com.dalsalor.yiyuan.bean.collect.VisitorBrowseBean
import com.dalsalor.yiyuan.bean.details.GameInfoResult
import com.dalsalor.yiyuan.bean.growing.GrowingData
import com.dalsalor.yiyuan.bean.synthesize.ChartRoomTypeBean
import com.dalsalor.yiyuan.bean.userinfo.UserData
import com.dalsalor.yiyuan.bean.web.DataOfTime
import com.dalsalor.yiyuan.databinding.ActNimChartRoomBinding
import com.dalsalor.yiyuan.databinding.NimChartTitleBinding
import com.dalsalor.yiyuan.dialog.CommentTwoOptionDialog
import com.dalsalor.yiyuan.dialog.CommonTipKnowDialog
import com.dalsalor.yiyuan.dialog.nim.NimEnterGroupGifCopy
import com.dalsalor.yiyuan.dialog.nim.OpenRedPacketDialog
import com.dalsalor.yiyuan.helper.LoadingFullDialogHelper
import com.dalsalor.yiyuan.helper.NimFloatViewHelper
import com.dalsalor.yiyuan.main.chat.adapter.MessageAdapter
import com.dalsalor.yiyuan.main.chat.adapter.OnlineUserAdapter
import com.dalsalor.yiyuan.main.chat.adapter.decora.OnlineUserDecoration
import com.dalsalor.yiyuan.main.chat.helper.NimEmojiReplyManager
import com.dalsalor.yiyuan.main.chat.helper.NimVoteHelper
import com.dalsalor.yiyuan.main.chat.model.ChartInputModel
import com.dalsalor.yiyuan.main.chat.model.ChartReceiverModel
import com.dalsalor.yiyuan.main.chat.model.helper.QuestionHelper
import com.dalsalor.yiyuan.main.chat.model.receive.ReceiverUtil
import com.dalsalor.yiyuan.main.chat.viewmodel.ChartRoomViewModel
import com.dalsalor.yiyuan.main.chat.viewmodel.CheckRoomTypeViewModel
import com.dalsalor.yiyuan.main.chat.viewmodel.NimGroupDetailViewModel
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.game.activity.GameInfoActivity
import com.dalsalor.yiyuan.main.home.helper.HomeJumpNimHelper
import com.dalsalor.yiyuan.main.user.activity.AuthCurrentPhoneActivity
import com.dalsalor.yiyuan.manager.GlobalNotificationManager
import com.dalsalor.yiyuan.manager.NewAitMessageManager
import com.dalsalor.yiyuan.manager.NimManager
import com.dalsalor.yiyuan.manager.UserManager
import com.dalsalor.yiyuan.nim.session.GroupSessionManager
import com.dalsalor.yiyuan.utils.GsonUtils
import com.dalsalor.yiyuan.utils.TaskUtils
import com.dalsalor.yiyuan.utils.ggsm.PageParamsUtils
import com.bumptech.glide.Glide
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.team.model.Team
import com.welvezo.youxiaofuksyz01.R
import app.analytics.AppConstants
import app.analytics.EventReporter
import sdk.core.ToastUtil
import app.core.common.model.GameBasicInfo
import app.sdk.bridge.GameLauncher
import app.client.core.module.chat.media.player.ChatMediaHelper
import app.client.core.module.chat.notice.NimNoticeFloatView
import app.base.common.module.download.DownloadDatabase
import app.client.core.module.download.start.DownloadStarter
import app.base.common.module.download.track.report.ExposureTracker
import app.shared.ChatRoomExitStore
import app.shared.DataReporter
import app.common.helpers.AppSettings
import app.client.core.utils.CommonUtils
import app.client.core.utils.CountDownHelper
import app.common.helpers.DensityUtils
import app.common.helpers.DownloadStatusUtils
import app.common.helpers.EmojiPopupManager
import app.common.helpers.LogUtils
import app.common.helpers.PrefUtils
import app.common.helpers.StatusBarUtils
import app.common.helpers.StringUtils2
import app.common.helpers.TagViewFactory
import app.client.core.utils.TimeFormatUtils
import app.common.core.helpers.resources.ColorUtils
import app.client.core.utils.download.DownloadEntityHelper
import app.client.core.utils.h5.H5GameLauncher
import app.client.core.utils.keyboard.KeyboardHeightObserver
import app.client.core.utils.keyboard.KeyboardHeightProvider
import app.client.core.utils.keyboard.KeyboardUtils
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode

/**
 * Implements KeyboardHeightObserver so that the KeyboardHeightProvider created in
 * initKeyboardProvider can call onKeyboardHeightChanged. Several lateinit members exist only after
 * initRoom has run, so callers from other paths check isInitialized first.
 */
class ChartRoomActivity : BaseActivity(), KeyboardHeightObserver {

    /**
     * Inflated on first access. onCreate passes its root to setContentView before calling the base
     * onCreate, so the content view exists before anything the base class runs from there.
     */
    private val mBinding: ActNimChartRoomBinding by lazy {
        ActNimChartRoomBinding.inflate(
            layoutInflater
        )
    }
    /**
     * Not part of the content view: beginWindow adds its root to the WindowManager as a separate
     * panel pinned to the top, and onDestroy removes it. The online user list, the new-message
     * tip, the notice area and both red envelope banners live in this tree.
     */
    private val titleBinding: NimChartTitleBinding by lazy {
        NimChartTitleBinding.inflate(
            layoutInflater
        )
    }
    /**
     * The activity-scoped view models are created lazily on first access. ClassifyVM also exposes
     * a static getClassifyData LiveData, which initData observes separately from this instance.
     */
    private val chartRoomViewModel: ChartRoomViewModel by viewModels()
    private val classifyViewModel: ClassifyVM by viewModels()
    private val checkRoomTypeViewModel: CheckRoomTypeViewModel by viewModels()

    /**
     * Starts as the tid extra. setGroupInfo replaces it with the tid from the enter result, and
     * getGroupTid uses it as the second fallback after chartInfo. The join, login and team lookup
     * paths unwrap it with !!.
     */
    private var roomTid: String? = ""
    /**
     * Comes from the chart_info extra, or is built by initGroupInfoByTid when only a tid was
     * passed. initRoom and initCharModel return early while it is null. updateGroupData and
     * showNotice assume it is set.
     */
    private var chartInfo: EnterChartBean.DataList? = null

    /*上次回调的键盘高度*/
    private var mScreenHeight = 0
    private var recommendAddFirst = false
    /**
     * Decides which path reports room entry: initRoom reports it only when this is true, and
     * initEnterGroupData reports it only when this is false.
     */
    private var openQuestion = false
    /**
     * Set at the start of onDestroy, so the scheduleOnlineReport call made there posts the report
     * at once instead of after the 3000 ms delay.
     */
    private var isDestroy = false
    /**
     * Set when a visitor taps join, which already calls leaveVisitor itself. leaveVisitorIfNeed
     * then skips a second leaveVisitor when the activity finishes.
     */
    private var withoutDisconnection = false
    /**
     * leaveVisitorIfNeed leaves guest mode on finish only while this is false.
     */
    private var isGuestLeft = false
    /**
     * Set by the recommend icon. getClassifyData reads it to open the recommendation page
     * directly, or to show a toast when the list is empty, instead of using the automatic open
     * rule.
     */
    private var isRecommend = false
    /**
     * Set when a guest logs in with both an accid and an IM token. The next enter-room result is
     * then routed to reloadNim, which logs in to IM again, instead of to setGroupInfo, and the
     * flag is cleared.
     */
    private var needReloadNim = false

    /*累计停留时长*/
    private var onlineDuration = 0L
    /**
     * Reset in onResume, so only foreground time between onResume and onStop is counted.
     */
    private var usageStartTime = System.currentTimeMillis()
    /**
     * Wall-clock time at the last onStop. onResume subtracts it from the current time to work out
     * how long the countdown was paused.
     */
    private var stopTime = 0L
    /**
     * Last remaining time in ms pushed by countdownObserver. onResume restarts the countdown from
     * it when it is above zero.
     */
    private var countdownTime = 0L
    /**
     * Lets showRedEnvelopeTips reset the shared countdown only when the envelope it visits has a
     * different id from the previous one.
     */
    private var lastRedEnvelopeId = 0
    /**
     * Chooses what the top banner action button does in initRedEnvelopeBt: 1 reserves the game, 2
     * starts a download, 3 asks to set a reminder and 4 opens the packet. Any other value does
     * nothing. It is set by getRedEnvelopeBtnText, the subscribe observer and the download branch.
     */
    var btnState = 0
    /**
     * Download entity for the game attached to a type 2 envelope. It is looked up by game id, or
     * created with source 31 when none is stored, and the download button branch starts it.
     */
    var downLoadBean: DownloadEntity? = null
    /**
     * While 0, showRedEnvelopeTips may show a claimable envelope as the collapsed common banner.
     * That branch sets it to 1, so later refreshes render the envelope through showTopRedEnvelope
     * instead. initRedEnvelope resets it to 0, and a state 3 system message sets it to 1 before
     * fetching again.
     */
    var reportRedEnvelopeListType = 0
    /**
     * Set on ACTION_DOWN and cleared after the new-message tip is clicked, so forwarded move and
     * up events of the same gesture do not click it again.
     */
    private var isTouch = false
    /**
     * setGroupInfo may apply the background before the room is built. initRoom then skips
     * initBackground so the status bar margin is not added twice.
     */
    private var backgroundInited = false
    /**
     * The envelope that showRedEnvelopeTips last visited in its loop. The open, report, progress
     * and subscribe paths read it.
     */
    private var redEnvelopeList: RedEnvelopeBean? = null
    /**
     * Latest top-envelope result. While it is not null, refreshTopRedEnvelope renders it again
     * instead of making a new request.
     */
    private var topRedEnvelopeTipsBean: TopRedEnvelopeTipsBean? = null
    /**
     * The four lateinit members below are set only inside initRoom (through initCharModel,
     * initKeyboardProvider and beginWindow) or in initNotice. Paths that can run earlier check
     * isInitialized.
     */
    private lateinit var chartInputModel: ChartInputModel
    private lateinit var chartReceiverModel: ChartReceiverModel
    private lateinit var keyboardHeightProvider: KeyboardHeightProvider
    /**
     * Created only when a non-null notice arrives. showNotice passes it to the notice view, and
     * showNotice is reached only through the observer registered on this view model.
     */
    private lateinit var nimGroupDetailViewModel: NimGroupDetailViewModel
    private lateinit var mWindow: WindowManager
    /**
     * Replaced by a new adapter each time a non-empty online user list arrives.
     */
    private var onlineUserAdapter: OnlineUserAdapter? = null
    /**
     * switchGroup sets it to false after giving the next room's EnterChartBean to NimManager, so
     * onDestroy leaves that bean in place for the restarted activity instead of clearing it.
     */
    private var needReporterEnter: Boolean = true
    /**
     * Lets the delayed jump-state update in onResume be scheduled until it has run once in guest
     * mode.
     */
    private var needVisitorJump = true

    // 上报停留时长
    private val onlineTimeReportTask = Runnable {
        val tid = NimManager.getInstance().getCurrentTid()
        if (tid != null) {
            DataReporter.postData(OnLineTimeReportBean(tid, onlineDuration))
            onlineDuration = 0L
        }
    }

    // 只拦截发往当前群的红包通知
    private val redEnvelopeInterceptor = GlobalNotificationManager.Interceptor { item ->
        val tids = (item.getData() as? RedEnvelopeMsgBean)?.tids ?: return@Interceptor false
        tids.contains(getGroupTid())
    }

    /**
     * Clears countdown state from any earlier instance. The content view is set and float views
     * are prepared before the base onCreate runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        countdownTime = 0L
        stopTime = 0L
        setContentView(mBinding.root)
        // Float views for notices and gifts are added through this helper later. onDestroy
        // releases it unless a room switch is in progress.
        NimFloatViewHelper.getInstance().init()
        super.onCreate(savedInstanceState)
    }

    /**
     * Registers the observers that drive the screen. Every enter-room result goes through
     * enterChartObserver, which hands it to reloadNim or setGroupInfo.
     */
    override fun initData() {
        mBinding.setVm(chartRoomViewModel)
        mBinding.setIsVisitor(NimManager.getInstance().isVisitor())
        chartRoomViewModel.getEnterChartData().observe(this, enterChartObserver())
        // Kick-out handling and the classification request happen only for a user logged in to IM.
        // Guests get their login handling from initListenLogin.
        if (NimManager.getInstance().isNimLogin()) {
            NimManager.getInstance().setKickOutListener(object : NimManager.KickOutListener {
                override fun onKickOut() {
                    // finish is launched on the main dispatcher, so the listener can be called
                    // from any thread. Logout is called without waiting for it.
                    lifecycleScope.launch(Dispatchers.Main) {
                        finish()
                    }
                    UserManager.getInstance().logout()
                }
            })
            //去拿分类 后续判断是否显示推荐
            classifyViewModel.getClassifyList(getGroupTid())
            ClassifyVM.getClassifyData().observe(this, getClassifyData())
        }
        chartRoomViewModel.getGameCardData().observe(this) { data ->
            showGameCard(data)
        }
        // Result of a reserve call. When data is 1 and the envelope is type 2 but still unreminded
        // and in status 1, the action button switches to reminder state 3. Any other data value
        // toasts and posts refresh_web_fragment on the EventBus. In both cases the reserve value
        // is written into the cached game card and the reserve button is redrawn.
        chartRoomViewModel.getSubscribeData().observe(this) { bean ->
            if (bean.data == 1) {
                ToastUtil.showToast(this, "")
                titleBinding.topRedEnvelopeLayout.tvAction.visibility = View.GONE
                val redEnvelope = redEnvelopeList
                if (redEnvelope != null && bean.type == 2) {
                    if (redEnvelope.remindStatus == 0 && redEnvelope.status == 1) {
                        titleBinding.topRedEnvelopeLayout.tvAction.visibility = View.VISIBLE
                        titleBinding.topRedEnvelopeLayout.tvAction.text = ""
                        btnState = 3
                    }
                }
            } else {
                ToastUtil.showToast(this, "\u53d6\u6d88\u9884\u7ea6\u6210\u529f")
                EventBus.getDefault().post("", "refresh_web_fragment")
            }
            // The card object inside the LiveData is changed in place without setValue, so game
            // card observers are not notified. initReserve redraws the button directly instead.
            val value = chartRoomViewModel.getGameCardData().value
            value?.let {
                it.reserve = bean.data
                initReserve(it)
            }
        }
        // Room info results redraw the reserve button from the current card, if one has loaded.
        chartRoomViewModel.getChatRoomInfoData().observe(this) {
            chartRoomViewModel.getGameCardData().value?.let { data ->
                initReserve(data)
            }
        }
        // 收藏表情成功回调
        chartRoomViewModel.getCollectEmojiResult().observe(this, collectEmojiObserver(2))
        // 收藏网络表情成功回调
        chartRoomViewModel.getCollectNetworkEmojiResult().observe(this, collectEmojiObserver(1))
        // -1 is the ARGB int 0xFFFFFFFF, which is opaque white behind the whole window.
        this.window.decorView.setBackgroundColor(-1)
        bindClickListeners()
        reportRoomVisit()
        initListenLogin()
        initNotify()
        // Each event fetches the floating game again for the current tid.
        ClassifyEvent.getInstance().nimGetFloatGameEvent()
            .observe(this, Observer<Boolean> {
                chartRoomViewModel.getFloatGame(getGroupTid())
            })
    }

    /**
     * Reads the entry extras. The room-type check triggers roomTypeVM, which builds the room. The
     * enter request is made here only for an IM-logged-in user, and roomTypeVM may send it again
     * once IM is connected.
     */
    override fun initViewProperty() {
        backgroundInited = false
        chartInfo = intent.getParcelableExtra("chart_info")
        roomTid = intent.getStringExtra(CHART_ID)
        recommendAddFirst = intent.getBooleanExtra(MY_GROUPT_TID, false)
        openQuestion = intent.getBooleanExtra("open_question", false)

        //拿房间类型
        checkRoomTypeViewModel.checkRoomType(roomTid)
        checkRoomTypeViewModel.getRoomTypeData().observe(this, roomTypeVM())
        if (NimManager.getInstance().isNimLogin()) {
            chartRoomViewModel.requestEnterChartRoom()
        }
    }

    /**
     * Configures the recommendation card. The reserve, download and H5 play buttons are set up
     * independently from their own flags, and the tag row is filled last.
     */
    private fun showGameCard(data: GetImGameCardBean.Data) {
        bindGameCardExposure(data)
        if (data.showOrderBtn) {
            val btnReserve = mBinding.layoutGameRecommendCard.btnReserve
            // State 9 is what initReserve sets for a user who has not reserved, 10 for one who
            // has, and 16 is set when the card status is 0. The 9 state gets white bold text and a
            // gradient bar, while 10 and 16 get grey text and a grey bar.
            btnReserve.setOnCustomStyle { state, _, bar, view, _ ->
                when (state) {
                    9 -> {
                        view.text = DownloadStatusUtils.fromStatus(state).des
                        view.setTextColor(ContextCompat.getColor(this, R.color.color_FFFFFFFF))
                        view.setTypeface(Typeface.DEFAULT, 1)
                        bar.progressDrawable =
                            ContextCompat.getDrawable(this, R.drawable.shape_stroke_gradient180)
                    }
                    10, 16 -> {
                        view.text = DownloadStatusUtils.fromStatus(state).des
                        view.setTextColor(ContextCompat.getColor(this, R.color.color_8A8A8F))
                        bar.progressDrawable =
                            ContextCompat.getDrawable(this, R.drawable.download_backgorond_e8e8e8)
                    }
                }
            }
            // Requires login. With a non-zero status it reserves only when reserve is 2, and other
            // reserve values do nothing. A status of 0 shows a toast instead. The result comes
            // back through the subscribe observer in initData.
            btnReserve.setOnClickListener {
                if (!AppSettings.checkLogin(this)) {
                    return@setOnClickListener
                }
                if (data.status != 0) {
                    if (data.reserve == 2) {
                        EventReporter.reportGameReserveClick(
                            data.gameId ?: 0,
                            data.gameName,
                            NimManager.getInstance().getRoomId(),
                            "1",
                            "2",
                            NimManager.getInstance().getRoomName()
                        )
                        data.gameId?.let { gameId ->
                            chartRoomViewModel.reserveGame(gameId, 1)
                        }
                    }
                    return@setOnClickListener
                }
                ToastUtil.showToast(this, "\u8be5\u6e38\u620f\u5df2\u4e0b\u67b6")
            }
            if (data.status != 0) {
                initReserve(data)
            } else {
                btnReserve.setState(16)
            }
        }
        if (data.showDownloadBtn) {
            initDownloadButton(data)
        }
        // A miniGame value of 1 launches through GameLauncher with the mini game appid. Otherwise
        // both h5url and gameScreens must be present, and the click silently does nothing if
        // either is null.
        if (data.showH5GameBtn) {
            mBinding.layoutGameRecommendCard.btnPlay.setOnClickListener {
                val gameId = data.gameId ?: 0
                val gameName = data.gameName ?: ""
                val miniGameAppid = data.miniGameAppid ?: ""
                if (data.miniGame == 1) {
                    GameLauncher.getInstance()
                        .launchGame(this, gameId, GameBasicInfo(gameId, gameName), miniGameAppid)
                    EventReporter.reportSmallGameStartClick(gameId, gameName, "", miniGameAppid)
                } else {
                    val h5url = data.h5url ?: return@setOnClickListener
                    val gameScreens = data.gameScreens ?: return@setOnClickListener
                    H5GameLauncher.getInstance().launch(
                        this,
                        h5url,
                        GameBasicInfo(gameId, gameName, data.gameIcon ?: ""),
                        gameScreens
                    )
                    EventReporter.h5StartGameClick(gameId, gameName, "", h5url)
                }
            }
        }
        // Tags are numbered from 1 and the loop returns as soon as the index passes 3. Example:
        // five tags add three views, and the fourth iteration returns. The row is hidden only when
        // the tag list is empty.
        val llTags = mBinding.layoutGameRecommendCard.llTags
        if (data.gameTagList.isNotEmpty()) {
            llTags.visibility = View.VISIBLE
            llTags.removeAllViews()
            var index = 1
            for (tag in data.gameTagList) {
                // 最多展示三个标签
                if (index > 3) {
                    return
                }
                val view = TagViewFactory.createTagView(mBinding.root.context, index, tag.name ?: "")
                view.setPadding(9, 6, 9, 6)
                llTags.addView(view)
                index++
            }
            return
        }
        llTags.visibility = View.GONE
    }

    /**
     * Always dismisses the full-screen loading dialog, reports the result and toasts the server
     * message. The collect list refresh event is posted only on success.
     */
    private fun collectEmojiObserver(type: Int): Observer<BaseDataModel<String>> {
        return Observer {
            LoadingFullDialogHelper.getInstance().dismiss()
            if (it.isSuccess) {
                EventBus.getDefault().post("", "refresh_collect_emoji_list")
            }
            EventReporter.reportAddToMyEmoticonsClick(type, it.data, it.isSuccess)
            ToastUtil.showToast(BTApp.getContext(), it.message)
        }
    }

    /**
     * The observer is registered before the config is loaded, so the result is not missed.
     */
    private fun initEmojiPager() {
        chartRoomViewModel.getEmojiPagerData().observe(this, emojiPagerObserver())
        chartRoomViewModel.loadEmojiPagerConfig()
    }

    private fun emojiPagerObserver(): Observer<ControlEmojiPagerBean> {
        return Observer { bean ->
            if (::chartInputModel.isInitialized && (!bean.showCollectEmoji || !bean.showNetworkEmoji)) {
                chartInputModel.updateEmojiPager(bean)
            }
        }
    }

    /**
     * The appointed-room observer is registered here along with the card and input-bar click
     * handlers.
     */
    private fun bindClickListeners() {
        chartRoomViewModel.getAppointEnterData().observe(this, appointGroupEnterChartRoom())
        // Emulators are blocked with a dialog. Otherwise the user leaves visitor mode and enters
        // the same room. withoutDisconnection is set so that finish does not leave visitor mode a
        // second time.
        mBinding.tvJoinGroup.setOnClickListener {
            if (AppSettings.isEmulator(this)) {
                val dialog = CommonTipKnowDialog(
                    this,
                    "\u6a21\u62df\u5668\u65e0\u6cd5\u52a0\u5165\u7fa4\u804a\uff0c\u8bf7\u5728\u624b\u673a\u7aef\u52a0\u5165\u7fa4\u804a\u5427\uff5e"
                )
                dialog.show()
                return@setOnClickListener
            }
            withoutDisconnection = true
            NimManager.getInstance().leaveVisitor()
            chartRoomViewModel.enterChartRoom(roomTid!!, true)
        }
        // Sets isRecommend before refetching the classification, so getClassifyData opens the page
        // for this tap instead of applying the automatic rule.
        mBinding.nimChartInputBar.ivRecommendGameIcon.setOnClickListener {
            isRecommend = true
            classifyViewModel.getClassifyList(getGroupTid())
            EventReporter.reportImGameTcEntranceClick(
                NimManager.getInstance().getRoomId(),
                NimManager.getInstance().getRoomName()
            )
        }
        mBinding.layoutGameRecommendCard.ivClose.setOnClickListener {
            val gameCard = chartRoomViewModel.getGameCardData().value
            EventReporter.trackImGameCardCloseClick(
                NimManager.getInstance().getRoomId(), NimManager.getInstance().getRoomName(),
                gameCard?.gameId ?: -1, gameCard?.gameName ?: ""
            )
            chartRoomViewModel.closeGameCard()
        }
        //前往卡片游戏
        mBinding.layoutGameRecommendCard.root.setOnClickListener {
            // The click is reported even without a card. The jump to the game detail page, with
            // source 18 and the game card track, happens only when the card has a game id.
            val gameCard = chartRoomViewModel.getGameCardData().value
            EventReporter.trackImGameCardClick(
                NimManager.getInstance().getRoomId(), NimManager.getInstance().getRoomName(),
                gameCard?.gameId ?: -1, gameCard?.gameName ?: ""
            )
            gameCard?.gameId?.let { gameId ->
                val track = createDownloadTrack()
                GameInfoActivity.jump(
                    this,
                    gameId,
                    GrowingData.createNimGameData(
                        NimManager.getInstance().getRoomId(),
                        NimManager.getInstance().getRoomName(), 18
                    ),
                    track
                )
            }
        }
    }

    /**
     * Handles the result of entering an appointed room. Code 0 sets the current game and marks a
     * room switch, so onDestroy keeps the float views, and then calls switchGroup. Code 109 goes
     * to the shared error handler. Code 1006 offers to enter another sub-group or to finish. Other
     * codes show a toast. Failures are reported with result 3 for 109 and 1006 and result 2
     * otherwise, and success is reported as 1 by switchGroup.
     */
    fun appointGroupEnterChartRoom(): Observer<EnterChartBean> {
        return Observer { bean ->
            if (bean == null) {
                return@Observer
            }
            when (bean.code) {
                0 -> {
                    val dataList = bean.dataList
                    // An empty or null data list leaves the screen unchanged.
                    if (dataList != null && !dataList.isEmpty()) {
                        dataList[0]?.let {
                            CommonUtils.setCurrentGameId(it.gameId.toString())
                        }
                        AppConstants.isSwitchingRoom = true
                        switchGroup(bean)
                    }
                }
                109 -> {
                    NimManager.getInstance().handleEnterError(this, bean)
                    reportEnterResult(bean, 3)
                }
                1006 -> {
                    val dialog = CommentTwoOptionDialog(
                        this,
                        "",
                        "${titleBinding.tvRoomName.text}\u5df2\u6ee1\u662f\u5426\u52a0\u5165\u8be5\u6e38\u620f\u5176\u4ed6\u5206\u7fa4?",
                        { chartRoomViewModel.enterChartRoom(getGroupTid(), false, true) },
                        { finish() }
                    )
                    dialog.show()
                    reportEnterResult(bean, 3)
                }
                else -> {
                    ToastUtil.showToast(BTApp.getContext(), bean.message)
                    reportEnterResult(bean, 2)
                }
            }
        }
    }

    /**
     * Acts only once the view model reports getDataSuccess. With a non-empty list: a user tap with
     * code "0" opens the recommendation page as open type 1 and clears isRecommend again after 500
     * ms. Without a tap, the page opens as type 2 when the config_chat_recommend pref is true and
     * either new-status flag is 1. An empty list sets data state 3, hides the icon and shows a
     * toast only for a user tap.
     */
    private fun getClassifyData(): Observer<ClassifyModel> {
        return Observer { model ->
            if (classifyViewModel != null && classifyViewModel.getDataSuccess) {
                if (!model.dataList.isNullOrEmpty()) {
                    AppConstants.recommendDataState = 2
                    val showRecommend = PrefUtils.getBoolean("config_chat_recommend")
                    if (isRecommend && "0" == model.code) {
                        AppConstants.recommendOpenType = 1
                        GameRecommendActivity.start(this, mBinding.nimChartInputBar.ivRecommendGameIcon, false)
                        isRecommend = false
                        lifecycleScope.launch {
                            delay(500L)
                            isRecommend = false
                        }
                        return@Observer
                    }
                    if ("0" == model.code && showRecommend
                        && (model.goodGameNewStatus == 1 || model.hotActivityNewStatus == 1)
                    ) {
                        AppConstants.recommendOpenType = 2
                        GameRecommendActivity.start(this, mBinding.nimChartInputBar.ivRecommendGameIcon, false)
                    }
                    return@Observer
                }
                AppConstants.recommendDataState = 3
                mBinding.nimChartInputBar.ivRecommendGameIcon.visibility = View.GONE
                if (isRecommend) {
                    ToastUtil.showToast(this, "\u6682\u65e0\u597d\u6e38\u63a8\u8350~")
                }
                return@Observer
            }
            if (classifyViewModel == null) {
                AppConstants.recommendDataState = 3
            }
        }
    }

    /**
     * The input and receiver models share the binding and the view model, and the receiver is
     * attached to the input model. Mute state is applied only once NimManager reports IM ready.
     * With no chartInfo both lateinit fields stay unset, which is why other paths check
     * isInitialized.
     */
    private fun initCharModel() {
        val info = chartInfo ?: return
        chartInputModel =
            ChartInputModel(info.tid, info.accid, mBinding, this, chartRoomViewModel, chartInfo)
        chartReceiverModel = ChartReceiverModel(
            info.roomId, info.tid, info.accid, mBinding, this, chartRoomViewModel, chartInputModel
        )
        chartInputModel.attachReceiverModel(chartReceiverModel)
        chartReceiverModel.setActive(true)
        NimManager.getInstance().setRoomInfo(info.roomId, info.realRoomName)
        NimManager.getInstance().doOnNimReady {
            chartReceiverModel.setMute(info.mute, info.muteTime)
        }
    }

    //开抢点击事件
    private fun openRedPacket() {
        redEnvelopeList?.let {
            it.openFormSource = 1
            OpenRedPacketDialog.show(this, it)
        }
    }

    /*红包提醒上报*/
    private fun reportRedEnvelopeStatus(isPre: Boolean) {
        EventReporter.reportRedEnvelopeRemindPopupClick(
            chartInfo?.roomId ?: "", chartInfo?.roomName ?: "",
            redEnvelopeList?.id ?: 0, redEnvelopeList?.pollingId ?: "", isPre
        )
    }

    /**
     * The result argument is 1 for a switch that logged in, 2 for a generic failure and 3 for the
     * 109 and 1006 codes. Nothing is reported when the data list is empty.
     */
    private fun reportEnterResult(bean: EnterChartBean, result: Int) {
        val dataList = bean.dataList
        if (dataList != null && dataList.size > 0) {
            EventReporter.reportVisitorGroupEntranceClick(dataList[0].roomId, dataList[0].roomName, result)
        }
    }

    /**
     * Order matters. The current tid is published first. beginWindow then creates the title window
     * and starts the online user and envelope requests for that tid. initProtectedLoad only
     * schedules delayed work that uses chartReceiverModel, which initCharModel assigns on the next
     * line, well before the delay ends. initEmojiPager runs after initCharModel, so its observer
     * finds the input model ready. initRoom can run more than once, and beginWindow adds the
     * window only once.
     */
    private fun initRoom() {
        val info = chartInfo ?: return
        NimManager.getInstance().setCurrentTid(info.tid)
        NewAitMessageManager.setCurrentTid(info.tid)
        beginWindow(info.realRoomName, info.tid)
        initProtectedLoad()
        initCharModel()
        initKeyboardProvider()
        initEmojiPager()
        if (NimManager.getInstance().isNimLogin()) {
            // Notice, gift and game setup need an IM login. Visitors and guests get only the
            // window, models and background.
            if (info.notice != null) {
                initNotice(info.notice, info.roomId)
            }
            if (info.giftCode != null) {
                initGift(info)
            }
            if (openQuestion) {
                EventReporter.reportEnterRoom(
                    info.roomId,
                    info.realRoomName,
                    info.mute,
                    NimManager.getInstance().isVisitor()
                )
            }
            PageParamsUtils.getInstance().setChatRoomParams(this, info.roomId, info.realRoomName)
            if (info.gameId != 0) {
                NimManager.getInstance().setGameInfo(info.gameId, info.gameName)
            }
            CommonUtils.setCurrentGameId(info.gameId.toString())
        }
        // Skipped when setGroupInfo has already applied the enter result's background.
        if (!backgroundInited) {
            initBackground(info.backgroundImg)
        }
    }

    /**
     * The reserve button shows state 10 when the user has reserved the game and state 9 otherwise.
     * These are the two states styled in showGameCard.
     */
    private fun initReserve(data: GetImGameCardBean.Data) {
        if (data.isUserReserved) {
            mBinding.layoutGameRecommendCard.btnReserve.setState(10)
        } else {
            mBinding.layoutGameRecommendCard.btnReserve.setState(9)
        }
    }

    /**
     * A null result marks the question flow as failed and shows a system error. With code 0 and
     * data, IM is logged in again with the returned accid and token, and setGroupInfo runs only
     * after that login completes. Other codes are ignored here.
     */
    private fun reloadNim(enterChartBean: EnterChartBean?) {
        if (enterChartBean == null) {
            QuestionHelper.getInstance().setEnterFailed(true)
            showErrorMsg(getString(R.string.string_system_error))
            return
        }
        if (enterChartBean.code == 0) {
            val dataList = enterChartBean.dataList
            if (dataList != null && !dataList.isEmpty()) {
                val data = dataList[0]
                //连接云信
                NimManager.getInstance().reLogin(data.accid, data.token) {
                    setGroupInfo(enterChartBean)
                }
            }
        }
    }

    /**
     * canShowCommon is true when the top banner is collapsed, the common banner is already
     * showing, or neither banner is visible. A claimable envelope (not past endTime, status 2,
     * receiveStatus 0) then becomes the collapsed common banner. Anything else expands the top
     * banner with its details. Type 0 shows days, hours and minutes and counts down to startTime.
     * Other types show progress capped at the condition. Example: nowNum 12 with pollingCondition
     * 10 shows "10/10".
     */
    private fun showTopRedEnvelope(bean: RedEnvelopeBean) {
        val topLayout = titleBinding.topRedEnvelopeLayout
        val commonLayout = titleBinding.topCommonRedEnvelopeLayout
        val canShowCommon =
            topLayout.root.visibility == View.VISIBLE && topLayout.rlRedEnvelopeShrinkage.visibility == View.VISIBLE
                    || commonLayout.root.visibility == View.VISIBLE
                    || topLayout.root.visibility == View.GONE && commonLayout.root.visibility == View.GONE
        if (bean.nowTime <= bean.endTime && bean.status == 2 && bean.receiveStatus == 0 && canShowCommon) {
            topLayout.root.visibility = View.GONE
            commonLayout.root.visibility = View.VISIBLE
            commonLayout.clVoucherRedEnvelopeRoot.visibility = View.GONE
            commonLayout.rlCommonRedEnvelopeShrinkage.visibility = View.VISIBLE
            return
        }
        topLayout.root.visibility = View.VISIBLE
        titleBinding.topCommonRedEnvelopeLayout.root.visibility = View.GONE
        Glide.with(this).load(bean.icon).into(topLayout.ivIcon)
        topLayout.tvNickName.text = "" + bean.nickName + ""
        topLayout.tvName.text = bean.name
        if (TextUtils.isEmpty(bean.ruleDesc)) {
            topLayout.tvRuleDesc.visibility = View.INVISIBLE
        } else {
            topLayout.tvRuleDesc.visibility = View.VISIBLE
            topLayout.tvRuleDesc.text = bean.ruleDesc
        }
        topLayout.tvAction.visibility = View.VISIBLE
        if (bean.type == 0) {
            topLayout.llTime.visibility = View.VISIBLE
            topLayout.llProgress.visibility = View.GONE
            topLayout.tvDay.text = bean.setOrderRedEnvelopeDay()
            topLayout.tvHour.text = bean.setOrderRedEnvelopeHour()
            topLayout.tvMin.text = bean.setOrderRedEnvelopeMin()
            topLayout.tvAction.text = getRedEnvelopeBtnText(bean, 0)
            if (bean.startTime - bean.nowTime > 0L) {
                topLayout.tvCountdown.visibility = View.VISIBLE
            } else {
                topLayout.tvCountdown.visibility = View.GONE
            }
            // The countdown runs from startTime minus the server's nowTime, not the device clock.
            CountDownHelper.getInstance().start(this, bean.startTime - bean.nowTime, false, false)
        } else {
            topLayout.llTime.visibility = View.GONE
            topLayout.llProgress.visibility = View.VISIBLE
            if (bean.pollingCondition > 0) {
                topLayout.tvCountdown.visibility = View.VISIBLE
            } else {
                topLayout.tvCountdown.visibility = View.GONE
            }
            var progress = "${bean.nowNum}/${bean.pollingCondition}"
            if (bean.nowNum > bean.pollingCondition) {
                progress = "${bean.pollingCondition}/${bean.pollingCondition}"
            }
            topLayout.tvProgress.text = progress
            titleBinding.topRedEnvelopeLayout.tvCountdown.text = progress
            if (bean.type == 1) {
                topLayout.tvProgressTitle.text = ""
                topLayout.tvAction.text = getRedEnvelopeBtnText(bean, 1)
            } else if (bean.type == 2) {
                topLayout.tvProgressTitle.text = ""
                downLoadBean = DownloadDatabase.getInstance(mBinding.root.context)
                    .findByGameId(bean.imGoodGameVo?.gameId ?: 0)
                if (downLoadBean == null) {
                    // The button text is computed while downLoadBean is still null, so
                    // getRedEnvelopeBtnText can choose download state 2. The entity is created
                    // only afterwards, with source 31 and the envelope game's package and md5.
                    topLayout.tvAction.text = getRedEnvelopeBtnText(bean, 2)
                    downLoadBean = DownloadEntityHelper.createFromRedEnvelope(bean)
                    downLoadBean?.packageName = bean.imGoodGameVo?.packageName ?: ""
                    downLoadBean?.md5 = bean.imGoodGameVo?.md5code ?: ""
                    DownloadEntityHelper.setSource(downLoadBean!!, 31)
                } else {
                    topLayout.tvAction.text = getRedEnvelopeBtnText(bean, 2)
                }
            }
        }
        // Rebinds the action button to this envelope and entity each time a top banner is shown.
        initRedEnvelopeBt(bean, downLoadBean)
    }

    /**
     * 上报停留时长，销毁时立即上报
     */
    private fun scheduleOnlineReport() {
        // Visitors and zero durations are never reported. During destroy, any pending delayed run
        // is removed and the task is posted at once, so the duration is sent one time. Otherwise
        // it is sent 3000 ms later unless onResume cancels it first.
        if (onlineDuration != 0L && !NimManager.getInstance().isVisitor()) {
            if (isDestroy) {
                TaskUtils.remove(onlineTimeReportTask)
                TaskUtils.post(onlineTimeReportTask)
            } else {
                TaskUtils.postDelayed(onlineTimeReportTask, 3000L)
            }
        }
    }

    /**
     * Does nothing while the float view helper does not allow a top banner. A cached result is
     * shown again instead of being requested.
     */
    private fun refreshTopRedEnvelope(tid: String?) {
        if (NimFloatViewHelper.getInstance().canShowTop()) {
            val tipsBean = topRedEnvelopeTipsBean
            if (tipsBean != null) {
                showRedEnvelopeTips(tipsBean)
                return
            }
            chartRoomViewModel.getTopRedEnvelope(tid)
        }
    }

    /**
     * Applies an enter result: copies game data into chartInfo, sets up the notice and gift,
     * publishes game and room info to NimManager and applies mute only when the receiver model
     * exists. Entry is reported here only when openQuestion is false.
     */
    private fun initEnterGroupData(
        data: EnterChartBean.DataList,
        enterChartBean: EnterChartBean
    ) {
        updateGroupData(data)
        initNotice(data.notice, data.roomId)
        initGift(data)
        //游戏id设置
        if (data.gameId != 0) {
            NimManager.getInstance().setGameInfo(data.gameId, data.gameName)
        }
        NimManager.getInstance().setRoomInfo(data.roomId, data.realRoomName)
        if (chartReceiverModelIsInit()) {
            chartReceiverModel.setMute(data.mute, data.muteTime)
        }
        lifecycleScope.launch {
            NimManager.getInstance().setEnterChartBean(enterChartBean)
        }
        if (!openQuestion) {
            EventReporter.reportEnterRoom(
                data.roomId,
                data.realRoomName,
                data.mute,
                NimManager.getInstance().isVisitor()
            )
        }
        CommonUtils.setCurrentGameId(data.gameId.toString())
    }

    /**
     * A null bean leaves chatRoomType as it is; onDestroy resets it to 0. When only a tid was
     * passed, the coroutine first suspends to build chartInfo from the IM team and then runs
     * initRoom. The enter request is also sent when IM is already connected.
     */
    private fun roomTypeVM(): Observer<ChartRoomTypeBean> {
        return Observer { bean ->
            if (bean != null) {
                AppConstants.chatRoomType = bean.type
            }
            lifecycleScope.launch {
                if (chartInfo == null) {
                    initGroupInfoByTid()
                }
                initRoom()
            }
            if (NimManager.getInstance().isNimConnected()) {
                chartRoomViewModel.requestEnterChartRoom()
            }
        }
    }

    /**
     * Guests who are not logged in and rooms without a gift code get no gift view. Otherwise a
     * gift float view is queued in the shared helper.
     */
    private fun initGift(it: EnterChartBean.DataList) {
        if (NimManager.getInstance().isGuestMode() && !AppSettings.isLogin()) {
            return
        }
        if (TextUtils.isEmpty(it.giftCode)) {
            return
        }

        lifecycleScope.launch {
            val nimEnterGroupGifCopy =
                NimEnterGroupGifCopy(
                    this@ChartRoomActivity,
                    it.giftCode,
                    it.giftId,
                    it.method
                )
            NimFloatViewHelper.getInstance()
                .addFloatView(nimEnterGroupGifCopy)
        }
    }

    /**
     * With no image the content uses solid colors, a 50 dp top space and no edge fade, and
     * hasChatBackground is cleared. With an image the views turn transparent, the status bar
     * becomes transparent in light mode, and the status bar height is added to the top space
     * margin. Example: a 72 px status bar adds 72 px. onKeyboardHeightChanged reads
     * hasChatBackground to decide whether to move the title space.
     */
    private fun initBackground(backgroundImg: String?) {
        backgroundInited = true
        if (TextUtils.isEmpty(backgroundImg)) {
            mBinding.layoutContent.setBackgroundColor(resources.getColor(R.color.white))
            mBinding.layoutBottom.setBackgroundColor(resources.getColor(R.color.color_f5f5f6))
            titleBinding.clTitle.setBackgroundColor(resources.getColor(R.color.white))
            mBinding.spaceTop.layoutParams.height = DensityUtils.dp2px(50, this)
            mBinding.ivBackground.visibility = View.GONE
            mBinding.fadeLayout.setDrawSize(0.0f)
            AppConstants.hasChatBackground = false
        } else {
            val drawSize = DensityUtils.dpToPx(this, 60)
            mBinding.fadeLayout.setDrawSize(drawSize)
            Glide.with(this).load(backgroundImg).into(mBinding.ivBackground)
            mBinding.ivBackground.visibility = View.VISIBLE
            mBinding.layoutContent.setBackgroundColor(resources.getColor(R.color.transparent))
            mBinding.layoutBottom.setBackgroundColor(resources.getColor(R.color.transparent))
            titleBinding.clTitle.setBackgroundColor(resources.getColor(R.color.transparent))
            StatusBarUtils.setStatusBarColor(this, 0)
            StatusBarUtils.setStatusBarLightMode(this, true)
            AppConstants.hasChatBackground = true
            val space = mBinding.spaceTop
            val params = space.layoutParams as? ViewGroup.MarginLayoutParams
            if (params != null) {
                params.topMargin += BTApp.getStatusBarHeight(this)
                space.layoutParams = params
            }
        }
    }

    /**
     * Builds chartInfo from the IM team for tid-only entries. If the lookup throws, IM is reset,
     * an error is shown and the screen finishes. A null team shows an error, reports the failed
     * entry and finishes. Room name and id come from the team's extServer JSON when it parses to a
     * RoomBean; otherwise the team name and an empty room id are used. NimManager's accid and
     * token must be non-null here.
     */
    private suspend fun initGroupInfoByTid() {
        val team: Team?
        try {
            team = GroupSessionManager.getInstance().getTeam(roomTid!!)
        } catch (e: Exception) {
            NimManager.getInstance().resetNim()
            showErrorMsg(getString(R.string.string_nim_server_error))
            finish()
            return
        }
        if (team == null) {
            showErrorMsg("")
            AppSettings.onEnterFailed(this)
            finish()
            return
        }
        var name = team.name
        var roomId = ""
        if (!TextUtils.isEmpty(team.extServer)) {
            val roomBean = GsonUtils.fromJson(team.extServer, RoomBean::class.java)
            if (roomBean != null) {
                name = roomBean.roomname
                roomId = roomBean.roomid
                NimManager.getInstance().setRoomInfo(roomBean.roomid, roomBean.roomname)
            }
        }
        chartInfo = EnterChartBean.DataList(
            NimManager.getInstance().getAccid()!!, null, null, name, team.name, "",
            roomTid!!, roomId, NimManager.getInstance().getToken()!!, "", 0
        )
    }

    /**
     * Needs both a download URL and a game id. The stored entity for the game is reused, or a new
     * one with source 18 is created and forced to state 0. Package name and md5 are always
     * replaced from the card. States 3 and 8 get white text on the gradient bar; every other state
     * uses the button's default style, and state 0 is switched to the gradient as well.
     */
    private fun initDownloadButton(data: GetImGameCardBean.Data) {
        if (data.downloadUrl == null) {
            return
        }
        val gameId = data.gameId ?: return
        val btnDownload = mBinding.layoutGameRecommendCard.btnDownload
        var entity = DownloadDatabase.getInstance(mBinding.root.context).findByGameId(gameId)
        val isNewEntity: Boolean
        if (entity == null) {
            entity = DownloadEntityHelper.createFromGameCard(data)
            DownloadEntityHelper.setSource(entity, 18)
            isNewEntity = true
        } else {
            isNewEntity = false
        }
        entity.packageName = data.packageName
        entity.md5 = data.md5code
        btnDownload.setOnStatusChangeListener {
            if (it.status == 0) {
                btnDownload.setCurrentText("")
            }
        }
        // The status supplier gives the entity's own status back to the button.
        btnDownload.bind(entity, createDownloadTrack(), 0) { bean1, _, _ ->
            bean1.status
        }
        if (isNewEntity) {
            btnDownload.setState(0)
            btnDownload.setCurrentText("")
        }
        btnDownload.setOnCustomStyle { state, _, bar, view, _ ->
            if (state != 3 && state != 8) {
                btnDownload.updateStyle(state)
                if (state == 0) {
                    btnDownload.setStyle(R.drawable.shape_stroke_gradient180, R.color.white)
                }
            } else {
                view.text = ""
                view.setTextColor(ContextCompat.getColor(mBinding.root.context, R.color.white))
                bar.progressDrawable =
                    ContextCompat.getDrawable(mBinding.root.context, R.drawable.shape_stroke_gradient180)
            }
        }
        if (entity.status == 3 || entity.status == 8) {
            btnDownload.setCurrentText("")
        }
    }

    /**
     * View.post waits until the root view is attached before start runs. The observer is
     * registered right after, before that posted start executes.
     */
    private fun initKeyboardProvider() {
        keyboardHeightProvider = KeyboardHeightProvider(this)
        mBinding.root.post {
            keyboardHeightProvider.start()
        }
        keyboardHeightProvider.setKeyboardHeightObserver(this)
    }

    /**
     * Lets collaborating code check for the receiver model before using it, since it is lateinit
     * and exists only after initRoom.
     */
    fun chartReceiverModelIsInit(): Boolean {
        return ::chartReceiverModel.isInitialized
    }

    /**
     * Game card download track tagged with the current room's name and id, used by the card
     * download, the card click and exposure tracking.
     */
    fun createDownloadTrack(): TrackData {
        val data = TrackData.factory().createGameCardTrack()
        data.setRoomName(NimManager.getInstance().getRoomName())
        data.setRoomId(NimManager.getInstance().getRoomId())
        return data
    }

    /**
     * Only for guests who are not logged in. The observer removes itself at the first non-null
     * user. With accid and token present it re-enters through the reloadNim path. Otherwise it
     * waits for NimManager's login callback before entering.
     */
    private fun initListenLogin() {
        if (NimManager.getInstance().isGuestMode() && !AppSettings.isLogin()) {
            UserManager.getInstance().getUserLiveData().observe(this, object : Observer<UserData?> {
                override fun onChanged(data: UserData?) {
                    if (data == null) {
                        return
                    }
                    UserManager.getInstance().getUserLiveData().removeObserver(this)
                    if (StringUtils2.isNotEmpty(data.accid) && StringUtils2.isNotEmpty(data.imToken)) {
                        needReloadNim = true
                        chartRoomViewModel.enterChartRoom(roomTid!!, false)
                        return
                    }
                    NimManager.getInstance().setLoginListener(object : NimManager.LoginCallback {
                        override fun onSuccess() {
                            chartRoomViewModel.enterChartRoom(roomTid!!, false)
                        }
                    })
                }
            })
        }
    }

    /**
     * Guests who are not logged in and rooms without a notice skip this. ViewModelProvider returns
     * the same activity-scoped instance on each call. The observer is registered before
     * checkNotice runs.
     */
    private fun initNotice(notice: EnterChartBean.DataList.Notice?, roomId: String?) {
        if (NimManager.getInstance().isGuestMode() && !AppSettings.isLogin()) {
            return
        }
        if (notice != null) {
            nimGroupDetailViewModel = ViewModelProvider(this).get(NimGroupDetailViewModel::class.java)
            nimGroupDetailViewModel.getNoticeData().observe(this, noticeObserver())
            nimGroupDetailViewModel.checkNotice(roomId, notice)
        }
    }

    /**
     * Only notices flagged isShow are displayed, and only once chartInfo exists, because
     * showNotice unwraps it.
     */
    private fun noticeObserver(): Observer<EnterChartBean.DataList.Notice> {
        return Observer { notice ->
            if (notice.isShow) {
                if (chartInfo == null) {
                    return@Observer
                }
                showNotice(notice)
            }
        }
    }

    /**
     * For code 0, the input model gets the game id and the background is applied before the
     * chartInfo check, so an early result still sets the background. Guests always rebuild the
     * room. Other users rebuild only when the returned tid differs from the current one, and then
     * apply the enter data either way. Code 1 toasts and finishes, 109 goes to the shared handler,
     * and any other code or a null result marks the question flow as failed.
     */
    private fun setGroupInfo(enterChartBean: EnterChartBean?) {
        if (enterChartBean == null) {
            QuestionHelper.getInstance().setEnterFailed(true)
            showErrorMsg(getString(R.string.string_system_error))
            return
        }
        when (enterChartBean.code) {
            0 -> {
                val dataList = enterChartBean.dataList ?: return
                if (dataList.isEmpty()) {
                    return
                }
                val groupData = dataList[0]
                if (::chartInputModel.isInitialized) {
                    chartInputModel.setGameId(groupData.gameId)
                }
                initBackground(groupData.backgroundImg)
                if (chartInfo == null) {
                    return
                }
                if (NimManager.getInstance().isGuestMode()) {
                    lifecycleScope.launch {
                        roomTid = groupData.tid
                        initGroupInfoByTid()
                        updateGroupData(groupData)
                        initRoom()
                        initEnterGroupData(groupData, enterChartBean)
                    }
                } else {
                    lifecycleScope.launch {
                        roomTid = groupData.tid
                        // 换了群才需要重新拉取群信息
                        if (groupData.tid != chartInfo!!.tid) {
                            initGroupInfoByTid()
                            updateGroupData(groupData)
                            initRoom()
                        }
                        initEnterGroupData(groupData, enterChartBean)
                    }
                }
            }
            1 -> {
                ToastUtil.showToast(this, enterChartBean.message)
                finish()
            }
            109 -> NimManager.getInstance().handleEnterError(this, enterChartBean)
            else -> QuestionHelper.getInstance().setEnterFailed(true)
        }
    }

    override fun finish() {
        // Captured before NimManager's exit hook and the flag resets below, so the later calls
        // cannot change which exit transition is used.
        val slideExit = NimManager.getInstance().isSlideExit()
        NimManager.getInstance().onChatRoomExit()
        leaveVisitorIfNeed()
        NimManager.getInstance().setEnterWithSlide(false)
        NimManager.getInstance().setEnterFromList(false)
        // With a slide exit, the base class flag is set and the slide animation pair replaces the
        // default transition after super.finish.
        if (slideExit) {
            forbidStartActivityAnimation = true
        }
        super.finish()
        if (slideExit) {
            overridePendingTransition(R.anim.right_in_nim, R.anim.left_out_nim)
        }
    }

    /**
     * Visitor mode is left unless the join button already did it, and guest mode is left unless
     * isGuestLeft is set.
     */
    private fun leaveVisitorIfNeed() {
        if (NimManager.getInstance().isVisitor() && !withoutDisconnection) {
            NimManager.getInstance().leaveVisitor()
        }
        if (NimManager.getInstance().isGuestMode() && !isGuestLeft) {
            NimManager.getInstance().leaveGuestMode()
        }
    }

    /**
     * Once resumed, if the list adapter is not set yet, it waits one 500 ms pause before
     * refreshing item types 10001 and 14. The same two types are refreshed each time scrolling
     * settles (state 0 is idle), and any scroll closes the emoji popup.
     */
    private fun initNotify() {
        lifecycleScope.launchWhenResumed {
            var adapterRender = mBinding.messageListView.adapter
            if (adapterRender == null) {
                withContext(Dispatchers.IO) {
                    adapterRender = mBinding.messageListView.adapter
                }
                delay(500)
            }
            (mBinding.messageListView.adapter as? MessageAdapter)?.refreshItemsByType(
                mBinding.messageListView, listOf(10001, 14)
            )
        }
        //监听游戏投票
        NimVoteHelper.getInstance().getVoteMessageData().observe(this) { message ->
            (mBinding.messageListView.adapter as? MessageAdapter)?.updateVoteMessage(message)
        }
        // Vote, emoji reply and refresh events all redraw only the affected items through the
        // message adapter, and nothing happens while the adapter is missing or of another type.
        NimVoteHelper.getInstance().getRefreshTypeData().observe(this) { type ->
            (mBinding.messageListView.adapter as? MessageAdapter)?.refreshItemsByType(
                mBinding.messageListView, listOf(type)
            )
        }
        mBinding.messageListView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == 0) {
                    (mBinding.messageListView.adapter as? MessageAdapter)?.refreshItemsByType(
                        mBinding.messageListView, listOf(10001, 14)
                    )
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                EmojiPopupManager.getInstance().dismiss()
            }
        })
        NimVoteHelper.getInstance().getRefreshAllData().observe(this) {
            (mBinding.messageListView.adapter as? MessageAdapter)?.refreshVisibleItems(mBinding.messageListView)
        }
        NimEmojiReplyManager.instance.replyLiveData.observe(this) {
            (mBinding.messageListView.adapter as? MessageAdapter)?.refreshVisibleItems(mBinding.messageListView)
        }
    }

    //监听高度变化
    private fun redPackHeightObserver(): Observer<Int> {
        // A positive height gets an extra 8 dp gap, and zero or negative values pass through
        // unchanged. Example: 120 px with 8 dp at 24 px gives 144. Both banners' top spacers get
        // the same height, so whichever one is visible lines up.
        return Observer { height ->
            runOnUiThread {
                val spaceHeight = if (height > 0) height + DensityUtils.dp2px(8, this) else height
                titleBinding.topRedEnvelopeLayout.viewTopSpace.layoutParams.height = spaceHeight
                titleBinding.topRedEnvelopeLayout.viewTopSpace.requestLayout()
                titleBinding.topCommonRedEnvelopeLayout.viewTopSpace.layoutParams.height = spaceHeight
                titleBinding.topCommonRedEnvelopeLayout.viewTopSpace.requestLayout()
            }
        }
    }

    /**
     * The title views live in a separate window and cannot be reached through mBinding, so
     * collaborating code gets them here.
     */
    fun getTitleViewBinding(): NimChartTitleBinding {
        return titleBinding
    }

    /**
     * Renders the envelope list. Results with a non-zero code are only logged. A count badge shows
     * for more than one item, and an empty list hides both banners. The loop stops at the first
     * item it can show. A claimable item not yet shown as common gets the common banner and a
     * collapse animation 500 ms later. Items with status other than 1 or 2 are skipped, and if the
     * skipped one is the last, both banners hide. Example: statuses [3, 1] skip the first and show
     * the second on the top banner.
     */
    private fun showRedEnvelopeTips(bean: TopRedEnvelopeTipsBean?) {
        if (bean == null) {
            return
        }
        if (bean.code != 0) {
            LogUtils.log(TAG, "" + bean.message)
            return
        }
        val topLayout = titleBinding.topRedEnvelopeLayout
        val commonLayout = titleBinding.topCommonRedEnvelopeLayout
        if (bean.dataList.size > 1) {
            topLayout.tvCount.text = bean.dataList.size.toString()
            commonLayout.tvCount.text = bean.dataList.size.toString()
            topLayout.tvCount.visibility = View.VISIBLE
            commonLayout.tvCount.visibility = View.VISIBLE
        } else {
            topLayout.tvCount.visibility = View.GONE
            commonLayout.tvCount.visibility = View.GONE
        }
        if (bean.dataList.size <= 0) {
            topLayout.root.visibility = View.GONE
            commonLayout.root.visibility = View.GONE
        }
        val size = bean.dataList.size
        for (i in 0 until size) {
            val item = bean.dataList[i]
            redEnvelopeList = bean.dataList[i]
            if (lastRedEnvelopeId != bean.dataList[i].id) {
                CountDownHelper.getInstance().start(this, 0L, false, true)
                lastRedEnvelopeId = bean.dataList[i].id
            }
            if (item.nowTime <= item.endTime && item.status == 2
                && item.receiveStatus == 0 && reportRedEnvelopeListType == 0
            ) {
                topLayout.root.visibility = View.GONE
                commonLayout.root.visibility = View.VISIBLE
                if (item.awardType == 0) {
                    commonLayout.viewCash.visibility = View.VISIBLE
                    commonLayout.viewGift.visibility = View.GONE
                } else {
                    commonLayout.viewCash.visibility = View.GONE
                    commonLayout.viewGift.visibility = View.VISIBLE
                }
                commonLayout.tvRuleDesc.text = item.ruleDesc
                commonLayout.tvName.text = item.name
                // The delay lets the expanded common banner appear before it shrinks into its
                // collapsed chip.
                TaskUtils.postDelayed({
                    animatorChange(
                        titleBinding.topCommonRedEnvelopeLayout.clVoucherRedEnvelopeRoot,
                        titleBinding.topCommonRedEnvelopeLayout.rlCommonRedEnvelopeShrinkage,
                        0.3f, 0.3f, 0.0f
                    )
                }, 500L)
                reportRedEnvelopeListType = 1
                EventReporter.reportRedEnvelopeExpose(
                    chartInfo?.roomName ?: "", chartInfo?.roomId ?: "",
                    item.type, item.status, item.id, item.pollingId
                )
                return
            }
            if (item.status != 2 && item.status != 1) {
                if (i == bean.dataList.size - 1) {
                    topLayout.root.visibility = View.GONE
                    commonLayout.root.visibility = View.GONE
                }
                continue
            }
            showTopRedEnvelope(item)
            bindRedEnvelopeExposure(item)
            EventReporter.reportRedEnvelopeExpose(
                chartInfo?.roomName ?: "", chartInfo?.roomId ?: "",
                item.type, item.status, item.id, item.pollingId
            )
            return
        }
    }

    /**
     * Relies on noticeObserver having checked chartInfo for null. The notice is shown as a float
     * view anchored in the title window's notice area.
     */
    private fun showNotice(notice: EnterChartBean.DataList.Notice) {
        val info = chartInfo!!
        val noticeView =
            NimNoticeFloatView(notice, info, titleBinding.flNotice, nimGroupDetailViewModel, this)
        NimFloatViewHelper.getInstance().addFloatView(noticeView)
    }

    /**
     * The online strip's visibility follows IM login and is hidden on logout. The observer is
     * registered before the user list is requested. Config requests 35 and 39 go through the same
     * view model.
     */
    private fun initOnLineUser(tid: String?) {
        titleBinding.setShowOnlineUser(NimManager.getInstance().isNimLogin())
        NimManager.getInstance().setOnLogoutListener {
            titleBinding.setShowOnlineUser(false)
        }
        chartRoomViewModel.getOnlineUserData().observe(this, onlineUserObserver())
        chartRoomViewModel.getOnlineUsers(tid)
        chartRoomViewModel.requestConfig(35)
        chartRoomViewModel.requestConfig(39)
    }

    private fun onlineUserObserver(): Observer<BaseDataModel<NimOnlineUserListBean>> {
        // A failed result shows its message and keeps the previous list. A non-empty list gets a
        // new horizontal adapter (orientation 0), and the decoration is added only once. Long
        // press @-mentions the user unless it is the current account. The total count is updated
        // even when the list is empty.
        return Observer { model ->
            if (!model.isSuccess) {
                showErrorMsg(model.message)
                return@Observer
            }
            val userList = model.data!!.dataList
            if (!userList.isEmpty()) {
                onlineUserAdapter = OnlineUserAdapter(userList as ArrayList<NimOnlineUserBean>)
                val rvOnlineUser = titleBinding.rvOnlineUser
                rvOnlineUser.layoutManager = LinearLayoutManager(this, 0, false)
                if (rvOnlineUser.itemDecorationCount == 0) {
                    rvOnlineUser.addItemDecoration(OnlineUserDecoration())
                }
                rvOnlineUser.adapter = onlineUserAdapter
                onlineUserAdapter?.setOnItemClickListener { _, _, _ ->
                    EventReporter.reportOnlineMemberClick(chartInfo?.roomId ?: "", chartInfo?.roomName ?: "")
                }
                onlineUserAdapter?.setOnItemLongClickListener { _, _, position ->
                    val accid = userList[position].accid
                    if (::chartReceiverModel.isInitialized && NimManager.getInstance().isNimLogin()) {
                        if (accid == NimManager.getInstance().getAccid()) {
                            ToastUtil.showToast(BTApp.getContext(), "")
                            return@setOnItemLongClickListener true
                        }
                        EventReporter.reportPressOnlineMemberClick(chartInfo?.roomId ?: "", chartInfo?.roomName ?: "")
                        chartReceiverModel.aitMember(accid)
                    }
                    true
                }
                rvOnlineUser.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        super.onScrolled(recyclerView, dx, dy)
                        // 滑到最右侧时进入群成员列表
                        if (recyclerView.computeHorizontalScrollExtent() + recyclerView.computeHorizontalScrollOffset()
                            >= recyclerView.computeHorizontalScrollRange() && dx > 0
                        ) {
                            EventReporter.reportOnlineMemberMemberClick(chartInfo?.roomId ?: "", chartInfo?.roomName ?: "")
                            NimGroupMemberActivity.start(this@ChartRoomActivity, 1)
                        }
                    }
                })
                titleBinding.setOnlineEmpty(false)
            }
            titleBinding.tvOnlineNum.text = "${model.data!!.onlineTotal}"
        }
    }

    /**
     * Visitors send a browse record for the tid. Other users send a join record only once
     * chartInfo exists, with isNewMember 1 or 0 taken from the receiver utility for that tid and
     * account.
     */
    private fun reportRoomVisit() {
        val gameId = NimManager.getInstance().getGameInfo().gameId
        val gameName = NimManager.getInstance().getGameInfo().gameName
        if (NimManager.getInstance().isVisitor()) {
            roomTid?.let { tid ->
                DataReporter.postData(
                    VisitorBrowseBean(tid, AppSettings.getUserId(), NimManager.getInstance().getAccid() ?: "", gameId, gameName)
                )
            }
        } else if (chartInfo != null) {
            roomTid?.let { tid ->
                val isNewMember = if (ReceiverUtil.getInstance().isNewMember(tid, chartInfo!!.accid)) 1 else 0
                DataReporter.postData(UserInNimBean(tid, gameId, gameName, isNewMember))
            }
        }
    }

    /**
     * Also sets btnState as a side effect. A claimable envelope gets state 4. Otherwise the checks
     * run in order: type 1 with an unreserved, reservable game gets 1; type 2 with no download
     * entity and a non-reservable game gets 2; an unreminded envelope in status 1 gets 3. In the
     * last case the button is hidden and btnState keeps its previous value.
     */
    private fun getRedEnvelopeBtnText(bean: RedEnvelopeBean, type: Int): String {
        val text: String
        if (bean.receiveStatus == 0 && bean.status == 2) {
            btnState = 4
            text = ""
        } else {
            if (type == 1 && (bean.imGoodGameVo?.reserve ?: 0) != 1 && canReserve(bean.imGoodGameVo)) {
                btnState = 1
                return ""
            }
            if (type == 2 && downLoadBean == null && !canReserve(bean.imGoodGameVo)) {
                btnState = 2
                text = ""
            } else if (bean.remindStatus == 0 && bean.status == 1) {
                btnState = 3
                text = ""
            } else {
                titleBinding.topRedEnvelopeLayout.tvAction.visibility = View.GONE
                text = ""
            }
        }
        return text
    }

    private fun initProtectedLoad() {
        // Room type 1 loads protected messages after 1 s and other types after 5 s. Both rely on
        // initCharModel having run within the same initRoom call.
        if (AppConstants.chatRoomType == 1) {
            lifecycleScope.launch {
                delay(1000L)
                chartReceiverModel.loadProtectedMessages()
            }
        } else {
            lifecycleScope.launch {
                delay(5000L)
                chartReceiverModel.loadProtectedMessages()
            }
        }
    }

    //system消息监听
    private fun systemMsgObserver(): Observer<SysMsgBean> {
        // Handles only custom type 3. State 3 fetches the top envelopes again with the list type
        // set to 1, so the refreshed envelope is drawn on the top banner instead of as a new
        // common chip. States 1 and 2 update progress for the held envelope of type 1 or 2 with
        // the same id, capped. Example: numberCount 7 with pollingCondition 5 shows "5/5".
        return Observer { bean ->
            if (bean == null || bean.sys_custom_type != 3) {
                return@Observer
            }
            LogUtils.log(TAG, "\u6536\u5230\u7cfb\u7edf\u81ea\u5b9a\u4e49\u6d88\u606f")
            val data = bean.sys_custom_data
            if (data is RedEnvelopeStatusNotificationBean) {
                val state = data.state
                if (state != 1 && state != 2) {
                    if (state == 3) {
                        chartInfo?.let {
                            reportRedEnvelopeListType = 1
                            chartRoomViewModel.getTopRedEnvelope(it.tid)
                        }
                    }
                } else {
                    val redEnvelope = redEnvelopeList
                    if (redEnvelope != null && redEnvelope.id == data.id && (redEnvelope.type == 1 || redEnvelope.type == 2)) {
                        var progress = "${data.numberCount}/${redEnvelope.pollingCondition}"
                        if (data.numberCount > redEnvelope.pollingCondition) {
                            progress = "${redEnvelope.pollingCondition}/${redEnvelope.pollingCondition}"
                        }
                        titleBinding.topRedEnvelopeLayout.tvProgress.text = progress
                        titleBinding.topRedEnvelopeLayout.tvCountdown.text = progress
                    }
                }
            }
        }
    }

    /**
     * Nullable accessor so that collaborating code need not know whether initRoom has run.
     */
    fun getReceiverModel(): ChartReceiverModel? {
        if (::chartReceiverModel.isInitialized) {
            return chartReceiverModel
        }
        return null
    }

    //红包通知
    private fun initRedEnvelope(groupId: String?) {
        // Registers every envelope observer, then requests the room's top envelopes. The envelope
        // event also copies the view model's unread flag into the tip's visibility each time it
        // fires. A successful reminder hides the action button and reports it as set.
        Glide.with(this)
            .load(R.drawable.gif_receive_red_envelope_min)
            .into(titleBinding.topCommonRedEnvelopeLayout.ivGif)

        ClassifyEvent.getInstance().getChartRoomRedEnvelopeTopEvent()
            .observe(this, redPackHeightObserver())

        chartRoomViewModel.getTopRedEnvelopeData()
            .observe(this, topRedEnvelopeObserver())
        chartRoomViewModel.getTopRedEnvelope(groupId)

        ClassifyEvent.getInstance().redEnvelopeEvent().observe(this, Observer<Boolean> {
            if (it == true) {
                refreshTopRedEnvelope(groupId)
            }
            if (chartRoomViewModel.getHasUnreadTip().get() == true) {
                chartRoomViewModel.getShowUnreadTip().set(true)
            } else {
                chartRoomViewModel.getShowUnreadTip().set(false)
            }
        })

        chartRoomViewModel.getRemindResult().observe(this) {
            if (it.isSuccess) {
                ToastUtil.showToast(
                    this,
                    "\u8bbe\u7f6e\u6210\u529f,\u5c4a\u65f6\u6211\u4eec\u5c06\u77ed\u4fe1\u901a\u77e5\u63d0\u793a\u60a8"
                )
                titleBinding.topRedEnvelopeLayout.tvAction.visibility = View.GONE
                reportRedEnvelopeStatus(true)
            } else {
                ToastUtil.showToast(this, it.message)
            }
        }

        reportRedEnvelopeListType = 0
        //注册系统自定义消息
        ClassifyEvent.getInstance().getChartRoomSystemMsgEvent()
            .observe(this, systemMsgObserver())

        //注册倒计时监听
        CountDownHelper.getInstance().timeData.observe(this, countdownObserver())
    }

    /**
     * @return 1：点击了消息提示 2：点击了公告区域
     */
    private fun hitTestArea(rawX: Float, rawY: Float): Int {
        // Uses screen coordinates, because touches arrive from the title window and not the
        // content window. The new-message tip is checked before the notice area, each only when
        // visible, and 0 means neither was hit.
        val x = rawX.toInt()
        val y = rawY.toInt()
        if (CommonUtils.isTouchInView(titleBinding.tvNewMsgTip, x, y)
            && titleBinding.tvNewMsgTip.visibility == View.VISIBLE
        ) {
            return 1
        }
        if (CommonUtils.isTouchInView(titleBinding.flNotice, x, y)
            && titleBinding.flNotice.visibility == View.VISIBLE
        ) {
            return 2
        }
        return 0
    }

    private fun changeTopPos(hideView: View, showView: View) {
        // The reverse of the collapse: with pivot type 1 (relative to self), the view grows from
        // 15% by 42% of its size at the left edge near the top, to full size while fading in.
        showView.visibility = View.VISIBLE
        hideView.visibility = View.GONE
        val animationSet = AnimationSet(true)
        val scaleAnimation = ScaleAnimation(0.15f, 1.0f, 0.42f, 1.0f, 1, 0.0f, 1, 0.05f)
        scaleAnimation.duration = 450L
        val alphaAnimation = AlphaAnimation(0.0f, 1.0f)
        alphaAnimation.duration = 500L
        animationSet.addAnimation(scaleAnimation)
        animationSet.addAnimation(alphaAnimation)
        showView.startAnimation(animationSet)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results arriving while finishing are dropped. RESULT_AIT from the member list adds the
        // chosen member as an @-mention. An OK result from the picture picker or camera sends the
        // first selected image to the current team, but only if its path exists on disk and an IM
        // account is present. The send callbacks take no action.
        if (isFinishing) {
            return
        }
        if (resultCode != Activity.RESULT_OK) {
            if (resultCode == NimGroupMemberActivity.RESULT_AIT) {
                val serializable = data?.getSerializableExtra("userInfo")
                if (serializable != null) {
                    chartInputModel.addAitMember(serializable as MemberInfo, false)
                }
            }
        } else if (requestCode == PictureConfig.CHOOSE_REQUEST || requestCode == PictureConfig.REQUEST_CAMERA) {
            val realPath = PictureSelector.obtainSelectorList(data)[0].realPath
            if (realPath == null || TextUtils.isEmpty(realPath) || !File(realPath).exists()) {
                ToastUtil.showToast(BTApp.getContext(), "")
                return
            }
            if (TextUtils.isEmpty(NimManager.getInstance().getAccid())) {
                ToastUtil.showToast(BTApp.getContext(), "")
                return
            }
            val file = File(realPath)
            val tid = NimManager.getInstance().getCurrentTid()
            if (tid != null) {
                val message = MessageBuilder.createImageMessage(tid, SessionTypeEnum.Team, file, file.name)
                NimManager.getInstance().sendMessage(message, object : RequestCallback<Void> {
                    override fun onSuccess(param: Void?) {
                    }

                    override fun onFailed(code: Int) {
                    }

                    override fun onException(exception: Throwable?) {
                    }
                })
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        // isDestroy is set before scheduleOnlineReport so the pending duration is sent at once.
        // The title window is removed only if beginWindow created it. The stored EnterChartBean is
        // kept when switchGroup handed one on, and float views survive a room switch, after which
        // the switch flag is cleared.
        isDestroy = true
        scheduleOnlineReport()
        QuestionHelper.getInstance().release()
        if (::keyboardHeightProvider.isInitialized) {
            keyboardHeightProvider.close()
        }
        if (chartReceiverModelIsInit()) {
            chartReceiverModel.setActive(false)
            chartReceiverModel.release()
        }
        if (::mWindow.isInitialized) {
            mWindow.removeViewImmediate(titleBinding.root)
        }
        ChatMediaHelper.release()
        EmojiPopupManager.getInstance().dismiss()
        NimManager.getInstance().setKickOutListener(null)
        NewAitMessageManager.setCurrentTid(null)
        if (needReporterEnter) {
            NimManager.getInstance().setEnterChartBean(null)
        }
        NimManager.getInstance().setRoomObserver(null)
        AppConstants.chatRoomType = 0
        TaskUtils.post {
            EventBus.getDefault().post(true, "destroy_game_recommend_activity")
        }
        if (!AppConstants.isSwitchingRoom) {
            NimFloatViewHelper.getInstance().release()
        }
        AppConstants.isSwitchingRoom = false
        super.onDestroy()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Back first closes an open emoji or input panel. A second back then goes to the default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
            if (::chartInputModel.isInitialized && chartInputModel.isPanelVisible()) {
                chartInputModel.hideEmojiKit()
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onKeyboardHeightChanged(height: Int, orientation: Int) {
        // Heights above 100 px count as the keyboard showing. With a chat background the title
        // space moves to 50 dp plus twice the status bar height while typing, and back to one
        // status bar height afterwards. Example: 150 px plus 2 × 72 gives 294. The layout params
        // are cast to RelativeLayout.LayoutParams, and nothing runs when the height has not
        // changed.
        val r = Rect()
        mBinding.nimChartInputBar.root.getWindowVisibleDisplayFrame(r)
        val params =
            mBinding.spaceTop.layoutParams as RelativeLayout.LayoutParams
        if (mScreenHeight != height) {
            if (height > 100) {
                chartInputModel.onKeyboardShow(height)
                // 有背景图时，键盘升起后调整顶部标题栏位置
                if (AppConstants.hasChatBackground) {
                    params.topMargin =
                        DensityUtils.dp2px(50, this) + BTApp.getStatusBarHeight(this) * 2
                    mBinding.spaceTop.layoutParams = params
                }
            } else {
                chartInputModel.onKeyboardHide(height)
                if (AppConstants.hasChatBackground) {
                    params.topMargin = BTApp.getStatusBarHeight(this)
                    mBinding.spaceTop.layoutParams = params
                }
            }
        }
        mScreenHeight = height
    }

    override fun onNewIntent(intent: Intent?) {
        // Intents with no extras for another room are ignored while a tid is active. When the
        // extra tid or the chart_info tid names a different room, this screen finishes and the new
        // room is started on the next posted task.
        super.onNewIntent(intent)
        intent ?: return
        val tId = NimManager.getInstance().getCurrentTid() ?: return
        val stringExtra = intent.getStringExtra(CHART_ID)
        if (stringExtra != null && stringExtra != tId) {
            finish()
            TaskUtils.post {
                start(this, stringExtra)
            }
            return
        }
        val newChartInfo = intent.getParcelableExtra<EnterChartBean.DataList>("chart_info")
        if (newChartInfo != null && newChartInfo.tid != tId) {
            finish()
            TaskUtils.post {
                startWithChartInfo(
                    this,
                    newChartInfo,
                    intent.getBooleanExtra("open_question", false)
                )
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Stops the shared countdown with the same call countdownObserver uses when time runs out,
        // and saves the exit time for this group.
        CountDownHelper.getInstance().start(this, 0L, false, true)
        ChatRoomExitStore.saveExitTime(getGroupTid())
    }

    override fun onResume() {
        // Pending duration reports are cancelled so foreground time keeps adding up. The countdown
        // resumes from the remaining time minus the paused time, with negative clock differences
        // clamped to 0. Example: 60,000 ms left and stopped 15,000 ms ago restarts with 45,000.
        // Guests get the jump state update once, after the configured delay.
        super.onResume()
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        if (onlineDuration != 0L) {
            TaskUtils.remove(onlineTimeReportTask)
        }
        usageStartTime = System.currentTimeMillis()
        if (NimManager.getInstance().isGuestMode() && needVisitorJump) {
            TaskUtils.postDelayed({
                needVisitorJump = false
                HomeJumpNimHelper.getInstance().setJumpState(3)
            }, ColorUtils.getInteger(R.integer.nim_visitor_load_time).toLong())
        }
        if (countdownTime > 0L) {
            val elapsed = System.currentTimeMillis() - stopTime
            val pausedTime = if (elapsed >= 0L) elapsed else 0L
            CountDownHelper.getInstance().start(this, countdownTime - pausedTime, true, false)
        }
    }

    override fun onStart() {
        super.onStart()
        // The interceptor is active only between onStart and onStop.
        GlobalNotificationManager.addInterceptor(redEnvelopeInterceptor)
    }

    override fun onStop() {
        super.onStop()
        // The stay time is added and the stop moment recorded before the report is scheduled, so
        // the delayed report includes this session.
        onlineDuration += System.currentTimeMillis() - usageStartTime
        stopTime = System.currentTimeMillis()
        scheduleOnlineReport()
        GlobalNotificationManager.removeInterceptor(redEnvelopeInterceptor)
    }

    //倒计时监听
    private fun countdownObserver(): Observer<DataOfTime> {
        // Stores every remaining value for onResume. While running, the time is shown on the
        // countdown label; when it runs out or reaches 0, the label hides and the countdown is
        // stopped.
        return Observer { time ->
            countdownTime = time.time
            if (!time.outTime && time.time > 0L) {
                if (mBinding != null) {
                    titleBinding.topRedEnvelopeLayout.tvCountdown.text =
                        TimeFormatUtils.formatCountdown(time.time, false)
                }
            } else {
                titleBinding.topRedEnvelopeLayout.tvCountdown.visibility = View.GONE
                CountDownHelper.getInstance().start(this, 0L, false, true)
            }
        }
    }

    private fun initRedEnvelopeBt(bean: RedEnvelopeBean, entity: DownloadEntity?) {
        // Replaced each time a top banner is drawn, so the handler always captures the latest bean
        // and entity.
        titleBinding.topRedEnvelopeLayout.tvAction.setOnClickListener {
            when (btnState) {
                // Reserves the envelope's game with source argument 2 and reports the click even
                // when the envelope has no game.
                1 -> {
                    bean.imGoodGameVo?.let { game ->
                        chartRoomViewModel.reserveGame(game.gameId, 2)
                    }
                    EventReporter.reportGameReserveClick(
                        bean.imGoodGameVo?.gameId ?: 0,
                        bean.imGoodGameVo?.gameName ?: "",
                        NimManager.getInstance().getRoomId(),
                        "1",
                        "10",
                        NimManager.getInstance().getRoomName()
                    )
                }
                2 -> {
                    // Starts the download with the envelope track. The button then becomes a
                    // reminder (state 3) if one is still possible, or is hidden.
                    if (entity != null) {
                        EventReporter.trackGameLoadStart(entity, AppConstants.downloadPageSource)
                        DownloadStarter(this, createRedEnvelopeTrack()).start(entity)
                        if (bean.remindStatus == 0 && bean.status == 1) {
                            titleBinding.topRedEnvelopeLayout.tvAction.visibility = View.VISIBLE
                            btnState = 3
                            titleBinding.topRedEnvelopeLayout.tvAction.text = ""
                        } else {
                            titleBinding.topRedEnvelopeLayout.tvAction.visibility = View.GONE
                        }
                        ToastUtil.showToast(this, "\u4e0b\u8f7d\u4e2d,\u8bf7\u7a0d\u5019")
                    }
                }
                3 -> {
                    // Setting a reminder needs a bound phone, so unbound users are sent to the
                    // phone auth screen. The dialog text depends on whether the type is 0.
                    // Confirming calls setRedEnvelopeRemind, and its result comes back through the
                    // remind observer in initRedEnvelope.
                    if (!AppSettings.isBindPhone()) {
                        ToastUtil.showToast(this, "\u8bf7\u5148\u7ed1\u5b9a\u624b\u673a\u53f7")
                        AuthCurrentPhoneActivity.jump(this, false)
                        return@setOnClickListener
                    }
                    val content = if (bean.type == 0)
                        "\u8bbe\u7f6e\u540e\uff0c\u5c06\u5728\u3010\u7ea2\u5305\u5f00\u62a2\u524d3\u5206\u949f\u3011\u901a\u8fc7\u77ed\u4fe1\u901a\u77e5\u60a8"
                    else
                        "\u8bbe\u7f6e\u540e\uff0c\u5c06\u5728\u3010\u7ea2\u5305\u5f00\u62a2\u65f6\u3011\u901a\u8fc7\u77ed\u4fe1\u901a\u77e5\u60a8"
                    val dialog = CommentTwoOptionDialog(
                        this, "", content,
                        { chartRoomViewModel.setRedEnvelopeRemind(bean.id) },
                        { reportRedEnvelopeStatus(false) }
                    )
                    dialog.show()
                    EventReporter.reportRedEnvelopeRemindClick(
                        chartInfo?.roomId ?: "",
                        chartInfo?.roomName ?: "",
                        redEnvelopeList?.type ?: 0,
                        redEnvelopeList?.id ?: 0,
                        redEnvelopeList?.pollingId ?: ""
                    )
                }
                4 -> {
                    // The packet opens only if the envelope is still claimable.
                    if (bean.status == 2 && bean.receiveStatus == 0) {
                        openRedPacket()
                        EventReporter.reportRedEnvelopeReceiveClick(
                            chartInfo?.roomId ?: "",
                            chartInfo?.roomName ?: "",
                            redEnvelopeList?.type ?: 0,
                            redEnvelopeList?.id ?: 0,
                            redEnvelopeList?.pollingId ?: ""
                        )
                    }
                }
            }
        }
    }

    /**
     * Envelope download track tagged with the current room, used for envelope downloads and
     * exposure tracking.
     */
    fun createRedEnvelopeTrack(): TrackData {
        val data = TrackData.factory().createRedEnvelopeTrack()
        data.setRoomName(NimManager.getInstance().getRoomName())
        data.setRoomId(NimManager.getInstance().getRoomId())
        return data
    }

    private fun bindGameCardExposure(data: GetImGameCardBean.Data) {
        val track = createDownloadTrack()
        // Exposure for the card is tracked on the card's root view with the game card track.
        ExposureTracker.bind(mBinding.layoutGameRecommendCard.root, track, null, data.gameId, data.gameName)
    }

    private fun bindRedEnvelopeExposure(bean: RedEnvelopeBean?) {
        // Only envelopes carrying a game get exposure tracking on the top banner.
        val game = bean?.imGoodGameVo ?: return
        val track = createRedEnvelopeTrack()
        ExposureTracker.bind(
            titleBinding.topRedEnvelopeLayout.clTopRedEnvelopeRoot, track, null, game.gameId, game.gameName
        )
    }

    private fun updateGroupData(data: EnterChartBean.DataList) {
        // Writes the new game and entry flags into chartInfo in place, so chartInfo must already
        // be set, and asks the receiver model, if it exists, to refresh its game info.
        chartInfo!!.gameId = data.gameId
        chartInfo!!.gameName = data.gameName
        chartInfo!!.firstEnterGameRoom = data.firstEnterGameRoom
        chartInfo!!.todayFirstEnterRoom = data.todayFirstEnterRoom
        getReceiverModel()?.refreshGameInfo()
    }

    private fun switchGroup(enterChartBean: EnterChartBean) {
        // The new room's background is applied before login. After IM logs in with the new accid
        // and token, the listener is cleared, the bean is kept for the new activity, and this
        // screen finishes before the new tid is started without loading group data. An empty data
        // list does nothing.
        val dataList = enterChartBean.dataList
        if (dataList == null || dataList.size == 0) {
            return
        }
        val groupData = dataList[0]
        val loginCallback = object : NimManager.LoginCallback {
            override fun onSuccess() {
                NimManager.getInstance().setLoginListener(null)
                needReporterEnter = false
                NimManager.getInstance().setEnterChartBean(enterChartBean)
                finish()
                start(this@ChartRoomActivity, groupData.tid, false)
                EventReporter.reportVisitorGroupEntranceClick(groupData.roomId, groupData.roomName, 1)
            }
        }
        initBackground(groupData.backgroundImg)
        NimManager.getInstance().setLoginListener(loginCallback)
        NimManager.getInstance().login(groupData.accid, groupData.token)
    }

    //将标题栏加载到窗口最顶部进行显示
    private fun beginWindow(roomName: String?, tId: String?) {
        mWindow = getSystemService(Context.WINDOW_SERVICE) as WindowManager
        // TYPE_APPLICATION attaches the panel to this activity's window token. FLAG_NOT_FOCUSABLE
        // keeps key input and the keyboard on the activity window, and FLAG_NOT_TOUCH_MODAL lets
        // touches outside the panel reach the windows behind it.
        val layoutParams = WindowManager.LayoutParams()
        titleBinding.setVm(chartRoomViewModel)
        layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION
        layoutParams.flags =
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
        layoutParams.gravity = Gravity.START or Gravity.TOP
        layoutParams.format = PixelFormat.RGBA_8888
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
        //只有第一次加载时添加
        if (titleBinding.root.parent == null) {
            mWindow.addView(titleBinding.root, layoutParams)
        }
        titleBinding.ivSetting.setOnClickListener {
            KeyboardUtils.hideKeyboard(this)
            NimGroupSettingActivity.start(this)
        }
        titleBinding.tvRoomName.text = roomName ?: ""
        titleBinding.ivBack.setOnClickListener {
            finish()
        }
        titleBinding.tvNewMsgTip.setOnClickListener {
            chartRoomViewModel.getHasUnreadTip().set(false)
            chartRoomViewModel.getShowUnreadTip().set(false)
            // The receiver model is created by initCharModel directly after beginWindow in
            // initRoom, before any tap can arrive.
            chartReceiverModel.scrollToUnread()
        }
        //设置距离顶部的距离
        titleBinding.root.post {
            // After layout, the content's top spacer takes the title bar's measured height so the
            // chat list starts below the overlay window.
            val space = mBinding.spaceTop
            val spaceParams = mBinding.spaceTop.layoutParams
            spaceParams.height = titleBinding.clTitle.height
            space.layoutParams = spaceParams
            titleBinding.topRedEnvelopeLayout.root.setOnClickListener {
                if (chartReceiverModelIsInit()) {
                    chartReceiverModel.closeInputPanel()
                }
            }
        }
        initOnLineUser(tId)
        initRedEnvelope(tId)
        // Shrinks the expanded banner toward its left edge near the top (15% by 42%) while the
        // collapsed chip fades in, and reports the collapse.
        titleBinding.topRedEnvelopeLayout.ivShrink.setOnClickListener {
            animatorChange(
                titleBinding.topRedEnvelopeLayout.clTopRedEnvelopeRoot,
                titleBinding.topRedEnvelopeLayout.rlRedEnvelopeShrinkage,
                0.15f, 0.42f, 0.05f
            )
            EventReporter.reportRedEnvelopePutAwayClick(
                chartInfo?.roomId ?: "",
                chartInfo?.roomName ?: "",
                redEnvelopeList?.type ?: 0,
                redEnvelopeList?.id ?: 0,
                redEnvelopeList?.pollingId ?: ""
            )
        }
        //展开红包详情
        titleBinding.topRedEnvelopeLayout.rlRedEnvelopeShrinkage.setOnClickListener {
            // Before expanding, the cash or gift view is chosen from the held envelope's
            // awardType, where 0 means cash.
            redEnvelopeList?.let {
                if (it.awardType == 0) {
                    titleBinding.topRedEnvelopeLayout.viewCash.visibility = View.VISIBLE
                    titleBinding.topRedEnvelopeLayout.viewGift.visibility = View.GONE
                } else {
                    titleBinding.topRedEnvelopeLayout.viewCash.visibility = View.GONE
                    titleBinding.topRedEnvelopeLayout.viewGift.visibility = View.VISIBLE
                }
            }
            changeTopPos(
                titleBinding.topRedEnvelopeLayout.rlRedEnvelopeShrinkage,
                titleBinding.topRedEnvelopeLayout.clTopRedEnvelopeRoot
            )
            EventReporter.reportRedEnvelopeClick(
                chartInfo?.roomId ?: "",
                chartInfo?.roomName ?: "",
                redEnvelopeList?.type ?: 0,
                redEnvelopeList?.status ?: 0,
                redEnvelopeList?.id ?: 0,
                redEnvelopeList?.pollingId ?: ""
            )
        }
        // The expanded common banner and its collapsed chip both open the packet and report the
        // click.
        titleBinding.topCommonRedEnvelopeLayout.clVoucherRedEnvelopeRoot.setOnClickListener {
            openRedPacket()
            reportOpenCommon()
        }
        titleBinding.topCommonRedEnvelopeLayout.rlCommonRedEnvelopeShrinkage.setOnClickListener {
            openRedPacket()
            reportOpenCommon()
        }
        setOnTouchListener()
        titleBinding.clTop.post {
            // Measured after layout and published for other screens. The chart_room_top_height
            // event measures it again when banners change.
            AppConstants.chatTitleHeight = titleBinding.clTop.measuredHeight
        }
    }

    private fun animatorChange(
        view: View, showView: View, toX: Float,
        toY: Float, pivotY: Float
    ) {
        // Scales the view down around a relative pivot (type 1) while it fades out over 600 ms,
        // and marks it GONE when the animation ends. The other view becomes visible right away and
        // fades in over 700 ms.
        val animationSet = AnimationSet(true)
        val scaleAnimation = ScaleAnimation(1.0f, toX, 1.0f, toY, 1, 0.0f, 1, pivotY)
        scaleAnimation.duration = 500L
        val alphaAnimation = AlphaAnimation(1.0f, 0.0f)
        alphaAnimation.duration = 600L
        animationSet.addAnimation(scaleAnimation)
        animationSet.addAnimation(alphaAnimation)
        view.startAnimation(animationSet)
        animationSet.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
                view.visibility = View.GONE
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }
        })
        showView.visibility = View.VISIBLE
        val showAnimation = AlphaAnimation(0.0f, 1.0f)
        showAnimation.duration = 700L
        showView.startAnimation(showAnimation)
    }

    //红包点击上报
    private fun reportOpenCommon() {
        // Reports a common banner open with the held envelope's type, status, id and polling id.
        EventReporter.reportRedEnvelopeClick(
            chartInfo?.roomId ?: "",
            chartInfo?.roomName ?: "",
            redEnvelopeList?.type ?: 0,
            redEnvelopeList?.status ?: 0,
            redEnvelopeList?.id ?: 0,
            redEnvelopeList?.pollingId ?: ""
        )
    }

    private fun setOnTouchListener() {
        // Both banner roots return true, so the rest of each gesture keeps coming here. Because a
        // ViewGroup gives touches to its children first, these listeners see only events that no
        // clickable child inside the banner consumed.
        titleBinding.topRedEnvelopeLayout.root.setOnTouchListener { _, event ->
            if (event != null) {
                forwardTouchEvent(event)
            }
            true
        }
        titleBinding.topCommonRedEnvelopeLayout.root.setOnTouchListener { _, event ->
            if (event != null) {
                forwardTouchEvent(event)
            }
            true
        }
    }

    // 把顶部红包区域的触摸事件转发给下层的控件
    private fun forwardTouchEvent(ev: MotionEvent) {
        // The new-message tip is clicked at most once per gesture. The notice area and the chat
        // layout get the full event stream.
        if (ev.action == MotionEvent.ACTION_DOWN) {
            isTouch = true
        }
        when (hitTestArea(ev.rawX, ev.rawY)) {
            1 -> {
                if (isTouch) {
                    titleBinding.tvNewMsgTip.performClick()
                    isTouch = false
                }
            }
            2 -> titleBinding.flNotice.dispatchTouchEvent(ev)
            else -> mBinding.layoutChat.dispatchTouchEvent(ev)
        }
    }

    private fun topRedEnvelopeObserver(): Observer<TopRedEnvelopeTipsBean> {
        // Always cached, so refreshTopRedEnvelope can show it later. It is drawn now only when the
        // float view helper allows a top banner.
        return Observer { tips ->
            topRedEnvelopeTipsBean = tips
            if (NimFloatViewHelper.getInstance().canShowTop()) {
                showRedEnvelopeTips(tips)
            }
        }
    }

    private fun enterChartObserver(): Observer<EnterChartBean> {
        // After a guest login the next result goes to reloadNim, which logs in to IM again and
        // calls setGroupInfo itself. All other results go straight to setGroupInfo.
        return Observer { bean ->
            if (needReloadNim) {
                needReloadNim = false
                reloadNim(bean)
                return@Observer
            }
            setGroupInfo(bean)
        }
    }

    private fun canReserve(game: GameInfoResult.DataBean?): Boolean {
        // A game is reservable only with status 2 and reserveStatus 1 together. A null game is
        // never reservable.
        if (game == null) {
            return false
        }
        return game.status == 2 && game.reserveStatus == 1
    }

    fun getGroupTid(): String {
        // Prefers chartInfo's tid, then the extra tid, then NimManager's current tid. If all are
        // missing it returns an empty string instead of null.
        val info = chartInfo
        if (info != null && !TextUtils.isEmpty(info.tid)) {
            return info.tid
        }
        if (!TextUtils.isEmpty(roomTid)) {
            return roomTid!!
        }
        if (!TextUtils.isEmpty(NimManager.getInstance().getCurrentTid())) {
            return NimManager.getInstance().getCurrentTid()!!
        }
        return ""
    }

    /**
     * Handler for the chart_room_top_height EventBus tag on the main thread. It measures the title
     * height again after banner changes.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "chart_room_top_height")
    private fun getRedPackHeight(string: String) {
        AppConstants.chatTitleHeight = titleBinding.clTop.measuredHeight
    }

    /**
     * Handler for the nim_leave_room tag. It lets the receiver model leave the room, if it exists,
     * and then finishes.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "nim_leave_room")
    private fun leaveRoom(s: String) {
        if (::chartReceiverModel.isInitialized) {
            chartReceiverModel.leaveRoom()
        }
        finish()
    }

    /**
     * Intent extra keys. LOAD_GROUP_DATA is written by start, and MY_GROUPT_TID is read into
     * recommendAddFirst.
     */
    companion object {
        const val CHART_ID = ""
        const val LOAD_GROUP_DATA = "load_Group_Data"
        const val MY_GROUPT_TID = "my_groupt_tid"

        /**
         * Passes a ready chartInfo, so roomTypeVM skips the team lookup and builds the room
         * directly.
         */
        fun startWithChartInfo(activity: Activity, chartInfo: EnterChartBean.DataList?, openQuestion: Boolean) {
            activity.startActivity(
                Intent(activity, ChartRoomActivity::class.java)
                    .putExtra("chart_info", chartInfo)
                    .putExtra("open_question", openQuestion)
            )
        }

        /**
         * Opens by tid and records whether the entry came from the user's own group list.
         */
        fun startFromMyGroup(context: Context, tid: String, myGroupTid: Boolean) {
            context.startActivity(
                Intent(context, ChartRoomActivity::class.java)
                    .putExtra(CHART_ID, tid)
                    .putExtra(MY_GROUPT_TID, myGroupTid)
            )
        }

        /**
         * Flags a list entry in NimManager, which finish clears again, before starting the room.
         */
        fun startFromList(activity: Activity, tid: String, loadGroupData: Boolean) {
            NimManager.getInstance().setEnterFromList(true)
            start(activity, tid, loadGroupData)
        }

        /**
         * Default entry by tid. loadGroupData defaults to true; switchGroup passes false.
         */
        fun start(context: Context, tid: String, loadGroupData: Boolean = true) {
            context.startActivity(
                Intent(context, ChartRoomActivity::class.java)
                    .putExtra(CHART_ID, tid)
                    .putExtra(LOAD_GROUP_DATA, loadGroupData)
            )
        }

        /**
         * The slide flag set here is what finish later reads, through isSlideExit, to choose the
         * slide exit animation.
         */
        fun startWithSlide(context: Context, tid: String) {
            NimManager.getInstance().setEnterWithSlide(true)
            start(context, tid)
        }
    }
}
