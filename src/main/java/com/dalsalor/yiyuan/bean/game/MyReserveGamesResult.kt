/*
 * Has no members, so an instance of it holds no state.
 */
package com.dalsalor.yiyuan.bean.game

class MyReserveGamesResult
