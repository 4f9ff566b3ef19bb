package com.syvonix.lib.applet.main

import com.syvonix.lib.applet.api.core.StoreManager
import com.syvonix.lib.applet.client.FinAppConfig
import com.syvonix.lib.applet.client.FinAppInfo
import com.syvonix.lib.applet.config.AppConfig
import com.syvonix.lib.applet.sdk.api.IAppletPerformanceManager
import app.context.AppUtils
import lib.sdk.applet.core.security.cert.DomainCrtChecker
import app.util.HttpClientHolder

interface FinAppContext {
    fun getStoreManager(): StoreManager
    fun getAppId(): String?
    fun getFrameworkVersion(): String? = getFinAppInfo().frameworkVersion
    fun getAppConfig(): AppConfig
    fun getFinAppInfo(): FinAppInfo
    fun getFinAppConfig(): FinAppConfig
    /**
     * 是否为本地调试的小程序
     */
    fun isLocalApplet(): Boolean = AppUtils.isLocalApplet(getFinAppInfo())
    /**
     * 是否为本地assets加载的小程序
     */
    fun isLocalAssetsApplet(): Boolean = AppUtils.isLocalAssetsApplet(getFinAppInfo())
    fun isGame(): Boolean
    /**
     * False for a null or blank domain or when the config has no domain list; otherwise true only
     * on an exact, case-sensitive match.
     */
    fun isStrongVerify(domain: String?): Boolean = !domain.isNullOrBlank() && getAppConfig().domains?.any { it == domain } ?: false
    fun getPerformanceManager(): IAppletPerformanceManager
    fun getDomainCrtChecker(): DomainCrtChecker
    fun getOkHttpUtil(): HttpClientHolder
    var startParams: FinAppInfo.StartParams?
}
