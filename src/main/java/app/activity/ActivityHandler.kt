/*
 * Receives messages and a finish signal through the AppCallback stub and turns them into actions
 * on the activity. An "auth" message flushes the bridge's pending page handler, and
 * "moveTaskToBack" sends the task to the background. onFinish closes the task's activities and
 * then kills the current process.
 */
package app.activity

import android.app.Activity
import android.util.Log
import androidx.core.app.ActivityCompat
import app.jsbridge.JsBridgeApi
import app.webgame.ipc.AppCallback

class ActivityHandler(
    private var activity: Activity,
    private var callback: JsBridgeApi?
) : AppCallback.AppCallbackStub() {

    override fun showMessage(message: String?) {
        if(message=="auth"){
            callback?.flushPendingCall()
        }
        else if(message=="moveTaskToBack"){
            activity.moveTaskToBack(true)
        }
    }

    override fun onFinish() {
        ActivityCompat.finishAffinity(activity)
        Log.d("myPid_ 2"," myPid—— "+android.os.Process.myPid())
        android.os.Process.killProcess(android.os.Process.myPid())
    }

}
