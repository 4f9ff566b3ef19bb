/*
 * Builds each system-info answer as a JSONObject from the activity's resources, window, package
 * and system services, and converts pixel sizes to dp through the current display density.
 * getSystemInfo merges the device, window, app-base and system-setting answers into one object.
 * Every getter reads its values afresh, so answers follow rotation, theme and font-scale changes.
 */
package app.api.sensor

import android.Manifest
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.res.Configuration
import android.location.LocationManager
import android.net.wifi.WifiManager
import android.os.Build
import app.context.getWebViewUserAgent
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.modules.permission.isPermissionGranted
import org.json.JSONObject
import java.util.Locale

/**
 * The device, window and app values the system-info APIs answer, read from the running device.
 * Sizes are in dp, as the applet's pages lay out in them.
 */
class SystemInfoHandler(private val activity: FinAppHomeActivity) {

    private val density get() = activity.resources.displayMetrics.density

    /**
     * Rounds to the nearest dp: 1080 px at density 2.75 is 392.7, giving 393.
     */
    private fun dp(px: Int) = Math.round(px / density)

    private fun statusBarHeight(): Int {
        // Looks up the platform's status bar height resource by name; a device without it reports
        // 0.
        val id = activity.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) dp(activity.resources.getDimensionPixelSize(id)) else 0
    }

    fun getDeviceInfo(): JSONObject = JSONObject()
        .put("brand", Build.BRAND).put("model", Build.MODEL)
        .put("system", "Android " + Build.VERSION.RELEASE).put("platform", "android")
        .put("abi", Build.SUPPORTED_ABIS.firstOrNull().orEmpty())

    fun getWindowInfo(): JSONObject {
        val metrics = activity.resources.displayMetrics
        val decor = activity.window.decorView
        // Before the first layout the decor view measures 0 by 0, so the window size falls back to
        // the whole display.
        val width = if (decor.width > 0) decor.width else metrics.widthPixels
        val height = if (decor.height > 0) decor.height else metrics.heightPixels
        return JSONObject().put("pixelRatio", density.toDouble())
            .put("screenWidth", dp(metrics.widthPixels)).put("screenHeight", dp(metrics.heightPixels))
            .put("windowWidth", dp(width)).put("windowHeight", dp(height))
            .put("statusBarHeight", statusBarHeight())
    }

    fun getAppBaseInfo(): JSONObject {
        val info = activity.packageManager.getPackageInfo(activity.packageName, 0)
        // Only the night bits of uiMode are compared, so other mode flags don't affect the theme.
        val night = activity.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
        // fontSizeSetting scales a base of 16 by the user's font scale and rounds: a scale of 1.15
        // gives 18.4, reported as 18.
        return JSONObject().put("SDKVersion", activity.mFinAppInfo.frameworkVersion.orEmpty())
            .put("version", info.versionName.orEmpty()).put("language", Locale.getDefault().toLanguageTag())
            .put("theme", if (night) "dark" else "light")
            .put("fontSizeSetting", Math.round(16 * activity.resources.configuration.fontScale))
    }

    fun getSystemSetting(): JSONObject {
        // A missing service or adapter reads as false, because each nullable chain is compared
        // with true.
        val bluetooth = (activity.getSystemService(Context.BLUETOOTH_SERVICE) as? BluetoothManager)?.adapter?.isEnabled == true
        val location = (activity.getSystemService(Context.LOCATION_SERVICE) as? LocationManager)
            ?.isProviderEnabled(LocationManager.GPS_PROVIDER) == true
        val wifi = (activity.applicationContext.getSystemService(Context.WIFI_SERVICE) as? WifiManager)?.isWifiEnabled == true
        // Any orientation other than landscape, including undefined, is reported as portrait.
        val portrait = activity.resources.configuration.orientation != Configuration.ORIENTATION_LANDSCAPE
        return JSONObject().put("bluetoothEnabled", bluetooth).put("locationEnabled", location).put("wifiEnabled", wifi)
            .put("deviceOrientation", if (portrait) "portrait" else "landscape")
    }

    fun getAppAuthorizeSetting(): JSONObject {
        // Only "authorized" or "denied" is reported; a permission never requested counts as
        // denied.
        fun state(permission: String) = if (activity.isPermissionGranted(permission)) "authorized" else "denied"
        return JSONObject().put("cameraAuthorized", state(Manifest.permission.CAMERA))
            .put("locationAuthorized", state(Manifest.permission.ACCESS_FINE_LOCATION))
            .put("microphoneAuthorized", state(Manifest.permission.RECORD_AUDIO))
            .put("albumAuthorized", state(Manifest.permission.READ_EXTERNAL_STORAGE))
    }

    fun getRendererUserAgent(): JSONObject = JSONObject().put("userAgent", getWebViewUserAgent(activity))

    fun getSystemInfo(): JSONObject {
        val all = getDeviceInfo()
        // Keys are copied in the order window, app base, system setting; a key repeated in a later
        // part would overwrite the earlier value.
        listOf(getWindowInfo(), getAppBaseInfo(), getSystemSetting()).forEach { part -> part.keys().forEach { all.put(it, part.get(it)) } }
        return all
    }
}
