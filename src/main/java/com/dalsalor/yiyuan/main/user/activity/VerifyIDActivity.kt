/*
 * Checks a name and an ID number locally, then sends them to one of two server calls chosen by the
 * type extra. A code-0 answer marks the cached user as verified, posts the trimmed name under
 * TAG_CHANGE_REALNAME and closes the screen. Any other code shows the server's message, and a
 * failed request shows a fixed error string.
 */
package com.dalsalor.yiyuan.main.user.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BTBaseActivity
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.manager.UserManager
import com.welvezo.youxiaofuksyz01.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.simple.eventbus.EventBus

/**
 * Real-name verification: name and ID number go to the server (type 1 first verification, 2 a
 * change); on success the user counts as verified and "change_realname" is posted.
 */
class VerifyIDActivity : BTBaseActivity() {

    companion object {
        const val KEY_TYPE = "type"
        const val TAG_CHANGE_REALNAME = "change_realname"

        @JvmStatic
        fun jump(activity: Activity, type: Int) {
            // A type of 2 later selects changeNameAuth; any other value selects realNameAuth.
            activity.startActivity(Intent(activity, VerifyIDActivity::class.java).putExtra(KEY_TYPE, type))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Here the layout is set after super.onCreate and the views are looked up right after it.
        setContentView(R.layout.activity_verify_id)
        val name = findViewById<EditText>(R.id.verify_name)
        val idNumber = findViewById<EditText>(R.id.verify_id_number)
        findViewById<Button>(R.id.verify_submit).setOnClickListener {
            // Both fields are trimmed, so spaces around the name or number do not fail the check.
            submit(name.text.toString().trim(), idNumber.text.toString().trim())
        }
    }

    private fun submit(realName: String, idCard: String) {
        // The number must be exactly 18 characters: 17 digits then a digit or X in either case. A
        // 15-digit number, or a letter anywhere before the last place, is rejected without a
        // request.
        if (realName.isEmpty() || !idCard.matches(Regex("\\d{17}[\\dXx]"))) {
            showToast_(getString(R.string.verify_id_invalid))
            return
        }
        val body = BasePresenter.createRequestBody(hashMapOf<String, Any>("realName" to realName, "idCard" to idCard))
        val api = BTApp.getInstances().getHttpServer()
        // A missing extra defaults to 1, so only an explicit 2 takes the change call.
        val call = if (intent.getIntExtra(KEY_TYPE, 1) == 2) api.changeNameAuth(body) else api.realNameAuth(body)
        call.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ answer ->
                if (answer.code == 0) {
                    // When userData is null, only the event and finish happen.
                    UserManager.getInstance().userData?.isAuth = true
                    EventBus.getDefault().post(realName, TAG_CHANGE_REALNAME)
                    finish()
                } else {
                    showToast_(answer.message)
                }
            }, { showToast_(getString(R.string.verify_id_failed)) })
    }
}
