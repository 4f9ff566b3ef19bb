/*
 * Builds the errMsg JSON that APIs return. Success and fail results prefix the event name, while
 * fail() and its named variants pass the bare message to onFail. Every variant does nothing when
 * the callback is null. The extension forms carry JvmName because each one would otherwise compile
 * to the same JVM signature as the top-level function of the same name.
 */
package com.syvonix.lib.applet.api

import com.syvonix.lib.applet.domain.DomainResult
import com.syvonix.lib.applet.interfaces.ICallback
import org.json.JSONObject

/**
 * For example, the event "scan" gives {"errMsg":"scan:ok"}.
 */
fun apiOk(event: String?): JSONObject = JSONObject().put("errMsg", "$event:ok")

@JvmOverloads
fun apiFail(event: String?, msg: String? = null): JSONObject =
    JSONObject().put("errMsg", if (msg.isNullOrEmpty()) "$event:fail" else "$event:fail $msg")

fun apiFail(event: String?, e: Throwable): JSONObject = apiFail(event, e.message)

fun apiOkString(event: String?): String = apiOk(event).toString()

fun apiFailString(event: String?): String = apiFail(event).toString()

fun fail(callback: ICallback?, msg: String) {
    // The message goes into errMsg without an event prefix.
    callback?.onFail(JSONObject().put("errMsg", msg))
}

@JvmName("failOn")
fun ICallback.fail(msg: String) = fail(this, msg)

fun unknownHost(callback: ICallback?, msg: String) = fail(callback, msg)

/**
 * Blacklisted URLs get "url in blacklist". Any other refusal gets "url not in domain list".
 */
fun illegalDomain(callback: ICallback?, event: String, result: DomainResult) =
    fail(callback, if (result.isInBlacklist()) "url in blacklist" else "url not in domain list")

fun authDeny(callback: ICallback?, event: String?) = fail(callback, "auth deny")

@JvmName("authDenyOn")
fun ICallback.authDeny(event: String?) = authDeny(this, event)

fun cancelAsFail(callback: ICallback?) = fail(callback, "cancel")

@JvmName("cancelAsFailOn")
fun ICallback.cancelAsFail() = cancelAsFail(this)

fun disableAuthorized(callback: ICallback?, event: String?) = fail(callback, "system permission denied")

@JvmName("disableAuthorizedOn")
fun ICallback.disableAuthorized(event: String?) = disableAuthorized(this, event)

/**
 * The permissions are joined with ", ". For example, the two permissions A and B give
 * "unauthorized, permission denied: A, B".
 */
fun unauthorized(callback: ICallback?, event: String?, permissions: Array<String>) =
    fail(callback, "unauthorized, permission denied: ${permissions.joinToString()}")

@JvmName("unauthorizedOn")
fun ICallback.unauthorized(event: String?, permissions: Array<String>) = unauthorized(this, event, permissions)

/**
 * This shares its JVM name with the array form above. The different parameter types keep the two
 * apart as overloads.
 */
@JvmName("unauthorizedOn")
fun ICallback.unauthorized(event: String?, permission: String) = unauthorized(this, event, arrayOf(permission))

fun disabled(callback: ICallback?, event: String?) = fail(callback, "disabled")

fun apiUnimplemented(callback: ICallback?, event: String?) = fail(callback, "not implemented")
