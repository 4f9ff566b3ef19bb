/*
 * Answers "checkIsOpenAccessibility" with {"open": boolean}. The value is true only when
 * accessibility and touch exploration are both enabled and at least one enabled service gives
 * spoken feedback.
 */
package app.api.sensor

import android.accessibilityservice.AccessibilityServiceInfo
import android.content.Context
import android.view.accessibility.AccessibilityManager
import com.syvonix.lib.applet.api.BaseApi
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.modules.log.FLog
import org.json.JSONObject

private const val API_CHECK_IS_OPEN_ACCESSIBILITY = "checkIsOpenAccessibility"

/**
 * 辅助功能 API
 */
internal class AccessibilityApi(context: Context) : BaseApi(context) {

    override fun apis(): Array<String> = arrayOf(API_CHECK_IS_OPEN_ACCESSIBILITY)

    override fun invoke(event: String, param: JSONObject, callback: ICallback) {
        // Other events are ignored and get no callback.
        when (event) {
            API_CHECK_IS_OPEN_ACCESSIBILITY -> checkAccessibility(callback)
            else -> {}
        }
    }

    private fun checkAccessibility(callback: ICallback) {
        // A missing manager counts as everything disabled.
        val accessibilityManager = context.getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager
        val accessibilityEnabled = accessibilityManager?.isEnabled ?: false
        val touchExplorationEnabled = accessibilityManager?.isTouchExplorationEnabled ?: false
        val listFeedbackType = AccessibilityServiceInfo.FEEDBACK_SPOKEN
        val open = if (accessibilityEnabled && touchExplorationEnabled) {
            // Only services registered for spoken feedback are listed, so an enabled service
            // without speech leaves "open" false.
            val serviceInfoList = accessibilityManager?.getEnabledAccessibilityServiceList(listFeedbackType)
            serviceInfoList != null && serviceInfoList.isNotEmpty()
        } else {
            false
        }

        val res = JSONObject().put("open", open)
        FLog.d("InnerApi", "checkIsOpenAccessibility res : $res")
        callback.onSuccess(res)
    }
}
