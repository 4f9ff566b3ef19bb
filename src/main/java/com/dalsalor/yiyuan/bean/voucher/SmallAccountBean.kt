/*
 * Declares no members, so an instance of it stores no values.
 */
package com.dalsalor.yiyuan.bean.voucher

class SmallAccountBean
