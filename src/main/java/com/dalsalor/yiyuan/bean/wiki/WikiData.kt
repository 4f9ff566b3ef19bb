/*
 * Holds a mutable id, zero by default, and an optional title.
 */
package com.dalsalor.yiyuan.bean.wiki

class WikiData(var id: Int = 0, var title: String? = null)
