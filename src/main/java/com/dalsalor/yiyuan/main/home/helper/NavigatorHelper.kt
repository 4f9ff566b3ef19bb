package com.dalsalor.yiyuan.main.home.helper

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/** The page (tab index) the main screen shows, for the views that follow it. */
class NavigatorHelper private constructor() {
    private val currentNavigator = MutableLiveData<Int>()

    fun getCurrentNavigator(): LiveData<Int> = currentNavigator

    fun setCurrentNavigator(index: Int) {
        currentNavigator.value = index
    }

    companion object {
        val instance by lazy { NavigatorHelper() }
    }
}
