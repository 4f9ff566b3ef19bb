/*
 * Runs the recharge list view model against the local AppServer and uses AppRun to wait for its
 * asynchronous answer. One test loads page 2 and checks its page number and the last five givePtb
 * values. The other test makes the server refuse the endpoint with code 3. It checks that the
 * server's message reaches the error callback and that no data is posted.
 */
package com.dalsalor.yiyuan.TTBLIST

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.app.AppServer
import start.AppRun

@RunWith(RobolectricTestRunner::class)
class TBBListViewModelTest {

    private lateinit var server: AppServer
    private lateinit var run: AppRun

    @Before
    fun start() {
        server = AppServer.start()
        run = AppRun()
    }

    @After
    fun stop() = server.stop()

    @Test
    fun loadsARechargePageWithItsNumber() {
        val vm = TBBListViewModel()
        vm.loadTtbList(2, null)
        assertTrue(run.waitFor { vm.getData().value != null })
        assertEquals(2, vm.getData().value!!.pageNo)
        assertEquals(listOf(210, 220, 230, 240, 250), vm.getData().value!!.bean.dataPage!!.result.map { it.givePtb }.takeLast(5))
    }

    @Test
    fun aRefusedPageShowsTheServerMessage() {
        // Overrides the endpoint for this test only; each test starts a new server in start.
        server.on("recharge/ttblist") { AppServer.answer(3, "please sign in", null) }
        val vm = TBBListViewModel()
        var error: String? = null
        vm.loadTtbList(1) { error = it }
        assertTrue(run.waitFor { error != null })
        assertEquals("please sign in", error)
        assertNull(vm.getData().value)
    }
}
