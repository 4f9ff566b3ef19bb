/*
 * An empty class with no fields, so instances store no data.
 */
package com.dalsalor.yiyuan.bean.init

class MainBubbleBean
