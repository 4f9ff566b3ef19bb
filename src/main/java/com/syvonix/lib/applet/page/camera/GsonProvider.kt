/*
 * Supplies a fresh default Gson instance on every call to invoke.
 */
package com.syvonix.lib.applet.page.camera

import com.google.gson.Gson

object  GsonProvider : () -> Gson {

    override fun invoke(): Gson {
        return Gson()
    }
}
