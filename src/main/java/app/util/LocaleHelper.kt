package app.util

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.os.LocaleList
import app.context.FinAppEnv
import com.syvonix.lib.applet.client.FinAppClient
import java.util.Locale

object LocaleHelper {

    /**
     * Any language other than Chinese, for example `fr`, maps to `"en"`.
     */
    fun getLanguageCode(): String {
        return if (getLocale().language == "zh") "zh" else "en"
    }

    /**
     * 更新本地语言
     */
    fun applyLocale(context: Context, newLocale: Locale) {

        val configuration: Configuration = context.resources.configuration

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            configuration.setLocale(newLocale)
            val localeList = LocaleList(newLocale)
            configuration.setLocales(localeList)
            context.createConfigurationContext(configuration)
        } else {
            configuration.setLocale(newLocale)
        }

        // This call is what applies the modified configuration to the context's resources on both
        // API branches.
        context.resources.updateConfiguration(configuration, context.resources.displayMetrics)
    }

    /**
     * A multi-process setup reads the config from `FinAppEnv`, otherwise from `FinAppClient`. When
     * the chosen config or its locale is null, the result falls back to simplified Chinese.
     */
    fun getLocale() =
        (if (FinAppEnv.isMultiProcess()) {
            FinAppEnv.requireConfig()
        } else {
            FinAppClient.getFinAppConfig()
        })?.locale ?: Locale.SIMPLIFIED_CHINESE
}
