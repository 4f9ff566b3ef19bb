/*
 * initData starts two requests through request, which runs them on io and answers on the main
 * thread. It drops answers once the view is gone and shows the error message on failure. The
 * card-page answer builds the rank card from the first result that has charts, and the tags answer
 * rebuilds the tag row and selects the first tag. selectTag gives each tag a new RankAdapter,
 * which loadPage then fills a page at a time. tagIndex lets loadPage discard answers for a tag no
 * longer selected, and pageNo holds the last page loaded.
 */
package com.dalsalor.yiyuan.main.home.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.analytics.EventReporter
import app.core.common.feature.home.listener.OnRankCardClickListener
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BaseBindingFragment
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.bean.details.RecommendResultBean
import com.dalsalor.yiyuan.bean.main.RankTagBean
import com.dalsalor.yiyuan.databinding.FragmentRecommendMainBinding
import com.dalsalor.yiyuan.databinding.ItemRankCardBinding
import com.dalsalor.yiyuan.main.home.adapter.RankAdapter
import com.dalsalor.yiyuan.main.home.adapter.RankCardAdapter
import com.dalsalor.yiyuan.main.search.activity.SearchActivity
import com.welvezo.youxiaofuksyz01.R
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * The home page: the search bar, the rank card of the leaderboards (a pager of their top games) and
 * the leaderboard of the chosen board, loaded a page at a time as the list reaches its end.
 */
class RecommendMainFragment : BaseBindingFragment<FragmentRecommendMainBinding>(), OnRankCardClickListener {

    val tags = ArrayList<RankTagBean.DataList>()
    var rankAdapter: RankAdapter? = null
        private set
    var rankCardAdapter: RankCardAdapter? = null
        private set
    /**
     * -1 until a tag is chosen. Each loadPage answer is compared with it.
     */
    private var tagIndex = -1
    /**
     * The last page shown. The load-more listener asks for the page after it.
     */
    private var pageNo = 0
    private val disposables = CompositeDisposable()

    override fun getLayoutRes() = R.layout.fragment_recommend_main

    override fun initViews() {
        mBinding.root.findViewById<View>(R.id.tvSearchBar).setOnClickListener { SearchActivity.jump(requireContext(), null) }
        mBinding.root.findViewById<RecyclerView>(R.id.rvRank).layoutManager = LinearLayoutManager(context)
    }

    override fun initData() {
        request(BTApp.getInstances().httpServer.getHomeCardPage(BasePresenter.createRequestBody(hashMapOf<String, Any>("pageNo" to 1)))) { page ->
            page.dataPage?.result?.firstOrNull { it.rankCardChartsInfo.isNotEmpty() }?.let { showRankCard(it) }
        }
        request(BTApp.getInstances().httpServer.getRankTags(BasePresenter.e(HashMap()))) { bean ->
            tags.clear()
            tags.addAll(bean.dataList)
            val row = mBinding.root.findViewById<LinearLayout>(R.id.llRankTags)
            row.removeAllViews()
            tags.forEachIndexed { index, tag ->
                row.addView(tabView(row, tag.name ?: "") { selectTag(index) })
            }
            // With no tags, no board is selected and the list stays empty.
            if (tags.isNotEmpty()) selectTag(0)
        }
    }

    /** Shows a board's leaderboard from its first page; the list asks for the next pages. */
    fun selectTag(index: Int) {
        // index must be within tags, or the lookup throws.
        val tag = tags[index]
        tagIndex = index
        val row = mBinding.root.findViewById<LinearLayout>(R.id.llRankTags)
        for (i in 0 until row.childCount) row.getChildAt(i).isSelected = i == index
        EventReporter.reportLeaderboardLabelView(tag)
        // A new adapter per tag, instead of clearing the old one, discards the previous tag's rows
        // and load-more state.
        val adapter = RankAdapter(requireActivity(), ArrayList(), tag.id, tag.name ?: "")
        // The listener reads tagIndex and pageNo when it fires, not when it is set.
        adapter.loadMoreModule.setOnLoadMoreListener { loadPage(tagIndex, pageNo + 1) }
        rankAdapter = adapter
        mBinding.root.findViewById<RecyclerView>(R.id.rvRank).adapter = adapter
        loadPage(index, 1)
    }

    private fun loadPage(index: Int, page: Int) {
        // For the second page of a tag with id 7, the params are tagId=7, pageNo=2, pageSize=10.
        val params = hashMapOf<String, Any>("tagId" to tags[index].id, "pageNo" to page, "pageSize" to PAGE_SIZE)
        request(BTApp.getInstances().httpServer.getRankTagGamePage(BasePresenter.e(params))
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError { if (view != null && index == tagIndex) rankAdapter?.loadMoreModule?.loadMoreFail() }) { bean ->
            val adapter = rankAdapter ?: return@request
            // An answer for a tag the user has since left is dropped.
            if (index != tagIndex) return@request
            // A non-zero code shows the server message and marks load-more failed, and pageNo is
            // not advanced, so a retry asks for the same page.
            if (bean.code != 0) {
                showErrorMsg(bean.message)
                adapter.loadMoreModule.loadMoreFail()
                return@request
            }
            pageNo = page
            // Page 1 replaces the list and later pages are appended.
            if (page == 1) adapter.setList(bean.dataPage.result) else adapter.addData(bean.dataPage.result)
            // With totalPages 3, pages 1 and 2 end with loadMoreComplete and page 3 with
            // loadMoreEnd, which marks that no more pages remain.
            if (page >= bean.dataPage.totalPages) adapter.loadMoreModule.loadMoreEnd() else adapter.loadMoreModule.loadMoreComplete()
        }
    }

    private fun showRankCard(card: RecommendResultBean) {
        val container = mBinding.root.findViewById<ViewGroup>(R.id.flRankCard)
        // The card is inflated straight into flRankCard, so each call adds one more card.
        val cardBinding = ItemRankCardBinding.inflate(layoutInflater, container, true)
        cardBinding.tvTitle.text = card.title
        val pager = cardBinding.viewpager
        // The pager takes whatever height the adapter reports for its pages. The second value is
        // ignored.
        val adapter = RankCardAdapter(requireContext(), card.rankCardChartsInfo, card, this) { newHeight, _ ->
            pager.layoutParams = pager.layoutParams.apply { height = newHeight }
        }
        rankCardAdapter = adapter
        pager.adapter = adapter
        // One tab view per chart, in a row that is added to tabLayout. A tab click moves the
        // pager, and the page listener below sets the highlight, so tab and page stay in step
        // whichever is used.
        val tabs = LinearLayout(context)
        card.rankCardChartsInfo.forEachIndexed { index, chart ->
            tabs.addView(tabView(tabs, chart.chartsName) { pager.currentItem = index })
        }
        cardBinding.tabLayout.addView(tabs)
        // The first tab is marked by hand, since no page change is reported for the first page.
        tabs.getChildAt(0)?.isSelected = true
        pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                for (i in 0 until tabs.childCount) tabs.getChildAt(i).isSelected = i == position
            }
        })
        EventReporter.reportHomeCardExposure(card, card.type, card.title, card.keyId)
    }

    override fun onCardClick(type: Int, keyId: Int, title: String, subTitle: String, jumpUrl: String, clickType: Int, gameId: String, gameName: String) {
        // The click is passed on to EventReporter with 1 as its last argument.
        EventReporter.reportCardListClick(type, keyId, title, subTitle, jumpUrl, clickType, gameId, gameName, 1)
    }

    private fun tabView(parent: ViewGroup, name: String, onClick: () -> Unit): TextView =
        (LayoutInflater.from(parent.context).inflate(R.layout.item_home_tab, parent, false) as TextView).apply {
            text = name
            setOnClickListener { onClick() }
        }

    private fun <T : Any> request(call: Observable<T>, onAnswer: (T) -> Unit) {
        disposables.add(call.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ if (view != null) onAnswer(it) }, { showErrorMsg(it.message) }))
    }

    override fun onDestroyView() {
        // Clearing disposes all pending requests, the leaderboard pages included.
        disposables.clear()
        super.onDestroyView()
    }

    companion object {
        const val PAGE_SIZE = 10
    }
}
