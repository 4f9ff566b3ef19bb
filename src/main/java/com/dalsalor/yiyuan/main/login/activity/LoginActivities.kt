package com.dalsalor.yiyuan.main.login.activity

import android.app.Activity
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity

/*
 * The app's sign-in screens. Signing in (phone one-tap, SMS code, account and password, the game SDK's
 * sign-in) is a service this build can't have, so they are empty screens: the app opens the phone
 * sign-in and keeps its floating ball off all of them.
 */

class PhoneAuthActivity : AppCompatActivity() {
    companion object {
        @JvmStatic
        fun jump(activity: Activity) {
            activity.startActivity(Intent(activity, PhoneAuthActivity::class.java))
        }
    }
}

class PhoneLoginActivity : AppCompatActivity()

class AccountLoginActivity : AppCompatActivity()

class GoGetPwdInputActivity : AppCompatActivity()

class SdkLoginActivity : AppCompatActivity()
