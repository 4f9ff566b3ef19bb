/*
 * Loads the system emoji tabs with RxJava and posts them, or a failure model, to LiveData that the
 * panels observe.
 */
package com.dalsalor.yiyuan.main.chat.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.bean.base.BaseDataListModel
import com.dalsalor.yiyuan.bean.chart.emoji.SysEmojiBean
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/** The system emoji tabs of the emoji panels, loaded from the server. */
class SysEmojiViewModel : ViewModel() {

    private val sysEmojiData = MutableLiveData<BaseDataListModel<SysEmojiBean>>()

    fun getSysEmojiData(): LiveData<BaseDataListModel<SysEmojiBean>> = sysEmojiData

    fun loadSysEmoji() {
        // Only the shared common parameters are sent.
        val params = HashMap<String, Any>()
        BasePresenter.addCommonParams(params)
        // The request runs on an io scheduler and the answer comes back on the main thread, where
        // LiveData.value may be set; an error becomes a failure model with its message.
        BTApp.getInstances().httpServer.getSysEmojis(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ sysEmojiData.value = it }, { sysEmojiData.value = BaseDataListModel.onFail(it.message) })
    }
}
