package com.syvonix.lib.applet.api.upload

/** A handler whose running tasks taskAbort can cancel by id. */
interface RequestApi {
    fun cancelTask(taskId: String)
}
