package com.dalsalor.yiyuan.base.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dalsalor.yiyuan.base.BasePresenter
import io.reactivex.disposables.Disposable
import okhttp3.RequestBody

/**
 * Base of the view models: one result as LiveData, and the running requests by name, disposed
 * when the view model is cleared.
 */
open class BaseVM<T> : ViewModel() {

    val subscriptionMap: MutableMap<String, Disposable?> = HashMap()
    private val data = MutableLiveData<T?>()

    fun getData(): LiveData<T?> = data

    fun setData(value: T?) {
        data.postValue(value)
    }

    fun setPostParams(params: MutableMap<String, Any>): RequestBody = BasePresenter.createRequestBody(params)

    fun setGetParams(params: MutableMap<String, Any>): MutableMap<String, Any> {
        BasePresenter.addCommonParams(params)
        return params
    }

    override fun onCleared() {
        subscriptionMap.values.forEach { it?.dispose() }
        subscriptionMap.clear()
    }
}
