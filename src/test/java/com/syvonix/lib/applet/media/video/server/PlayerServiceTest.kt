/*
 * Tests the video player service under Robolectric. Each test registers the service's binder with
 * the shadow application so that binding resolves in-process, then gets players through
 * PlayerServiceManager for an activity or straight from the binder. Playback, prepare delays and
 * the service's periodic timers all run on the main looper, so each test advances simulated time
 * by hand before it asserts. The checks cover the order of reported states, the rate of time
 * updates, and how long an untouched player is kept.
 */
package com.syvonix.lib.applet.media.video.server

import android.app.Activity
import android.content.ComponentName
import android.os.Looper
import com.syvonix.lib.applet.media.video.player.PlayerContext
import com.syvonix.lib.applet.network.okhttp.DensityUtils
import app.video.player.IPlayer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PlayerServiceTest {

    private val url = "http://127.0.0.1/applet/video.mp4"

    private fun bindPlayerService(): PlayerBinder {
        val app = RuntimeEnvironment.getApplication()
        // setupService takes the service through its creation, and its onBind result is the binder
        // that every caller below talks to.
        val binder = Robolectric.setupService(PlayerService::class.java).onBind(null) as PlayerBinder
        // From here on, a bindService for this component gets this same binder once the main
        // looper runs.
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, PlayerService::class.java), binder)
        return binder
    }

    /** A player made for [activity] through the bound player service, as a page's video component asks for one. */
    private fun createPlayer(activity: Activity, webViewId: Int, playerId: String): PlayerContext {
        // The shadow media player treats this URL as a 5000 ms clip that takes 100 ms to prepare.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), ShadowMediaPlayer.MediaInfo(5000, 100))
        bindPlayerService()
        var player: PlayerContext? = null
        PlayerServiceManager.createPlayerContext(activity, webViewId, playerId) { player = it }
        // The player arrives through the callback only when the main looper runs the bind and the
        // creation; if it never arrives, the !! below throws.
        shadowOf(Looper.getMainLooper()).idle()
        return player!!
    }

    @Test
    fun aPlayerComesThroughThePlayerServiceAndReportsItsStates() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val player = createPlayer(activity, 7, "video1")

        val states = ArrayList<Int>()
        val times = ArrayList<Int>()
        player.onStateChangeListener = IPlayer.OnStateChangeListener { p, state ->
            assertEquals("video1", p.playerId)
            states.add(state)
        }
        player.onTimeUpdateListener = IPlayer.OnTimeUpdateListener { _, time, duration ->
            assertEquals(5000, duration)
            times.add(time)
        }
        player.play(url, true)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))
        player.pause()
        shadowOf(Looper.getMainLooper()).idle()

        // The listener must get exactly these five codes in this order, with no state reported
        // twice.
        assertEquals(listOf(1, 2, 3, 4, 5), states)
        assertTrue(times.size >= 2)
        // The manager keys players by app id, webview id and player id, so this lookup must return
        // the instance created above.
        assertSame(player, PlayerServiceManager.getPlayerContext(DensityUtils.currentAppId(activity), 7, "video1"))
    }

    @Test
    fun aPlayerStartedAgainWhilePlayingReportsItsTimeOncePerPeriod() {
        val player = createPlayer(Robolectric.buildActivity(Activity::class.java).setup().get(), 8, "video2")
        val times = ArrayList<Int>()
        player.onTimeUpdateListener = IPlayer.OnTimeUpdateListener { _, time, _ -> times.add(time) }
        player.play(url, true)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        player.start()
        times.clear()
        // Five reports over four periods means one as the looper resumes and one per period, so
        // the extra start() must not add a timer of its own.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(MediaPlayerProxy.TIME_UPDATE_PERIOD * 4))
        assertEquals(5, times.size)
    }

    @Test
    fun playersLeftUnusedForFifteenAgePeriodsAreReleased() {
        val binder = bindPlayerService()
        val player = binder.getPlayer("app", 1, "v")
        assertSame(player, binder.getPlayer("app", 1, "v"))
        // After 14 periods the player is still held.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(PlayerBinder.AGE_CHANGE_PERIOD * 14))
        assertSame(player, binder.getPlayer("app", 1, "v"))
        // One more period, 15 since creation, drops the player even though it was looked up at
        // period 14, so lookups do not reset its age.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(PlayerBinder.AGE_CHANGE_PERIOD))
        assertNotSame(player, binder.getPlayer("app", 1, "v"))
    }
}
