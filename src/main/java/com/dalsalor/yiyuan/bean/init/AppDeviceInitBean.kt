/*
 * Holds one nullable guestid string, which is null until it is set.
 */
package com.dalsalor.yiyuan.bean.init

class AppDeviceInitBean {
    var guestid: String? = null
}
