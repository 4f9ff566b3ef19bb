/*
 * Sends GrowingIO events for the chat input bar: the emoji panel, emoji tabs, emoji clicks, kit
 * and quick-bar clicks, and sent text messages. Every event goes through track, which builds a
 * JSON object holding the group id and name and then adds any keys of that event.
 */
package app.core.common.util

import com.growingio.android.sdk.collection.GrowingIO
import org.json.JSONObject

/** Analytics events of the group chat room's input bar; each carries the group. */
object TrackUtil {
    /**
     * The extra block runs on the object after im_ID and im_name are put, so a key of the same
     * name there would replace them; quickBarClick("7","Fans","Help") sends
     * {"im_ID":"7","im_name":"Fans","title":"Help"}.
     */
    private fun track(event: String, groupId: String, groupName: String, extra: JSONObject.() -> Unit = {}) {
        GrowingIO.getInstance().track(event, JSONObject().put("im_ID", groupId).put("im_name", groupName).apply(extra))
    }

    fun emojiPanelOpen(groupId: String, groupName: String, networkTip: Boolean) =
        track("im_emoji_panel_open", groupId, groupName) { put("red_point", networkTip) }

    fun networkEmojiClick(groupId: String, groupName: String, networkTip: Boolean) =
        track("im_network_emoji_click", groupId, groupName) { put("red_point", networkTip) }

    fun sysEmojiTabClick(groupId: String, groupName: String) = track("im_sys_emoji_tab_click", groupId, groupName)

    fun collectEmojiTabClick(groupId: String, groupName: String) = track("im_collect_emoji_tab_click", groupId, groupName)

    fun emojiClick(groupId: String, groupName: String) = track("im_emoji_click", groupId, groupName)

    fun emojiDeleteClick(groupId: String, groupName: String) = track("im_emoji_delete_click", groupId, groupName)

    fun emojiManageClick(groupId: String, groupName: String) = track("im_emoji_manage_click", groupId, groupName)

    fun photoKitClick(groupId: String, groupName: String) = track("im_photo_kit_click", groupId, groupName)

    fun questionKitClick(groupId: String, groupName: String) = track("im_question_kit_click", groupId, groupName)

    fun quickBarClick(groupId: String, groupName: String, title: String) =
        track("im_quick_bar_click", groupId, groupName) { put("title", title) }

    /**
     * emoji_count is sent as a number and emoji_names as the given text.
     */
    fun sendTextMessage(groupId: String, groupName: String, emojiNames: String, emojiCount: Int) =
        track("im_send_text_message", groupId, groupName) { put("emoji_names", emojiNames).put("emoji_count", emojiCount) }
}
