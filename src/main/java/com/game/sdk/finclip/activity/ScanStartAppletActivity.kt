/*
 * Hosts a screen with a scan button that launches ScanQRCodeActivity for a result, then hands the
 * returned text to OpenMiniGameUtils to open an applet. A button click goes to startScanQRCode,
 * which uses request code 1. onActivityResult acts only when that code, RESULT_OK and a non-null
 * Intent all match, and it reads the "result" extra. Toolbar home presses go back, and clicks,
 * menu selections and toasts are also reported to VdsAgent.
 */
package com.game.sdk.finclip.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar

import com.game.sdk.R
import com.game.sdk.utils.OpenMiniGameUtils
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

open class ScanStartAppletActivity : AppCompatActivity() {
    private lateinit var toolbar: Toolbar

    companion object

    fun startScanQRCode() {
        // Request code 1 must match the check in onActivityResult, or the scan result is ignored.
        startActivityForResult(Intent(this, ScanQRCodeActivity::class.java), 1)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1 && resultCode == Activity.RESULT_OK && data != null) {
            val result = data.getStringExtra("result")
            // An empty or missing "result" extra shows a long toast asking for a rescan and
            // returns before the applet is opened, so the !! below never meets null.
            if (TextUtils.isEmpty(result)) {
                var toast = Toast.makeText(this, "二维码出现错误,请重新扫码", Toast.LENGTH_LONG)
                toast.show()
                VdsAgent.showToast(toast)
                return
            }
            OpenMiniGameUtils.getLazyInstance().openAppletByQrCode(this, result!!)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_debug_scan_start_applet)
        toolbar = findViewById(R.id.scan_toolbar)
        setSupportActionBar(toolbar)
        findViewById<Button>(R.id.btnScan).setOnClickListener(object : View.OnClickListener {
            @Instrumented
            override fun onClick(v: View) {
                VdsAgent.onClick(this, v)
                startScanQRCode()
            }
        })
    }

    @Instrumented
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        VdsAgent.onOptionsItemSelected(this, item)
        // The home (up) button is consumed here; any other item falls through to the superclass,
        // and its handled flag is reported before being returned.
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                VdsAgent.handleClickResult(true)
                return true
            }
            else -> {
                val handled = super.onOptionsItemSelected(item)
                VdsAgent.handleClickResult(handled)
                return handled
            }
        }
    }
}
