package com.syvonix.lib.applet.modules.common

import android.content.Context
import android.provider.Settings
import java.util.UUID

/**
 * The device id sent to the applet store: the system's Android id, or an id made once and kept.
 */
class IdentifierManager(private val context: Context) {

    val deviceId: String
        get() = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
            ?: context.getSharedPreferences("fin_applet_identifier", Context.MODE_PRIVATE).let { prefs ->
                prefs.getString("deviceId", null) ?: UUID.randomUUID().toString().also {
                    prefs.edit().putString("deviceId", it).apply()
                }
            }
}
