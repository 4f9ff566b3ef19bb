package com.dalsalor.yiyuan.main.user.viewmodel

import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.manager.NimManager
import com.netease.nimlib.sdk.NIMClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.app.AppServer
import start.AppRun

@RunWith(RobolectricTestRunner::class)
class MyGroupViewModelTest {

    private lateinit var server: AppServer
    private lateinit var run: AppRun

    @Before
    fun start() {
        server = AppServer.start()
        run = AppRun()
        BTApp.uuid = "guest-groups"
    }

    @After
    fun stop() {
        server.stop()
        BTApp.uuid = null
        NimManager.getInstance().resetNim()
    }

    @Test
    fun listsTheGuestsGroupsWithTheirLastMessageAndRedEnvelopeTip() {
        NimManager.getInstance().init()
        assertTrue(run.waitFor { NimManager.getInstance().isNimLogin() })
        val vm = MyGroupViewModel()
        vm.loadGroupList(null)
        assertTrue(run.waitFor { vm.getGroupDataLive().value?.all { it.recentContact != null } == true })
        val groups = vm.getGroupDataLive().value!!
        assertEquals(listOf("Star Knights players", "Puzzle Garden club"), groups.map { it.team.name })
        assertEquals("Try the ice sword there.", groups[0].recentContact!!.content)
        assertEquals(listOf(true, false), groups.map { it.showTips })
        assertFalse(vm.isEmpty.get()!!)
    }

    @Test
    fun noGroupsWhileTheImIsSignedOut() {
        NIMClient.logout()
        val vm = MyGroupViewModel()
        vm.loadGroupList(null)
        assertTrue(run.waitFor { vm.getGroupDataLive().value != null })
        assertTrue(vm.getGroupDataLive().value!!.isEmpty())
        assertTrue(vm.isEmpty.get()!!)
    }
}
