/*
 * Tells whether code runs in the applet process by checking that the process name ends in
 * ":FinApp". From API 28 the name comes from Application.getProcessName. Below that, it comes from
 * the running-process entry whose pid matches, and a missing entry gives false.
 */
package com.syvonix.lib.applet.ipc

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Process

class FinAppProcess {

    companion object CREATOR {

        const val PROCESS_SUFFIX = ":FinApp"

        fun isFinAppProcess(context: Context): Boolean =
            processName(context)?.endsWith(PROCESS_SUFFIX) == true

        private fun processName(context: Context): String? {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) return Application.getProcessName()
            val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            return am.runningAppProcesses?.firstOrNull { it.pid == Process.myPid() }?.processName
        }
    }
}
