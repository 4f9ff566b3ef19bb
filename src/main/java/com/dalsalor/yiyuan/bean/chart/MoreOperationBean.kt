package com.dalsalor.yiyuan.bean.chart

import com.netease.nimlib.sdk.msg.model.IMMessage

/** The chat message a long-press operation (reply, emoji reply) acts on. */
class MoreOperationBean(val message: IMMessage)
