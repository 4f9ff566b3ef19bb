package com.syvonix.lib.applet.main;

import com.syvonix.lib.applet.client.FinAppConfig;
import com.syvonix.lib.applet.client.FinAppInfo;
import com.syvonix.lib.applet.client.FinStoreConfig;
import com.syvonix.lib.applet.config.AppConfig;
import com.syvonix.lib.applet.core.packages.AppRuntimeConfig;
import com.syvonix.lib.applet.domain.DomainChecker;
import com.syvonix.lib.applet.main.performance.AppletPerformanceManager;
import com.syvonix.lib.applet.rest.model.MenuInfo;
import com.syvonix.lib.applet.sdk.api.IAppletPerformanceManager;
import com.syvonix.lib.applet.store.manager.StoreManager;

import app.context.AppEnvContext;
import client.applet.core.base.net.ServiceLocator;
import app.util.HttpClientHolder;
import lib.sdk.applet.core.security.cert.DomainCrtChecker;

/**
 * Holds one running applet: its info and configs, its stores and the controller that loads it.
 */
public class AppletContainer implements AppEnvContext {

    private final FinAppHomeActivity activity;
    private FinAppInfo finAppInfo;
    private final FinAppConfig finAppConfig;
    private final AppConfig appConfig;
    private final AppRuntimeConfig packageStore;
    private final IAppletPerformanceManager performanceManager = new AppletPerformanceManager();
    private DomainCrtChecker domainCrtChecker;
    private HttpClientHolder httpClientHolder;
    private FinAppInfo.StartParams startParams;

    public AppletContainer(FinAppHomeActivity activity, FinAppInfo finAppInfo, FinAppConfig finAppConfig, AppConfig appConfig) {
        this.activity = activity;
        this.finAppInfo = finAppInfo;
        this.finAppConfig = finAppConfig;
        this.appConfig = appConfig;
        this.packageStore = new AppRuntimeConfig(activity, this);
        this.startParams = finAppInfo.getStartParams();
        ServiceLocator.INSTANCE.setDefaultScope(finAppInfo.getFinStoreConfig().getApiServer());
    }

    public void onCreate() {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    @Override
    public FinAppInfo getFinAppInfo() {
        return finAppInfo;
    }

    public void updateFinAppInfo(FinAppInfo info) {
        finAppInfo = info;
        activity.mFinAppInfo = info;
    }

    public void updateAppInfo(FinAppInfo info) {
        updateFinAppInfo(info);
    }

    @Override
    public FinAppConfig getFinAppConfig() {
        return finAppConfig;
    }

    public FinAppConfig finAppConfig() {
        return finAppConfig;
    }

    public FinStoreConfig getFinStoreConfig() {
        return finAppInfo.getFinStoreConfig();
    }

    @Override
    public AppConfig getAppConfig() {
        return appConfig;
    }

    public String frameworkInfoKey() {
        return getFinStoreConfig().getStoreName();
    }

    @Override
    public StoreManager getStoreManager() {
        return StoreManager.getInstance(activity.getApplication());
    }

    @Override
    public String getAppId() {
        return finAppInfo.getAppId();
    }

    @Override
    public boolean isGame() {
        Integer projectType = finAppInfo.getProjectType();
        return projectType != null && projectType == 1;
    }

    @Override
    public IAppletPerformanceManager getPerformanceManager() {
        return performanceManager;
    }

    @Override
    public synchronized DomainCrtChecker getDomainCrtChecker() {
        if (domainCrtChecker == null) {
            domainCrtChecker = new DomainCrtChecker();
        }
        return domainCrtChecker;
    }

    @Override
    public synchronized HttpClientHolder getOkHttpUtil() {
        if (httpClientHolder == null) {
            httpClientHolder = new HttpClientHolder(this);
        }
        return httpClientHolder;
    }

    @Override
    public FinAppInfo.StartParams getStartParams() {
        return startParams;
    }

    @Override
    public void setStartParams(FinAppInfo.StartParams startParams) {
        this.startParams = startParams;
    }

    @Override
    public DomainChecker getPageContainer() {
        return null;
    }

    @Override
    public AppRuntimeConfig getNavigator() {
        return packageStore;
    }

    @Override
    public MenuInfo getMenuInfo() {
        return null;
    }
}
