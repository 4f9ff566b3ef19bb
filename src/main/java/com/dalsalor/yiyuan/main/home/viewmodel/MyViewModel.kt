/*
 * Loads data for a user page: H5 games being played, a message red point, an option list, an hb
 * red point flag, and a suspend check on the new-member guide. Results go to LiveData fields or to
 * the ObservableField hasRedPoint. The H5 game and option loads post fallbacks on failure (an
 * empty list, BaseDataModel.onFail). Red point failures are only logged. Only the two red point
 * loads keep their subscriptions in subscriptionMap; the H5 game, option and guide calls keep no
 * handle to their requests.
 */
package com.dalsalor.yiyuan.main.home.viewmodel

import android.annotation.SuppressLint
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import app.common.helpers.RxTransformers
import app.crash.reporting.CrashReporter
import app.common.helpers.LogUtils
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.base.vm.BaseVM
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.base.PageData
import com.dalsalor.yiyuan.bean.init.MyOptionsBean
import com.dalsalor.yiyuan.bean.main.H5GameBean
import com.dalsalor.yiyuan.bean.main.MessageRedPointBean
import com.dalsalor.yiyuan.bean.userinfo.UserData
import com.dalsalor.yiyuan.manager.UserManager
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlin.coroutines.suspendCoroutine

class MyViewModel : BaseVM<UserData>() {
    /**
     * This is a field, not a local, so any keys a caller adds, plus pageSize, are sent with every
     * loadH5Games request.
     */
    var requestParams = HashMap<String, Any>()

    val redPointLiveData = MutableLiveData<BaseDataModel<MessageRedPointBean>>()

    var h5GamesLiveData = MutableLiveData<List<H5GameBean>>()

    //是否显示红点
    val hasRedPoint = ObservableField(false)

    fun loadH5Games() {
        requestParams["pageSize"] = 20
        // pageTransformer yields the PageData that onH5GamesLoaded unwraps into its result list.
        BTApp.getInstances().httpServer.getPlayingH5Games(BasePresenter.e(requestParams))
              .compose(RxTransformers.pageTransformer())
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe( { onH5GamesLoaded(it) },{ onH5GamesError(it) })
    }

    private fun onH5GamesLoaded(data : PageData<H5GameBean>) {
        h5GamesLiveData.postValue(data.result)
    }

    private fun onH5GamesError(e: Throwable) {
        // Posting an empty list gives observers a definite value on failure instead of leaving the
        // last one.
        h5GamesLiveData.postValue(ArrayList())
        LogUtils.log("MyViewModel", "error = ${e.message}")
    }

    fun loadRedPoint() {
        //未登录时，不调用接口
        if (!UserManager.getInstance().isLogin) {
            // When logged out, nothing is requested and redPointLiveData keeps its last value.
            return
        }
        val params = HashMap<String, Any>()
        val subscription = subscriptionMap["messageType/getRedPoint"]
        RxTransformers.disposeSubscription(subscription)

        // There is no observeOn here; postValue hands the result to the main thread anyway.
        subscriptionMap["messageType/getRedPoint"] =
            BTApp.getInstances().httpServer.getMessageRedPoint(setGetParams(params))
                .subscribe({ onRedPointLoaded(it) }, { onRedPointError(it) })
    }

    val optionsLiveData = MutableLiveData<BaseDataModel<List<MyOptionsBean>>>()

    @SuppressLint("CheckResult")
    fun loadOptions() {
        val params = HashMap<String, Any>()
        params["code"] = "641c6d16b3b843dcacd24c3467edb9bd"
        BTApp.getInstances().httpServer.getMyOptions(BasePresenter.e(params))
            .subscribe({
                optionsLiveData.postValue(it)
            }, {
                // Failures become BaseDataModel.onFail with the throwable's message, so observers
                // handle a single type.
                optionsLiveData.postValue(BaseDataModel.onFail(it.message))
            })
    }

    private fun onRedPointLoaded(baseModel: BaseDataModel<MessageRedPointBean>) {
        subscriptionMap.put("messageType/getRedPoint", null)
        redPointLiveData.postValue(baseModel)
    }

    private fun onRedPointError(throwable: Throwable) {
        CrashReporter.logException(throwable)
    }

    /**
     * 加载红点状态
     */
    fun loadHbRedPoint() {
        // 如果已有订阅，先移除再添加
        RxTransformers.disposeSubscription(subscriptionMap["yunXinImApp/getHbRedPoint"])
        subscriptionMap["yunXinImApp/getHbRedPoint"] =
            BTApp.getInstances().httpServer.getHbRedPoint(BasePresenter.e(LinkedHashMap<String, Any>()))
                .filter { it.isSuccess }
                .map { it.data ?: emptyList() }
                .subscribe({
                    if(it.isNotEmpty()) {
                        hasRedPoint.set(true)
                    }else {
                        hasRedPoint.set(false)
                    }
                }, {
                    // Errors are only printed, and hasRedPoint keeps its previous value.
                    it.printStackTrace()
                })
    }

    // 接口成功且 data 为 0 时返回 true，其余情况返回 false
    @SuppressLint("CheckResult")
    suspend fun checkRedPointAsync(): Boolean = suspendCoroutine {
        val params = HashMap<String, Any>()
        // The coroutine suspends until one of the callbacks resumes it. An error resumes with
        // false rather than throwing. For example, a success with data 0 gives true, while data 1
        // gives false.
        BTApp.getInstances().httpServer.getNewMemberGuide(BasePresenter.e(params))
            .subscribe({ onNewMemberGuideLoadSuccess -> it.resumeWith(if (onNewMemberGuideLoadSuccess.isSuccess) kotlin.Result.success(onNewMemberGuideLoadSuccess.data == 0) else kotlin.Result.success(
                false
            )) }, { onNewMemberGuideLoadError -> it.resumeWith(kotlin.Result.success(false)) })
    }


}
