package com.dalsalor.yiyuan.main.download

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import app.base.common.module.download.DownloadDatabase
import app.common.helpers.DownloadStatusUtils
import com.dalsalor.yiyuan.base.BaseActivity

/** The download manager screen: the games downloaded or downloading, with their state. */
class DownloadActivity : BaseActivity() {

    lateinit var list: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        list = TextView(this).apply { setPadding(40, 40, 40, 40) }
        setContentView(list)
        super.onCreate(savedInstanceState)
    }

    override fun initViewProperty() {
    }

    override fun initData() {
        list.text = DownloadDatabase.getInstance(this).allEntities
            .joinToString("\n") { "${it.gameName ?: it.gameId}  ${DownloadStatusUtils.fromStatus(it.status)?.des ?: ""}" }
    }

    companion object {
        @JvmStatic
        fun jump(context: Context) {
            context.startActivity(Intent(context, DownloadActivity::class.java))
        }
    }
}
