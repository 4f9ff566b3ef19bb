/*
 * Requests the package names of the user's games with GET parameters and publishes the response in
 * gamePackageNames. It uses the endpoint-keyed subscriptionMap: an active earlier request is
 * disposed before a new one starts, and a successful response clears the entry. Errors only reach
 * CrashReporter, so gamePackageNames keeps whatever value it last held.
 */
package com.dalsalor.yiyuan.main.home.viewmodel

import androidx.lifecycle.MutableLiveData
import app.crash.reporting.CrashReporter
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.vm.BaseVM
import com.dalsalor.yiyuan.bean.base.BaseDataListModel
import com.dalsalor.yiyuan.bean.init.GamePackageName
import app.core.net.model.EmptyResponse
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class MyGamesViewModel : BaseVM<EmptyResponse>() {

    val gamePackageNames = MutableLiveData<BaseDataListModel<GamePackageName>>()

    fun loadPackageNames() {
        val params =
            HashMap<String, Any>()
        // Disposing an unfinished earlier request means only the newest response reaches
        // gamePackageNames.
        val subscription = subscriptionMap["game/getGameUserAllPackageName"]
        if (subscription != null && !subscription.isDisposed) {
            subscription.dispose()
        }
        // The request goes through setGetParams with an empty map, so only what that helper adds
        // is sent.
        subscriptionMap["game/getGameUserAllPackageName"] =
            BTApp.getInstances().httpServer.getGameUserPackageNames(setGetParams(params))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                    { onPackageNamesLoaded(it) }, { onPackageNamesError(it) }
                )
    }

    private fun onPackageNamesLoaded(bean: BaseDataListModel<GamePackageName>) {
        subscriptionMap.put("game/getGameUserAllPackageName", null)
        gamePackageNames.postValue(bean)
    }

    /**
     * No value is posted here, so observers of gamePackageNames are not told about the failure.
     */
    private fun onPackageNamesError(e: Throwable) {
        CrashReporter.logException(e)
    }
}
