package com.syvonix.lib.applet.modules.common

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.syvonix.lib.applet.report.event.AidlEventReporter
import sdk.applet.core.common.base.report.EventRecorder

val gSon: Gson = GsonBuilder().create()

@JvmName("gsonInstance")
fun getGSon(): Gson = gSon

val eventRecorder: EventRecorder = AidlEventReporter()
