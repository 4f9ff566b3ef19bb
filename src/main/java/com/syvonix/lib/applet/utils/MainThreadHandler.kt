/*
 * Gives HandlerUtil a second name, so both refer to the same main-looper handler holder.
 */
package com.syvonix.lib.applet.utils

typealias MainThreadHandler = HandlerUtil
