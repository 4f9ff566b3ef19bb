package com.syvonix.lib.applet.modules.common

import android.content.Context
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.syvonix.lib.applet.report.event.AidlEventReporter
import sdk.applet.core.common.base.report.EventRecorder

val gSon: Gson = GsonBuilder().create()

@JvmName("gsonInstance")
fun getGSon(): Gson = gSon

val eventRecorder: EventRecorder = AidlEventReporter()

/** The permission a broadcast to an applet process's receivers must hold. */
fun broadcastPermission(context: Context): String = context.packageName + ".permission.FIN_APPLET_BROADCAST"
