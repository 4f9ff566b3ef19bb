package com.syvonix.lib.applet.service.j2v8

import com.syvonix.lib.applet.engine.AppServiceView

/**
 * The J2V8 engine for debug builds that carry the V8 debugger.
 */
class V8DebugEngine(appService: AppServiceView) : J2V8AsyncEngine(appService)
