/*
 * Opens MainActivity with a guest uuid against the AppServer stub, switches to the My tab and
 * checks what MyFragment shows. It expects five module rows, three H5 games, the red point, two
 * playing games, a visible arrow and a level tip that iv_no closes. Calling onClick(0) is expected
 * to start SearchActivity. The counts depend on the stub server's default answers, so changing
 * that data changes these numbers.
 */
package com.dalsalor.yiyuan.main.home.fragment

import android.view.View
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.databinding.FragmentHome4BindingImpl
import com.dalsalor.yiyuan.main.home.activity.MainActivity
import com.dalsalor.yiyuan.main.search.activity.SearchActivity
import com.welvezo.youxiaofuksyz01.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.app.AppServer
import start.AppRun

@RunWith(RobolectricTestRunner::class)
class MyFragmentTest {

    private lateinit var server: AppServer
    private lateinit var run: AppRun

    @Before
    fun start() {
        server = AppServer.start()
        run = AppRun()
        BTApp.uuid = "guest-1"
    }

    @After
    fun stop() {
        server.stop()
        BTApp.uuid = null
    }

    @Test
    fun theMyTabShowsTheListsAndRedPointsAndOpensTheSearch() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.tabMy).performClick()
        assertTrue(main.binding.lavMy.isChecked)
        assertFalse(main.binding.lavHome.isChecked)
        // The My page is found by the tag "page1"; the cast fails if another fragment holds that
        // tag.
        val my = main.supportFragmentManager.findFragmentByTag("page1") as MyFragment
        assertTrue(run.waitFor { my.mBinding.rvModule.adapter?.itemCount == 5 && my.mBinding.rvH5Game.adapter?.itemCount == 3 })
        assertTrue(my.viewModel.hasRedPoint.get()!!)
        assertTrue(run.waitFor { my.playingGameAdapter?.count == 2 })
        assertEquals(View.VISIBLE, (my.mBinding as FragmentHome4BindingImpl).ivArrow.visibility)
        // The level tip is attached later than the lists. The test waits for it to have a parent
        // so that iv_no exists before it is clicked.
        assertTrue(run.waitFor { my.levelTip?.parent != null })
        main.findViewById<View>(R.id.iv_no).performClick()
        assertEquals(null, my.levelTip!!.parent)

        // Position 0 is called directly instead of through a view click.
        my.onClick(0)
        assertEquals(SearchActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }
}
