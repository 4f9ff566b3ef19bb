package com.dalsalor.yiyuan.bean.init

/** An entry of the "my" page's options (its name, icon and where it leads). */
class MyOptionsBean(
    var id: Int = 0,
    var name: String = "",
    var icon: String = "",
    var jumpUrl: String = ""
)
