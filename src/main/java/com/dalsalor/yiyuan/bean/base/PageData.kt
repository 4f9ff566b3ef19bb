/*
 * One page of a list: its page number, the page count and its items.
 */
package com.dalsalor.yiyuan.bean.base

class PageData<T> {
    var pageNo: Int = 0
    var totalPages: Int = 0
    var result: List<T> = emptyList()
}
