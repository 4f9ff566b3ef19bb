package com.syvonix.lib.applet.main;

import com.syvonix.lib.applet.client.FinAppConfig;
import com.syvonix.lib.applet.client.FinAppInfo;
import com.syvonix.lib.applet.client.FinStoreConfig;
import com.syvonix.lib.applet.config.AppConfig;
import com.syvonix.lib.applet.core.packages.AppRuntimeConfig;
import com.syvonix.lib.applet.domain.DomainChecker;
import com.syvonix.lib.applet.main.performance.AppletPerformanceManager;
import com.syvonix.lib.applet.page.view.branoria.BranoRiaManager;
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
public class AppletContainer {

    private final FinAppHomeActivity activity;
    private FinAppInfo finAppInfo;
    private final FinAppConfig finAppConfig;
    private final AppConfig appConfig;
    private final AppRuntimeConfig packageStore;
    private final IAppletPerformanceManager performanceManager = new AppletPerformanceManager();
    private DomainCrtChecker domainCrtChecker;
    private HttpClientHolder httpClientHolder;
    private FinAppInfo.StartParams startParams;
    private final AppDataSource appDataSource;
    private final AppletLifecycle appletLifecycle = new AppletLifecycle();
    private final BranoRiaManager branoRia = new BranoRiaManager();

    public AppletContainer(FinAppHomeActivity activity, FinAppInfo finAppInfo, FinAppConfig finAppConfig, AppConfig appConfig) {
        this.activity = activity;
        this.finAppInfo = finAppInfo;
        this.finAppConfig = finAppConfig;
        this.appConfig = appConfig;
        this.packageStore = new AppRuntimeConfig(activity, appContext);
        this.startParams = finAppInfo.getStartParams();
        this.appDataSource = new AppDataSource(activity, this);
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

    public FinAppHomeActivity getActivity() {
        return activity;
    }

    public AppDataSource getAppDataSource() {
        return appDataSource;
    }

    public AppletLifecycle getAppletLifecycle() {
        return appletLifecycle;
    }

    public BranoRiaManager getBranoRia() {
        return branoRia;
    }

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

    public FinAppConfig getFinAppConfig() {
        return finAppConfig;
    }

    public FinAppConfig finAppConfig() {
        return finAppConfig;
    }

    public FinStoreConfig getFinStoreConfig() {
        return finAppInfo.getFinStoreConfig();
    }

    public AppConfig getAppConfig() {
        return appConfig;
    }

    public String frameworkInfoKey() {
        return getFinStoreConfig().getStoreName();
    }

    public AppEnvContext getAppContext() {
        return appContext;
    }

    public boolean isGame() {
        return appContext.isGame();
    }

    public String getAppId() {
        return finAppInfo.getAppId();
    }

    public AppRuntimeConfig getNavigator() {
        return packageStore;
    }

    public IAppletPerformanceManager getPerformanceManager() {
        return performanceManager;
    }

    public void setStartParams(FinAppInfo.StartParams startParams) {
        this.startParams = startParams;
    }

    private final AppEnvContext appContext = new ContainerContext();

    private class ContainerContext implements AppEnvContext {

        @Override
        public FinAppInfo getFinAppInfo() {
            return finAppInfo;
        }

        @Override
        public FinAppConfig getFinAppConfig() {
            return finAppConfig;
        }

        @Override
        public AppConfig getAppConfig() {
            return appConfig;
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
        public void setStartParams(FinAppInfo.StartParams params) {
            startParams = params;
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
}
