/*
 * Pages a ViewPager of rank cards, where each page is a card layout whose RecyclerView lists that
 * card's games through RankItemGameInfoAdapter. For each page it installs an icon resolver for the
 * first five rows and a click handler that opens game details and forwards the click to the
 * optional listener. A one-shot layout listener on each page's list reports its height. The
 * adapter keeps the tallest height seen in pageHeight and passes the new and old values to
 * heightCallback. getItemPosition returns POSITION_NONE, so a data-set change rebuilds every page.
 */
package com.dalsalor.yiyuan.main.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.PagerAdapter
import app.core.common.helpers.ext.IdConverter
import com.dalsalor.yiyuan.bean.details.RecommendResultBean
import com.dalsalor.yiyuan.bean.growing.GrowingData
import com.dalsalor.yiyuan.databinding.CardRankLisLayoutBinding
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.game.activity.GameInfoActivity
import com.dalsalor.yiyuan.main.home.view.WrapContentRecyclerView
import com.welvezo.youxiaofuksyz01.R
import app.core.common.feature.download.tracker.view.ViewTagHelper
import app.core.common.feature.home.listener.OnRankCardClickListener

class RankCardAdapter(
    var context: Context,
    private var dataList: List<RecommendResultBean.RankCardChartsInfo>,
    var recommendResult: RecommendResultBean,
    var listener: OnRankCardClickListener?,
    var heightCallback: ((newHeight: Int, oldHeight: Int) -> Unit)?
) : PagerAdapter() {
    /**
     * Starts at -1 so that the first measured page, even one of height 0, counts as taller; only
     * the nested listener writes it.
     */
    var pageHeight = -1
        private set
    override fun getCount(): Int = dataList.size

    /**
     * instantiateItem returns the page's root view as its key, so a plain equality check
     * identifies the page.
     */
    override fun isViewFromObject(view: View, o: Any): Boolean = view == o

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // Inflated with no parent; the root is added to the container before returning.
        val viewBinding = CardRankLisLayoutBinding.inflate(LayoutInflater.from(context))
        val linearLayoutManager = LinearLayoutManager(context)
        val dataPage = dataList[position].gameList
        viewBinding.recyclerView.isNestedScrollingEnabled = false
        // Registered before the adapter is set, so it fires on the list's first layout pass with
        // its real content.
        viewBinding.recyclerView.viewTreeObserver
            .addOnGlobalLayoutListener(
                LayoutHeightListener(
                    viewBinding.recyclerView,
                    this@RankCardAdapter
                )
            )
        viewBinding.recyclerView.adapter =
            RankItemGameInfoAdapter(dataPage, recommendResult)
                .apply {
                    // Rows 0 to 4 get the five corner drawables. Any other row returns 0, which
                    // still reaches setRankIcon because RankItemGameInfoAdapter skips only a null
                    // result.
                    setIconResolver { index: Int, _: RecommendResultBean.RankCardChartsInfo.RankCardGameInfo ->
                        when (index) {
                            0 -> {
                                R.drawable.icon_rank_first_corner
                            }

                            1 -> {
                                R.drawable.icon_rank_second_corner
                            }

                            2 -> {
                                R.drawable.icon_rank_third_corner
                            }

                            3 -> {
                                R.drawable.icon_rank_fourth_corner
                            }

                            4 -> {
                                R.drawable.icon_rank_fifth_corner
                            }

                            else -> {
                                0
                            }
                        }
                    }

                    // position here is the row index within this card. recommendResult is the
                    // adapter-wide value, so every page builds its title, id and type from the
                    // same object.
                    setClickListener { view, rankCardGameInfo, position ->
                        val track = buildTrackData(view, recommendResult, position)
                        GameInfoActivity.jump(
                            context,
                            IdConverter.toInt(rankCardGameInfo.gameId),
                            GrowingData.createCardData(
                                recommendResult.keyId.toString(),
                                recommendResult.title,
                                recommendResult.type
                            ),
                            track
                        )
                        // Notified after navigation has started; with no listener set, the click
                        // only opens the detail screen.
                        if (listener != null) {
                            listener!!.onCardClick(
                                recommendResult.type,
                                recommendResult.keyId,
                                recommendResult.title,
                                "",
                                recommendResult.jumpurl,
                                2,
                                rankCardGameInfo.gameId.toString(),
                                rankCardGameInfo.gameNamePrefix
                            )
                        }
                    }
                }
        viewBinding.recyclerView.layoutManager = linearLayoutManager
        container.addView(viewBinding.root)
        return viewBinding.root
    }

    /**
     * The declared return type is nullable, yet every path here returns a built track.
     */
    fun buildTrackData(view: View, data: RecommendResultBean, position: Int): TrackData? {
        val sourceName = ViewTagHelper.getTagValue(view, "load_source_1_name") as String?
        val sourceId = ViewTagHelper.getTagValue(view, "load_source_1_id") as String?
        val track = TrackData.cardSource().newCardTrack()
        track.setTitle(data.title)
        track.setId(data.keyId.toString())
        track.setPosition(position)
        track.setType(data.type.toString())
        track.setSourceName(sourceName)
        track.setSourceId(sourceId)
        return track
    }

    /**
     * Forces the pager to destroy and re-instantiate every page whenever it is notified of a
     * change.
     */
    override fun getItemPosition(`object`: Any): Int = POSITION_NONE

    /**
     * Undoes the addView done in instantiateItem.
     */
    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }
    /**
     * Removes itself on its first callback, so each page reports its height only once and later
     * size changes go unseen.
     */
    private class LayoutHeightListener constructor(
        private val view: WrapContentRecyclerView,
        private val adapter: RankCardAdapter
    ) : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            view.viewTreeObserver
                .removeOnGlobalLayoutListener(this)
            // Only a taller page updates the stored height and notifies the callback
            if (adapter.pageHeight < view.height) {
                // Captured before the overwrite. Example: a first page of 300 gives callback(300,
                // -1); a second page of 250 is ignored; a third of 400 gives callback(400, 300).
                val oldHeight = adapter.pageHeight
                adapter.pageHeight = this.view.height
                adapter.heightCallback?.invoke(adapter.pageHeight, oldHeight)
            }
        }
    }
}
