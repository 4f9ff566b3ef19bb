/*
 * Holds a server answer's status code, optional message and integer result.
 */
package com.dalsalor.yiyuan.bean.details

class ReserveRusult {
    var code: Int = 0
    var message: String? = null
    /** 1 reserved, 2 not reserved */
    var data: Int = 0
}
