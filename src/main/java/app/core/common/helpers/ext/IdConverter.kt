package app.core.common.helpers.ext

import com.dalsalor.yiyuan.app.BTApp
import sdk.core.ToastUtil

/** Ids as the server sends them (text) turned into numbers (text that is no number gives 0), and the toast of their callers. */
object IdConverter {
    @JvmStatic
    fun toInt(id: String?): Int = id?.trim()?.toIntOrNull() ?: 0

    @JvmStatic
    fun toId(id: String?): Int = toInt(id)

    @JvmStatic
    fun showToast(message: String?) {
        ToastUtil.showToast(BTApp.getContext(), message)
    }
}
