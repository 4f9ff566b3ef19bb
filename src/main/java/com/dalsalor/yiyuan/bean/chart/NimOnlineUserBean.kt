/*
 * Holds a user's accid, nickname and head image; only the accid is non-null.
 */
package com.dalsalor.yiyuan.bean.chart

class NimOnlineUserBean(var accid: String = "", var nickName: String? = null, var headImg: String? = null)
