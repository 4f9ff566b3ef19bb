/*
 * Creates AppletStoreApi proxies for the default scope, from either the primary or the alternate
 * ServiceLocator entry.
 */
package applet.store.api

import client.applet.core.base.net.ServiceLocator

internal object AppletStoreApiProvider {
fun getStoreApi(): AppletStoreApi = ServiceLocator[ServiceLocator.defaultScope]
    .create(AppletStoreApi::class.java)

fun getStoreApiAlt(): AppletStoreApi = ServiceLocator.getAlt(ServiceLocator.defaultScope)
    .create(AppletStoreApi::class.java)
}
