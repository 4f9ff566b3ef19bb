/*
 * Checks MyGroupViewModel's group list for a guest signed into the NIM SDK through NimManager,
 * against the AppServer stub. Two teams are expected in a set order, each with its last message
 * and a red-envelope tip flag. The tips are all false when getHbRedPoint fails. Emoji-reply
 * notices count only replies made after the saved exit time. When NIM is logged out, the list is
 * empty and isEmpty is set. Teardown resets NIM and the uuid because both are process-wide.
 */
package com.dalsalor.yiyuan.main.user.viewmodel

import app.shared.ChatRoomExitStore
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.manager.NimManager
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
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
        // Waits until every listed group carries its recent contact, not just until the list
        // exists.
        assertTrue(run.waitFor { vm.getGroupDataLive().value?.all { it.recentContact != null } == true })
        val groups = vm.getGroupDataLive().value!!
        assertEquals(listOf("Star Knights players", "Puzzle Garden club"), groups.map { it.team.name })
        assertEquals("Try the ice sword there.", groups[0].recentContact!!.content)
        assertEquals(listOf(true, false), groups.map { it.showTips })
        assertFalse(vm.isEmpty.get()!!)
    }

    @Test
    fun aFailedRedEnvelopeTipAnswerStillListsTheGroups() {
        server.on("yunXinImApp/getHbRedPoint") { AppServer.answer(1, "busy", null) }
        NimManager.getInstance().init()
        assertTrue(run.waitFor { NimManager.getInstance().isNimLogin() })
        val vm = MyGroupViewModel()
        vm.loadGroupList(null)
        assertTrue(run.waitFor { vm.getGroupDataLive().value != null })
        assertEquals(listOf(false, false), vm.getGroupDataLive().value!!.map { it.showTips })
    }

    @Test
    fun noticesOnlyTheRepliesToTheUsersMessagesSinceTheUserLeftTheGroup() {
        NimManager.getInstance().init()
        assertTrue(run.waitFor { NimManager.getInstance().isNimLogin() })
        // Sends "GG" as the user into team 2002; the callbacks are left empty because the result
        // is checked through the replies.
        val mine = MessageBuilder.createTextMessage("2002", SessionTypeEnum.Team, "GG")
        NIMClient.sendMessage(mine, object : RequestCallback<Void> {
            override fun onSuccess(param: Void?) {}
            override fun onFailed(code: Int) {}
            override fun onException(exception: Throwable) {}
        })
        // This first reply comes before either exit time is saved, so it must not be counted.
        reply(mine.uuid, 1)
        // The sleep puts more than a second between the first reply and the saved exit time.
        Thread.sleep(1100)
        ChatRoomExitStore.saveExitTime("2001")
        ChatRoomExitStore.saveExitTime("2002")
        // The second reply comes after the exit times. The second listed group is expected to
        // count only this reply, giving a count of 1, and the first group to have no notice.
        reply(mine.uuid, 2)
        val vm = MyGroupViewModel()
        vm.loadGroupList(null)
        assertTrue(run.waitFor { vm.getGroupDataLive().value != null })
        val groups = vm.getGroupDataLive().value!!
        assertNull(groups[0].emoReply)
        assertEquals(1, groups[1].emoReply!!.count)
    }

    /**
     * Posts an emoji reply through the app's own HTTP service under a different guestid.
     * blockingFirst waits for the answer, so the reply exists before the test goes on.
     */
    private fun reply(messageId: String, emoji: Int) {
        BTApp.instances.httpServer.replyCommonEmoji(BasePresenter.toRequestBody(
            mapOf("messageId" to messageId, "commonId" to emoji, "guestid" to "other-device"))).blockingFirst()
    }

    @Test
    fun noGroupsWhileTheImIsSignedOut() {
        // Logs out without ever calling NimManager.init, so the view model sees a signed-out IM.
        NIMClient.logout()
        val vm = MyGroupViewModel()
        vm.loadGroupList(null)
        assertTrue(run.waitFor { vm.getGroupDataLive().value != null })
        assertTrue(vm.getGroupDataLive().value!!.isEmpty())
        assertTrue(vm.isEmpty.get()!!)
    }
}
