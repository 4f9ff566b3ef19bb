/*
 * Pins a home-screen shortcut for a web game. addShortCut checks its inputs and loads the icon
 * bitmap off the main thread through JsBridge. createShortcut then builds a launch intent for the
 * landscape or default game activity and asks the launcher to pin it. A receiver registered before
 * the request listens for the broadcast that the PendingIntent sends after pinning succeeds, then
 * unregisters itself; an activity lifecycle observer unregisters it on destroy if that broadcast
 * never comes. A snackbar with a details link is shown when the pin request is accepted.
 */
package com.norteria.webgame.helper

import android.app.Activity
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.core.graphics.drawable.IconCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.google.android.material.snackbar.Snackbar
import com.norteria.webgame.LandWebGameActivity
import com.norteria.webgame.R
import com.norteria.webgame.WebGameActivity
import com.norteria.webgame.WebNormalActivity
import app.web.core.jsbridge.JsBridge
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object ShortCutHelper {

    /**
     * Returns silently when gameName or icon is null, or when context is not an AppCompatActivity,
     * because only that type provides the lifecycle-bound scope used below; the coroutine is
     * cancelled when the activity is destroyed.
     */
    fun addShortCut(
        context: Context,
        url: String,
        gameName: String?,
        icon: String?,
        token: String,
        orientation: Int
    ) {
        if (gameName == null) {
            return
        }
        if (icon == null) {
            return
        }
        val scope = if (context is AppCompatActivity) context.lifecycleScope else return
        // Load the icon in the background, then pin the shortcut on the main thread
        scope.launch(Dispatchers.IO) {

            val loadBitmap = JsBridge.getInstance().loadBitmap(icon)
            withContext(Dispatchers.Main) {
                // A null bitmap means no shortcut is created and nothing is reported to the
                // caller.
                loadBitmap?.let { createShortcut(context, url, gameName, icon, it, token, orientation) }
            }

        }
    }

    /**
     * Runs on the main thread because addShortCut switches to Dispatchers.Main before calling it,
     * which the Snackbar requires.
     */
    private fun createShortcut(
        context: Context,
        url: String,
        gameName: String,
        icon: String,
        bitmap: Bitmap,
        token: String,
        orientation:Int
    ) {

        val intent = Intent()
        // An orientation of 1 selects LandWebGameActivity; any other value, for example 0, selects
        // WebGameActivity.
        if (orientation==1){
            intent.setClass(context,LandWebGameActivity::class.java)
        }else{
            intent.setClass(context,WebGameActivity::class.java)
        }
        intent.action = Intent.ACTION_CREATE_SHORTCUT
        intent.addCategory(Intent.CATEGORY_LAUNCHER)

        // These extras are stored in the pinned shortcut and delivered with every launch from the
        // home screen.
        intent.putExtra("url", url)
        intent.putExtra("token", token)
        intent.putExtra("h5gameName", gameName)
        intent.putExtra("h5gameIcon", icon)
        intent.putExtra("orientation", orientation)

        // Declared before the receiver so that onReceive can remove an observer that is only
        // created afterwards; the lambda captures the variable, which is assigned later.
        var destroyObserver: DefaultLifecycleObserver? = null
        val mReceiver = object : BroadcastReceiver() {
            override fun onReceive(cxt: Context?, intent: Intent?) {
                Log.d("ShortcutManager_", "onReceive ... shortId:$url 快捷方式创建成功 ")
                // Unregisters through the outer context rather than cxt, because that is the
                // context the receiver was registered on.
                context.unregisterReceiver(this)
                destroyObserver?.let { (context as? AppCompatActivity)?.lifecycle?.removeObserver(it) }
            }
        }
        // RECEIVER_NOT_EXPORTED, together with setPackage below, keeps this action within the
        // app's own package.
        ContextCompat.registerReceiver(context, mReceiver, IntentFilter("general.intent.action.SHORTCUT_ADDED"), ContextCompat.RECEIVER_NOT_EXPORTED)
        val observer = object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                context.unregisterReceiver(mReceiver)
            }
        }
        destroyObserver = observer
        (context as? AppCompatActivity)?.lifecycle?.addObserver(observer)
        val intent1 = Intent("general.intent.action.SHORTCUT_ADDED")
        intent1.setPackage(context.packageName)
        // With request code 0 and FLAG_UPDATE_CURRENT, repeated calls reuse one PendingIntent.
        // FLAG_IMMUTABLE is needed on newer Android versions.
        val sender = PendingIntent.getBroadcast(context, 0, intent1, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        // The url is the shortcut id, so pinning the same url again targets the same shortcut.
        val pinShortcutInfo: ShortcutInfoCompat =
            ShortcutInfoCompat.Builder(context, url)
                .setShortLabel(gameName)
                .setIntent(intent)
                .setIcon(IconCompat.createWithBitmap(bitmap))
                .build()
        // Returns false when the launcher cannot pin shortcuts. True only means the request was
        // sent; the sender broadcast fires later, once pinning succeeds.
        val requestPinShortcut =
            ShortcutManagerCompat.requestPinShortcut(context, pinShortcutInfo, sender.intentSender)

        // The snackbar is shown only when requestPinShortcut returned true.
        if (requestPinShortcut && context is Activity) {
            Snackbar.make(
                context.findViewById(android.R.id.content),
                "已添加到桌面",
                Snackbar.LENGTH_LONG
            )
                .setAction("了解详情") {
                    WebNormalActivity.start(
                        context,
                        "https://protocol.example/protocol?recordUuid=26af8f3a-9595-4d9e-9808-33c0c1889233"
                    )
                }
                .setActionTextColor(ContextCompat.getColor(context, R.color.appColor))
                .show()
        }


        Log.d("ShortcutManager_", " 是否支持创建快捷方式 requestPinShortcut:$requestPinShortcut")
    }

}
