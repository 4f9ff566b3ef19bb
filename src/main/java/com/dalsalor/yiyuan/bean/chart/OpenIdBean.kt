/*
 * Holds one openid string, which is empty by default.
 */
package com.dalsalor.yiyuan.bean.chart

class OpenIdBean(var openid: String = "")
