/*
 * Keeps a per-room map of chat room exit times in preferences as one JSON string. The map is keyed
 * by room id and holds millisecond values.
 */
package app.shared

import app.common.helpers.PrefUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

object ChatRoomExitStore {

    private const val KEY_CHAT_ROOM_EXIT_TIME = "key_chat_room_exit_time"

    /**
     * 保存聊天室退出时间
     */
    fun saveExitTime(tid: String) {
        // Rewrites the whole map on each save: saving the same tid again replaces its time, and
        // other rooms are kept.
        val currentTimes = getExitTimes().toMutableMap()
        val currentTimeMillis = System.currentTimeMillis()
        currentTimes[tid] = currentTimeMillis
        PrefUtils.putString(KEY_CHAT_ROOM_EXIT_TIME, Gson().toJson(currentTimes))
    }

    /**
     * 获取所有聊天室退出时间
     */
    fun getExitTimes(): Map<String, Long> {
        val json = PrefUtils.getString(KEY_CHAT_ROOM_EXIT_TIME)
        val type = object : TypeToken<Map<String, Long>>() {}.type
        // A null result from Gson, such as when nothing is stored, becomes an empty map.
        return Gson().fromJson(json, type) ?: emptyMap()
    }

    /**
     * 获取所有聊天室退出时间并转换为秒
     */
    fun getExitTimesInSeconds(): Map<String, Long> {
        val times = getExitTimes()
        val result = mutableMapOf<String, Long>()
        for ((roomId, timeMillis) in times) {
            // Integer division truncates, so 12345678 ms becomes 12345 s.
            result[roomId] = timeMillis / 1000L
        }
        return result
    }
}
