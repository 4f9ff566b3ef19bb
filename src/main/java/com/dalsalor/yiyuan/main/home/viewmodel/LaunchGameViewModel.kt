/*
 * View model typed on EmptyResponse, with no fields or methods of its own.
 */
package com.dalsalor.yiyuan.main.home.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dalsalor.yiyuan.base.vm.BaseVM
import app.core.net.model.EmptyResponse

class LaunchGameViewModel : BaseVM<EmptyResponse>() {

    init {
        MutableLiveData<Any>()
    }

}
