/*
 * Wraps an optional data entry that holds an id, a pop type and a nullable title.
 */
package com.dalsalor.yiyuan.bean.main

class PopBean {
    var data: DataBean? = null

    class DataBean {
        var id: Int = 0
        var popType: Int = 0
        var title: String? = null
    }
}
