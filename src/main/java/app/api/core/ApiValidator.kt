/*
 * Decides whether an API call may run and returns a pair of the verdict and, on refusal, a
 * localized message.
 */
package app.api.core

import android.content.Context
import com.syvonix.lib.applet.R
import com.syvonix.lib.applet.sdk.model.FetchApi as Api
import org.json.JSONObject

/**
 * Validates whether a specified api call is allowed.
 */
internal class ApiValidator constructor(
    @JvmField val apis: List<Api>?
) {

    fun validateApi(context: Context, apiName: String?, params: JSONObject?): Pair<Boolean, String?> {
        // A null list means no restriction is configured, so every call passes.
        if (apis == null) {
            return Pair(true, null)
        }
        val api = apis.firstOrNull { it.apiName == apiName }
        if (api != null) {
            val requiredUrl = api.url ?: ""
            // An entry with a non-blank url pins the call to that exact "url" parameter. A missing
            // parameter or null params never matches.
            if (requiredUrl.isNotBlank()) {
                val url = params?.optString("url")
                if (url != requiredUrl) {
                    return Pair(false, context.getString(R.string.fin_applet_api_param_url_check_failed))
                }
            }
            return Pair(true, null)
        }
        // A name that is absent from a non-null list is refused.
        return Pair(false, context.getString(R.string.fin_applet_api_name_check_failed))
    }

}
