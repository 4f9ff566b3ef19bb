/*
 * Shows a download icon that reflects the overall download state. On entering a paused or
 * awaiting-install state, it asks its host to show a text tip below the icon. Attaching registers
 * a broadcast receiver and a navigator observer, then refreshes; detaching dismisses the tip and
 * unregisters both. Each refresh recomputes the state, swaps the icon at once and defers the tip
 * logic with post. Per-view flags stop a tip from repeating, and companion flags latched on
 * navigation keep it suppressed for later instances.
 */
package com.dalsalor.common.view.download

import android.animation.ValueAnimator
import android.content.Context
import android.os.AsyncTask
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.Observer
import app.base.common.module.download.DownloadDatabase
import app.common.download.helper.DownloadRecordHelper
import app.common.core.helpers.lifecycle.ContextLifecycleScopes
import app.common.core.helpers.resources.ColorUtils
import app.core.main.utils.view.ViewHelper
import com.airbnb.lottie.LottieAnimationView
import com.dalsalor.common.db.entity.DownloadEntity
import com.dalsalor.yiyuan.databinding.PopDownTipBinding
import com.dalsalor.yiyuan.main.download.DownloadActivity
import com.dalsalor.yiyuan.main.download.DownloadBroadcastReceiver
import com.dalsalor.yiyuan.main.home.helper.NavigatorHelper
import com.growingio.android.sdk.autoburry.VdsAgent
import com.welvezo.youxiaofuksyz01.R

class HomeDownTipView(context: Context, attrs: AttributeSet?) : LottieAnimationView(context, attrs){
    private var receiver: DownloadBroadcastReceiver? = null
    private var binding: PopDownTipBinding? = null
    private var callBack: TipCallback? = null
    /**
     * Any change of the current navigator dismisses the tip with isUpdate true, which latches the
     * companion flag for whichever tip was showing.
     */
    private val navigatorObserver = Observer<Any?> { dismissTip(true) }
    /**
     * Starts as NORMAL, so a first refresh that also finds NORMAL returns early and leaves the
     * icon set by the layout.
     */
    private var tipType = DownTipType.NORMAL
    /**
     * Seeded from the companion flag, so once that flag is set, this view never shows the pause
     * tip.
     */
    private var pauseTipShown = isPauseTipShownOnce
    private var waitInstallTipShown = isWaitInstallTipShownOnce

    /**
     * 当前下载状态
     */
    enum class DownTipType(var type: Int){
        NORMAL(0),      //未下载
        DOWNLOAD(3),    //下载中
        PAUSE(2),       //暂停中
        WAIT_INSTALL(1),//待安装
    }

    private fun registerListeners(){
        setOnClickListener { v ->
            VdsAgent.lambdaOnClick(v)
            callBack?.onClick()
            DownloadActivity.jump(context)
        }
        receiver = object: DownloadBroadcastReceiver(context){
            override fun onReceiveDownloader(downloadTask: DownloadEntity?) {refreshTip()}
            override fun onReceiveDeleteTask(pfgameid: Int, url: String?) {refreshTip()}
        }
        receiver?.registerReceiver()
        ContextLifecycleScopes.shard.getActivity(context)?.apply {
            NavigatorHelper.instance.getCurrentNavigator().observe(this, navigatorObserver)
        }
    }

    private fun unregisterListeners(){
        dismissTip()
        receiver?.unregisterReceiver()
        NavigatorHelper.instance.getCurrentNavigator().removeObserver(navigatorObserver)
    }

    fun setShowTipCallBack(callBack: TipCallback){
        this.callBack = callBack
    }

    //获取下载状态
    private fun getDownTipType(): DownTipType {
        val map = DownloadRecordHelper.getInstance(context).downTaskMap
        // Any running, uncancelled task wins over every stored state.
        val downloadingTask = map.values.firstOrNull { !it.isCancelled && it.status == AsyncTask.Status.RUNNING }
        if (downloadingTask != null){
            return DownTipType.DOWNLOAD
        }
        val entities = DownloadDatabase.getInstance(context).allEntities
        var type = DownTipType.NORMAL
        // A status 7 entity returns PAUSE at once, while status 2 only records WAIT_INSTALL and
        // keeps scanning. So statuses [2, 7] give PAUSE and [2, 5] give WAIT_INSTALL, and a null
        // or empty list gives NORMAL.
        entities?.forEach {
            if (it.status == 7){
                return DownTipType.PAUSE
            }
            if (it.status == 2){
                type = DownTipType.WAIT_INSTALL
            }
        }
        return type
    }

    private fun refreshTip(){
        val downType = getDownTipType()
        if (downType == tipType){
           return
        }
        setDownloadIcon(downType)
        // The tip logic runs in a later UI-thread message, and tipType is read and replaced only
        // then, so it holds the previous type when onTipTypeChanged compares.
        post {
            onTipTypeChanged(tipType, downType)
            tipType = downType
        }
    }

    private fun setDownloadIcon(downTipType: DownTipType){
        //一个icon直接使用drawable，一个icon使用lottie
        when(downTipType){
            DownTipType.PAUSE, DownTipType.NORMAL, DownTipType.WAIT_INSTALL ->{
                setImageDrawable(ColorUtils.shard.getDrawable(R.drawable.icon_download_black))
            }
            DownTipType.DOWNLOAD -> {
                setImageDrawable(null)
                setAnimation("icon_download_downing.json")
                repeatMode = ValueAnimator.REVERSE
                repeatCount = ValueAnimator.INFINITE
                playAnimation()
            }
        }
    }

    private fun onTipTypeChanged(origin: DownTipType, current: DownTipType){
        when(current){
            DownTipType.PAUSE -> {
                if (!pauseTipShown){
                    pauseTipShown = true
                    showTipText("继续下载")
                }
            }
            DownTipType.WAIT_INSTALL ->{
                if (!waitInstallTipShown){
                    waitInstallTipShown = true
                    showTipText("待安装")
                }
            }
            DownTipType.DOWNLOAD, DownTipType.NORMAL ->{
                // Leaving PAUSE for DOWNLOAD or NORMAL hides the tip and rearms it unless the
                // companion flag is set; a move straight between PAUSE and WAIT_INSTALL dismisses
                // nothing.
                if (origin == DownTipType.PAUSE && pauseTipShown){
                    dismissTip()
                    if (!isPauseTipShownOnce){
                        pauseTipShown = false
                    }
                }
                else if (origin == DownTipType.WAIT_INSTALL && waitInstallTipShown){
                    dismissTip()
                    if (!isWaitInstallTipShownOnce){
                        waitInstallTipShown = false
                    }

                }
            }
        }
    }

    private fun showTipText(text: String){
        // The tip binding is inflated once without a parent and reused for both texts.
        binding ?: run{
            binding = PopDownTipBinding.inflate(LayoutInflater.from(context), null, false)
        }
        binding?.apply {
            pop.text = text
            ViewHelper.shard.highlight(root)
        }
        val location = IntArray(2)
        getLocationOnScreen(location)
        val downTipView = binding?.root
       // Measuring with UNSPECIFIED gives the tip's natural width, which centres it under the
       // icon: a 100 px icon and a 60 px tip give left = 50 - 30 = 20.
       val left = width/2 - (downTipView?.apply {
            measure(View.MeasureSpec.UNSPECIFIED,View.MeasureSpec.UNSPECIFIED)
        }?.measuredWidth ?: 0)/2
        downTipView?.let {
            val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                // The margins are screen coordinates from getLocationOnScreen and place the tip
                // just below this view; the host adds it through onPositionTip.
                topMargin = location[1] + this@HomeDownTipView.height
                marginStart = location[0] + left
            }
            callBack?.onPositionTip(it, params)
        }
    }

    private fun dismissTip(isUpdate: Boolean = false){
        // onDismiss fires whenever a binding exists, even if no tip is on screen. Only an isUpdate
        // call goes on to latch a companion flag, chosen by the text the tip last held.
        binding?.apply {
            callBack?.onDismiss(this.root)
            if (!isUpdate){
                return
            }
            if (pop.text.toString() == "继续下载"){
                if (pauseTipShown){
                    isPauseTipShownOnce = true
                }
            }
            else if (pop.text.toString() == "待安装"){
                if (waitInstallTipShown){
                    isWaitInstallTipShownOnce = true
                }
            }
        }
    }

     override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        registerListeners()
        refreshOnAttach()
    }

    fun refreshOnAttach() {
        refreshTip()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        unregisterListeners()
    }

    interface TipCallback{
        fun onPositionTip(view: View, params: FrameLayout.LayoutParams)
        fun onDismiss(view: View)
        fun onClick()
    }

    /**
     * Process-wide flags shared by every instance, set only by dismissTip(true) and never cleared
     * here.
     */
    companion object{
        var isPauseTipShownOnce = false
        var isWaitInstallTipShownOnce = false
    }
}
