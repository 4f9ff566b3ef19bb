/*
 * Names of the events EventQueueManager accepts; only route events count while otherEvents is
 * empty.
 */
package com.syvonix.lib.applet.main.events

private val finAppletApiRouteEvents by lazy { arrayOf("appLaunch", "reLaunch", "navigateTo", "navigateBack", "redirectTo", "switchTab") }
private val otherEvents by lazy { arrayOf<String>() }
val finAppletApiEventTypes by lazy { finAppletApiRouteEvents + otherEvents }
