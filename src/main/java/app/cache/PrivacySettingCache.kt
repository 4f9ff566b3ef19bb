/*
 * Caches privacy settings keyed by appId under the "/privacysetting" path, with the in-memory
 * layer always on.
 */
package app.cache

import android.content.Context
import com.syvonix.lib.applet.rest.model.PrivacySetting

class PrivacySettingCache(context: Context) : EntityCache<PrivacySetting>(context) {

    override fun keyOf(entity: PrivacySetting): String = entity.appId

    override fun parse(content: String): PrivacySetting? = gson().fromJson(content, PrivacySetting::class.java)

    override fun path(): String = "/privacysetting"

}
