/*
 * Drives the single-game promotion popup. It reports close, exposure, detail-jump and install
 * clicks to EventReporter, each tagged with a launch dialog type read from
 * InitDataManager.initModel. A preference flag marks the popup as shown, and the first close posts
 * an event so the main page can resume its popups. It also opens the game detail page, shows or
 * hides a wobbling tip image, and holds the current gift bean in memory.
 */
package app.shared

import android.content.Context
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.AnimationSet
import android.view.animation.RotateAnimation
import android.widget.ImageView
import app.analytics.AppConstants
import app.analytics.EventReporter
import app.common.helpers.PrefUtils
import app.base.common.module.download.DownloadDatabase
import com.dalsalor.yiyuan.bean.growing.GrowingData
import com.dalsalor.yiyuan.bean.main.SingleSpreadGameBean
import com.dalsalor.yiyuan.main.download.DownloadButton
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.game.activity.GameInfoActivity
import com.dalsalor.yiyuan.manager.InitDataManager
import org.simple.eventbus.EventBus

object SpreadGiftManager {

    /**
     * Held only in memory, so unlike the shown flag it is not persisted.
     */
    private var currentGift: SingleSpreadGameBean? = null

    fun handleGift(giftBean: SingleSpreadGameBean) {
        // 上报关闭弹窗事件
        EventReporter.reportSingleGameCloseClick(
            giftBean.gameId,
            giftBean.gameName,
            giftBean.packageType,
            getLaunchDialogType()
        )

        // 设置礼包已显示标记
        if (!isGiftShown()) {
            // Only the first close sets the flag and posts the resume event; later closes just
            // report.
            PrefUtils.putBoolean(AppConstants.SINGLE_GAME_POP_SHOWN, true)
            // 通知主页面恢复弹窗
            EventBus.getDefault().post("", "resume_main_pop_view")
        }
    }

    fun isGiftShown(): Boolean {
        // Returns false when the flag was never written.
        return PrefUtils.getBoolean(AppConstants.SINGLE_GAME_POP_SHOWN, false)
    }

    fun getCurrentGift(): SingleSpreadGameBean? = currentGift

    fun setCurrentGift(gift: SingleSpreadGameBean?) {
        currentGift = gift
    }

    fun getLaunchDialogType(): Int {
        val initResult = InitDataManager.initModel
        return if (initResult != null) {
            // The activity dialog is checked first, so a model with both types yields 2; a missing
            // model yields 0.
            if (initResult.hasLaunchActDialogType()) {
                2  // 活动弹窗
            } else if (initResult.hasLaunchH5GameDialogType()) {
                1  // H5 游戏弹窗
            } else {
                0  // 默认
            }
        } else {
            0
        }
    }

    fun getTrackData(): TrackData {
        return TrackData.Companion.obtain().build()
    }

    fun setDownloadButtonText(downBtn: DownloadButton) {
        // Resets the button to state 0 with the download label, whatever the actual download state
        // is.
        downBtn.setState(0, "下载")
    }

    fun jumpToGame(context: Context, giftBean: SingleSpreadGameBean) {
        val initResult = InitDataManager.initModel
        // A missing init model gives a postSubType of 0, and a null game name is sent as an empty
        // string.
        val postSubType = initResult?.postSubType ?: 0
        val trackData = getTrackData()

        GameInfoActivity.jump(
            context,
            giftBean.gameId,
            GrowingData.createSingleGameData(
                giftBean.gameId.toString(),
                giftBean.gameName ?: "",
                postSubType
            ),
            trackData
        )

        // 上报点击详情页事件
        EventReporter.reportHomeGameDetailJumpClick(
            giftBean.gameId,
            giftBean.gameName ?: "",
            giftBean.packageType
        )
    }

    fun showTipIfNeeded(context: Context, ivTip: ImageView, giftBean: SingleSpreadGameBean) {
        // Reads SINGLE_GAME_TIP_SHOWN, which is a separate flag from the popup-shown one.
        val isHasRead = PrefUtils.getBoolean(context, AppConstants.SINGLE_GAME_TIP_SHOWN, false)

        if (isHasRead) {
            ivTip.visibility = View.VISIBLE
            // Rocks the image between -5 and 5 degrees around its centre, 80 ms per pass;
            // repeatCount 4 adds four replays to the first run.
            val rotateAnimation = RotateAnimation(
                -5f,
                5f,
                RotateAnimation.RELATIVE_TO_SELF,
                0.5f,
                RotateAnimation.RELATIVE_TO_SELF,
                0.5f
            ).apply {
                duration = 80
                repeatMode = 2
                interpolator = AccelerateInterpolator()
                repeatCount = 4
            }
            val animationSet = AnimationSet(false).apply {
                addAnimation(rotateAnimation)
            }
            // The animation starts 2000 ms after posting, on the view's thread.
            ivTip.postDelayed({ ivTip.startAnimation(animationSet) }, 2000)
        } else {
            // 从数据库获取 packageType
            val downloadEntity = DownloadDatabase.getInstance(context).findByGameId(giftBean.gameId)
            // A stored download record's packageType takes priority over the bean's.
            val packageType = downloadEntity?.packageType ?: giftBean.packageType

            // 上报曝光事件
            EventReporter.reportSingleGameSecondOutstockView(
                giftBean.gameId,
                giftBean.gameName,
                packageType,
                getLaunchDialogType()
            )
            ivTip.visibility = View.GONE
        }
    }

    fun reportExposure(giftBean: SingleSpreadGameBean, downBtnX: Int, downBtnY: Int) {
        EventReporter.reportSingleGameOutstockView(
            giftBean.gameId,
            giftBean.gameName ?: "",
            giftBean.showTip(),
            giftBean.packageType,
            getLaunchDialogType()
        )
    }

    fun reportInstall(text: String?, giftBean: SingleSpreadGameBean) {
        // Only the 安装 or 打开 labels are reported; any other label, or null, reports nothing.
        if ("安装" == text || "打开" == text) {
            EventReporter.reportHomeDetailStartGameClick(
                giftBean.gameId,
                giftBean.gameName,
                giftBean.packageType,
                getLaunchDialogType()
            )
        }
    }
}
