/*
 * Hosts the screen where a user picks a game account to link. start puts the LoginData into the
 * intent, and initData reads it back and adds SelectGameAccountFragment built from it to
 * main_fragment. onCreate sets up the binding and reports a page view.
 */
package com.dalsalor.yiyuan.main.login.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import app.analytics.EventReporter

import com.dalsalor.yiyuan.base.BaseActivity
import com.dalsalor.yiyuan.bean.login.LoginData
import com.dalsalor.yiyuan.custom.TitleLayout
import com.dalsalor.yiyuan.databinding.ActivityBindGameAccountBinding
import com.dalsalor.yiyuan.main.login.fragment.SelectGameAccountFragment
import com.welvezo.youxiaofuksyz01.R

class BindGameAccountActivity : BaseActivity() {

    companion object {
        const val USER_ACCOUNT_LIST = "userAccountList"
        fun start(context: Context, bean: LoginData) {
            context.startActivity(
                Intent(
                    context,
                    BindGameAccountActivity::class.java
                ).putExtra(USER_ACCOUNT_LIST, bean)
            )
        }
    }

    lateinit var mBinding: ActivityBindGameAccountBinding

    override fun initData() {
        // The cast throws if the extra is missing, so this screen needs to be opened through
        // start.
        val userAccountList = intent.getSerializableExtra(USER_ACCOUNT_LIST) as LoginData
        supportFragmentManager.beginTransaction()
            .add(R.id.main_fragment, SelectGameAccountFragment.newInstance(userAccountList))
            .commit()
    }

    override fun initViewProperty() {
        mBinding.title.setOnTitleListener(object : TitleLayout.OnTitleListener() {
            override fun onClickBack() {
                finish()
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs on every onCreate, including when the activity is recreated.
        EventReporter.reportLinkAccountPageView()
        // The binding is assigned before super.onCreate; initViewProperty uses mBinding, and
        // reading a lateinit before it is assigned throws.
        mBinding = ActivityBindGameAccountBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        super.onCreate(savedInstanceState)
    }
}
