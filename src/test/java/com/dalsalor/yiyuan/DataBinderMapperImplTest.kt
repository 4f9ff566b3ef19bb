/*
 * Exercises the generated data binding mapper in three ways. Every layout in its id lookup must
 * inflate to the binding class named after that layout, and must also bind to that class from a
 * plainly inflated view. A layout outside the mapper must give no binding. A sample of bindings
 * must refresh their views when the variables the app sets are changed. Views are inflated under
 * the app theme with a detached FrameLayout as parent and are not attached to it.
 */
package com.dalsalor.yiyuan

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.dalsalor.yiyuan.bean.chart.MessageUserBean
import com.dalsalor.yiyuan.bean.details.DiscountLabelBean
import com.dalsalor.yiyuan.bean.details.GameInfoResult
import com.dalsalor.yiyuan.bean.details.Gift648InfoBean
import com.dalsalor.yiyuan.bean.main.RankListBean
import com.dalsalor.yiyuan.bean.search.SearchBean
import com.dalsalor.yiyuan.databinding.DialogCommentBinding
import com.dalsalor.yiyuan.databinding.FragmentGameInfoBinding
import com.dalsalor.yiyuan.databinding.ItemRankGameBinding
import com.dalsalor.yiyuan.databinding.ItemShowpBinding
import com.dalsalor.yiyuan.databinding.NimItemUserinfoLeftBinding
import com.dalsalor.yiyuan.databinding.SearchLayoutBinding
import com.welvezo.youxiaofuksyz01.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DataBinderMapperImplTest {
    /**
     * Wraps the application in the app theme, so themed attributes in the layouts resolve during
     * inflation.
     */
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
    private val inflater = LayoutInflater.from(context)
    private val parent = FrameLayout(context)

    /**
     * Goes through DataBindingUtil, so the mapper picks the binding implementation rather than a
     * binding class's own inflate.
     */
    private fun <T : ViewDataBinding> inflate(layout: Int): T = DataBindingUtil.inflate(inflater, layout, parent, false)

    @Test
    fun everyLayoutOfTheMapperInflatesAndBindsToItsBindingClass() {
        val layouts = DataBinderMapperImpl.LayoutIdLookup.INTEGER_MAP
        // Pins the number of mapped layouts, so adding or removing a layout also means changing
        // this count.
        assertEquals(297, layouts.size)
        for ((tag, layout) in layouts) {
            // A key such as layout/item_rank_game_0 becomes item_rank_game, and the expected class
            // becomes ItemRankGameBindingImpl.
            val name = tag.removePrefix("layout/").removeSuffix("_0")
            val expected = name.split('_').joinToString("") { it.replaceFirstChar(Char::uppercase) } + "BindingImpl"
            // The layout name is the failure message, so a mismatch names the layout that broke.
            assertEquals(name, expected, inflate<ViewDataBinding>(layout).javaClass.simpleName)
            // bind starts from a view inflated without data binding, so the mapper must also find
            // the binding from the inflated view.
            val bound = DataBindingUtil.bind<ViewDataBinding>(inflater.inflate(layout, parent, false))
            assertEquals(name, expected, bound!!.javaClass.simpleName)
        }
    }

    @Test
    fun aLayoutTheMapperDoesNotNameGivesNoBinding() {
        // A framework layout is not in the mapper, so no binding comes back.
        assertNull(DataBindingUtil.inflate<ViewDataBinding>(inflater, android.R.layout.simple_list_item_1, parent, false))
    }

    @Test
    fun variablesTheCodeSetsRebindTheirViews() {
        val rank = ItemRankGameBinding.inflate(inflater, parent, false)
        var clicked = 0
        // The presenter receives an int, and clicking the root hands it the bound gameId, which is
        // the length of the last name.
        rank.setPresenter { clicked = it }
        for (name in listOf("Alpha", "Beta")) {
            // Binding twice with different names checks that the view follows each change after
            // executePendingBindings, not only the first.
            rank.result = RankListBean.DataPage.Result(
                gameId = name.length, gameName = name, gameTag = "", iconUrl = "", status = 1, isFirst = 0,
                keyPoint = "", score = 0.0, serviceTime = "", shortDesc = "", position = 0, playersNum = "",
                gameDiscountRatio = 0f, gameNamePrefix = name, gameTagList = mutableListOf()
            )
            rank.discountLabel = DiscountLabelBean.getDefaultLabelBean(3f, true)
            rank.executePendingBindings()
            assertEquals(name, rank.gameNameText.text.toString())
        }
        assertEquals(View.VISIBLE, rank.discountLabelBinding.root.visibility)
        rank.root.performClick()
        // Beta has four letters, so the last bound gameId, and therefore the clicked value, is 4.
        assertEquals(4, clicked)

        val search = SearchLayoutBinding.inflate(inflater, parent, false)
        search.searchBean = SearchBean(gameNamePrefix = "Gamma", gameNameSuffix = "")
        search.executePendingBindings()
        assertEquals("Gamma", search.gamePrefixText.text.toString())
        // An empty suffix leaves its text view hidden.
        assertEquals(View.GONE, search.gameSuffixText.visibility)

        // Inflated through DataBindingUtil rather than the class's inflate, so this layout also
        // goes through the mapper lookup.
        val hot = DataBindingUtil.inflate<ItemShowpBinding>(inflater, R.layout.item_showp, parent, false)
        hot.searchBean = SearchBean(gameId = 7, gameNamePrefix = "Delta")
        hot.setOnItemClick { clicked = it }
        hot.executePendingBindings()
        hot.root.performClick()
        assertEquals("Delta", hot.tvGameName.text.toString())
        assertEquals(7, clicked)

        val left = NimItemUserinfoLeftBinding.inflate(inflater, parent, false)
        left.user = MessageUserBean(ida = "admin")
        left.isShowLabel = false
        left.executePendingBindings()
        assertEquals(View.VISIBLE, left.idaText.visibility)
        assertEquals("admin", left.idaText.text.toString())

        val comment = DialogCommentBinding.inflate(inflater)
        comment.setShowEmoji(true)
        // With emoji shown and no content, the emoji list is visible and the send button is
        // hidden.
        comment.setHasContent(false)
        comment.executePendingBindings()
        assertEquals(View.VISIBLE, comment.rvSysEmoji.visibility)
        assertEquals(View.GONE, comment.tvSend.visibility)

        // Included layouts are reached as nested bindings; their variables are set on the nested
        // binding, and the parent's executePendingBindings pushes them to the views.
        val detail = FragmentGameInfoBinding.inflate(inflater, parent, false)
        detail.bindData = GameInfoResult.DataBean().apply { gameNamePrefix = "Epsilon" }
        detail.layoutGameHeader.layoutWelfare.gift648 = Gift648InfoBean().apply { giftName = "648" }
        detail.executePendingBindings()
        assertEquals("Epsilon", detail.gameinfoItem.namePrefixView.text.toString())
        assertEquals("648", detail.layoutGameHeader.layoutWelfare.tvGift648Draw.text.toString())
    }
}
