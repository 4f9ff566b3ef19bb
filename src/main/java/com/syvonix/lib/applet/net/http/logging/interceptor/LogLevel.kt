/*
 * How much HTTP logging to do; NONE turns it off.
 */
package com.syvonix.lib.applet.net.http.logging.interceptor

enum class LogLevel { NONE, BASIC, HEADERS, BODY }
