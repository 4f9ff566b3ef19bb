/*
 * Has no members, so instances of it store no data.
 */
package com.dalsalor.yiyuan.bean.web

class DisCountBean
