package com.syvonix.lib.applet.modules.common

import com.google.gson.Gson
import com.google.gson.GsonBuilder

val gSon: Gson = GsonBuilder().create()

@JvmName("gsonInstance")
fun getGSon(): Gson = gSon
