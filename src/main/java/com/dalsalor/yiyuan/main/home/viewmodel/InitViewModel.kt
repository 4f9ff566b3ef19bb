/*
 * Fetches emoji pack data and user init data from the app's HTTP server. The emoji result goes to
 * emojiResult, and the init result goes to the base view model through setData. Each request is
 * stored in subscriptionMap under its endpoint path. A new call disposes a still-active request
 * under the same key, and a successful response clears the entry. Work runs on the io scheduler
 * and results are delivered on the main thread. Failures are sent to CrashReporter, with a code-1
 * model or null data passed on so observers still get a value.
 */
package com.dalsalor.yiyuan.main.home.viewmodel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import app.common.helpers.ScreenUtils
import app.crash.reporting.CrashReporter
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.vm.BaseVM
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.chart.emoji.OnLineEmojiBean
import com.dalsalor.yiyuan.bean.init.InitModel
import com.dalsalor.yiyuan.help.EmojiTagManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class InitViewModel : BaseVM<InitModel>() {

    /**
     * Receives either the server's model, which may be null, or a locally built failure model with
     * code 1.
     */
    val emojiResult =
        MutableLiveData<BaseDataModel<OnLineEmojiBean>>()

    /**
     * 下载表情包
     */
    fun downloadEmojiPack() {
        val params =
            HashMap<String, Any>()
        // Cancelling an active earlier download keeps two responses from racing to post into
        // emojiResult.
        val subscription = subscriptionMap["yunXinImApp/emojiCommonPackDownload"]
        if (subscription != null && !subscription.isDisposed) {
            subscription.dispose()
        }
        subscriptionMap["yunXinImApp/emojiCommonPackDownload"] =
            BTApp.getInstances().httpServer.downloadEmojiPack(setPostParams(params))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({ onEmojiPackLoaded(it) }, { onEmojiPackError(it) })
    }

    private fun onEmojiPackLoaded(model: BaseDataModel<OnLineEmojiBean>?) {
        // Clearing the key means the next downloadEmojiPack finds null and skips the dispose
        // check.
        subscriptionMap.put("yunXinImApp/emojiCommonPackDownload", null)
        Log.d(
            EmojiTagManager.TAG,
            " data:" + model?.data?.toString()
        )
        emojiResult.postValue(model)
    }

    private fun onEmojiPackError(e: Throwable) {
        // Observers tell this failure apart from server data by code 1 and the fixed message.
        emojiResult.postValue(BaseDataModel<OnLineEmojiBean>().apply {
            this.code = 1
            this.message = "表情库下载出现异常~"
        })
        CrashReporter.logException(e)
    }

    fun loadInit(isPersonalizean: Boolean) {
        val params =
            HashMap<String, Any>()
        // The screen size from ScreenUtils is sent under "screentools" with every init request.
        val sizeJson = ScreenUtils.getScreenWidthHeight(BTApp.getContext())
        params["screentools"] = sizeJson
        // isPersonalizean maps to ismain: true sends 1, false sends 0.
        if (isPersonalizean) {
            params["ismain"] = 1
        } else {
            params["ismain"] = 0
        }

        val subscription = subscriptionMap["user/init"]
        if (subscription != null && !subscription.isDisposed) {
            subscription.dispose()
        }
        subscriptionMap["user/init"] =
            BTApp.getInstances().httpServer.initUser(setPostParams(params))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                    { onInitLoaded(it) }, { onInitError(it) }
                )
    }

    private fun onInitLoaded(model: InitModel?) {
        subscriptionMap.put("user/init", null)
        setData(model)
    }

    private fun onInitError(e: Throwable) {
        // Passing null keeps observers of the base data informed when the init request fails.
        setData(null)

        CrashReporter.logException(e)
    }
}
