/*
 * Holds the state of one running applet inside its home activity: the app info and configs, the
 * package runtime config, the launch data source, lazily built helpers and the page manager. The
 * constructor wires the data source and performance manager to this container and points the
 * service locator's default scope at the store's API server. onCreate then adds a full-screen
 * loading view and, if a controller was already set, asks it to load the applet. attach later adds
 * the hidden service view and builds the page manager; until then routes do not reach pages. An
 * inner AppEnvContext hands the same state to code that takes a context.
 */
package com.syvonix.lib.applet.main;

import android.content.Context;
import android.widget.RelativeLayout;
import android.view.View;
import android.widget.FrameLayout;
import java.util.Collections;
import java.util.Map;
import app.api.core.AppApiRegistry;
import app.api.core.WebApiRegistry;
import app.ext.lib.core.navigation.route.RouteAction;
import com.syvonix.lib.applet.engine.AppServiceView;
import com.syvonix.lib.applet.interfaces.ICallback;
import com.syvonix.lib.applet.main.loader.AppletLoader;
import com.syvonix.lib.applet.page.KeyboardHeightProvider;
import com.syvonix.lib.applet.page.PageView;
import com.syvonix.lib.applet.page.view.floating.FloatViewContainer;
import kotlin.jvm.functions.Function0;

import com.syvonix.lib.applet.R;
import com.syvonix.lib.applet.client.FinAppConfig;
import com.syvonix.lib.applet.client.FinAppInfo;
import com.syvonix.lib.applet.client.FinStoreConfig;
import com.syvonix.lib.applet.config.AppConfig;
import com.syvonix.lib.applet.db.entity.FinApplet;
import com.syvonix.lib.applet.engine.AppServiceView;
import app.api.core.ApiValidator;
import com.syvonix.lib.applet.core.packages.AppRuntimeConfig;
import com.syvonix.lib.applet.domain.DomainChecker;
import com.syvonix.lib.applet.main.performance.AppletPerformanceManager;
import com.syvonix.lib.applet.page.view.branoria.BranoRiaManager;
import com.syvonix.lib.applet.rest.model.MenuInfo;
import com.syvonix.lib.applet.sdk.api.IAppletPerformanceManager;
import com.syvonix.lib.applet.store.manager.StoreManager;

import app.context.AppEnvContext;
import app.context.runtime.core.applet.AppletLaunchData;
import applet.entry.AppletController;
import com.syvonix.lib.applet.modules.appletloadinglayout.FinAppletDefaultLoadingPage;
import com.syvonix.lib.applet.modules.appletloadinglayout.IFinAppletLoadingPage;
import com.syvonix.lib.applet.modules.log.FLog;
import com.syvonix.lib.applet.page.view.CapsuleView;
import kotlin.Unit;
import client.applet.core.base.net.ServiceLocator;
import app.util.HttpClientHolder;
import app.performance.PerformanceReporter;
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
    /**
     * Reads finAppInfo through a lambda, so it sees the current info after updateFinAppInfo
     * replaces it.
     */
    private final IAppletPerformanceManager performanceManager = new AppletPerformanceManager(() -> finAppInfo);
    private DomainCrtChecker domainCrtChecker;
    private DomainChecker domainChecker;
    private ApiValidator apiValidator;
    private HttpClientHolder httpClientHolder;
    private FinAppInfo.StartParams startParams;
    private final AppDataSource appDataSource;
    private final AppletLifecycle appletLifecycle = new AppletLifecycle();
    private final BranoRiaManager branoRia = new BranoRiaManager();
    private final AppletLaunchData appletLaunchData = new AppletLaunchData(this);
    private AppletController appletController;
    private AppletLoadingView loadingView;
    private boolean loaded;

    public AppletContainer(FinAppHomeActivity activity, FinAppInfo finAppInfo, FinAppConfig finAppConfig, AppConfig appConfig) {
        this.activity = activity;
        this.finAppInfo = finAppInfo;
        this.finAppConfig = finAppConfig;
        this.appConfig = appConfig;
        // appContext is already set here, because every field initializer, including the one
        // declared near the end of the class, runs before the constructor body.
        this.packageStore = new AppRuntimeConfig(activity, appContext);
        // Starts from the info's start parameters; setStartParams and the context's setter replace
        // them later.
        this.startParams = finAppInfo.getStartParams();
        this.appDataSource = new AppDataSource(activity, this);
        PerformanceReporter.INSTANCE.loadDelegate(finAppConfig);
        // Requires the info to carry a store config; its API server becomes the default scope.
        ServiceLocator.INSTANCE.setDefaultScope(finAppInfo.getFinStoreConfig().getApiServer());
    }

    public void onCreate() {
        loadingView = new AppletLoadingView(activity, createLoadingPage(), new CapsuleView(activity));
        // Closing from the capsule finishes the whole activity.
        loadingView.getCapsuleView().setOnClose(() -> {
            activity.finish();
            // The Kotlin Function0 callback must return Unit.INSTANCE.
            return Unit.INSTANCE;
        });
        RelativeLayout root = activity.findViewById(R.id.root);
        root.addView(loadingView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        // The controller must be set before onCreate for loading to start here; otherwise onCreate
        // only shows the loading view.
        if (appletController != null) {
            appletController.loadApplet(finAppInfo);
        }
    }

    /**
     * The host's loading page when its config names one, else the default one.
     */
    private IFinAppletLoadingPage createLoadingPage() {
        // A missing UI config and a missing class name both lead to the default page.
        String cls = finAppConfig.getUiConfig() == null ? null : finAppConfig.getUiConfig().getLoadingLayoutCls();
        if (cls != null) {
            try {
                // The named class needs a public constructor taking a Context. Any failure,
                // including a class of the wrong type, is logged, and the default page is used
                // instead.
                return (IFinAppletLoadingPage) Class.forName(cls).getConstructor(Context.class).newInstance(activity);
            } catch (Exception e) {
                FLog.e("AppletContainer", "loading page " + cls + " failed", e);
            }
        }
        return new FinAppletDefaultLoadingPage(activity);
    }

    public AppletController getAppletController() {
        return appletController;
    }

    public AppletController getController() {
        return appletController;
    }

    public void setAppletController(AppletController controller) {
        this.appletController = controller;
    }

    public AppletLaunchData getAppletLaunchData() {
        return appletLaunchData;
    }

    public IFinAppletLoadingPage getLoadingPage() {
        // This and the other loading-view accessors are usable only after onCreate, because
        // loadingView is null before it.
        return loadingView.getLoadingPage();
    }

    public AppletLoadingView getLoadingView() {
        return loadingView;
    }

    public AppletLoadingView getView() {
        return loadingView;
    }

    public CapsuleView getCapsuleView() {
        return loadingView.getCapsuleView();
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void setLoadingVisible(boolean visible) {
        loadingView.update(false, visible);
    }

    public void onPageVisible(String pageJson) {
        // Stays true until reset, including across later page changes.
        loaded = true;
        FLog.d("AppletContainer", "first page shown " + pageJson);
    }

    public void reset() {
        loaded = false;
    }

    public void onErrorConfirmed() {
        activity.finish();
    }

    public void applyAppInfo(FinAppInfo info) {
        updateFinAppInfo(info);
    }

    public String getStorageKey() {
        return getFinStoreConfig().getStoreName();
    }

    public StoreManager getStoreManager() {
        return StoreManager.getInstance(activity.getApplication());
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
        // Also written to the activity's field, so the activity and the container hold the same
        // info object.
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
        // Taken from the current info, so it follows updateFinAppInfo.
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

    /** The store's record of this applet: its allowed domains and APIs. */
    private FinApplet storedApplet() {
        // Reads the DAO on each call; getApiValidator may call it up to three times.
        return getStoreManager().appletDao().get(getAppId());
    }

    /** Calls from the applet's service are refused once the applet's activity is closing. */
    public boolean isSessionInvalid() {
        return activity.isFinishing();
    }

    /** The check of API names and url parameters the store configures, or null when it sets none. */
    public synchronized ApiValidator getApiValidator() {
        // Built once, on the first call that finds API info in the stored record. Until then it
        // stays null and is retried on each call.
        if (apiValidator == null && storedApplet() != null && storedApplet().getApiInfo() != null) {
            apiValidator = new ApiValidator(storedApplet().getApiInfo());
        }
        return apiValidator;
    }

    public AppServiceView getAppService() {
        // Requires the controller to be set.
        return appletController.pageRegistry();
    }

    private SubPackageLoader subPackageLoader;

    public synchronized SubPackageLoader getSubPackageLoader() {
        if (subPackageLoader == null) {
            subPackageLoader = new SubPackageLoader(activity);
        }
        return subPackageLoader;
    }

    public AppletContainer getAppletLoader() {
        return this;
    }

    public AppletContainer getAppServiceHolder() {
        return this;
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

    private PageManager pageManager;
    private KeyboardHeightProvider keyboardHeightProvider;
    private FloatViewContainer floatViewContainer;
    private ServiceLoadingHandler serviceLoadingHandler;
    private String launchPath = "";
    private String launchParams;
    private boolean relaunching;
    private final AppRuntime appRuntime = new AppRuntime();

    /** Where the applet starts: the page and query its start parameters name. */
    public void initApplet(String appId, String path, String params, FinAppConfig config) {
        // A null path is kept as an empty string.
        launchPath = path == null ? "" : path;
        launchParams = params;
    }

    public String getLaunchPath() {
        FinAppInfo.StartParams params = finAppInfo.getStartParams();
        // The start parameters' page URL wins over launchPath. For example, a pageURL of "pages/a"
        // gives "pages/a", while null start parameters or a null pageURL give launchPath.
        return params == null || params.getPageURL() == null ? launchPath : params.getPageURL();
    }

    public String getLaunchParams() {
        FinAppInfo.StartParams params = finAppInfo.getStartParams();
        // Unlike the path, existing start parameters win even when their launch params are null;
        // launchParams is used only when there are no start parameters.
        return params == null ? launchParams : params.getLaunchParams();
    }

    /** A page web view is made ahead of the first page. */
    public void prepare() {
        appDataSource.getWebViewPool().prepare();
    }

    public boolean isPreloadMode() {
        return false;
    }

    public void attachPreloaded(AppServiceView appService, AppApiRegistry apis) {
        // Adds only the service view and builds no page manager, so routes are ignored until
        // attach.
        addServiceView(appService);
    }

    /** The service view joins the activity (hidden) and the pages get their page stack. */
    public void attach(WebApiRegistry webApis, AppApiRegistry apis, AppServiceView appService) {
        addServiceView(appService);
        FrameLayout pages = activity.findViewById(R.id.fin_applet_page_container);
        // Until this runs, onSendRouteEvent drops routes silently and onPageEvent fails them.
        pageManager = new PageManager(activity, pages, webApis, appService, appletController);
    }

    private void addServiceView(AppServiceView appService) {
        // Added only when it has no parent, so attaching twice does not add it twice. It goes in
        // at index 0 with size 0 and is gone, so it sits under the loading view and takes no
        // space.
        if (appService.getParent() == null) {
            appService.setVisibility(View.GONE);
            ((RelativeLayout) activity.findViewById(R.id.root)).addView(appService, 0, 0);
        }
    }

    public PageManager getPageManager() {
        return pageManager;
    }

    public PageManager getCurrentPageManager() {
        return pageManager;
    }

    public PageView getCurrentPage() {
        return pageManager == null ? null : pageManager.getCurrentPage();
    }

    public PageView getCurrentPageView() {
        return getCurrentPage();
    }

    public PageView getTopPage() {
        return getCurrentPage();
    }

    public AppletLoader getStateController() {
        // The controller must be an AppletLoader, or this cast throws.
        return (AppletLoader) appletController;
    }

    public synchronized ServiceLoadingHandler getServiceLoadingHandler() {
        if (serviceLoadingHandler == null) {
            serviceLoadingHandler = new ServiceLoadingHandler(activity);
        }
        return serviceLoadingHandler;
    }

    public synchronized KeyboardHeightProvider getKeyboardHeightProvider() {
        if (keyboardHeightProvider == null) {
            keyboardHeightProvider = new KeyboardHeightProvider(activity);
        }
        return keyboardHeightProvider;
    }

    public synchronized FloatViewContainer getFloatViewContainer() {
        if (floatViewContainer == null) {
            floatViewContainer = new FloatViewContainer(activity);
        }
        return floatViewContainer;
    }

    /** The host registers no native view types. */
    public Map<String, String> getNativeViewClassMap() {
        return Collections.emptyMap();
    }

    public int getOrientation() {
        // One of the Configuration orientation constants.
        return activity.getResources().getConfiguration().orientation;
    }

    public boolean isRelaunch() {
        return relaunching;
    }

    /** The applet starts again from its first page, with the info given. */
    public void relaunch(FinAppInfo info) {
        // Set here and not cleared by any code in this class.
        relaunching = true;
        updateFinAppInfo(info);
        reLaunchHome();
    }

    public void applyUpdate() {
        relaunch(finAppInfo);
    }

    public void reLaunchHome() {
        // Builds a reLaunch route to the root path. For example, a root path "pages/index" gives
        // {"url":"pages/index"}.
        onSendRouteEvent("reLaunch", "{\"url\":\"" + appConfig.getRootPath() + "\"}", true, null);
    }

    /** A route the start or the page frame asks for. */
    public void onSendRouteEvent(String type, String params, boolean fromApp, ICallback callback) {
        // Without a page manager the route is dropped and the callback is never called.
        if (pageManager != null) {
            pageManager.route(type, params, callback);
        }
    }

    /** A page event the service sent: the routes go to the page stack. */
    public void onPageEvent(String event, String params, boolean fromWeb, ICallback callback) {
        if (pageManager != null) {
            pageManager.route(event, params, callback);
        } else if (callback != null) {
            callback.onFail();
        }
    }

    /** A route of the page frame: done at once, else by its fallback. */
    public void performRoute(RouteAction action, Function0<Unit> fallback) {
        // The fallback runs only when the action's own callback returns false.
        if (!action.getCallback().onRoute(action)) {
            fallback.invoke();
        }
    }

    public void onTabPageShown(String path) {
        FLog.d("AppletContainer", "tab page shown " + path);
    }

    public void onPageDomReady(String path) {
        appletLaunchData.reportEvent("dom_ready " + path, false);
    }

    /** The service hears that a page's size changed. */
    public void notifyPageResize(int viewId) {
        if (appletController == null) return;
        android.util.DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        // Uses the whole display's metrics. For example, a 1080 by 2340 display gives
        // {"size":{"windowWidth":1080,"windowHeight":2340}}.
        String size = "{\"size\":{\"windowWidth\":" + metrics.widthPixels + ",\"windowHeight\":" + metrics.heightPixels + "}}";
        appletController.notifyServiceSubscribeHandler("onResize", size, viewId);
    }

    public AppRuntime getAppRuntime() {
        return appRuntime;
    }

    /** How pages are run: injected into a prepared frame when the package loader is ready. */
    public class AppRuntime {
        public final PageEngine pageEngine = new PageEngine();
    }

    public class PageEngine {
        public boolean isHtmlInjectionMode() {
            // Follows the package runtime config's readiness at each call.
            return packageStore.isReady();
        }
    }

    private final AppEnvContext appContext = new ContainerContext();

    /**
     * Exposes this container's fields, so a value set through the context is seen by the container
     * and the other way round.
     */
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
            // True only for a project type equal to 1; a null type counts as not a game.
            Integer projectType = finAppInfo.getProjectType();
            return projectType != null && projectType == 1;
        }

        @Override
        public IAppletPerformanceManager getPerformanceManager() {
            return performanceManager;
        }

        /**
         * Synchronized on this context instance rather than the container, so these lazy fields
         * use a different lock from the container's synchronized getters.
         */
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
                // The client holder gets this context.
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
            // Writes the field that the container's and AppDataSource's setStartParams also write.
            startParams = params;
        }

        @Override
        public synchronized DomainChecker getPageContainer() {
            if (domainChecker == null) {
                // Built once, from the stored record's runtime domain (null without a record) and
                // a flag that is true when the app type is "temporary". Later store changes do not
                // rebuild it.
                domainChecker = new DomainChecker(this, storedApplet() == null ? null : storedApplet().getAppRuntimeDomain(), "temporary".equals(finAppInfo.getAppType()));
            }
            return domainChecker;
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
