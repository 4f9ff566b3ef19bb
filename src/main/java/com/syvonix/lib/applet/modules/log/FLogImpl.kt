/*
 * Fallback backend that writes directly to Android logcat, with one method per level mapped to the
 * matching Log call.
 */
package com.syvonix.lib.applet.modules.log

import android.content.Context
import android.util.Log

class FLogImpl : IFLog {

    /**
     * Nothing to set up, because logcat needs no directory; the path, level and age limit are
     * ignored.
     */
    override fun init(context: Context, fLogConfig: FLogConfig) {
    }

    override fun v(tag: String, content: String?) {
        // Null or empty messages are dropped, so an FLog call with no content and no throwable
        // writes no logcat line.
        content ?: return
        if (content.isEmpty()) {
            return
        }
        Log.v(tag, content)
    }

    override fun d(tag: String, content: String?) {
        content ?: return
        if (content.isEmpty()) {
            return
        }
        Log.d(tag, content)
    }

    override fun i(tag: String, content: String?) {
        content ?: return
        if (content.isEmpty()) {
            return
        }
        Log.i(tag, content)
    }

    override fun w(tag: String, content: String?) {
        content ?: return
        if (content.isEmpty()) {
            return
        }
        Log.w(tag, content)
    }

    override fun e(tag: String, content: String?) {
        content ?: return
        if (content.isEmpty()) {
            return
        }
        Log.e(tag, content)
    }
}
