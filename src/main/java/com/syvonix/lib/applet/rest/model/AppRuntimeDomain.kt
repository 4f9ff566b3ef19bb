/*
 * Holds the service, business, whitelist and blacklist domain groups an applet record carries.
 */
package com.syvonix.lib.applet.rest.model

import com.syvonix.lib.applet.sdk.model.FetchDomain
import com.syvonix.lib.applet.sdk.model.FetchServiceDomain

class AppRuntimeDomain(
    val service: FetchServiceDomain?,
    val business: FetchDomain?,
    val whitelist: FetchDomain?,
    val blacklist: FetchDomain?
)
