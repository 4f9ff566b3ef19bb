package com.dalsalor.yiyuan.main.chat.helper

import app.common.helpers.PrefUtils

/** Do-not-disturb setting of a group, per IM account. */
class DisturbHelper {
    fun isDisturb(account: String, tid: String): Boolean = PrefUtils.getBoolean("disturb_${account}_$tid")

    companion object {
        val instance = DisturbHelper()
    }
}
