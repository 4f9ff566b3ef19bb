/*
 * A popup window for replying to a chat message with an emoji. show stores the reply target, binds
 * the operation bean and click listener, and builds two lists: a six-column grid of recent emojis
 * that ends in an expand/collapse item, and a vertical list of system emoji tabs. It then fetches
 * the system emojis, and when they arrive it pads the recent row from non-recent tabs. Both
 * adapters call back into this class. The toggle item flips the expanded state; any other emoji
 * sends a reply through the view model, reports an event and dismisses the popup.
 */
package com.dalsalor.yiyuan.main.chat.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import app.analytics.EventReporter
import sdk.core.ToastUtil
import app.common.helpers.DensityUtils
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.bean.chart.MoreOperationBean
import com.dalsalor.yiyuan.bean.chart.emoji.OnLineEmojiDetailBean
import com.dalsalor.yiyuan.bean.chart.emoji.PostReplyEmojiBean
import com.dalsalor.yiyuan.bean.chart.emoji.SysEmojiBean
import com.dalsalor.yiyuan.databinding.LayoutReplyEmojiBinding
import com.dalsalor.yiyuan.help.EmojiTagManager
import com.dalsalor.yiyuan.main.chat.adapter.ReplyCommonEmojiAdapter
import com.dalsalor.yiyuan.main.chat.adapter.SysEmojiModelAdapter
import com.dalsalor.yiyuan.main.chat.viewmodel.ReplyEmojiViewModel
import com.dalsalor.yiyuan.main.welfare.view.SysEmojiDecoration
import com.growingio.android.sdk.autoburry.VdsAgent
import app.core.main.listener.OnEmojiClickListener
import app.core.main.listener.OnEmojiClickListener2
import app.core.main.ui.chat.listener.MoreClickListener
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * 回复表情的悬浮窗
 */
class ReplyEmojiView(val context: Context) : PopupWindow(), OnEmojiClickListener2, OnEmojiClickListener {

    /**
     * Inflated lazily on first access. init calls initViews before assigning contentView, so the
     * binding already exists when the root is attached.
     */
    private val mBinding by lazy { LayoutReplyEmojiBinding.inflate(LayoutInflater.from(context)) }
    private var emojiAdapter: ReplyCommonEmojiAdapter? = null
    private var sysEmojiAdapter: SysEmojiModelAdapter? = null
    /**
     * An item whose label and name both equal this tag is the synthetic toggle added by
     * addPlaceholderEmoji. onEmojiClicked checks both fields to tell it apart from a real emoji.
     */
    private val changeEmojiIconTag = "change_emoji_icon"
    /**
     * The emojiAdapter holds this same list. loadRecentEmojis and refreshRecentEmojis change it in
     * place, so the grid only shows changes after a notify call.
     */
    private val recentEmojis = arrayListOf<OnLineEmojiDetailBean>()
    private var sysEmojiList = arrayListOf<SysEmojiBean>()
    /**
     * Ids already placed in the recent row. refreshRecentEmojis uses them to skip duplicates while
     * padding.
     */
    private var recentEmojiIds = arrayListOf<Int>()
    private var gridItemWidth: Int = 0
    private var listItemWidth = 0
    /**
     * The reply target set by show. While it is null, clicks still dismiss the popup but send no
     * reply and no report.
     */
    private var postBean: PostReplyEmojiBean? = null
    private var viewModel: ReplyEmojiViewModel? = null

    init {
        // The window is the screen width minus 70dp. updateMargins reads this width to mirror its
        // offset for messages on the right.
        width = DensityUtils.getScreenWidth(context) - DensityUtils.dp2px(70, context)
        height = DensityUtils.dp2px(234, context)
        isOutsideTouchable = true
        isFocusable = true
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        initViews()
        contentView = mBinding.root
    }

    /**
     * 初始化UI
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun initViews() {
        // Each popup instance creates its own view model to send reply requests.
        viewModel = ReplyEmojiViewModel()

        // 拦截表情面板的点击，避免触发外层的关闭
        mBinding.clEmojiPanel.setOnClickListener { VdsAgent.lambdaOnClick(it) }

        // 触摸外层区域时关闭弹窗
        mBinding.llContainer.setOnTouchListener { _, event ->
            if (event != null) {
                dismiss()
            }
            true
        }

        // 计算gridItem宽度
        gridItemWidth = (DensityUtils.getScreenWidth(context) -
                DensityUtils.dp2px(108, context))
        // listItemWidth is passed to SysEmojiModelAdapter, and gridItemWidth goes to the grid
        // decoration in setupAdapters.
        listItemWidth = DensityUtils.getScreenWidth(context) -
                DensityUtils.dp2px(110, context)
    }

    /**
     * 设置弹窗位置
     */
    fun setPopupPosition(isTop: Boolean, isLeft: Boolean, messageItem: View) {
        // 设置布局方向：true=顶部显示，false=底部显示
        mBinding.setIsTop(isTop)

        // 根据top/bottom状态设置容器内容的对齐方向
        val gravity = if (isTop) Gravity.BOTTOM else Gravity.TOP
        // When the popup sits above the message, its content aligns to the bottom edge so it stays
        // next to the message, and the reverse when it sits below.
        mBinding.llContainer.gravity = gravity

        // 动态调整margin来对齐消息气泡中心点
        updateMargins(isLeft, messageItem)
    }

    /**
     * 显示表情选择弹窗
     */
    fun show(
        bean: MoreOperationBean,
        postBean: PostReplyEmojiBean,
        moreClick: MoreClickListener,
    ) {
        // Stored before binding, so any click after this targets the message passed here.
        this.postBean = postBean
        bindData(bean, moreClick)
        loadEmojiList()
    }

    /**
     * Resets the expanded state, so a later show starts with only the recent row open; bindData
     * also resets it.
     */
    override fun dismiss() {
        // 重置展开状态
        mBinding.setIsExpand(false)
        super.dismiss()
    }

    /**
     * The system emoji list calls this method. A call with isModify true does nothing, not even
     * dismiss.
     */
    override fun onEmojiSelected(emojiBean: OnLineEmojiDetailBean, isModify: Boolean) {
        if (!isModify) {
            // Hands the chosen emoji to EmojiTagManager before the reply request is sent.
            EmojiTagManager.INSTANCE.selectEmojiIfChanged(emojiBean)
            // 发起请求回复
            postBean?.let { post ->
                viewModel?.replyEmoji(
                    post.getRoomId(),
                    post.getMessageId(),
                    emojiBean.getEmojiCommonId(),
                    emojiBean.getEmojiCommonLabel(),
                    post.getNickname(),
                    post.getSpeakAccId(),
                )
                EventReporter.reportEmojiReplyClick(
                    post.getRoomId(),
                    post.getRoomName(),
                    emojiBean.getEmojiCommonId(),
                    post.getMessageId()
                )
            }
            // 关闭弹窗
            dismiss()
        }
    }

    override fun onEmojiClicked(bean: OnLineEmojiDetailBean?) {
        bean?.let {
            // Only the toggle item has this tag in both fields. It flips the expanded state and
            // leaves the popup open; every other item replies and closes.
            if (it.getEmojiCommonLabel() == changeEmojiIconTag && it.getEmojiCommonName() == changeEmojiIconTag) {
                // 切换更多/收起图标并展开/收起更多表情列表
                mBinding.setIsExpand(!mBinding.getIsExpand())
                // 根据展开/收起状态分别上报不同的埋点
                postBean?.let { post ->
                    if (mBinding.getIsExpand()) {
                        // 表情展开点击上报
                        EventReporter.reportEmojiExpandClick(post.getRoomId(), post.getRoomName())
                    } else {
                        // 表情收起点击上报
                        EventReporter.reportEmojiFoldClick(post.getRoomId(), post.getRoomName())
                    }
                }
                // 不关闭弹窗
            } else {
                // 普通表情点击，执行回复并关闭弹窗
                EmojiTagManager.INSTANCE.selectEmojiIfChanged(it)
                // 发起回复请求
                postBean?.let { post ->
                    viewModel?.replyEmoji(
                        post.getRoomId(),
                        post.getMessageId(),
                        it.getEmojiCommonId(),
                        it.getEmojiCommonLabel(),
                        post.getNickname(),
                        post.getSpeakAccId(),
                    )
                    EventReporter.reportEmojiReplyClick(
                        post.getRoomId(),
                        post.getRoomName(),
                        it.getEmojiCommonId(),
                        post.getMessageId()
                    )
                }

                // 关闭弹窗
                dismiss()
            }
        }
    }

    /**
     * 绑定数据到布局
     */
    private fun bindData(
        bean: MoreOperationBean,
        moreClick: MoreClickListener,
    ) {
        mBinding.setMoreClick(moreClick)
        mBinding.setBean(bean)
        // Starts collapsed on every show, whatever state the previous display left.
        mBinding.setIsExpand(false)
        // 默认显示常用表情列表
        setupAdapters()
    }

    private fun setupAdapters() {
        // 设置常用表情适配器（GridLayoutManager，每行6个）
        emojiAdapter = ReplyCommonEmojiAdapter(loadRecentEmojis(), this)
        // Six columns hold up to five recent emojis plus the toggle, so the row fills exactly one
        // line once padded.
        val gridLayoutManager = GridLayoutManager(context, 6)
        mBinding.rvCommonEmoji.layoutManager = gridLayoutManager
        mBinding.rvCommonEmoji.adapter = emojiAdapter
        // 添加网格装饰器
        if (mBinding.rvCommonEmoji.itemDecorationCount == 0) {
            val decoration = SysEmojiDecoration(context, 6, 27, gridItemWidth)
            mBinding.rvCommonEmoji.addItemDecoration(decoration)
        }

        // 设置系统表情列表适配器（LinearLayoutManager，支持向下滚动）
        sysEmojiAdapter = SysEmojiModelAdapter(sysEmojiList, arrayListOf(), 6, listItemWidth)
        val linearLayoutManager = LinearLayoutManager(context)
        mBinding.rvSysEmoji.layoutManager = linearLayoutManager
        mBinding.rvSysEmoji.adapter = sysEmojiAdapter!!
        sysEmojiAdapter!!.setOnEmojiClickListener(this)
    }

    /**
     * 加载最近使用的表情
     */
    private fun loadRecentEmojis(): ArrayList<OnLineEmojiDetailBean> {
        recentEmojis.clear()
        val commonEmojis = EmojiTagManager.INSTANCE.commonEmojis
        // 只展示最近使用的表情以及一个更多的按钮
        try {
            // For example, with 8 common emojis the row gets the first 5 plus the toggle, 6 items.
            // With 3 it gets all 3 plus the toggle, 4 items, which refreshRecentEmojis later pads.
            if (commonEmojis.size > 5) {
                for (i in 0 until 5) {
                    recentEmojis.add(commonEmojis[i])
                }
            } else {
                recentEmojis.addAll(commonEmojis)
            }
            addPlaceholderEmoji()
        } catch (e: Exception) {
            e.printStackTrace()
            // If copying throws, whatever was copied is kept and the toggle is still appended, so
            // the grid always ends with it.
            addPlaceholderEmoji()
        }
        return recentEmojis
    }

    /**
     * 添加占位表情图标
     */
    private fun addPlaceholderEmoji() {
        // 创建占位表情bean
        val emoji1 = OnLineEmojiDetailBean(
            0,
            changeEmojiIconTag,
            changeEmojiIconTag,
            ""
        )
        recentEmojis.add(emoji1)
    }

    /**
     * 动态调整margin来对齐消息气泡中心点
     */
    private fun updateMargins(isLeft: Boolean, anchor: View) {
        val moreEmojiLp = mBinding.flMoreEmoji.layoutParams as LinearLayout.LayoutParams
        val emojiSkipLp = mBinding.flEmojiSkip.layoutParams as LinearLayout.LayoutParams

        // The default horizontal offset is 66dp; the two frames are shifted by this amount so they
        // line up with the message.
        val margin = DensityUtils.dp2px(66, context)
        val avatarWidth = anchor.measuredWidth

        // 如果消息宽度小于两倍固定宽度，则leftTransform = 消息宽度的一半 + 14dp
        val leftTransform =
            if (avatarWidth < margin * 2 && avatarWidth > 0) DensityUtils.dp2px(14, context) + avatarWidth / 2 else margin
        if (isLeft) {
            moreEmojiLp.leftMargin = leftTransform
            emojiSkipLp.leftMargin = leftTransform
        } else {
            // For right-side messages the same offset is measured back from this popup's width
            // instead of from its left edge.
            moreEmojiLp.leftMargin = width - leftTransform
            emojiSkipLp.leftMargin = width - leftTransform
        }

        // Setting the params again asks the views to lay out with the new margins.
        mBinding.flMoreEmoji.layoutParams = moreEmojiLp
        mBinding.flEmojiSkip.layoutParams = emojiSkipLp
    }

    /**
     * 加载系统表情列表
     */
    @SuppressLint("CheckResult", "NotifyDataSetChanged")
    private fun loadEmojiList() {
        val map = HashMap<String, Any>()
        val httpServer = BTApp.getInstances().getHttpServer()
        BasePresenter.addCommonParams(map)
        // The response is handled on the main thread, because the success branch changes lists
        // that adapters display.
        httpServer.getSysEmojis(map)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (it.isSuccess) {
                    sysEmojiList.clear()
                    sysEmojiList.addAll(it.dataList)
                    // Padding runs only after the system emojis are loaded, since it draws its
                    // fillers from sysEmojiList.
                    refreshRecentEmojis()
                    sysEmojiAdapter?.notifyDataSetChanged()
                } else {
                    ToastUtil.showToast(context, it.message)
                }
            }, {
                // A network or parsing error shows its message as a toast and leaves both lists
                // unchanged.
                ToastUtil.showToast(context, it.message)
            })
    }

    /**
     * 刷新最近使用的表情
     * 逻辑：不足6个时，从非最近使用的tab中取尚未出现的表情补足6个，
     * 并把原来的最后一个（更多按钮）移到末尾。
     */
    private fun refreshRecentEmojis() {
        try {
            // 1. 记录已有表情的id
            recentEmojiIds.clear()
            if (recentEmojis.size > 0) {
                for (emoji in recentEmojis) {
                    recentEmojiIds.add(emoji.getEmojiCommonId())
                }
            }

            // 不足6个时用系统表情补足
            if (recentEmojis.size < 6) {
                // 2. 从非最近使用的tab中取未出现过的表情加入到新集合中
                val newRecentEmojis = arrayListOf<OnLineEmojiDetailBean>()

                for (tabEmoji in sysEmojiList) {
                    // 凑满6个即停止
                    if (recentEmojis.size + newRecentEmojis.size >= 6) {
                        break
                    }
                    // Only tabs whose isRecentUsedTab() returns 0 supply fillers; other tabs are
                    // skipped.
                    if (tabEmoji.isRecentUsedTab() == 0) {
                        // The number still missing, recomputed per tab, so later tabs only fill
                        // what earlier tabs left.
                        val needCount = 6 - recentEmojis.size - newRecentEmojis.size
                        // 遍历当前tab的表情包
                        val emojis = tabEmoji.getEmojiCommonOfTabList()
                        if (emojis.size > 0) {
                            var count = 0
                            for (emote in 0 until emojis.size) {
                                if (count >= needCount) break
                                val tabEmote = emojis[emote]
                                // Adding the id right away stops the same emoji from being picked
                                // twice when it appears in several tabs.
                                if (!recentEmojiIds.contains(tabEmote.getEmojiCommonId())) {
                                    newRecentEmojis.add(tabEmote)
                                    recentEmojiIds.add(tabEmote.getEmojiCommonId())
                                    count++
                                }
                            }
                        }
                    }
                }

                // 3. 把最后一个表情（更多按钮）移到新集合末尾，没有则整体移入
                if (recentEmojis.lastOrNull() != null) {
                    newRecentEmojis.add(recentEmojis[recentEmojis.size - 1])
                    recentEmojis.removeAt(recentEmojis.size - 1)
                } else {
                    newRecentEmojis.addAll(recentEmojis)
                    recentEmojis.clear()
                }
                // 4. 将新集合合并到最近表情集合中
                recentEmojis.addAll(newRecentEmojis)

                // 刷新适配器
                emojiAdapter?.notifyDataSetChanged()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
