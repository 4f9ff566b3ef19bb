package com.syvonix.lib.applet.api.account_info

import com.syvonix.lib.applet.client.FinAppInfo
import org.json.JSONObject

/**
 * Named in the config by the host for applets run from local packages: gives their envVersion and
 * version, which replace the ones the store would give.
 */
abstract class AbsOfflineAccountInfoFactory {
    abstract fun getAccountInfo(finAppInfo: FinAppInfo): JSONObject?
}
