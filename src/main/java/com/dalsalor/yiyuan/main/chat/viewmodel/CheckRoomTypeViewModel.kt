package com.dalsalor.yiyuan.main.chat.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dalsalor.yiyuan.bean.synthesize.ChartRoomTypeBean
import kotlinx.coroutines.launch

/** Asks the server what kind of room a group is (type 0 when it can't tell). */
class CheckRoomTypeViewModel : ViewModel() {
    private val roomTypeData = MutableLiveData<ChartRoomTypeBean>()

    fun getRoomTypeData(): LiveData<ChartRoomTypeBean> = roomTypeData

    fun checkRoomType(tid: String?) {
        viewModelScope.launch {
            roomTypeData.value = ChartRoomViewModel.request { getRoomDetailByTid(ChartRoomViewModel.params("tid" to tid)) }?.data
                ?: ChartRoomTypeBean()
        }
    }
}
