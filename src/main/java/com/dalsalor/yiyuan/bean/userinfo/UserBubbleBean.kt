/*
 * Declares nothing in its body, so instances hold no state.
 */
package com.dalsalor.yiyuan.bean.userinfo

class UserBubbleBean
