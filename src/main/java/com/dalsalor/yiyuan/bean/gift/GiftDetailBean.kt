/*
 * Has no members of any kind, so instances carry no state.
 */
package com.dalsalor.yiyuan.bean.gift

class GiftDetailBean
