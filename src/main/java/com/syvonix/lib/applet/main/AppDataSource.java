/*
 * Holds per-launch data kept beside AppletContainer: a session id fixed at creation, the start
 * parameters and launch time, ready flags, and a web view manager built for the activity. Most
 * getters hand back the container's objects, so this class and the container share one package
 * runtime config, info and config.
 */
package com.syvonix.lib.applet.main;

import android.app.Application;

import com.syvonix.lib.applet.client.FinAppConfig;
import com.syvonix.lib.applet.client.FinAppInfo;
import com.syvonix.lib.applet.core.packages.AppRuntimeConfig;
import com.syvonix.lib.applet.page.view.webview.WebViewManager;
import com.syvonix.lib.applet.sdk.api.IAppletPerformanceManager;

/**
 * One launch of the applet: its session, start parameters and launch time, and what its service
 * runs on.
 */
public class AppDataSource {

    private final AppletContainer container;
    private final WebViewManager webViewManager;
    /**
     * The creation time in milliseconds, so two data sources made in the same millisecond share a
     * session id.
     */
    private final long sessionId = System.currentTimeMillis();
    private FinAppInfo.StartParams startParams;
    private long launchTime;
    private boolean ready;
    private boolean recordedStart;

    public AppDataSource(FinAppHomeActivity activity, AppletContainer container) {
        this.container = container;
        this.webViewManager = new WebViewManager(activity);
    }

    public void init(Application application) {
        ready = false;
    }

    public void markReady() {
        // Sets both flags. init clears ready again but never recordedStart, so hasRecordedStart
        // stays true for the rest of this launch once set.
        ready = true;
        recordedStart = true;
    }

    public boolean isReady() {
        return ready;
    }

    public boolean hasRecordedStart() {
        return recordedStart;
    }

    public long getSessionId() {
        return sessionId;
    }

    public FinAppInfo.StartParams getStartParams() {
        return startParams;
    }

    public void setStartParams(FinAppInfo.StartParams startParams) {
        this.startParams = startParams;
        // Also written into the container, so its context hands out the same start parameters.
        container.setStartParams(startParams);
    }

    public long getLaunchTime() {
        return launchTime;
    }

    public void setLaunchTime(long launchTime) {
        this.launchTime = launchTime;
    }

    /**
     * This getter, packageManager and getPackageLoader all return the same container object.
     */
    public AppRuntimeConfig getPackageStore() {
        return container.getNavigator();
    }

    public AppRuntimeConfig packageManager() {
        return container.getNavigator();
    }

    public WebViewManager getWebViewManager() {
        return webViewManager;
    }

    /**
     * Returns the same manager as getWebViewManager.
     */
    public WebViewManager getWebViewPool() {
        return webViewManager;
    }

    public AppRuntimeConfig getPackageLoader() {
        return container.getNavigator();
    }

    public FinAppInfo getFinAppInfo() {
        return container.getFinAppInfo();
    }

    public IAppletPerformanceManager getPerformanceManager() {
        return container.getPerformanceManager();
    }

    public FinAppConfig getFinAppConfig() {
        return container.getFinAppConfig();
    }

    public EngineConfig engineConfig() {
        return ENGINE_CONFIG;
    }

    public ServiceConfig getServiceConfig() {
        return SERVICE_CONFIG;
    }

    /**
     * Static, so every data source shares the same two config objects.
     */
    private static final EngineConfig ENGINE_CONFIG = new EngineConfig();
    private static final ServiceConfig SERVICE_CONFIG = new ServiceConfig();

    /** The service runs on the J2V8 engine when its runtime is present. */
    public static class EngineConfig {
        public boolean isJ2V8Enabled() {
            // Returns true unconditionally, so ServiceConfig.isEnabled is true as well.
            return true;
        }
    }

    /** A service on the J2V8 engine is loaded once, from its scripts, without retries. */
    public static class ServiceConfig {
        public boolean isEnabled() {
            return ENGINE_CONFIG.isJ2V8Enabled();
        }
    }
}
