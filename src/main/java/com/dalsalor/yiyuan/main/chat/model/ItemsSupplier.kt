/*
 * A function object that returns a new, empty message list on every call.
 */
package com.dalsalor.yiyuan.main.chat.model

import com.netease.nimlib.sdk.msg.model.IMMessage

object ItemsSupplier : () -> ArrayList<IMMessage> {
    override fun invoke(): ArrayList<IMMessage> {
        return ArrayList()
    }
}
