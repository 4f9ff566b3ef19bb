package com.syvonix.lib.applet.ext.common

import app.context.FinAppEnv
import app.ext.util.replaceAppletName

/**
 * The message with the host's name for applets in place of the default one.
 */
fun String.formatMessage(): String =
    replaceAppletName(if (FinAppEnv.hasConfig()) FinAppEnv.requireConfig().appletText else null)
