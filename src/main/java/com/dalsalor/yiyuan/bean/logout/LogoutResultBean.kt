/*
 * An empty class with no members, so instances hold nothing.
 */
package com.dalsalor.yiyuan.bean.logout

class LogoutResultBean
