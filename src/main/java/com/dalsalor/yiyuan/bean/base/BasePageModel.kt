package com.dalsalor.yiyuan.bean.base

/**
 * The server's common answer for one page of a list: code 0 is success, dataPage holds the page.
 */
open class BasePageModel<T> {
    var code: Int = 0
    var message: String? = null
    var dataPage: PageData<T>? = null
}
