/*
 * Has nothing in its body, so instances carry no data at all.
 */
package com.dalsalor.yiyuan.bean.message

class MessageConfigBean
