package com.dalsalor.yiyuan.main.home.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.dalsalor.yiyuan.base.BaseActivity
import com.dalsalor.yiyuan.databinding.ActivityMainBinding
import com.dalsalor.yiyuan.main.web.WebActivity

/**
 * The main screen, host of the home pages. A deep link youxiaofu://qlbs/web?path=URL passed on by
 * the splash opens that web page above it.
 */
class MainActivity : BaseActivity() {

    lateinit var binding: ActivityMainBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        super.onCreate(savedInstanceState)
    }

    override fun initViewProperty() {
    }

    override fun initData() {
        val uri = intent.data ?: return
        if (uri.host == "qlbs" && uri.path == "/web") {
            uri.getQueryParameter("path")?.let { WebActivity.jump(this, it) }
        }
    }

    companion object {
        @JvmStatic
        fun jump(activity: Activity, deepLink: Uri?) {
            activity.startActivity(Intent(activity, MainActivity::class.java).setData(deepLink))
        }
    }
}
