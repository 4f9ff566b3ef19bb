/*
 * Holders for a game, an activity entry and a selectable tab name, plus a callback for a click at
 * a list position.
 */
package com.dalsalor.yiyuan.bean.classifyGame

class GameInfoBean(var gameId: Int = 0, var gameName: String = "", var gameIcon: String? = null)

class ActivesTypeBean(var title: String = "", var img: String? = null, var url: String? = null)

class ClassifyNameBean(var classifyName: String, var select: Boolean)

interface ClassifyNameClickListener {
    fun onClick(position: Int)
}
