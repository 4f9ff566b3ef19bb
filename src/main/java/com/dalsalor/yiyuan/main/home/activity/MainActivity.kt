/*
 * Keeps one fragment per tab, tagged "page" plus its index. Each is created on first use and
 * afterwards only hidden and shown, so a page keeps its state while another is visible. selectPage
 * is the one path for switching: tab clicks, the start-up call and the
 * goto_homepage_first_recommend event all go through it, and it also updates the tab highlights
 * and NavigatorHelper. initData opens a WebActivity for the path query parameter only when the
 * launch intent's data has host qlbs and path /web.
 */
package com.dalsalor.yiyuan.main.home.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.dalsalor.yiyuan.base.BaseActivity
import com.dalsalor.yiyuan.databinding.ActivityMainBinding
import com.dalsalor.yiyuan.main.home.fragment.MyFragment
import com.dalsalor.yiyuan.main.home.fragment.RecommendMainFragment
import com.dalsalor.yiyuan.main.home.helper.NavigatorHelper
import com.dalsalor.yiyuan.main.web.WebActivity
import com.welvezo.youxiaofuksyz01.R
import org.simple.eventbus.Subscriber

/**
 * The main screen: its pages (the home page with the leaderboard, the "my" page) above the tab bar
 * that switches them. A deep link youxiaofu://qlbs/web?path=URL passed on by the splash opens that
 * web page above it.
 */
class MainActivity : BaseActivity() {

    lateinit var binding: ActivityMainBinding

    var currentPage = -1
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The binding is inflated and set as content before super.onCreate runs, so the views
        // exist before anything the base class does there.
        super.onCreate(savedInstanceState)
    }

    override fun initViewProperty() {
        binding.tabHome.setOnClickListener { selectPage(PAGE_HOME) }
        binding.tabMy.setOnClickListener { selectPage(PAGE_MY) }
        selectPage(PAGE_HOME)
    }

    override fun initData() {
        val uri = intent.data ?: return
        if (uri.host == "qlbs" && uri.path == "/web") {
            uri.getQueryParameter("path")?.let { WebActivity.jump(this, it) }
        }
    }

    /** Shows a page (creating it the first time), checks its tab and tells the navigator. */
    fun selectPage(index: Int) {
        // Choosing the page already shown returns early, which also skips the tab and navigator
        // updates. currentPage starts at -1, so the first call always goes through.
        if (index == currentPage) return
        val transaction = supportFragmentManager.beginTransaction()
        // Every fragment is hidden first and then only the chosen one is shown or added, which
        // leaves it the only visible page among the manager's fragments.
        supportFragmentManager.fragments.forEach { transaction.hide(it) }
        val page = supportFragmentManager.findFragmentByTag("page$index")
        if (page == null) transaction.add(R.id.flContainer, createPage(index), "page$index") else transaction.show(page)
        // commitNow applies the transaction at once, so a following selectPage already finds the
        // new tag.
        transaction.commitNow()
        currentPage = index
        // Tabs are matched to pages by list order, so PAGE_HOME (0) and PAGE_MY (1) must stay in
        // this order.
        listOf(binding.tabHome to binding.lavHome, binding.tabMy to binding.lavMy).forEachIndexed { i, (tab, icon) ->
            tab.isSelected = i == index
            icon.isChecked = i == index
        }
        NavigatorHelper.instance.setCurrentNavigator(index)
    }

    private fun createPage(index: Int): Fragment = if (index == PAGE_MY) MyFragment() else RecommendMainFragment()

    @Subscriber(tag = "goto_homepage_first_recommend")
    fun onGotoHomepage(ignored: String) {
        selectPage(PAGE_HOME)
    }

    companion object {
        const val PAGE_HOME = 0
        const val PAGE_MY = 1

        @JvmStatic
        fun jump(activity: Activity, deepLink: Uri?) {
            activity.startActivity(Intent(activity, MainActivity::class.java).setData(deepLink))
        }
    }
}
