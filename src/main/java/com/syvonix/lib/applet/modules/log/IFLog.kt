/*
 * Declares a logger that is set up once with a config and then writes by tag at five levels.
 */
package com.syvonix.lib.applet.modules.log

import android.content.Context

interface IFLog {
    fun init(context: Context, fLogConfig: FLogConfig)
    fun v(tag: String, content: String?)
    fun d(tag: String, content: String?)
    fun i(tag: String, content: String?)
    fun w(tag: String, content: String?)
    fun e(tag: String, content: String?)
}
