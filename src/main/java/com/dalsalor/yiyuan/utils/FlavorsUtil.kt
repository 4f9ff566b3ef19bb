package com.dalsalor.yiyuan.utils

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/** Access to the photo library: whether the app has it; asks for it (request true) when it has not. */
object FlavorsUtil {
    fun checkAccess(context: Context, request: Boolean): Boolean {
        val photos = if (Build.VERSION.SDK_INT >= 33) Manifest.permission.READ_MEDIA_IMAGES else Manifest.permission.READ_EXTERNAL_STORAGE
        val granted = ContextCompat.checkSelfPermission(context, photos) == PackageManager.PERMISSION_GRANTED
        if (!granted && request && context is Activity) ActivityCompat.requestPermissions(context, arrayOf(photos), 1)
        return granted
    }
}
