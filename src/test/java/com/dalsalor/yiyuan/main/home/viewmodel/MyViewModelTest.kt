/*
 * Calls MyViewModel directly against the AppServer stub. loadHbRedPoint, loadOptions and
 * loadH5Games fill hasRedPoint and the two LiveData. loadRedPoint gives a message count only after
 * UserManager holds a UserData. When the endpoints fail, the test expects hasRedPoint to be
 * cleared, the options answer to be marked unsuccessful and the H5 list to be empty. Teardown
 * resets the static uuid and user data, so no test sees another test's sign-in.
 */
package com.dalsalor.yiyuan.main.home.viewmodel

import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.bean.userinfo.UserData
import com.dalsalor.yiyuan.manager.UserManager
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.app.AppServer
import start.AppRun

@RunWith(RobolectricTestRunner::class)
class MyViewModelTest {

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
        UserManager.getInstance().userData = null
    }

    @Test
    fun loadsTheListsAndRedPointsOfTheMyPage() {
        val vm = MyViewModel()
        vm.loadHbRedPoint()
        vm.loadOptions()
        vm.loadH5Games()
        assertTrue(run.waitFor { vm.optionsLiveData.value != null && vm.h5GamesLiveData.value != null })
        assertTrue(vm.hasRedPoint.get()!!)
        assertEquals(listOf("My games", "Gifts", "Vouchers", "Customer service", "Settings"), vm.optionsLiveData.value!!.data!!.map { it.name })
        assertEquals(listOf(103, 106, 107), vm.h5GamesLiveData.value!!.map { it.gameId })
        // checkRedPointAsync is a suspend function, so runBlocking runs it on the test thread and
        // returns its Boolean.
        assertTrue(runBlocking { vm.checkRedPointAsync() })
    }

    @Test
    fun messageRedPointOnlyForASignedInUser() {
        val vm = MyViewModel()
        vm.loadRedPoint()
        // This wait never succeeds and only gives the signed-out request time to answer, so the
        // null that follows is not just an early read.
        run.waitFor { false }
        assertNull(vm.redPointLiveData.value)
        UserManager.getInstance().userData = UserData()
        vm.loadRedPoint()
        assertTrue(run.waitFor { vm.redPointLiveData.value != null })
        assertEquals(3, vm.redPointLiveData.value!!.data!!.msgCount)
    }

    @Test
    fun failuresClearTheListsAndTheRedPoint() {
        // Each endpoint fails in its own way: error code 500, a handler that throws, an empty
        // red-point list, and a member-guide value of 1. The test expects all of them to leave no
        // red point.
        server.on("setting/getByCode") { AppServer.answer(500, "down", null) }
        server.on("gamesort/playingh5gameslist") { throw IllegalStateException("down") }
        server.on("yunXinImApp/getHbRedPoint") { AppServer.answer(0, "ok", emptyList<String>()) }
        server.on("memberTitleLevel/getNewMemberGuide") { AppServer.answer(0, "ok", 1) }
        val vm = MyViewModel()
        // Preset to true so that the later assertFalse shows the load cleared the flag, rather
        // than never setting it.
        vm.hasRedPoint.set(true)
        vm.loadHbRedPoint()
        vm.loadOptions()
        vm.loadH5Games()
        assertTrue(run.waitFor { vm.optionsLiveData.value != null && vm.h5GamesLiveData.value != null })
        assertFalse(vm.hasRedPoint.get()!!)
        assertFalse(vm.optionsLiveData.value!!.isSuccess)
        assertTrue(vm.h5GamesLiveData.value!!.isEmpty())
        assertFalse(runBlocking { vm.checkRedPointAsync() })
    }
}
