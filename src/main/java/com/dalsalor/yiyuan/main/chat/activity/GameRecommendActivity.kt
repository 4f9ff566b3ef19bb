/*
 * Shows a popup of classified game tabs: a horizontal name strip (tipsAdapter over titles) paired
 * with a ViewPager of ClassifyGameFragment pages. Each successful ClassifyVM.classifyData emission
 * rebuilds both lists in step, one entry per collection, sizes the content panel from item counts
 * and picks a starting page. Strip clicks move the pager, and page changes move the strip
 * highlight and report exposure. The screen closes through the close button, a touch above the
 * content panel, or a bus event, while the back key is ignored. EventBus registration happens in
 * onStart and is undone in onDestroy.
 */
package com.dalsalor.yiyuan.main.chat.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager

import com.dalsalor.yiyuan.base.BTBaseActivity
import com.dalsalor.yiyuan.base.BTBaseFragment
import com.dalsalor.yiyuan.base.BaseExpandFun
import com.dalsalor.yiyuan.bean.classifyGame.ActivesTypeBean
import com.dalsalor.yiyuan.bean.classifyGame.ClassifyEvent
import com.dalsalor.yiyuan.bean.classifyGame.ClassifyNameBean
import com.dalsalor.yiyuan.bean.classifyGame.ClassifyNameClickListener
import com.dalsalor.yiyuan.bean.classifyGame.ClassifyVM
import com.dalsalor.yiyuan.bean.classifyGame.GameInfoBean
import com.dalsalor.yiyuan.databinding.DialogGameRecommendBinding
import com.dalsalor.yiyuan.helper.NimFloatViewHelper
import com.dalsalor.yiyuan.main.chat.fragment.ClassifyGameFragment
import com.dalsalor.yiyuan.main.home.adapter.FragmentAdapter
import com.dalsalor.yiyuan.main.user.adapter.TipsNameAdapter
import com.dalsalor.yiyuan.manager.NimManager
import com.welvezo.youxiaofuksyz01.R

import app.analytics.AppConstants
import app.analytics.EventReporter
import sdk.core.ToastUtil
import app.common.helpers.DensityUtils
import app.common.helpers.LogUtils

import java.util.ArrayList

import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode

class GameRecommendActivity : BTBaseActivity() {

    private var tipsAdapter: TipsNameAdapter? = null

    /**
     * Read from the launch intent in onCreate; when true, closing the screen also resets the
     * floating view.
     */
    private var fromGuide = false

    private val binding : DialogGameRecommendBinding by lazy {
        DialogGameRecommendBinding.inflate(layoutInflater)
    }

    /**
     * Index-aligned with titles: pager page i belongs to strip title i, and both are cleared and
     * refilled together.
     */
    private val fragments: ArrayList<BTBaseFragment> by lazy {
        arrayListOf()
    }

    private val titles: ArrayList<ClassifyNameBean> by lazy {
        arrayListOf()
    }

    /**
     * Ignores positions that have no page, so a strip click can never select a missing fragment.
     */
    private val itemClickListener = object : ClassifyNameClickListener {
        override fun onClick(position: Int) {
            if (fragments.size > position) {
                binding.viewPager.setCurrentItem(position, true)
            }
        }
    }

    private val pageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

        }

        // Keeps the strip highlight in step with swipes, then reports exposure for the newly
        // selected page.
        override fun onPageSelected(position: Int) {
            tipsAdapter?.let { adapter ->
                adapter.selectPosition(binding.rvTipsName, position)
            }
            onPageChanged(position)
        }

        override fun onPageScrollStateChanged(state: Int) {

        }

    }

    companion object {
        const val SOURCE_FORM_GUIDE = "source_form_guide"
        fun start(activity: Activity, targetView: View, fromGuide: Boolean) {
            val intent = Intent(activity, GameRecommendActivity::class.java)
            // The flag travels under SOURCE_FORM_GUIDE and is read back in onCreate, defaulting to
            // false.
            intent.putExtra(SOURCE_FORM_GUIDE, fromGuide)
            activity.startActivity(intent)
        }
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "destroy_game_recommend_activity")
    private fun eventBusDestroyActivity(destroy: Boolean) {
        // Posting true on this tag closes the screen; false is ignored, and failures while closing
        // are logged rather than thrown.
        if (destroy) {
            try {
                closeActivity()
            } catch (e: Exception) {
                LogUtils.error("GramRecommendActivity", "e=$e")
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        overridePendingTransition(R.anim.popup_enter, R.anim.popup_out)

        fromGuide = intent.getBooleanExtra(SOURCE_FORM_GUIDE, false)
        setupTipsAdapter()
        observeClassifyData()
        binding.ivClose.setOnClickListener {
            EventReporter.trackImGameTcCloseClick(NimManager.getInstance().getTeamId(), NimManager.getInstance().getTeamName())
            closeActivity()
        }
    }

    /**
     * The screen closes only through ivClose, a touch above the panel, or the destroy bus event.
     */
    override fun onBackPressed() {
        // 屏蔽返回键
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        try {
            // Only ACTION_DOWN is checked, comparing the raw y against viewRootLayout's top edge.
            if (ev != null) {
                //点击位置在View上方的空白处时关闭页面
                if (ev.action == MotionEvent.ACTION_DOWN && ev.y.toInt() < binding.viewRootLayout.top) {
                    EventReporter.trackImGameTcCloseClick(NimManager.getInstance().getTeamId(), NimManager.getInstance().getTeamName())
                    closeActivity()
                }
            }
        } catch (e: Exception){
            LogUtils.error("点击出现问题", "问题=$e")
        }
        // The event is passed on even when the screen has just been asked to close.
        return super.dispatchTouchEvent(ev)
    }

    private fun onPageChanged(position: Int) {
        // Pages 0 and 1 send different exposure reports; every position also updates
        // ClassifyEvent.
        when(position) {
            0 -> {
                EventReporter.reportGameTcExposure(NimManager.getInstance().getTeamId(), NimManager.getInstance().getTeamName(), AppConstants.pageSource)
            }
            1 -> {
                EventReporter.reportImActivityTcExpose(NimManager.getInstance().getTeamId(), NimManager.getInstance().getTeamName(), AppConstants.pageSource)
            }
        }
        ClassifyEvent.getInstance().setGioData(position)
    }

    @Subscriber(mode = ThreadMode.ASYNC, tag = "to_download_activity")
    fun postDownlaodRecord(position: String?) {
        // Records state 13 whatever string is posted; it runs on a background thread.
        ClassifyEvent.getInstance().setGameStateData(13)
    }

    private fun closeActivity() {
        // The float view is reset before finish so it is restored as the screen leaves.
        if (fromGuide) {
            NimFloatViewHelper.getInstance().resetFloatView()
        }
        finish()
        overridePendingTransition(0, R.anim.popup_out)
    }

    private fun setupTipsAdapter() {
        tipsAdapter = TipsNameAdapter(this, titles)
        tipsAdapter?.setOnNameClickListener(itemClickListener)
        val mLayoutManager = LinearLayoutManager(this)
        mLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        binding.rvTipsName.layoutManager = mLayoutManager
        binding.rvTipsName.adapter = tipsAdapter
    }

    private fun observeClassifyData() {
        ClassifyVM.classifyData.observe(this) { model ->
            if ("0" == model.code) {
                fragments.clear()
                titles.clear()
                val gameGameList = arrayListOf<GameInfoBean>()
                val hotActivityBean = arrayListOf<ActivesTypeBean>()
                var hasRed = false
                for (collection in model.dataList) {
                    fragments.add(ClassifyGameFragment.newInstance(collection.type))
                    // Tab "1" is marked only if no type "0" tab was marked before it. With order
                    // [0,1] and both statuses at 1, only tab 0 is marked; with order [1,0], both
                    // are.
                    if (collection.type == "0" && model.goodGameNewStatus == 1) {
                        //有新内容时标记该标签
                        titles.add(ClassifyNameBean(collection.title, true))
                        hasRed = true
                    } else if (collection.type == "1" && model.hotActivityNewStatus == 1 && !hasRed) {
                        //有新内容时标记该标签
                        titles.add(ClassifyNameBean(collection.title, true))
                    } else {
                        titles.add(ClassifyNameBean(collection.title, false))
                    }
                    // Only types "0" and "1" add items to the lists used for sizing the panel.
                    when(collection.type) {
                        "0" -> {
                            gameGameList.addAll(collection.gameGameList)
                        }
                        "1" -> {
                            hotActivityBean.addAll(collection.hotActivityList)
                        }
                    }
                }
                adjustRootHeight(gameGameList, hotActivityBean)
                binding.viewPager.offscreenPageLimit = 1
                binding.viewPager.adapter = FragmentAdapter(supportFragmentManager, fragments)
                binding.viewPager.setOnPageChangeListener(pageChangeListener)
                // Captured before a page is chosen so that a later comparison shows whether the
                // page actually changed.
                val startItem = binding.viewPager.currentItem
                //优先切到已标记的标签，没有则默认选中第一项
                if (titles.size > 0) {
                    // Scans from the last tab down and selects the highest-index marked tab. If
                    // none is marked, reaching i == 0 marks and selects the first tab; with marks
                    // [false,true,true], page 2 is chosen.
                    for (i in titles.size -1 downTo 0) {
                        if (titles[i].select) {
                            if (fragments.size > i) {
                                binding.viewPager.setCurrentItem(i, true)
                                break
                            }
                        }
                        if (i == 0 && fragments.size > i) {
                            titles[i].select = true
                            binding.viewPager.setCurrentItem(i, true)
                            break
                        }
                    }
                }
                // Reports exposure for the page shown first when the page-change listener did
                // not fire for it.
                if (binding.viewPager.currentItem == startItem) {
                    onPageChanged(binding.viewPager.currentItem)
                }
                // Refreshes the strip so the new titles and their marks are drawn.
                tipsAdapter?.notifyDataSetChanged()
            }
            else {
                ToastUtil.showToast(this, "获取信息失败~")
            }
        }
    }

    /**
     * Computes a panel height in dp. It is 48 plus 148 per game when games outnumber activities,
     * otherwise 48 plus 154 per activity plus 16. For example, 2 games and 1 activity give 344 dp.
     */
    private fun adjustRootHeight(gameGameList: ArrayList<GameInfoBean>, hotActivityBean: ArrayList<ActivesTypeBean>) {
        //内容高度
        val height: Int
        val baseHeight = 48
        height = if (gameGameList.size > hotActivityBean.size){
            val size = gameGameList.size * 148
            baseHeight + size
        } else {
            if (hotActivityBean.size >= gameGameList.size) {
                val size = hotActivityBean.size * 154
                baseHeight + size + 16
            } else {
                480
            }
        }
        val showHeight = height
        // Caps the panel at 480 dp before converting to pixels; 3 activities and no games give
        // 526, which is shown as 480.
        if (showHeight > 480){
            BaseExpandFun.setHeight(binding.viewRootLayout, DensityUtils.dp2px(480, this))
        }else{
            BaseExpandFun.setHeight(binding.viewRootLayout, DensityUtils.dp2px(showHeight, this))
        }
    }

}
