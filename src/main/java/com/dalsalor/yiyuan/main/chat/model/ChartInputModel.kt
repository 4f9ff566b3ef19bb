/*
 * Drives the bottom input area of a team chat room: the text box, the emoji and "more" kit panels,
 * the quick-link bar, the reply preview and the recommend-game icon, and it sends team text
 * messages through NimManager. Construction runs setupInput, which binds the view model, builds
 * the emoji pager and, only when NimManager allows chatting, wires the text box, kit grid, quick
 * bar and the discuss-game observer. The flags keyboardShown, emojiPanelShown and scrolling let
 * panel animations and keyboard callbacks agree on what is on screen. The text watcher records
 * selectionStart and lastChangeCount, and the @-member code reads them. Sending copies the text,
 * attaches reply, question and game extensions, and clears everything only once the send succeeds.
 * Scrolling the message list does nothing until attachReceiverModel has supplied a
 * ChartReceiverModel.
 */
package com.dalsalor.yiyuan.main.chat.model

import android.annotation.SuppressLint
import android.os.Handler
import android.text.Editable
import android.text.InputType
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.core.common.util.JumpUtil
import app.analytics.ImageLoader2
import app.core.common.util.RecommendConfig
import sdk.core.ToastUtil
import app.core.common.util.TrackUtil
import app.core.main.chat.listener.input.ChartInputListener
import app.core.main.chat.listener.wiki.WikiPopListener
import app.shared.DataReporter
import app.core.main.helper.floating.QuestionTipFloatView
import app.core.main.helper.floating.RecommendGameFloatView
import app.common.helpers.AppSettings
import app.common.helpers.DensityUtils
import app.common.helpers.PictureEngines
import app.common.helpers.PrefUtils
import app.common.helpers.StringUtils2
import app.client.core.utils.keyboard.KeyboardUtils
import app.common.core.helpers.resources.ColorUtils
import com.dalsalor.yiyuan.base.BTBaseFragment
import com.dalsalor.yiyuan.bean.chart.AitBean
import com.dalsalor.yiyuan.bean.chart.EnterChartBean
import com.dalsalor.yiyuan.bean.chart.KitBean
import com.dalsalor.yiyuan.bean.chart.MemberInfo
import com.dalsalor.yiyuan.bean.chart.NimQuickBean
import com.dalsalor.yiyuan.bean.chart.ReplayBean
import com.dalsalor.yiyuan.bean.chart.attachment.LinkAttachment
import com.dalsalor.yiyuan.bean.chart.attachment.WikiAttachment
import com.dalsalor.yiyuan.bean.chart.emoji.ControlEmojiPagerBean
import com.dalsalor.yiyuan.bean.chart.emoji.OnLineEmojiDetailBean
import com.dalsalor.yiyuan.bean.classifyGame.ClassifyEvent
import com.dalsalor.yiyuan.bean.classifyGame.GameInfoBean
import com.dalsalor.yiyuan.bean.collect.RecommendGameCollectBean
import com.dalsalor.yiyuan.bean.collect.wiki.WikiPostBean
import com.dalsalor.yiyuan.bean.wiki.WikiData
import com.dalsalor.yiyuan.databinding.ActNimChartRoomBinding
import com.dalsalor.yiyuan.databinding.NimChartEmojiBinding
import com.dalsalor.yiyuan.databinding.NimChartInputBarBinding
import com.dalsalor.yiyuan.databinding.NimChartKitBinding
import com.dalsalor.yiyuan.helper.NimFloatViewHelper
import com.dalsalor.yiyuan.main.chat.activity.EmojiImgManagerActivity
import com.dalsalor.yiyuan.main.chat.activity.NetworkEmojiActivity
import com.dalsalor.yiyuan.main.chat.adapter.KitAdapter
import com.dalsalor.yiyuan.main.chat.adapter.QuickAdapter
import com.dalsalor.yiyuan.main.chat.fragment.CollectionEmojiFragment
import com.dalsalor.yiyuan.main.chat.fragment.SysEmojiFragment
import com.dalsalor.yiyuan.main.chat.helper.WikiPopViewHelper
import com.dalsalor.yiyuan.main.chat.model.ait.AitManager
import com.dalsalor.yiyuan.main.chat.model.emoji.EmojiReplaceUtil
import com.dalsalor.yiyuan.main.chat.model.emoji.EmojiXmlLoader
import com.dalsalor.yiyuan.main.chat.model.helper.InputHelper
import com.dalsalor.yiyuan.main.chat.model.helper.QuestionHelper
import com.dalsalor.yiyuan.main.chat.model.receive.ReceiverUtil
import com.dalsalor.yiyuan.main.chat.model.view.NimScrollRoot
import com.dalsalor.yiyuan.main.chat.viewmodel.ChartRoomViewModel
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.home.adapter.FragmentAdapter
import com.dalsalor.yiyuan.manager.NimManager
import com.dalsalor.yiyuan.utils.FlavorsUtil
import com.dalsalor.yiyuan.utils.GsonUtils
import com.bumptech.glide.Glide
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.SelectMimeType
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo
import com.welvezo.youxiaofuksyz01.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 群聊输入框交互逻辑
 */
class ChartInputModel(
    private val tid: String,
    accountId: String,
    private var actBinding: ActNimChartRoomBinding,
    private var activity: AppCompatActivity,
    private var mViewModel: ChartRoomViewModel,
    private var groupInfo: EnterChartBean.DataList?
) : ChartInputListener {

    /**
     * Every view below is reached through bindings taken from actBinding at construction, so
     * replacing actBinding later does not re-point these fields.
     */
    private var nimChartInputBarBinding: NimChartInputBarBinding = actBinding.nimChartInputBar //输入框布局

    /**
     * Visibility of this root and of the kit root below is the only record of which panel is open;
     * isPanelVisible and hideEmojiKit read it.
     */
    private var nimChartEmojiBinding: NimChartEmojiBinding = actBinding.nimChartBottom.nimChartEmoji //表情布局

    /**
     * kit按钮
     */
    private var nimChartKitBinding: NimChartKitBinding = actBinding.nimChartBottom.nimChartKit

    /**
     * 表情分页数据源
     */
    private val emojiFragmentList: ArrayList<BTBaseFragment> by lazy {
        // Page i of vpEmoji is element i here; the system page is always added first and the
        // collection page only when enabled, so index checks go through isSysEmojiPos and
        // isCollectEmojiPos instead of fixed numbers.
        ArrayList()
    }

    /**
     * 表情ViewPager的预加载页数
     */
    private var pageLimit = 0

    /**
     * 表情面板高度
     */
    private val emojiHeight: Int = DensityUtils.dp2px(244, activity)

    //快捷栏数据
    private val quickList: ArrayList<NimQuickBean> by lazy {
        // Filled once from the server in initQuickBar; while it is empty, setQuickBarVisible keeps
        // the bar hidden even when asked to show it.
        ArrayList()
    }

    //快捷栏适配器
    private lateinit var quickAdapter: QuickAdapter

    //快捷栏可以滚动的标志
    private var canScrollQuick: Boolean = true

    //更多按钮面板的高度
    private val kitHeight: Int = DensityUtils.dp2px(226, activity)

    //监听聊天事件接收的model
    private var receiverModel: ChartReceiverModel? = null

    /**
     * 面板是否处于滚动中
     */
    private var scrolling = false

    /**
     * 软键盘是否弹起
     */
    private var keyboardShown = false

    /**
     * 表情面板是否显示中
     */
    private var emojiPanelShown = false

    /**
     * 表情面板第一次打开时等待更久
     */
    private var emojiFirstScroll = true

    /**
     * 输入框高度
     */
    private var inputBarHeight = 0
    /**
     * The Handler is created on the thread that constructs this object and carries the 100 ms
     * retries of the recommend check.
     */
    private val handler = Handler()

    /**
     * 从讨论组点进来的游戏数据
     */
    private var discussGame: GameInfoBean? = null

    /**
     * true 正在发送
     */
    private var sending = false

    /**
     * Offset where the last edit started, copied in onTextChanged; afterTextChanged and
     * addAitMember read it, so it always describes the most recent edit.
     */
    private var selectionStart = 0
    /**
     * Number of characters inserted by the last edit; for example, pasting "abc" at offset 5
     * leaves selectionStart 5 and lastChangeCount 3.
     */
    private var lastChangeCount = 0
    /**
     * Set in beforeTextChanged and read in afterTextChanged of the same edit.
     */
    private var deleting = false //true 为正在删除字符

    /**
     * Declaration order matters: properties declared below this block, such as recommendTask, are
     * still unassigned while setupInput runs from here.
     */
    init {
        setupInput()
    }

    /**
     * Posted again and again while RecommendConfig.recommendStatus is 1, so the check keeps
     * retrying until the status changes.
     */
    private val recommendTask: Runnable = Runnable { scheduleRecommend() }

    /**
     * The layout manager asks canScrollQuickBar on every scroll attempt, so changing
     * canScrollQuick locks or unlocks the bar right away without rebuilding it.
     */
    fun initQuickBar() {
        quickAdapter = QuickAdapter(quickList)
        nimChartInputBarBinding.rvQuick.layoutManager =
            object : LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false) {
                override fun canScrollHorizontally(): Boolean {
                    return canScrollQuickBar()
                }
            }
        nimChartInputBarBinding.rvQuick.adapter = quickAdapter
        // The request runs in the activity's lifecycle scope; a null result and a non-zero code
        // each show a toast, and a successful but empty list leaves the bar hidden.
        activity.lifecycleScope.launch {
            val quickLinkResult = mViewModel.getQuickList(tid)
            if (quickLinkResult != null) {
                if (quickLinkResult.code == 0) {
                    // A zero code is taken to mean data is non-null; only a non-empty list is
                    // added and shown.
                    if (quickLinkResult.data!!.isNotEmpty()) {
                        quickList.addAll(quickLinkResult.data!!)
                        setQuickBarVisible(true)
                        quickAdapter.notifyDataSetChanged()
                    }
                } else {
                    ToastUtil.showToast(activity, quickLinkResult.message)
                }
            } else {
                ToastUtil.showToast(activity, "系统错误")
            }
            // Reached on success and on every failure path, so the recommend check and the float
            // views start even when the quick list could not be loaded.
            finishQuickInit()
        }
        // Positions come straight from the adapter and index quickList, which the adapter was
        // built on.
        quickAdapter.setOnItemClickListener { _, _, position ->
            onQuickItemClick(position)
        }
    }


    ////////////////////////////////////////////////////////////////////////////////////////////////
    ///////////////////////////////////////discuss game////////////////////////////////////////////
    ////////////////////////////////////////////////////////////////////////////////////////////////

    //监听讨论组进来的数据
    fun observeDiscussGame() {
        activity?.let {
            // Every value posted to discussLiveData while the activity is at least started
            // replaces the current input with a tagged game name.
            ClassifyEvent.getInstance().discussLiveData.observe(it, discussGame())
        }
    }

    fun discussGame(): Observer<GameInfoBean> {
        // Delivery is pushed onto the UI thread because onDiscussGame edits views.
        return Observer { gameInfoBean ->
            activity.runOnUiThread {
                onDiscussGame(gameInfoBean)
            }
        }
    }

    /**
     * Keeps the game in discussGame so attachGameExtension can attach it to the next sent message,
     * then writes "#name " into the box as colored text.
     */
    private fun onDiscussGame(bean: GameInfoBean) {
        discussGame = bean

        activity.lifecycleScope.launch {
            discussGame = bean
        }

        val etContent = nimChartInputBarBinding.etContent
        val eventTime = System.currentTimeMillis()
        // 模拟一次抬起事件，让输入框获取焦点
        etContent.dispatchTouchEvent(MotionEvent.obtain(eventTime, eventTime, MotionEvent.ACTION_UP, 0f, 0f, 0))
        // Long-press is turned off while the game tag is present; clearInput turns it back on
        // after a successful send.
        etContent.isLongClickable = false
        // Clearing first makes the tag start at offset 0, which the span range below depends on.
        etContent.setText("")
        val colorSpan = ForegroundColorSpan(ColorUtils.getColor(R.color.appColor))
        etContent.editableText?.let {
            it.append("#" + bean.gameName + " ")
            // The span covers "#" and the name but not the trailing space; for the name "ABC" the
            // text is "#ABC " and the span runs from 0 to 4, so typing after the space stays
            // uncolored.
            it.setSpan(colorSpan, 0, bean.gameName.length + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        // The cursor goes to the end, after the space.
        etContent.setSelection(etContent.editableText.length)
    }


    ////////////////////////////////////////////////////////////////////////////////////////////////
    ///////////////////////////////////////////input listener/////////////////////////////////////
    ////////////////////////////////////////////////////////////////////////////////////////////////

    fun initInputBar() {
        // Multi-line text input, so the box grows with its content and updateInputBarHeight reacts
        // to that growth.
        nimChartInputBarBinding.etContent.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
        setupTextWatcher()
        setupInputListeners()
    }

    fun setupTextWatcher() {
        // Runs on every layout pass, but updateInputBarHeight scrolls the message list only when
        // the box's measured height actually changed, such as when a new line wraps.
        nimChartInputBarBinding.etContent.viewTreeObserver.addOnGlobalLayoutListener { updateInputBarHeight() }
        nimChartInputBarBinding.etContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {
                // An edit that replaces more characters than it inserts counts as deleting; a
                // backspace has count 1 and after 0, typing one letter has count 0 and after 1.
                deleting = count > after
                if (deleting) {
                    // AitManager sees the text before the characters are removed, so it can still
                    // find the @ mention being deleted.
                    AitManager.onTextDelete(charSequence)
                }
            }

            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
                // This stores where the change started and how many characters were inserted.
                // afterTextChanged and addAitMember use these values.
                selectionStart = start
                lastChangeCount = count
                // inputNotBlank ignores whitespace, while hasInput below is true for any
                // character, so a box holding only spaces has input but is blank.
                mViewModel.inputNotBlank.set(StringUtils2.isNotBlank(nimChartInputBarBinding.etContent.text.toString()))
            }

            override fun afterTextChanged(edit: Editable?) {
                edit?.let {
                    mViewModel.hasInput.set(it.toString().isNotEmpty())
                    // Both helpers use the offsets stored in onTextChanged, so the @ handling runs
                    // before the question-span refresh for the same edit.
                    InputHelper.handleAit(deleting, activity, it, selectionStart, lastChangeCount)
                    InputHelper.refreshQuestionSpan(it, selectionStart, deleting, nimChartInputBarBinding.etContent)
                }
            }
        })
    }

    /**
     * onInputTouch always returns false, so the EditText still gets every touch and positions its
     * own cursor.
     */
    @SuppressLint("ClickableViewAccessibility")
    fun setupInputListeners() {
        // 关闭回复
        nimChartInputBarBinding.ivCloseReplay.setOnClickListener(this::onReplayClose)
        // 点击输入框
        nimChartInputBarBinding.etContent.setOnTouchListener { v, event ->
            onInputTouch(v, event)
        }

        // 工具栏
        nimChartInputBarBinding.setListener(object : PanelListener {
            override fun onMoreClick() {
                // A visitor must pass checkLogin, which may send them to log in, before the panel
                // opens; the same gate guards send and emoji.
                if (NimManager.getInstance().isVisitor() && !AppSettings.checkLogin(activity)) return
                // Tapping "more" while the kit is already open does nothing; it is closed through
                // hideEmojiKit or by tapping the text box.
                if (nimChartKitBinding.root.visibility == View.VISIBLE) {
                    return
                }
                dismissFloat()
                setEmojiIcon(false)
                setQuickBarVisible(false)
                // The kit starts to animate in before the keyboard is asked to hide, and the
                // scrolling flag set there keeps onKeyboardHide from resetting the layout
                // meanwhile.
                scrollShowMoreKit()
                KeyboardUtils.hideKeyboard(activity)
            }

            override fun onSendClick() {
                if (NimManager.getInstance().isVisitor() && !AppSettings.checkLogin(activity)) return
                sendMessage()
            }

            override fun onEmojiClick() {
                if (NimManager.getInstance().isVisitor() && !AppSettings.checkLogin(activity)) return
                dismissFloat()
                // A second tap while the emoji panel is open brings the keyboard back and restores
                // the emoji icon; the panel itself is not hidden here.
                if (emojiPanelShown) {
                    KeyboardUtils.showKeyboard(nimChartInputBarBinding.etContent)
                    setEmojiIcon(false)
                    return
                }
                setQuickBarVisible(false)
                scrollShowEmoji()
                setEmojiIcon(true)
                KeyboardUtils.hideKeyboard(activity)
                // Emoji data is reloaded from the view model each time the panel opens.
                mViewModel.loadData(35)
                mViewModel.loadData(39)
                val addTag = mViewModel.showNetworkEmojiTip.get()
                // The open is tracked only when the network-emoji tip flag has a value.
                addTag?.let { add ->
                    TrackUtil.emojiPanelOpen(getSessionId(), getSessionName(), add)
                }
                nimChartInputBarBinding.viewEmojiRedPoint.visibility = View.GONE
                ClassifyEvent.getInstance().setRefreshCommonEmojiData(true)
            }
        })
    }

    /**
     * 输入栏按钮点击回调
     */
    interface PanelListener {

        fun onMoreClick()

        fun onSendClick()

        fun onEmojiClick()
    }

    /**
     * 发送消息时附带讨论组游戏数据
     */
    fun attachGameExtension(message: IMMessage, text: String?): IMMessage {
        val game = discussGame
        if (game != null) {
            if (text != null && StringUtils2.isNotEmpty(game.gameName) && text.startsWith("#" + game.gameName)) {
                val remoteExtension = message.remoteExtension
                // The key is written only into an existing extension map; when remoteExtension is
                // null the message goes out without it.
                if (remoteExtension != null) {
                    remoteExtension["nim_discuss_game_recommend"] = GsonUtils.toJson(game)
                    message.remoteExtension = remoteExtension
                }
            }
            DataReporter.postData(
                RecommendGameCollectBean(
                    NimManager.getInstance().getSessionId(),
                    NimManager.getInstance().getSessionName(),
                    game.gameId,
                    game.gameName,
                    30
                )
            )
        }
        return message
    }

    /**
     * 回复相关数据会设置到发送消息内容中
     */
    fun attachReplayExtension(msg: IMMessage): IMMessage {
        val replayBean = mViewModel.replayBean.get()
        if (replayBean != null && replayBean.haveReplay()) {
            val remoteExtension = msg.remoteExtension
            if (remoteExtension != null) {
                remoteExtension["replay_message"] = GsonUtils.toJson(replayBean)
                msg.remoteExtension = remoteExtension
            }
        }
        return msg
    }

    fun attachReceiverModel(chartReceiverModel: ChartReceiverModel) {
        // Until this is called, scrollMessageToBottom does nothing.
        receiverModel = chartReceiverModel
    }

    /** The game of the group, once the server has answered the enter request. */
    fun setGameId(gameId: Int) {
        // With a non-zero gameId, updateRecommendIcon shows the no-game icon whatever count it is
        // given, and onRecommendGameCount stops changing it.
        groupInfo?.gameId = gameId
        updateRecommendIcon(0)
    }


    ////////////////////////////////////////////////////////////////////////////////////////////////
    ///////////////////////////////////////////emojiPanal/////////////////////////////////////////////
    ////////////////////////////////////////////////////////////////////////////////////////////////
    //表情或更多面板是否显示中
    fun isPanelVisible(): Boolean {
        // True while either panel is anything other than GONE, so INVISIBLE also counts as open.
        return nimChartEmojiBinding.root.visibility != View.GONE || nimChartKitBinding.root.visibility != View.GONE
    }

    /**
     * When isNetEmoji is set, position is ignored: the network emoji screen opens, its red dot and
     * tip flag are cleared, and the pager is left as it is.
     */
    private fun switchEmojiPage(position: Int, isNetEmoji: Boolean) {
        try {
            if (isNetEmoji) {
                NetworkEmojiActivity.start(activity)
                val addTag = mViewModel.showNetworkEmojiTip.get()
                addTag?.let {
                    TrackUtil.networkEmojiClick(getSessionId(), getSessionName(), it)
                }
                nimChartEmojiBinding.viewNetworkRedPoint.visibility = View.GONE
                mViewModel.showNetworkEmojiTip.set(false)
                return
            }
            // The action button changes with the page: on the collection page it opens emoji
            // management, on the system page it deletes a character, as onEmojiDeleteClick also
            // decides.
            if (isCollectEmojiPos(position)) {
                Glide.with(activity).load(R.drawable.manager_emoji_icon).into(nimChartEmojiBinding.ivEmojiAction)
            } else if (isSysEmojiPos(position)) {
                Glide.with(activity).load(R.drawable.delete_emoji_icon).into(nimChartEmojiBinding.ivEmojiAction)
            }
            logEmojiTab(position)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun isCollectEmojiPos(pos: Int): Boolean {
        // An index past the end yields false instead of throwing, so callers can pass any pager
        // position.
        return if (pos < emojiFragmentList.size) {
            emojiFragmentList[pos] is CollectionEmojiFragment
        } else false
    }

    fun isSysEmojiPos(pos: Int): Boolean {
        return if (pos < emojiFragmentList.size) {
            emojiFragmentList[pos] is SysEmojiFragment
        } else false
    }

    fun logEmojiTab(pos: Int) {
        if (isSysEmojiPos(pos)) {
            TrackUtil.sysEmojiTabClick(getSessionId(), getSessionName())
        } else if (isCollectEmojiPos(pos)) {
            TrackUtil.collectEmojiTabClick(getSessionId(), getSessionName())
        }
    }

    /**
     * 表情列表点击的事件
     */
    override fun onEmojiSelected(bean: OnLineEmojiDetailBean) {
        // The label is what gets inserted; an empty label is ignored.
        val emojiName = bean.emojiCommonLabel
        if (TextUtils.isEmpty(emojiName)) {
            return
        }
        // The literal label "\delete" acts as backspace by sending one DEL key-down to the text
        // box.
        if (emojiName == "\\delete") {
            nimChartInputBarBinding.etContent.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))
        } else {
            TrackUtil.emojiClick(getSessionId(), getSessionName())
            var start = nimChartInputBarBinding.etContent.selectionStart
            val selectionEnd = nimChartInputBarBinding.etContent.selectionEnd
            // A negative selectionStart, meaning the box has no selection, is treated as offset 0.
            if (start < 0) {
                start = 0
            }
            val end = if (start >= 0) selectionEnd else 0
            // The label replaces the selected range, or is inserted at the cursor when start
            // equals end; for example, with "hi|" selected at 2..2 and label "[smile]", the text
            // becomes "hi[smile]".
            nimChartInputBarBinding.etContent.text?.replace(start, end, emojiName)
        }
    }

    /**
     * @ 成员后插入对应文本
     */
    override fun addAitMember(memberInfo: MemberInfo, addAtSymbol: Boolean) {
        // A member with no nimUser stands for "everyone"; the inserted text is then "所有人 " with no
        // "@", so the "@" is expected to be in the box already.
        var text = "所有人 "
        // "所有人 " is 4 characters, and 1 more is for the "@"; with selectionStart 10 the recorded
        // position is 15, the end of "@所有人 ".
        val allBean = AitBean(selectionStart + 4 + 1, "@" + "所有人 ")
        // The keyboard is shown after 200 ms, which lets the member picker finish closing first.
        activity.lifecycleScope.launch {
            delay(200)
            KeyboardUtils.showKeyboard(nimChartInputBarBinding.etContent)
        }
        if (memberInfo.nimUser == null) {
            AitManager.getAitMap()[allBean] = memberInfo
        } else {
            text = memberInfo.nickOrName + " "
            // For a named member, the position is selectionStart plus the name with its trailing
            // space plus one "@"; for "Tom " typed at 6 that gives 11.
            val aitBean = AitBean(selectionStart + text.length + 1, "@$text")
            // When the caller asks for the "@" to be added, the position is counted from the end
            // of the current text instead, and "@" is put in front of the inserted name.
            if (addAtSymbol) {
                aitBean.curPos = nimChartInputBarBinding.etContent.text.toString().length + text.length + 1
                text = "@$text"
            }
            AitManager.getAitMap()[aitBean] = memberInfo
        }
        // The text goes in at the live cursor, which can differ from the selectionStart stored by
        // the last edit.
        nimChartInputBarBinding.etContent.editableText.insert(nimChartInputBarBinding.etContent.selectionStart, text)
    }

    private fun onNetworkEmojiClick(v: View?) {
        switchEmojiPage(0, true)
    }

    private fun onSysEmojiTabClick(v: View?) {
        // The whole list is scanned, so the last matching page wins; with the current layout only
        // index 0 is a system page.
        emojiFragmentList.forEachIndexed { index, _ ->
            if (isSysEmojiPos(index)) {
                nimChartEmojiBinding.vpEmoji.currentItem = index
            }
        }
    }

    private fun onCollectEmojiTabClick(v: View?) {
        emojiFragmentList.forEachIndexed { index, _ ->
            if (isCollectEmojiPos(index)) {
                nimChartEmojiBinding.vpEmoji.currentItem = index
            }
        }
    }

    //表情 删除及跳转表情管理
    private fun onEmojiDeleteClick(v: View?) {
        // The current pager page decides what the action button does, matching the icon set in
        // switchEmojiPage.
        if (isCollectEmojiPos(nimChartEmojiBinding.vpEmoji.currentItem)) {
            EmojiImgManagerActivity.start(activity)
            TrackUtil.emojiManageClick(getSessionId(), getSessionName())
        } else {
            nimChartInputBarBinding.etContent.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))
            TrackUtil.emojiDeleteClick(getSessionId(), getSessionName())
        }
    }

    /**
     * Listening on the bottom strip swallows taps there, so they never reach the views underneath.
     */
    private fun onIgnoredClick(v: View?) {
        //消耗点击事件
    }

    /**
     * Sets scrolling so the keyboard hiding while the panel opens does not reset the layout in
     * onKeyboardHide; the flag clears 1000 ms after the first open and 300 ms after later ones.
     */
    private fun scrollShowEmoji() {
        scrolling = true
        val offset: Int
        // Switching from the kit hides it and animates from kitHeight, so the container goes
        // straight from 226 dp to 244 dp.
        if (nimChartKitBinding.root.visibility == View.VISIBLE) {
            nimChartKitBinding.root.visibility = View.GONE
            offset = kitHeight
        } else {
            offset = 0
        }
        //伪键盘的位置处理
        setInputHeight(if (keyboardShown) emojiHeight else offset, emojiHeight)
        setViewVisible(nimChartEmojiBinding.root, true)

        activity.lifecycleScope.launch {
            if (emojiFirstScroll) {
                emojiFirstScroll = false
                delay(1000)
            } else {
                delay(300)
            }
            scrolling = false
        }
    }

    /**
     * Same as scrollShowEmoji with the panels swapped, but the scrolling flag always clears after
     * 300 ms.
     */
    private fun scrollShowMoreKit() {
        scrolling = true
        val offset: Int
        if (nimChartEmojiBinding.root.visibility == View.VISIBLE) {
            nimChartEmojiBinding.root.visibility = View.GONE
            offset = emojiHeight
        } else {
            offset = 0
        }

        // From the emoji panel, the container shrinks from 244 dp to 226 dp; with the keyboard up
        // it starts at kitHeight and does not move.
        setInputHeight(if (keyboardShown) kitHeight else offset, kitHeight)
        setViewVisible(nimChartKitBinding.root, true)
        activity.lifecycleScope.launch {
            delay(300)
            scrolling = false
        }
    }

    /**
     * 输入框高度变化时消息列表滚动到底部
     */
    private fun updateInputBarHeight() {
        // inputBarHeight starts at 0, so the first measured layout also scrolls the list to the
        // bottom.
        if (nimChartInputBarBinding.etContent.measuredHeight != inputBarHeight) {
            inputBarHeight = nimChartInputBarBinding.etContent.measuredHeight
            scrollMessageToBottom()
        }
    }

    /**
     * 如果有@成员，刷新@数据
     */
    private fun flushAit() {
        // Listeners are told only when the sent text contained at least one @ mention.
        if (AitManager.hasAit()) {
            NimManager.getInstance().notifyAitChanged()
        }
    }

    /**
     * 发送
     */
    private fun sendMessage() {
        // Checks run in order: can-send permission, empty text, question minimum length, send
        // already in progress, then mute; any of them stops the send quietly or with a toast.
        if (!NimManager.getInstance().checkCanSend(activity)) return
        val input = nimChartInputBarBinding.etContent.text.toString()
        if (TextUtils.isEmpty(input)) {
            return
        }
        //问答不超过3个字不让发送
        if (QuestionHelper.getInstance().isQuestionMode() && input.length <= 3) {
            ToastUtil.showToast(activity, activity.getString(R.string.string_question_none))
            return
        }
        // The sending flag blocks a second send until the callback of the first one resets it.
        if (sending) {
            return
        }
        if (NimManager.getInstance().isMuted()) {
            return
        }
        sending = true
        //表情输入埋点
        TrackUtil.sendTextMessage(
            getSessionId(),
            getSessionName(),
            EmojiXmlLoader.getInstance().getEmojiNames(input),
            EmojiXmlLoader.getInstance().getEmojiCount(input)
        )
        // The message goes to the team tid; the extensions are then added in place on the same
        // object in the order reply, question, game.
        val msg = NimManager.getInstance().createTextMessage(tid, SessionTypeEnum.Team, input)
        attachReplayExtension(msg)
        QuestionHelper.getInstance().attachQuestion(msg)
        attachGameExtension(msg, input)
        NimManager.getInstance().sendMessage(msg, object : RequestCallback<Void> {
            // Only success clears the input, replay and @ state; on failure or exception the text
            // stays in the box and only the sending flag is reset, so the user can try again.
            override fun onSuccess(param: Void?) {
                clearInput()
                flushAit()
            }

            override fun onFailed(code: Int) {
                sending = false
            }

            override fun onException(exception: Throwable?) {
                sending = false
            }
        })
    }

    private fun clearInput() {
        // The @ map is cleared before the text, so the deletion callbacks from setText("") find no
        // mentions left.
        AitManager.getAitMap().clear()
        sending = false
        mViewModel.replayBean.set(ReplayBean())
        nimChartInputBarBinding.etContent.setText("")
        nimChartInputBarBinding.etContent.isLongClickable = true
        QuestionHelper.getInstance().reset()
    }

    private fun onQuickItemClick(position: Int) {
        // Positions index quickList directly, so they must match the adapter built on the same
        // list.
        TrackUtil.quickBarClick(getSessionId(), getSessionName(), quickList[position].title)
        // Link type 16 also reports the wiki post data from NimManager before jumping.
        if (quickList[position].linkType == 16) {
            val bean = NimManager.getInstance().getWikiPostData()
            DataReporter.postData(
                WikiPostBean(
                    bean.gameId,
                    bean.gameName,
                    bean.groupId,
                    bean.groupName,
                    4
                )
            )
        }
        val trackData = createTrackData()
        // The jump is made from the item's link type, URL and subject type, with the group name
        // and id as tracking data.
        JumpUtil.jump(
            activity,
            quickList[position].linkType,
            quickList[position].jumpurl,
            quickList[position].subjectType,
            trackData
        )
    }

    fun createTrackData(): TrackData {
        val trackData = TrackData.getInstance().create()
        trackData.setGroupName(getSessionName())
        trackData.setGroupId(getSessionId())
        return trackData
    }

    fun setupKitList() {
        initKitBar()
    }

    fun initKitBar() {
        // Photo is position 0 and question is position 1; onKitItemClick depends on this order.
        val mAdapter = KitAdapter(
            listOf(
                KitBean("相片", R.drawable.nim_ic_photo_kit),
                KitBean("提问", R.drawable.ic_question_green)
            )
        )
        mAdapter.setOnItemClickListener { _, _, position ->
            onKitItemClick(position)
        }
        // Four columns, so both entries sit in the first row.
        nimChartKitBinding.rvKit.layoutManager = GridLayoutManager(activity, 4)
        nimChartKitBinding.rvKit.adapter = mAdapter
    }

    private fun onKitItemClick(position: Int) {
        // Any other position is ignored.
        if (position == 0) {
            openPicker()
        } else if (position == 1) {
            clickQuestion(1)
        }
    }

    /**
     * Muted users, users who cannot send, and flavors without access stop before the picker opens.
     */
    fun openPicker() {
        if (NimManager.getInstance().isMuted()) {
            return
        }
        if (!NimManager.getInstance().checkCanSend(activity)) return
        if (!FlavorsUtil.checkAccess(activity, true)) return
        TrackUtil.photoKitClick(getSessionId(), getSessionName())
        // One image at most, GIF allowed and compressed; the result comes back to the activity
        // under PictureConfig.CHOOSE_REQUEST.
        PictureSelector.create(activity)
            .openGallery(SelectMimeType.ofImage())
            .isGif(true)
            .setImageEngine(ImageLoader2.getAdapter())
            .setMaxSelectNum(1)
            .setCompressEngine(PictureEngines.createCompressEngine())
            .setPermissionsInterceptListener(PictureEngines.getPermissionInterceptor())
            .forResult(PictureConfig.CHOOSE_REQUEST)
    }

    /**
     * 关闭回复
     */
    private fun onReplayClose(v: View?) {
        // An empty ReplayBean clears the reply; when the question state is 2, the question text is
        // removed from the box as well.
        mViewModel.replayBean.set(ReplayBean())
        if (QuestionHelper.getInstance().getQuestionState() == 2) {
            InputHelper.clearQuestion(nimChartInputBarBinding.etContent)
        }
    }

    /**
     * 聊天框的点击监听
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun onInputTouch(v: View, event: MotionEvent): Boolean {
        // For a visitor who is not logged in, only ACTION_DOWN goes further, and only if
        // checkLogin succeeds; every other event of such a user returns at once.
        if (NimManager.getInstance().isVisitor() && !AppSettings.isLogin()
            && (event.action != MotionEvent.ACTION_DOWN || !AppSettings.checkLogin(activity))
        ) {
            return false
        }
        // The panel and keyboard work happens on ACTION_UP, so a drag that never lifts inside the
        // box changes nothing.
        if (event.action == MotionEvent.ACTION_UP) {
            // When the keyboard is already up, the tap only keeps the list at the bottom and
            // resets the emoji icon.
            if (AppSettings.isSoftInputShown(activity)) {
                scrollMessageToBottom()
                setEmojiIcon(false)
            } else {
                // The scroll root moves up by emojiHeight at the same moment the keyboard is
                // requested, and hideEmojiKit then removes the panels without animation, so the
                // box does not jump while the keyboard rises.
                activity.findViewById<NimScrollRoot>(com.dalsalor.yiyuan.R.id.ll_scroll).scrollTo(0, emojiHeight)
                KeyboardUtils.showKeyboard(nimChartInputBarBinding.etContent)
                setEmojiIcon(false)
                hideEmojiKit(noAnimation = true, force = true)
                setQuickBarVisible(false)
                dismissFloat()
            }
            // Runs for every ACTION_UP that got this far, whether or not the keyboard was already
            // shown.
            InputHelper.onInputClick(activity, nimChartInputBarBinding.etContent)
        }
        return false
    }

    /**
     * 关闭浮层
     */
    private fun dismissFloat() {
        NimFloatViewHelper.getInstance().dismissFloatView(4)
    }

    fun scheduleRecommend() {
        // Posting on the icon view delays the first check until the view's queue runs; later
        // retries go through handler and recommendTask.
        nimChartInputBarBinding.ivRecommendGameIcon.post { onRecommendTick() }
    }

    /**
     * 推荐游戏入口的首次引导
     */
    fun onRecommendTick() {
        val status = RecommendConfig.recommendStatus
        // Status 1 retries every 100 ms until the status changes.
        if (status == 1) {
            //状态为1时稍后重试
            handler.postDelayed(recommendTask, 100)
            return
        }
        // The first-time guide and its float view appear only once per install; the pref key is
        // set right after.
        if (status == 2 && !PrefUtils.getBoolean("config_chat_recommend")) {
            Glide.with(activity).load(R.drawable.recommend_game_first_show_icon)
                .placeholder(R.drawable.recommend_game_first_show_icon)
                .into(nimChartInputBarBinding.ivRecommendGameIcon)
            val view = RecommendGameFloatView(activity, nimChartInputBarBinding.ivRecommendGameIcon, groupInfo)
            NimFloatViewHelper.getInstance().addFloatView(view)
            PrefUtils.putBoolean("config_chat_recommend", true)
        }
        // Every status other than 1 ends here and marks the check done; finishQuickInit sets it
        // back to false before starting a new one.
        RecommendConfig.recommendChecked = true
    }

    /**
     * 展示快捷栏的逻辑
     */
    fun setQuickBarVisible(visible: Boolean, scrollTo: Boolean = true) {
        // With an empty list the bar stays hidden whatever visible says, and the list is not
        // scrolled.
        if (quickList.size < 1) {
            nimChartInputBarBinding.rvQuick.visibility = View.GONE
            return
        }
        nimChartInputBarBinding.rvQuick.visibility = if (visible) View.VISIBLE else View.GONE
        if (scrollTo) {
            scrollMessageToBottom()
        }
    }

    /**
     * 快捷栏加载完成后的逻辑
     */
    private fun finishQuickInit() {
        // The flag is reset first, so onRecommendTick decides again for this room.
        RecommendConfig.recommendChecked = false
        scheduleRecommend()
        // When the first quick entry has link type 16, the question tip and, for non-visitors, the
        // wiki bubble are tried 100 ms later, once the items have a layout; that path returns
        // without calling showFloatView here, which showWikiData calls itself.
        if (quickList.size > 0 && quickList[0].linkType == 16) { //第一个快捷入口为百科
            nimChartInputBarBinding.rvQuick.postDelayed({
                checkShowQuestionTip()
                if (!NimManager.getInstance().isVisitor()) {
                    checkShowWikiPop()
                }
            }, 100)
            return
        }
        // With any other first entry, or an empty list, the queued float views show at once.
        NimFloatViewHelper.getInstance().showFloatView()
    }

    /**
     * true 显示键盘图标，false 显示表情图标
     */
    private fun setEmojiIcon(emojiState: Boolean) {
        if (emojiState) {
            nimChartInputBarBinding.ivEmoji.setImageResource(R.drawable.nim_ic_keyboard)
        } else {
            nimChartInputBarBinding.ivEmoji.setImageResource(R.drawable.nim_ic_emoji)
        }
        // emojiPanelShown follows the icon, so onEmojiClick toggles by the icon state rather than
        // by the panel's visibility.
        emojiPanelShown = emojiState
    }

    fun setViewVisible(view: View, show: Boolean) {
        view.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * 设置底部面板的高度并执行过渡动画
     * @param start 动画起始高度
     * @param height 面板高度
     */
    fun setInputHeight(start: Int, height: Int) {
        // The placeholder space takes the final height at once, while the container animates from
        // start to height over 300 ms; a call with 0 and 0 collapses both.
        actBinding.panelSpace.layoutParams.height = height
        actBinding.panelContainer.animateHeight(start, height, 300)
    }

    private fun setEmojiMargin(margin: Int) {
        val layoutParams = nimChartEmojiBinding.viewIndicator.layoutParams as RelativeLayout.LayoutParams
        // The indicator moves by its start margin, which onPageScrolled sets.
        layoutParams.marginStart = margin
        nimChartEmojiBinding.viewIndicator.layoutParams = layoutParams
    }

    /**
     * 隐藏表情和更多面板
     */
    fun hideEmojiKit(noAnimation: Boolean = false, force: Boolean = false, scrollToBottom: Boolean = true) {
        // With both panels already gone and force false, the call shows the quick bar and zeroes
        // the panel height with no animation.
        if (nimChartEmojiBinding.root.visibility == View.GONE && nimChartKitBinding.root.visibility == View.GONE && !force) {
            setQuickBarVisible(true, scrollToBottom)
            setInputHeight(0, 0)
            return
        }
        // The animation starts from the kit's height if the kit is open, and otherwise from the
        // emoji panel's height.
        val start = if (nimChartKitBinding.root.visibility == View.VISIBLE) kitHeight else emojiHeight
        // Without animation only the views are hidden; the panel height stays as it was, which
        // onInputTouch relies on while the keyboard takes that space.
        if (noAnimation) {
            nimChartEmojiBinding.root.visibility = View.GONE
            nimChartKitBinding.root.visibility = View.GONE
        } else {
            setQuickBarVisible(true)
            setInputHeight(start, 0)
            nimChartEmojiBinding.root.visibility = View.GONE
            nimChartKitBinding.root.visibility = View.GONE
        }
        setEmojiIcon(false)
    }

    /**
     * 按配置刷新表情页
     */
    fun updateEmojiPager(pagerBean: ControlEmojiPagerBean) {
        // The list is rebuilt, then the adapter is told, so the pager shows the new set of pages.
        emojiFragmentList.clear()
        addEmojiFragments(pagerBean)
        nimChartEmojiBinding.vpEmoji.adapter?.notifyDataSetChanged()
        // Flags that are off hide their tab; turning one back on here does not make a hidden tab
        // visible again.
        if (!pagerBean.showNetworkEmoji) {
            nimChartEmojiBinding.rlNetworkEmoji.visibility = View.GONE
            mViewModel.showNetworkEmojiTip.set(false)
        }
        if (!pagerBean.showCollectEmoji) {
            nimChartEmojiBinding.llCollectEmoji.visibility = View.GONE
        }
        // After a rebuild the pager goes to the system page, which addEmojiFragments always puts
        // at index 0.
        emojiFragmentList.forEachIndexed { index, _ ->
            if (isSysEmojiPos(index)) {
                nimChartEmojiBinding.vpEmoji.currentItem = index
            }
        }
    }

    fun hideKeyboardIfShown() {
        // keyboardShown is kept up to date by onKeyboardShow and onKeyboardHide, so this never
        // asks to hide a keyboard that is not up.
        if (!keyboardShown) {
            return
        }
        KeyboardUtils.hideKeyboard(activity)
    }

    fun initInputPanels() {
        setupEmojiPager()
        setupEmojiClicks()
    }

    fun setupEmojiClicks() {
        nimChartEmojiBinding.rlNetworkEmoji.setOnClickListener(this::onNetworkEmojiClick)
        nimChartEmojiBinding.llSysEmoji.setOnClickListener(this::onSysEmojiTabClick)
        nimChartEmojiBinding.llCollectEmoji.setOnClickListener(this::onCollectEmojiTabClick)
        nimChartEmojiBinding.flEmojiAction.setOnClickListener(this::onEmojiDeleteClick)
        nimChartEmojiBinding.viewEmojiBottom.setOnClickListener(this::onIgnoredClick)
    }

    /**
     * The system page, whose clicks come back to onEmojiSelected, is always added; the collection
     * page only when showCollectEmoji is true.
     */
    fun addEmojiFragments(pagerBean: ControlEmojiPagerBean) {
        val sysEmojiFragment = SysEmojiFragment()
        sysEmojiFragment.setEmojiListener(this)
        emojiFragmentList.add(sysEmojiFragment)
        if (pagerBean.showCollectEmoji) {
            val collectionEmojiFragment = CollectionEmojiFragment.newInstance()
            emojiFragmentList.add(collectionEmojiFragment)
        }
    }

    fun setupEmojiPager() {
        // The pager starts with both the system and collection pages; updateEmojiPager can rebuild
        // it later.
        addEmojiFragments(ControlEmojiPagerBean(true, true))
        val pagerAdapter = FragmentAdapter(activity.supportFragmentManager, emojiFragmentList)
        // pageLimit is 0, and ViewPager treats a limit below 1 as 1.
        nimChartEmojiBinding.vpEmoji.offscreenPageLimit = pageLimit
        nimChartEmojiBinding.vpEmoji.adapter = pagerAdapter
        nimChartEmojiBinding.vpEmoji.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                //指示器跟随滑动
                val offset = DensityUtils.dp2px(64, activity) * positionOffset
                // Frames with a zero offset leave the margin as it was.
                if (positionOffset > 0f) {
                    setEmojiMargin(offset.toInt())
                }
            }

            override fun onPageSelected(position: Int) {
                switchEmojiPage(position, false)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
        // With the list built just above, the pager always starts on page 0 with the indicator at
        // margin 0.
        if (emojiFragmentList.size > 0) {
            nimChartEmojiBinding.vpEmoji.setCurrentItem(0)
            setEmojiMargin(0)
        }

        //显示删除表情按钮
        Glide.with(activity).load(R.drawable.delete_emoji_icon).into(nimChartEmojiBinding.ivEmojiAction)

        nimChartEmojiBinding.setVm(mViewModel)
    }

    /**
     * 软键盘弹起
     */
    override fun onKeyboardShow(height: Int) {
        // Opening the keyboard always scrolls the list to the bottom.
        keyboardShown = true
        scrollMessageToBottom()
    }

    /**
     * 软键盘收起
     */
    override fun onKeyboardHide(height: Int) {
        // While a panel is opening, the keyboard hides as part of that switch, so the quick bar
        // and scroll root are left alone.
        if (!scrolling) {
            //快捷回复栏
            setQuickBarVisible(true, false)
            // Scrolling the root back to 0 undoes the emojiHeight offset set in onInputTouch.
            activity.findViewById<NimScrollRoot>(com.dalsalor.yiyuan.R.id.ll_scroll).scrollTo(0, 0)
        }
        keyboardShown = false
    }

    fun setupInput() {
        actBinding.nimChartBottom.setVm(mViewModel)
        nimChartInputBarBinding.setVm(mViewModel)
        initInputPanels()
        // Without chat permission, only the bindings, emoji panels and recommend icon are set up;
        // typing, the kit, quick links and discuss-game input stay unwired.
        if (NimManager.getInstance().canChat()) {
            initInputBar()
            setupKitList()
            initQuickBar()
            observeDiscussGame()
        }
        // Passing 0 shows the recommend icon unless groupInfo already has a non-zero gameId.
        updateRecommendIcon(0)
    }

    /**
     * 消息列表滚动到底部
     */
    fun scrollMessageToBottom() {
        // Does nothing until attachReceiverModel has been called.
        receiverModel?.let {
            it.scrollToBottom()
        }
    }

    /**
     * 首次进入时显示提问引导
     */
    fun checkShowQuestionTip() {
        // The pref key is written by postQuestionTip only once the tip is shown, so this check
        // repeats until that happens.
        if (!PrefUtils.getBoolean("config_chat_question")) {
            nimChartInputBarBinding.root.post { postQuestionTip() }
        }
    }

    /**
     * 检查是否弹出百科气泡
     */
    fun checkShowWikiPop() {
        activity.lifecycleScope.launch {
            // requestWikiData suspends on the view model request; the bubble is built on the main
            // thread, and a null result shows nothing.
            val wikiData = requestWikiData()
            withContext(Dispatchers.Main) {
                wikiData?.let { showWikiData(it) }
            }
        }
    }

    /**
     * 请求wiki数据
     */
    private suspend fun requestWikiData(): WikiData? {
        // A room with no session id, or with no groupInfo, makes no request.
        if (!StringUtils2.isNotEmpty(NimManager.getInstance().getSessionId())) {
            return null
        }
        val info = groupInfo ?: return null
        // The server gets the first-entry flag as 1 or 0.
        val firstEnterGameRoom = if (info.firstEnterGameRoom) 1 else 0
        val baseDataModel = mViewModel.requestWikiData(NimManager.getInstance().getSessionId(), firstEnterGameRoom)
        return baseDataModel?.data
    }

    /**
     * 保存“小百科”的ID和title
     */
    fun saveWikiBaike(wikiData: WikiData) {
        // The wiki id and title are stored on the shared wiki post data, which onQuickItemClick
        // later reports for link type 16.
        NimManager.getInstance().getWikiPostData().setBaikeId(wikiData.id)
        NimManager.getInstance().getWikiPostData().setBaikeTitle(wikiData.title)
    }

    /**
     * 在快捷栏第一项上显示小百科的气泡
     */
    private fun showWikiData(wikiData: WikiData) {
        saveWikiBaike(wikiData)
        // Posting on the quick bar waits for its layout, so position 0 has a view; if it has none,
        // no bubble is shown.
        nimChartInputBarBinding.rvQuick.post {
            val layoutManager = nimChartInputBarBinding.rvQuick.layoutManager as LinearLayoutManager
            val view = layoutManager.findViewByPosition(0)
            if (view != null) {
                // While the bubble is shown, the quick bar refuses horizontal scrolling, and
                // closing it lets the bar scroll again.
                val helper = WikiPopViewHelper(activity, view, actBinding.messageActivityLayout, wikiData, object : WikiPopListener {
                    override fun close() {
                        setCanScrollQuick(true)
                    }

                    override fun show() {
                        setCanScrollQuick(false)
                    }
                })
                NimFloatViewHelper.getInstance().addFloatView(helper)
                NimFloatViewHelper.getInstance().showFloatView()
            }
        }
    }

    /**
     * 群内推荐游戏数变化时更新按钮
     */
    fun onRecommendGameCount(count: Int) {
        // A room tied to a game ignores count changes, and so does a count of 0 or less; neither
        // changes the icon.
        if (groupInfo != null && groupInfo!!.gameId != 0) {
            return
        }
        if (count <= 0) {
            return
        }
        updateRecommendIcon(count)
    }

    /**
     * 更新推荐游戏按钮icon状态
     */
    fun updateRecommendIcon(firstLoadQuick: Int) {
        // A non-zero gameId shows the no-game icon whatever value is passed.
        if (groupInfo != null && groupInfo!!.gameId != 0) {
            Glide.with(activity).load(R.drawable.recommend_game_nogame_show_icon_test)
                .placeholder(R.drawable.recommend_game_nogame_show_icon_test)
                .into(nimChartInputBarBinding.ivRecommendGameIcon)
            return
        }
        // Only 0 selects the show icon; any other value, such as a positive count from
        // onRecommendGameCount, selects the no-game icon.
        if (firstLoadQuick == 0) {
            Glide.with(activity).load(R.drawable.recommend_game_show_icon_test)
                .placeholder(R.drawable.recommend_game_show_icon_test)
                .into(nimChartInputBarBinding.ivRecommendGameIcon)
            return
        }
        Glide.with(activity).load(R.drawable.recommend_game_nogame_show_icon_test)
            .placeholder(R.drawable.recommend_game_nogame_show_icon_test)
            .into(nimChartInputBarBinding.ivRecommendGameIcon)
    }

    /**
     * 点击问答
     */
    fun clickQuestion(type: Int, message: IMMessage? = null) {
        dismissFloat()
        activity.lifecycleScope.launch {
            // The keyboard is requested 100 ms later, while startQuestion below runs at once.
            delay(100)
            KeyboardUtils.showKeyboard(nimChartInputBarBinding.etContent)
        }
        QuestionHelper.getInstance().startQuestion(nimChartInputBarBinding.etContent, type)
        reportQuestionClickData(type, message)
    }

    fun reportQuestionClickData(type: Int, message: IMMessage?) {
        // Type 1, from the kit, is only tracked; type 2 reports the helper's current question
        // message, or else the message passed in, and reports nothing when both are null.
        if (type == 1) {
            TrackUtil.questionKitClick(getSessionId(), getSessionName())
        } else if (type == 2) {
            val questionMessage = QuestionHelper.getInstance().getQuestionMessage() ?: message
            if (questionMessage != null) {
                activity.lifecycleScope.launch {
                    mViewModel.reportQuestionClick(questionMessage)
                }
            }
        }
    }

    /**
     * 点击回复消息
     */
    @SuppressLint("SetTextI18n")
    fun clickReplay(message: IMMessage) {
        // Runs on the IO dispatcher because user info may be looked up, and switches to Main only
        // to set tvReplay.
        activity.lifecycleScope.launch(Dispatchers.IO) {
            val bean = ReplayBean()
            // A sender nickname gets a full-width colon, and a name from user info gets an ASCII
            // colon; when neither exists, the bean keeps its default nickName.
            if (message.fromNick != null) {
                bean.nickName = message.fromNick + "："
            } else {
                val userInfo: NimUserInfo? = ReceiverUtil.getInstance().getUserInfo(message.fromAccount)
                if (userInfo != null) {
                    bean.nickName = userInfo.name + ":"
                }
            }
            bean.id = message.fromAccount
            if (message.msgType == MsgTypeEnum.text) {
                val builder = SpannableStringBuilder()
                builder.append(bean.nickName)
                    .append(EmojiReplaceUtil.replaceEmoji(activity, SpannableString(message.content)))
                withContext(Dispatchers.Main) {
                    nimChartInputBarBinding.tvReplay.text = builder
                }
                // Texts over 60 characters are cut: when findCutIndex returns a pair, its first
                // value is the cut point and "..." is appended; otherwise the text is cut at
                // exactly 60 with no ellipsis.
                val content = if (message.content.length > 60) { //超过60字截断
                    val pair = EmojiReplaceUtil.findCutIndex(message.content, 60)
                    pair?.let { message.content.subSequence(0, it.first).toString() + "..." }
                        ?: message.content.subSequence(0, 60).toString()
                } else {
                    message.content
                }
                bean.txtContent = content
                mViewModel.replayBean.set(bean)
            } else if (message.msgType == MsgTypeEnum.image) {
                // The thumbnail is the preview, and an empty full URL falls back to it.
                if (message.attachment is ImageAttachment) {
                    bean.imgContent = (message.attachment as ImageAttachment).thumbUrl
                    val detailUrl = (message.attachment as ImageAttachment).url
                    bean.imgDetailUrl = if (TextUtils.isEmpty(detailUrl)) bean.imgContent else detailUrl
                }
                mViewModel.replayBean.set(bean)
            } else if (ReceiverUtil.getInstance().isLinkMessage(message)) {
                var linkTitle = ""
                if (message.attachment is LinkAttachment) {
                    linkTitle = (message.attachment as LinkAttachment).title.toString()
                    bean.linkUrl = (message.attachment as LinkAttachment).link
                } else if (message.attachment is WikiAttachment) {
                    linkTitle = (message.attachment as WikiAttachment).title.toString()
                    bean.linkUrl = (message.attachment as WikiAttachment).link
                }
                val linkText = activity.getString(R.string.string_link_tip) + linkTitle
                withContext(Dispatchers.Main) {
                    nimChartInputBarBinding.tvReplay.text = bean.nickName + linkText
                }
                bean.txtContent = if (linkText.length > 60) linkText.subSequence(0, 60).toString() else linkText
                // Message types other than text, image and link set no reply at all.
                mViewModel.replayBean.set(bean)
            }
        }
    }

    /**
     * 在快捷栏第一项上显示提问引导
     */
    fun postQuestionTip() {
        val layoutManager = nimChartInputBarBinding.rvQuick.layoutManager as LinearLayoutManager
        val firstView = layoutManager.findViewByPosition(0)
        // The tip and its "shown" pref are set only when the first quick item has a view.
        if (firstView != null) {
            val view = QuestionTipFloatView(activity, firstView)
            // The tip is offset 17 dp horizontally and 10 dp vertically from the first quick item.
            view.setOffsetX(DensityUtils.dip2px(activity, 17))
            view.setOffsetY(DensityUtils.dip2px(activity, 10))
            NimFloatViewHelper.getInstance().addFloatView(view)
            PrefUtils.putBoolean("config_chat_question", true)
        }
    }

    fun getGroupInfo(): EnterChartBean.DataList? {
        return groupInfo
    }

    /**
     * 获取当前的群聊ID
     */
    private fun getSessionId(): String {
        return NimManager.getInstance().getSessionId()
    }

    /**
     * 获取当前的群聊名字
     */
    private fun getSessionName(): String {
        return NimManager.getInstance().getSessionName()
    }

    fun canScrollQuickBar(): Boolean {
        // Read by the quick bar's layout manager on every scroll attempt.
        return canScrollQuick
    }

    fun setCanScrollQuick(canScrollQuickBar: Boolean) {
        canScrollQuick = canScrollQuickBar
    }

}
