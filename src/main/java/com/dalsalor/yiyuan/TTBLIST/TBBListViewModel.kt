/*
 * Loads one page of the recharge list, 20 items per page, on the IO scheduler and delivers results
 * on the main thread. A successful response is wrapped with its page number and published through
 * setData; any other outcome goes to the error callback as a message.
 */
package com.dalsalor.yiyuan.TTBLIST

import app.core.main.base.ErrorCallback
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.vm.BaseVM
import com.dalsalor.yiyuan.bean.recharge.TBBListBeanWarp
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class TBBListViewModel : BaseVM<TBBListBeanWarp>() {
    /**
     * 获取充值列表
     */
    fun loadTtbList(pageNo: Int, errorCallback: ErrorCallback<String>?){
        val map = HashMap<String, Any>().apply {
            put("pageNo", pageNo)
            put("pageSize", 20)
        }
        // A new load disposes any unfinished one, so a stale page can't arrive after a newer
        // request.
        subscriptionMap["recharge/ttblist"]?.run{
            if (!isDisposed) dispose()
        }
        val s = BTApp.getInstances().httpServer
                .getTtbList(setPostParams(map))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({bean ->
                    subscriptionMap.put("recharge/ttblist", null)
                    if (bean != null) {
                        if (bean.code == 0) {
                            setData(TBBListBeanWarp(bean,pageNo))
                        } else {
                            errorCallback?.showErrorMsg(bean.message)

                        }
                    } else {
                        errorCallback?.showErrorMsg("error")
                    }
                }, {throwable ->
                    errorCallback?.showErrorMsg(throwable.toString())
                })
        // Stored after subscribing; a successful response clears the entry.
        subscriptionMap["recharge/ttblist"] = s
    }

}
