package com.dalsalor.yiyuan.bean.base

/**
 * The server's common answer: code 0 is success, message explains any other code, data holds the result.
 */
open class BaseDataModel<T> {
    var code: Int = 0
    var message: String? = null
    var data: T? = null

    val isSuccess: Boolean
        get() = code == 0

    companion object {
        @JvmStatic
        fun <T> onFail(message: String?): BaseDataModel<T> = BaseDataModel<T>().also {
            it.code = -1
            it.message = message
        }
    }
}
