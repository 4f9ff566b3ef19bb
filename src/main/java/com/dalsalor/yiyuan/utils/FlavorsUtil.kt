package com.dalsalor.yiyuan.utils

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.dalsalor.yiyuan.app.BTApp

/** The permissions the picture picking needs: checked, and asked for when missing. */
object FlavorsUtil {

    private const val REQUEST_CODE = 0x6d

    /** Whether the app may read the user's pictures; when not and request is set, asks for it. */
    @JvmStatic
    fun checkAccess(activity: Activity, request: Boolean): Boolean {
        val permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) Manifest.permission.READ_MEDIA_IMAGES else Manifest.permission.READ_EXTERNAL_STORAGE
        return check(activity, arrayOf(permission), request)
    }

    /** Whether the app may use the camera; when not, asks for it and runs granted once it is had now. */
    @JvmStatic
    fun requestCameraPermission(activity: Activity, granted: Runnable?): Boolean {
        val has = check(activity, arrayOf(Manifest.permission.CAMERA), true)
        if (has) granted?.run()
        return has
    }

    @JvmStatic
    fun hasPermissions(permissions: Array<out String>?): Boolean =
        permissions.orEmpty().all { ContextCompat.checkSelfPermission(BTApp.getContext(), it) == PackageManager.PERMISSION_GRANTED }

    private fun check(activity: Activity, permissions: Array<String>, request: Boolean): Boolean {
        if (hasPermissions(permissions)) return true
        if (request) ActivityCompat.requestPermissions(activity, permissions, REQUEST_CODE)
        return false
    }
}
