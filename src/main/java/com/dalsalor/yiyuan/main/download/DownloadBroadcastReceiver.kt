package com.dalsalor.yiyuan.main.download

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.core.content.ContextCompat
import com.dalsalor.common.db.entity.DownloadEntity

/**
 * Receives the app's download news while registered: a download that changed (state or progress)
 * and a download record that was removed.
 */
abstract class DownloadBroadcastReceiver(private val context: Context) : BroadcastReceiver() {

    abstract fun onReceiveDownloader(downloadTask: DownloadEntity?)

    abstract fun onReceiveDeleteTask(pfgameid: Int, url: String?)

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.getBooleanExtra(KEY_DELETED, false)) {
            onReceiveDeleteTask(intent.getIntExtra(KEY_GAME_ID, 0), intent.getStringExtra(KEY_URL))
        } else {
            onReceiveDownloader(intent.getSerializableExtra(KEY_ENTITY) as DownloadEntity?)
        }
    }

    fun registerReceiver() {
        ContextCompat.registerReceiver(context, this, IntentFilter(ACTION), ContextCompat.RECEIVER_NOT_EXPORTED)
    }

    fun unregisterReceiver() {
        context.unregisterReceiver(this)
    }

    companion object {
        private const val ACTION = "com.dalsalor.yiyuan.action.DOWNLOAD"
        private const val KEY_ENTITY = "entity"
        private const val KEY_DELETED = "deleted"
        private const val KEY_GAME_ID = "gameId"
        private const val KEY_URL = "url"

        @JvmStatic
        fun sendChanged(context: Context, entity: DownloadEntity) {
            context.sendBroadcast(Intent(ACTION).setPackage(context.packageName).putExtra(KEY_ENTITY, entity))
        }

        @JvmStatic
        fun sendDeleted(context: Context, gameId: Int, url: String?) {
            context.sendBroadcast(Intent(ACTION).setPackage(context.packageName).putExtra(KEY_DELETED, true)
                .putExtra(KEY_GAME_ID, gameId).putExtra(KEY_URL, url))
        }
    }
}
