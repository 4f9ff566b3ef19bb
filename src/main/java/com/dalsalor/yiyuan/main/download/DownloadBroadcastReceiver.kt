package com.dalsalor.yiyuan.main.download

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.core.content.ContextCompat
import app.base.common.module.download.DownloadDatabase
import com.dalsalor.common.db.entity.DownloadEntity

/**
 * Hears the app's download broadcasts while registered: a download that changed (by game id) or a
 * download task that was deleted.
 */
abstract class DownloadBroadcastReceiver(private val context: Context) : BroadcastReceiver() {

    abstract fun onReceiveDownloader(downloadTask: DownloadEntity?)

    abstract fun onReceiveDeleteTask(pfgameid: Int, url: String?)

    override fun onReceive(context: Context, intent: Intent) {
        val gameId = intent.getIntExtra(KEY_GAME_ID, -1)
        if (intent.getBooleanExtra(KEY_DELETED, false)) {
            onReceiveDeleteTask(gameId, intent.getStringExtra(KEY_URL))
        } else {
            onReceiveDownloader(DownloadDatabase.getInstance(context).findByGameId(gameId))
        }
    }

    fun registerReceiver() {
        ContextCompat.registerReceiver(context, this, IntentFilter(ACTION), ContextCompat.RECEIVER_NOT_EXPORTED)
    }

    fun unregisterReceiver() {
        context.unregisterReceiver(this)
    }

    companion object {
        const val ACTION = "com.dalsalor.yiyuan.DOWNLOAD_CHANGED"
        const val KEY_GAME_ID = "gameId"
        const val KEY_URL = "url"
        const val KEY_DELETED = "deleted"
    }
}
