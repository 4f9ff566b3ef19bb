/*
 * Reaches location plugin classes only through reflection by class name, so none of them is
 * referenced at compile time. The two checks let a caller find out whether a plugin is on the
 * classpath. Without that check, the matching factory call fails with a reflection exception.
 */
package app.location

import android.content.Context
import com.syvonix.lib.applet.sdk.location.CoordType
import com.syvonix.lib.applet.sdk.location.ILocationClient
import com.syvonix.lib.applet.sdk.location.LocationCallback

object LocationClientFactory {
    /**
     * Returns the plugin's own answer from its static method. A missing class or method gives
     * false, but other reflection failures still propagate, such as a non-Boolean result.
     */
    fun isLocationSdkImplemented(): Boolean {
        return try {
            Class.forName("com.syvonix.mop.plugins.maps.location.LocationUtils")
                .getDeclaredMethod("isImplementationLocationSdk")
                .invoke(null) as Boolean
        } catch (e: ClassNotFoundException) {
            false
        } catch (e: NoSuchMethodException) {
            false
        }
    }

    fun isLocationClientAvailable(): Boolean {
        return try {
            Class.forName("com.syvonix.mop.plugins.modules.location.LocationClient")
            true
        } catch (e: ClassNotFoundException) {
            false
        }
    }

    /**
     * Boolean::class.java is the primitive boolean type, so the plugin's static method must take
     * primitives. A missing class or method throws here.
     */
    fun newMapLocationClient(
        context: Context,
        cacheWifi: Boolean,
        isBackground: Boolean,
        autoStart: Boolean,
        type: CoordType?,
        callback: LocationCallback
    ): ILocationClient {
        return Class.forName("com.syvonix.mop.plugins.maps.location.LocationUtils")
            .getDeclaredMethod(
                "createLocationClient",
                Context::class.java,
                Boolean::class.java,
                Boolean::class.java,
                Boolean::class.java,
                CoordType::class.java,
                LocationCallback::class.java
            )
            .invoke(
                null,
                context,
                cacheWifi,
                isBackground,
                autoStart,
                type,
                callback
            ) as ILocationClient
    }

    fun newLocationClient(
        context: Context,
        cacheWifi: Boolean,
        isBackground: Boolean,
        autoStart: Boolean,
        type: CoordType?,
        callback: LocationCallback
    ): ILocationClient {
        // The new instance is cast to ILocationClient, so a class that does not implement it fails
        // with ClassCastException.
        return Class.forName("com.syvonix.mop.plugins.modules.location.LocationClient")
            .getDeclaredConstructor(
                Context::class.java,
                Boolean::class.java,
                Boolean::class.java,
                Boolean::class.java,
                CoordType::class.java,
                LocationCallback::class.java
            )
            .newInstance(
                context,
                cacheWifi,
                isBackground,
                autoStart,
                type,
                callback
            ) as ILocationClient
    }
}
