/*
 * Stores one boolean per scope in a SharedPreferences file named after the app id. Android
 * permission names are first mapped to scope names, so related permissions share one answer. A
 * request that doesn't always ask fails at once if any scope was refused before. Otherwise it
 * succeeds at once when nothing is left to ask. Failing both, it shows one dialog for the
 * remaining scopes and saves the answer for all of them.
 */
package com.syvonix.lib.applet.modules.applet_scope

import android.Manifest
import android.app.Activity
import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.syvonix.lib.applet.R

/**
 * The user's per-applet answers to "may this applet use X": asked once in a dialog, then kept.
 */
class AppletScopeManager(private val context: Context, private val appId: String) {

    private val prefs = context.getSharedPreferences("fin_applet_scope_$appId", Context.MODE_PRIVATE)

    fun requestScope(request: ScopeRequest, callback: (Boolean) -> Unit) =
        request(request.requestScopeList.map { it.scope }, request.isAlwaysRequest, callback)

    fun preRequestAuth(vararg permissions: String, callback: (Boolean) -> Unit) =
        request(permissions.map { scopeOf(it) }.distinct(), false, callback)

    @JvmName("preRequestAuthArray")
    fun preRequestAuth(permissions: Array<String>, callback: (Boolean) -> Unit) = preRequestAuth(*permissions, callback = callback)

    fun authResultCallback(scope: String, granted: Boolean) {
        // Stored under the mapped name, so a permission and its scope read the same answer.
        prefs.edit().putBoolean(scopeOf(scope), granted).apply()
    }

    fun authResultCallback(granted: Boolean, vararg permissions: String) {
        permissions.forEach { authResultCallback(it, granted) }
    }

    private fun request(scopes: List<String>, always: Boolean, callback: (Boolean) -> Unit) {
        // Example: scope.camera stored false and scope.record unset gives callback(false) with no
        // dialog, though record was never asked.
        if (!always && scopes.any { prefs.contains(it) && !prefs.getBoolean(it, false) }) return callback(false)
        val ask = if (always) scopes else scopes.filter { !prefs.contains(it) }
        if (ask.isEmpty()) return callback(true)
        // A dialog needs a live Activity; with any other context the request fails and nothing is
        // stored.
        if (context !is Activity || context.isFinishing) return callback(false)
        AlertDialog.Builder(context)
            .setMessage(context.getString(R.string.fin_applet_scope_request, ask.joinToString()))
            .setCancelable(false)
            .setPositiveButton(R.string.fin_applet_confirm) { _, _ -> answer(ask, true, callback) }
            .setNegativeButton(R.string.fin_applet_cancel) { _, _ -> answer(ask, false, callback) }
            .show()
    }

    private fun answer(scopes: List<String>, granted: Boolean, callback: (Boolean) -> Unit) {
        scopes.forEach { authResultCallback(it, granted) }
        callback(granted)
    }

    /**
     * Both location permissions map to scope.userLocation and both storage permissions to
     * scope.writePhotosAlbum; any other name, scope names included, passes through unchanged.
     */
    private fun scopeOf(name: String): String = when (name) {
        Manifest.permission.CAMERA -> "scope.camera"
        Manifest.permission.RECORD_AUDIO -> "scope.record"
        Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION -> "scope.userLocation"
        Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE -> "scope.writePhotosAlbum"
        else -> name
    }
}
