/*
 * Defines the per-applet context that other code reads to reach its store, configuration, launch
 * info, performance manager, certificate checker and HTTP client. frameworkVersion and the two
 * local-applet flags are derived from finAppInfo on each read, and startParams is the only
 * writable member.
 */
package com.syvonix.lib.applet.main

import com.syvonix.lib.applet.store.manager.StoreManager
import com.syvonix.lib.applet.client.FinAppConfig
import com.syvonix.lib.applet.client.FinAppInfo
import com.syvonix.lib.applet.config.AppConfig
import com.syvonix.lib.applet.sdk.api.IAppletPerformanceManager
import app.context.isLocalApplet
import app.context.isLocalAssetsApplet
import lib.sdk.applet.core.security.cert.DomainCrtChecker
import app.util.HttpClientHolder

interface FinAppContext {
    val storeManager: StoreManager
    val appId: String?
    val frameworkVersion: String? get() = finAppInfo.frameworkVersion
    val appConfig: AppConfig
    val finAppInfo: FinAppInfo
    val finAppConfig: FinAppConfig
    /**
     * 是否为本地调试的小程序
     */
    val isLocalApplet: Boolean get() = finAppInfo.isLocalApplet()
    /**
     * 是否为本地assets加载的小程序
     */
    val isLocalAssetsApplet: Boolean get() = finAppInfo.isLocalAssetsApplet()
    val isGame: Boolean
    /**
     * Strong verification needs a non-blank domain that exactly equals an entry in
     * appConfig.domains. A null domain list gives false, and the match is case-sensitive, so
     * "a.com" does not match "A.com".
     */
    fun isStrongVerify(domain: String?): Boolean = !domain.isNullOrBlank() && appConfig.domains?.any { it == domain } ?: false
    val performanceManager: IAppletPerformanceManager
    val domainCrtChecker: DomainCrtChecker
    val okHttpUtil: HttpClientHolder
    var startParams: FinAppInfo.StartParams?
}
