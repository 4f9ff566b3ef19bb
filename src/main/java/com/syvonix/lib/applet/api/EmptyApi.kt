package com.syvonix.lib.applet.api

import com.syvonix.lib.applet.interfaces.ICallback
import org.json.JSONObject

/** Serves no name: the dispatcher files calls sent to the remote service under it. */
class EmptyApi : AbsApi() {
    override fun apis(): Array<String> = emptyArray()

    override fun invoke(event: String?, param: JSONObject?, callback: ICallback?) {}
}
