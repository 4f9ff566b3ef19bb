/*
 * An empty class with no members, so instances carry nothing.
 */
package com.dalsalor.yiyuan.bean.game

class MyGameResult
