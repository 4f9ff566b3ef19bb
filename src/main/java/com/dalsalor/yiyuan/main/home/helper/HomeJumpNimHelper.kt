package com.dalsalor.yiyuan.main.home.helper

import androidx.lifecycle.MutableLiveData

/** Where a jump from the home page into a group chat stands (3: the room has loaded). */
class HomeJumpNimHelper {
    val jumpState = MutableLiveData<Int>()

    fun setJumpState(state: Int) {
        jumpState.value = state
    }

    companion object {
        private val single by lazy { HomeJumpNimHelper() }

        fun getInstance(): HomeJumpNimHelper = single
    }
}
