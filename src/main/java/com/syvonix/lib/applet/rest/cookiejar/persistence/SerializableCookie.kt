/*
 * Writes the eight Cookie fields to a JSON object and rebuilds a Cookie from one through
 * Cookie.Builder.
 */
package com.syvonix.lib.applet.rest.cookiejar.persistence

import okhttp3.Cookie
import org.json.JSONObject

/** A cookie as one stored string and back; a string that is not one decodes to null. */
class SerializableCookie {

    fun encode(cookie: Cookie): String = JSONObject()
        .put("name", cookie.name).put("value", cookie.value).put("expiresAt", cookie.expiresAt)
        .put("domain", cookie.domain).put("path", cookie.path).put("secure", cookie.secure)
        .put("httpOnly", cookie.httpOnly).put("hostOnly", cookie.hostOnly)
        .toString()

    /**
     * getString, getLong and getBoolean throw on any missing or mistyped key, and the builder
     * throws on bad parts; all of it is caught into null.
     */
    fun decode(encoded: String): Cookie? = try {
        val json = JSONObject(encoded)
        val builder = Cookie.Builder().name(json.getString("name")).value(json.getString("value"))
            .expiresAt(json.getLong("expiresAt")).path(json.getString("path"))
        val domain = json.getString("domain")
        // hostOnly decides which builder call keeps the domain, so a host-only cookie round-trips
        // as host-only.
        if (json.getBoolean("hostOnly")) builder.hostOnlyDomain(domain) else builder.domain(domain)
        if (json.getBoolean("secure")) builder.secure()
        if (json.getBoolean("httpOnly")) builder.httpOnly()
        builder.build()
    } catch (e: Exception) {
        null
    }
}
