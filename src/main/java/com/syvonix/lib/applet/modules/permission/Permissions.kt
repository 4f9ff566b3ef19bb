/*
 * Checks runtime permissions and asks the user for those still missing. askForPermissions builds a
 * PermissionRequest, onGranted and onDenied store its callbacks, and go runs the check.
 * checkPermissions wraps that chain in a single call.
 */
package com.syvonix.lib.applet.modules.permission

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat

fun Context.isPermissionGranted(permission: String): Boolean =
    ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED

/**
 * Asks the user for the permissions that are not granted yet, then reports granted or denied (with
 * the refused ones). No applet-level switch forbids a permission here, so disallowed is not reported.
 */
class PermissionRequest(private val activity: Activity, private val permissions: Array<out String>) {
    private var granted: () -> Unit = {}
    private var denied: (Array<String>) -> Unit = {}

    fun onGranted(block: () -> Unit) = apply { granted = block }
    fun onDenied(block: (Array<String>) -> Unit) = apply { denied = block }
    fun onDisallowByApplet(block: () -> Unit) = this

    fun go() {
        // Only permissions not yet granted are asked for.
        val missing = permissions.filter { !activity.isPermissionGranted(it) }
        // When nothing is missing, onGranted runs at once and no dialog is shown.
        if (missing.isEmpty()) return granted()
        // The activity must be a ComponentActivity, or this cast throws.
        val registry = (activity as ComponentActivity).activityResultRegistry
        var launcher: androidx.activity.result.ActivityResultLauncher<Array<String>>? = null
        // The key carries the current nanosecond time, so each request registers its own entry;
        // the launcher unregisters itself on its first result.
        launcher = registry.register("permissions#" + System.nanoTime(), ActivityResultContracts.RequestMultiplePermissions()) { result ->
            launcher?.unregister()
            // A permission absent from the result, as when the dialog is cancelled, counts as
            // refused.
            val refused = missing.filter { result[it] != true }
            if (refused.isEmpty()) granted() else denied(refused.toTypedArray())
        }
        launcher.launch(missing.toTypedArray())
    }
}

fun askForPermissions(activity: Activity, vararg permissions: String) = PermissionRequest(activity, permissions)

fun checkPermissions(
    activity: Activity,
    permissions: Array<String>,
    onGranted: () -> Unit,
    onRationale: (() -> Unit)?,
    onDenied: (Array<String>) -> Unit,
    onDisAllowByApplet: () -> Unit
) = askForPermissions(activity, *permissions).onGranted(onGranted).onDenied(onDenied).onDisallowByApplet(onDisAllowByApplet).go()

fun Activity.checkPermissions(
    permissions: Array<String>,
    onGranted: () -> Unit,
    onDenied: (Array<String>) -> Unit,
    onDisAllowByApplet: () -> Unit
) = checkPermissions(this, permissions, onGranted, null, onDenied, onDisAllowByApplet)
