/*
 * An empty class with no members, so it carries nothing.
 */
package com.dalsalor.yiyuan.bean.moneycard

class MoneyCardLuckyDrawBean
