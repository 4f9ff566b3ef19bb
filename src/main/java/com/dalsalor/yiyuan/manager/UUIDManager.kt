package com.dalsalor.yiyuan.manager

import app.common.helpers.PrefUtils

/**
 * The device's guest id, handed out by the server's device init and kept in preferences.
 */
class UUIDManager {

    fun getUuid(): String = PrefUtils.getString(KEY_UUID, "")

    fun hasUuid(): Boolean = getUuid().isNotEmpty()

    fun setUuid(uuid: String) {
        PrefUtils.putString(KEY_UUID, uuid)
    }

    companion object {
        private const val KEY_UUID = "device_uuid"
        private val single by lazy { UUIDManager() }

        fun getInstance(): UUIDManager = single
    }
}
