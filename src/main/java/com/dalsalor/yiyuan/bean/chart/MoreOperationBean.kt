package com.dalsalor.yiyuan.bean.chart

/** The chat message a long-press operation (reply, emoji reply) acts on. */
class MoreOperationBean
