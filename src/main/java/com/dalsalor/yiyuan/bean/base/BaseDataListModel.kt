package com.dalsalor.yiyuan.bean.base

/**
 * The server's common answer for lists: code 0 is success, dataList holds the items.
 */
open class BaseDataListModel<T> {
    var code: Int = 0
    var message: String? = null
    var dataList: List<T> = emptyList()

    val isSuccess: Boolean
        get() = code == 0

    companion object {
        @JvmStatic
        fun <T> onFail(message: String?): BaseDataListModel<T> = BaseDataListModel<T>().also {
            it.code = -1
            it.message = message
        }
    }
}
