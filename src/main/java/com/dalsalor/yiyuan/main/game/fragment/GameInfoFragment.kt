/*
 * Builds a game's detail page from several independent data sources: the host pushes game info and
 * comments in through public methods, and the fragment fetches related games, the 648 gift,
 * community posts and like results through a fragment-scoped view model whose LiveData it
 * observes. onCreateView must create the binding before anything else runs, because almost every
 * method dereferences it with !!. Game info is kept both in gameInfo and in the binding's
 * bindData, and click handlers do nothing useful until updateGameInfo has filled them. Community
 * data arrives in two pages: page 0 fills the owner-welfare list and triggers the request for page
 * 1, which fills the community list.
 */
package com.dalsalor.yiyuan.main.game.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.base.BTBaseFragment
import com.dalsalor.yiyuan.bean.base.BaseDataListModel
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.details.DiscountLabelBean
import com.dalsalor.yiyuan.bean.details.GameCommentBean
import com.dalsalor.yiyuan.bean.details.GameInfoResult
import com.dalsalor.yiyuan.bean.details.GameRelateResult
import com.dalsalor.yiyuan.bean.details.GameWelfareCommunityBean
import com.dalsalor.yiyuan.bean.details.Gift648Code
import com.dalsalor.yiyuan.bean.details.Gift648InfoBean
import com.dalsalor.yiyuan.bean.details.TopicLikeBean
import com.dalsalor.yiyuan.bean.details.WelfareContent
import com.dalsalor.yiyuan.bean.messagereplay.MessageReplayBean
import com.dalsalor.yiyuan.bean.userinfo.UserData
import com.dalsalor.yiyuan.databinding.FragmentGameInfoBinding
import com.dalsalor.yiyuan.dialog.CommonTwoOptionDialog
import com.dalsalor.yiyuan.dialog.GameIntroductionDialog
import com.dalsalor.yiyuan.dialog.GiftGuideTipKnowDialog
import com.dalsalor.yiyuan.dialog.gift.Get648giftResultDialog
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.game.activity.GameInfoActivity
import com.dalsalor.yiyuan.main.game.activity.OpenServerActivity
import com.dalsalor.yiyuan.main.game.adapter.GameCommentAdapter
import com.dalsalor.yiyuan.main.game.adapter.GameInfoRelateAdapter
import com.dalsalor.yiyuan.main.game.adapter.GameOwnerWelfareAdapter
import com.dalsalor.yiyuan.main.game.adapter.GameWelfareContentAdapter
import com.dalsalor.yiyuan.main.game.view.MarginVerticalDecoration
import com.dalsalor.yiyuan.main.game.viewmodel.GameInfoVM
import com.dalsalor.yiyuan.main.gift.activity.GiftMainActivity
import com.dalsalor.yiyuan.main.home.view.BottomDecoration
import com.dalsalor.yiyuan.main.user.activity.AuthCurrentPhoneActivity
import com.dalsalor.yiyuan.main.user.activity.VoucherListActivity
import com.dalsalor.yiyuan.main.web.WebActivity
import com.dalsalor.yiyuan.main.welfare.activity.WelfareListActivity
import com.dalsalor.yiyuan.manager.UserManager
import com.dalsalor.yiyuan.utils.TaskUtils
import com.dalsalor.yiyuan.utils.extension.initRecycler
import com.welvezo.youxiaofuksyz01.R
import kotlin.Pair
import okhttp3.internal.toImmutableList
import shared.core.client.click.onSingleClick
import shared.core.client.page.detail.comment.listener.OnCommentActionListener
import shared.core.client.toolbar.ToolbarHost
import app.analytics.EventReporter
import app.common.helpers.AppSettings
import app.common.helpers.DensityUtils
import app.common.helpers.PrefUtils
import app.jsbridge.AppInstallChecker
import app.shared.DownloadQuery
import sdk.core.ToastUtil

class GameInfoFragment : BTBaseFragment(), ToolbarHost {

    /**
     * Holds the view binding from onCreateView onward; the public update methods treat null as
     * "view not ready yet" and retry later.
     */
    private var binding: FragmentGameInfoBinding? = null
    private var relateAdapter: GameInfoRelateAdapter? = null
    private var commentAdapter: GameCommentAdapter? = null
    /**
     * Holds the comments currently shown, at most three; like clicks index into it by adapter
     * position.
     */
    private var commentList: ArrayList<GameCommentBean.Data.DataPage.Result>? = null


    /**
     * The row views of the last comment whose like was clicked, kept so updateLikeState can
     * restyle that row when the result arrives; a second click before the reply replaces them.
     */
    private var likeTextView: TextView? = null
    private var likeIconView: ImageView? = null

    /**
     * Stays 0 until initData reads the fragment argument written by newInstance.
     */
    private var gameId: Int = 0
    private var gameInfo: GameInfoResult.DataBean? = null
    /**
     * 0 while the owner-welfare page is pending and 1 once the community page has been requested;
     * see getCommunityObserver.
     */
    private var communityPage = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding must exist before the three init calls below, since each of them
        // dereferences it.
        binding = FragmentGameInfoBinding.inflate(inflater, container, false)
        initRecyclerViews()
        initData()
        bindClickListeners()
        return binding!!.root
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * 初始化RecyclerView
     */
    private fun initRecyclerViews() {
        binding!!.rvComment.layoutManager = LinearLayoutManager(requireActivity())
        binding!!.rvComment.setHasFixedSize(true)
        binding!!.rvComment.isNestedScrollingEnabled = false
        // Each scroll change feeds the current offset into the header fade and toolbar mode.
        binding!!.scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
            updateHeaderAlpha(scrollY)
        })
    }

    /**
     * Fades the header background as the page scrolls: alpha is scrollY divided by the header
     * height. For example, with a header 300 px tall, scrollY 60 gives 0.2 and keeps the toolbar
     * in its first mode, while scrollY 90 gives 0.3 and switches it. The method does nothing while
     * the page is not visible.
     */
    private fun updateHeaderAlpha(scrollY: Int) {
        if (!isPageVisible) {
            return
        }
        val height = binding!!.headerBg.height
        // A header that has not been laid out yet has height 0; dividing by it would give a
        // non-finite alpha, so 0 is used instead.
        val alpha = if (height == 0) 0f else scrollY / height.toFloat()
        binding!!.headerBg.alpha = alpha
        toolbarDelegate?.changeMode(alpha > 0.2)
    }

    /**
     * 初始化数据
     */
    private fun initData() {
        // The key must match the one written in newInstance.
        arguments?.apply {
            gameId = getInt("mGameId")
        }

        // Related games arrive here and are rendered by bindRelate.
        viewModel.data.observe(viewLifecycleOwner, Observer {
            bindRelate(it)
        })

        viewModel.topicLike.observe(viewLifecycleOwner, Observer {
            updateLikeState(it)
        })

        viewModel.gift648.observe(viewLifecycleOwner, getGift648Observer())
        viewModel.gift648Code.observe(viewLifecycleOwner, getGift648CodeObserver())
        viewModel.communityData.observe(viewLifecycleOwner, getCommunityObserver())
        setupLikeAction()
        // Requests page 0 of community data; the observer chains the request for page 1.
        viewModel.loadCommunity(gameId, communityPage)
    }

    override fun setToolbarDelegate(delegate: ToolbarHost.Delegate) {
        toolbarDelegate = delegate
    }

    private fun setupLikeAction() {
        // Single-shot observer: it unregisters itself on its first callback and loads the 648 gift
        // only when a user is present at that moment.
        UserManager.get().getUserLiveData().observe(viewLifecycleOwner, object : Observer<UserData?> {
            override fun onChanged(userData: UserData?) {
                UserManager.get().getUserLiveData().removeObserver(this)
                if (userData != null) {
                    viewModel.loadGift648(gameId)
                }
            }
        })
        binding?.apply {
            // The click works on the gift648 value the gift648 observer stored in the layout;
            // nothing happens before it arrives or when the user is not logged in.
            layoutGameHeader.layoutWelfare.tvGift648Draw.onSingleClick {
                layoutGameHeader.layoutWelfare.gift648?.let {
                    if (!AppSettings.checkLogin(requireActivity())) return@let
                    // Status 1 starts a draw, 2 and 3 open the gift's detail page, and any other
                    // value is ignored.
                    when (it.canDrawstatus) {
                        1 -> {
                            UserManager.get().userData?.let { userData ->
                                if (userData.bindPhone()) {
                                    // The draw result comes back through the gift648Code observer,
                                    // not here.
                                    viewModel.drawGift648(gameId)
                                } else {
                                    // Without a bound phone number the user is offered a dialog,
                                    // and a positive choice opens phone authentication.
                                    CommonTwoOptionDialog(requireActivity(), "绑定手机", "请先完成绑定手机号", "我再想想", "前往绑定") { check ->
                                        if (check) {
                                            AuthCurrentPhoneActivity.jump(requireActivity(), false)
                                        }
                                    }.show()
                                }
                            }
                            // The receive click is reported whether or not the phone check passed.
                            gameInfo?.let {
                                EventReporter.reportGift648ReceiveClick(gameId, it.gameName)
                            }
                        }
                        2,
                        3 -> {
                            GiftMainActivity.jumpToGiftDetail(requireActivity(), it.giftId)
                            gameInfo?.let {
                                EventReporter.reportDetails648UsedClick(gameId, it.gameName)
                            }
                        }
                    }
                }
            }
        }
        // Also loads the gift unconditionally, so a logged-in user can trigger two loads.
        viewModel.loadGift648(gameId)
    }

    /**
     * Switches a list to WRAP_CONTENT so all of its items are shown instead of the height set in
     * the layout. The list must sit in a RelativeLayout, or the cast below throws.
     */
    private fun resetRecyclerHeight(rv: RecyclerView) {
        //将列表的高度设置为包裹内容
        val lp = rv.layoutParams as RelativeLayout.LayoutParams

        lp.height = RelativeLayout.LayoutParams.WRAP_CONTENT
        rv.layoutParams = lp
        rv.postInvalidate()
    }

    /**
     * 绑定点击事件
     */
    private fun bindClickListeners() {
        binding?.apply {
            layoutGameHeader.tvIntroduction.onSingleClick {
                // bindData is only set by updateGameInfo; until then this click does nothing.
                val gameInfoBean = bindData
                gameInfoBean?.let { gb ->
                    //游戏介绍弹窗
                    GameIntroductionDialog(requireActivity(), gb).show()
                    EventReporter.reportIntroductionPopupView(gameId.toString(), gb.gameName, gb.gameProfile)
                }
            }

            llCommunity.onSingleClick {
                val bean = bindData
                // Uses the first switch entry with switchType 1 and switchStats 1; if there is
                // none, the click does nothing.
                val switchType = bean?.switchList?.filter { itemBean ->
                    itemBean.switchType == 1 && itemBean.switchStats == 1
                }?.getOrNull(0)

                switchType?.let {
                    WebActivity.jump(requireActivity(), it.switchUrl, createTrackData("llCommunity"))
                    bindData?.let { it2 ->
                        EventReporter.reportCommunityPostsAllClick(gameId.toString(), it2.gameName)
                    }
                }
            }

            layoutGameHeader.layoutWelfare.clRebate.onSingleClick {
                bindData?.let { gameInfo ->
                    EventReporter.reportRechargeRebateClick(gameInfo.gameName, gameId, gameInfo.rebateCount)
                    // The click is always reported, but the list opens only when there are
                    // rebates.
                    if (!gameInfo.emptyRebateCount()) {
                        WelfareListActivity.jump(requireActivity(), gameId, gameInfo.gameName)
                    }
                }

            }
            layoutGameHeader.layoutWelfare.clVoucher.onSingleClick {
                bindData?.let { gameInfo ->
                    EventReporter.reportVoucherEntranceClick(gameInfo.gameName, gameId, gameInfo.giftCount)
                    if (!gameInfo.emptyCouponCount()) {
                        VoucherListActivity.jump(requireActivity(), gameId)
                    }
                }

            }
            layoutGameHeader.layoutWelfare.clGift.onSingleClick {
                bindData?.let { gameInfo ->
                    EventReporter.reportGiftEntranceClick(gameInfo.gameName, gameId, gameInfo.giftCount)
                    // Leaves the whole click handler, not just the let block, when there are no
                    // gifts. If bindData is still null, the handler goes on and openGiftPage
                    // returns early.
                    if (gameInfo.emptyGiftCount()) return@onSingleClick
                }
                // The guide dialog appears only while the tip view is visible and the
                // "is_first_open_gift" preference is true, which is also its default; the gift
                // page opens after the user confirms.
                if (layoutGameHeader.layoutWelfare.viewGiftTip.isVisible && PrefUtils.getBoolean(requireContext(), "is_first_open_gift", true)) {
                    GiftGuideTipKnowDialog(requireActivity(), object : GiftGuideTipKnowDialog.OnKnowClickListener {
                        override fun onKnowClick() {
                            openGiftPage()
                        }
                    }).show()
                } else {
                    openGiftPage()
                }
            }

            layoutGameHeader.tvOpenServer.onSingleClick { openServerPage(this@apply) }
            layoutGameHeader.ivOpenServer.onSingleClick { openServerPage(this@apply) }
        }
    }

    /**
     * giftOpenType 0 opens the native gift screen; any other value opens a web page built from
     * gameId.
     */
    private fun openGiftPage() {
        val gameData = gameInfo ?: return
        if (gameData.giftOpenType == 0) {
            GiftMainActivity.jump(requireActivity(), gameId, gameData.gameName)
        } else {
            val trackData = createTrackData("jumpGiftPage")
            WebActivity.jump(requireActivity(), "https://share.example/game/my/gift/$gameId", trackData)
        }
    }

    /**
     * Takes the binding explicitly because it is called from inside the apply block of
     * bindClickListeners.
     */
    private fun openServerPage(binding: FragmentGameInfoBinding) {
        binding.bindData?.let {
            EventReporter.reportDetailOpenServerClick(gameId, it.gameName)
            OpenServerActivity.jump(requireActivity(), gameId, it.gameName)
        }
    }

    /**
     * 更新游戏信息
     */
    fun updateGameInfo(dataBean: GameInfoResult.DataBean) {
        if (binding == null) {
            TaskUtils.postDelayed({ updateGameInfo(dataBean) }, 500)
            return
        }
        gameInfo = dataBean
        bindWelfare(dataBean)
        // The id comes from the host activity's "gameId" intent extra, or -1 if it is missing, not
        // from the fragment argument.
        viewModel.loadGameInfo(requireActivity().intent.getIntExtra("gameId", -1))
        binding?.bindData = gameInfo
        // The discount label is derived from the game's discount ratio, with false as the second
        // argument.
        binding?.discountLabel = DiscountLabelBean.getDefaultLabelBean(dataBean.gameDiscountRatio, false)
    }

    /**
     * 更新相关游戏信息
     */
    private fun bindRelate(result: GameRelateResult?) {
        // A null result leaves the section as it was; an empty list hides it.
        if (result == null) return
        if (result.dataPage.result.isNotEmpty()) {
            relateAdapter = GameInfoRelateAdapter(result.dataPage.result, requireActivity())
            binding!!.llRelate.visibility = View.VISIBLE
            // Three related games per row. Each non-empty emission also adds another bottom
            // decoration to the same list.
            binding!!.rvRelate.layoutManager = GridLayoutManager(context, 3)
            binding!!.rvRelate.addItemDecoration(BottomDecoration(DensityUtils.dp2px(requireActivity(), 17)))
            binding!!.rvRelate.adapter = relateAdapter
        } else {
            binding!!.llRelate.visibility = View.GONE
        }
    }

    /**
     * 更新游戏评论信息
     */
    fun bindComments(bean: GameCommentBean, position: Int, trackData: String?) {
        if (binding == null) {
            TaskUtils.postDelayed({ bindComments(bean, position, trackData) }, 500)
            return
        }
        val list = bean.data.dataPage.result
        if (list.size > 0) {
            // 最多显示三条评论
            commentList = ArrayList()
            if (list.size > 3) {
                for (i in 0..2) {
                    commentList!!.add(list[i])
                }
            } else {
                commentList!!.addAll(list)
            }

            // 最后一条不显示分割线并显示查看更多
            commentList!![commentList!!.size - 1].isNotShowSplit = true
            commentList!![commentList!!.size - 1].isShowLookMore = true

            if (binding!!.llComment != null) {
                //有评论再显示评论的整个控件
                if (commentList!!.size > 0) {
                    binding!!.llComment.visibility = View.VISIBLE
                    // Destructures by position: the fifth and sixth components of bean.data are
                    // the average rating and the per-star list.
                    val (_, _, _, _, ratingAverage, starVos) = bean.data
                    binding!!.tvScore.text = ratingAverage
                    binding!!.tvCommentRule.setOnClickListener { WebActivity.jump(activity, "https://share.example/protocol/comment/rule") }
                    // Expects starVos to hold at least five entries; fewer would throw here.
                    binding!!.pbRating1.progress = starVos[0].ratio
                    binding!!.pbRating2.progress = starVos[1].ratio
                    binding!!.pbRating3.progress = starVos[2].ratio
                    binding!!.pbRating4.progress = starVos[3].ratio
                    binding!!.pbRating5.progress = starVos[4].ratio
                } else {
                    binding!!.llComment.visibility = View.GONE
                }
            }
            // A new adapter is built each time, so the like listener below always indexes the
            // current commentList.
            commentAdapter = GameCommentAdapter(requireActivity(), commentList!!, 0, position, trackData)
            commentAdapter!!.setActionListener(object : OnCommentActionListener {
                override fun onLikeClick(pos: Int, textView: TextView, img: ImageView) {
                    // Login is required before liking; the result arrives through the topicLike
                    // observer, which then uses the views saved here.
                    if (!AppSettings.checkLogin(requireContext())) return
                    likeTextView = textView
                    likeIconView = img
                    viewModel.likeComment(commentList!![pos].commentId)
                }

                override fun onItemClick(pos: Int) {

                }

                override fun onReplyClick(bean: MessageReplayBean.Data) {

                }

            })
            if (binding!!.rvComment != null) {
                binding!!.rvComment.adapter = commentAdapter
            }
        } else {
            if (binding!!.llComment != null) {
                binding!!.llComment.visibility = View.GONE
            }
        }
    }

    /**
     * Hides the welfare block when the welfare name is empty. Type 1 with a non-empty content list
     * shows title/description pairs in level mode; every other case uses the plain-text fallback.
     */
    private fun bindWelfare(bean: GameInfoResult.DataBean) {
        val welfareName = bean.welfareName
        if (TextUtils.isEmpty(welfareName)) {
            binding!!.rlWelfare.visibility = View.GONE
            return
        }
        if (bean.type == 1) {
            if (bean.welfareContentList == null || bean.welfareContentList.size == 0) {
                bindWelfareFallback(bean, welfareName)
                return
            }
            val welfareContentList: List<WelfareContent> = bean.welfareContentList
            val array = ArrayList<Pair<String, String>>()
            for (content in welfareContentList) {
                array.add(Pair(content.title, content.desc))
            }
            bindWelfareContent(true, array)
        } else {
            bindWelfareFallback(bean, welfareName)
        }
    }

    /**
     * Splits the welfare text into lines and shows each line as an item with an empty description;
     * the block is hidden when the text is empty.
     */
    private fun bindWelfareFallback(bean: GameInfoResult.DataBean, welfareName: String?) {
        val welfareContent = bean.welfareContent
        if (!TextUtils.isEmpty(welfareContent)) {
            val welfare = splitLines(welfareContent)
            if (welfare != null) {
                // The welfare name label is set only on this fallback path.
                binding!!.tvWelfareName.text = welfareName
                bindWelfareContent(false, ArrayList(welfare.map { welfareName -> Pair(welfareName, "") }))
            } else {
                binding!!.rlWelfare.visibility = View.GONE
            }
        } else {
            binding!!.rlWelfare.visibility = View.GONE
        }
    }

    /**
     * Splits on newlines, so for example "a\nb" gives the two items "a" and "b".
     */
    private fun splitLines(welfareContent: String): ArrayList<String>? {
        val welfare = welfareContent.split("\n").toImmutableList()
        if (welfare.isEmpty()) return null
        return ArrayList(welfare)
    }

    /**
     * Binds only once: if the list already has an adapter, later calls (for example from a second
     * updateGameInfo) are ignored. isLevel chooses the adapter mode, 2 for title/description pairs
     * and 1 for plain lines.
     */
    private fun bindWelfareContent(isLevel: Boolean, welfare: ArrayList<Pair<String, String>>) {
        binding!!.rvWelfareContent.apply {
            if (adapter != null) return
            adapter = GameWelfareContentAdapter(if (isLevel) 2 else 1, welfare)
            layoutManager = LinearLayoutManager(getActivity())
            isNestedScrollingEnabled = false
            addItemDecoration(MarginVerticalDecoration(DensityUtils.dp2px(getActivity(), 10), DensityUtils.dp2px(getActivity(), 17), DensityUtils.dp2px(getActivity(), 17)))
            // Deferred until after layout, so the visible positions used to decide about the
            // expand button are known.
            post {
                updateWelfareMoreVisibility(this, welfare)
            }
        }
    }

    // 列表未完全显示时展示展开按钮，否则直接展开列表
    private fun updateWelfareMoreVisibility(rv: RecyclerView, welfare: List<Pair<String, String>>) {
        val layoutManager = rv.layoutManager as LinearLayoutManager
        if (layoutManager.findLastVisibleItemPosition() < welfare.size - 1) {
            binding!!.layoutExpandWelfare.root.visibility = View.VISIBLE
            binding!!.layoutExpandWelfare.btnExpand.setOnClickListener {
                resetRecyclerHeight(rv)
                binding!!.layoutExpandWelfare.root.visibility = View.GONE
                if (gameInfo != null) {
                    EventReporter.detailsOnlineBenefitsAllClick(gameId, gameInfo!!.gameName)
                }
            }
        } else {
            resetRecyclerHeight(rv)
        }
    }

    /**
     * Returns true, and asks a GameInfoActivity host to start the download, when the game is not
     * installed, or gameInfo is missing, and there is either no download entry or an entry with
     * status 7. An installed game always yields false. The result is passed to the 648 result
     * dialog.
     */
    private fun canDrawGift(): Boolean {
        val entity = DownloadQuery.getDownloadById(gameId)
        if (gameInfo == null || !AppInstallChecker.isAppInstalled(requireActivity(), gameInfo!!.packageName)) {
            val boolean = entity == null || entity.status == 7
            if (requireActivity() is GameInfoActivity)
                if (boolean) (requireActivity() as GameInfoActivity).performDownGame()
            return boolean
        }
        //app已安装
        return false
    }

    /**
     * Tags tracking data with this class's simple name as the source and the given string as the
     * action.
     */
    private fun createTrackData(s: String) = TrackData.create(GameInfoFragment::class.java.simpleName, s)

    /**
     * Sets up two-step paging. The first successful emission fills the owner-welfare list and
     * requests page 1. Every later successful emission goes to the community list. Failed results
     * are ignored, so a failure on page 0 means page 1 is never requested.
     */
    private fun getCommunityObserver(): Observer<BaseDataListModel<GameWelfareCommunityBean>> {
        return Observer {
            if (it.isSuccess) {
                if (communityPage == 0) {
                    showOwnerWelfare(it.dataList)
                    communityPage = 1
                    viewModel.loadCommunity(gameId, communityPage)
                } else {
                    showCommunity(it.dataList)
                }
            }
        }
    }

    private fun getGift648CodeObserver(): Observer<BaseDataModel<Gift648Code>> {
        return Observer {
            if (it.isSuccess) {
                // After a successful draw, the result dialog is shown and the gift is reloaded so
                // the button reflects its new status.
                Get648giftResultDialog(canDrawGift(), it.data?.giftCode, gameInfo, requireActivity()).show()
                viewModel.loadGift648(gameId)
            } else {
                ToastUtil.showToast(requireContext(), it.message)
            }
        }
    }

    private fun getGift648Observer(): Observer<BaseDataModel<Gift648InfoBean>> {
        return Observer {
            // Pushes the gift into the layout variable that the draw button's click handler reads;
            // a null body clears it.
            binding?.layoutGameHeader?.layoutWelfare?.gift648 = it.data
        }
    }

    /**
     * An empty page leaves the community title hidden. The "all posts" entry is shown only when
     * gameInfo already exists and allows community.
     */
    private fun showCommunity(list: List<GameWelfareCommunityBean>) {
        if (list.isEmpty()) return
        binding?.apply {
            tvTitleCommunity.isVisible = true
            bindWelfareAdapter(rvCommunity, list, false)
            llCommunity.isVisible = gameInfo?.showCommunity() == true
        }
    }

    private fun showOwnerWelfare(list: List<GameWelfareCommunityBean>) {
        if (list.isEmpty()) return
        binding?.apply {
            tvTitleOwnerWelfare.isVisible = true
            bindWelfareAdapter(rvWelfare, list, true)
        }
    }

    /**
     * Lists with more than three items are cut to the first three only when flat is true, which is
     * the owner-welfare path. The "show all" button then swaps in the full list, so 5 items show 3
     * and tapping shows all 5. Community lists are always shown whole.
     */
    private fun bindWelfareAdapter(
        view: RecyclerView,
        list: List<GameWelfareCommunityBean>,
        flat: Boolean
    ) {
        view.initRecycler()
        val isFlat = list.size > 3 && flat
        val newList = if (isFlat) {
            val array = ArrayList<GameWelfareCommunityBean>()
            list.forEachIndexed { index, gameWelfareCommunityBean ->
                if (index < 3) {
                    array.add(gameWelfareCommunityBean)
                }
            }
            array
        } else {
            list
        }
        val adapter = GameOwnerWelfareAdapter(newList, gameInfo)
        if (isFlat) {
            binding!!.llWelfareMore.isVisible = true
            binding!!.tvShowAllWelfare.setOnClickListener {
                binding!!.llWelfareMore.isVisible = false
                adapter.setData(list)
                adapter.notifyDataSetChanged()
                binding!!.layoutContent.postInvalidate()
            }
        }
        view.adapter = adapter
    }

    /**
     * Set by the host through setToolbarDelegate; while it is null, header scrolling changes only
     * the alpha.
     */
    private var toolbarDelegate: ToolbarHost.Delegate? = null
    /**
     * Toggled by the onVisible and onInvisible callbacks; header updates are skipped while it is
     * false.
     */
    private var isPageVisible = false

    override fun onVisible() {
        isPageVisible = true
        // The visible callback can arrive before the view exists; once the view is there, the
        // header is recalculated from the current scroll offset.
        if (view == null) return
        updateHeaderAlpha(binding!!.scrollView.scrollY)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Has an effect only if onVisible has already marked the page visible; otherwise onVisible
        // will apply the header state later.
        updateHeaderAlpha(binding!!.scrollView.scrollY)
    }

    override fun onInvisible() {
        isPageVisible = false
    }

    /**
     * Scoped to this fragment, so its data lives as long as the fragment instance.
     */
    private val viewModel: GameInfoVM by viewModels()

    private fun updateLikeState(bean: TopicLikeBean) {
        // Code 0 restyles the saved like row, -1 shows a generic error toast, and any other code
        // shows the server's message.
        when (bean.code) {
            0 -> {
                likeTextView?.let {
                    it.text = bean.data.likeShow
                    // Type 0 selects the grey colour and the iv_agree icon; any other type selects
                    // the app colour and iv_agree_choice.
                    it.setTextColor(if (bean.data.type == 0) ContextCompat.getColor(requireContext(), R.color._8A8A8F) else ContextCompat.getColor(requireContext(), R.color.appColor))
                }
                likeIconView?.let {
                    it.setImageResource(if (bean.data.type == 0) R.drawable.iv_agree else R.drawable.iv_agree_choice)
                }
            }
            -1 -> {
                ToastUtil.showToast(requireActivity(), "系统错误")
            }
            else -> {
                ToastUtil.showToast(requireContext(), bean.message)
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(gameId: Int): GameInfoFragment {
            val fragment = GameInfoFragment()
            val bundle = Bundle()
            bundle.putInt("mGameId", gameId)
            fragment.arguments = bundle
            return fragment
        }
    }
}
