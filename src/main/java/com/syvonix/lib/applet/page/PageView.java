/*
 * Hosts one applet page screen inside a swipe-back container: a navigation bar, the shared
 * capsule, an optional tab bar, a lazily added more menu, and one PageCore per tab (or a single
 * PageCore for a non-tab path) stacked in web_layout. Route entry points (launch, navigate,
 * redirect, relaunch, back, tab clicks) update pagePath and then apply that path's configuration:
 * scroll lock, background, status bar, navigation bar, capsule, orientation and finally the page
 * load. Colors, titles, loading marks and navigation style are looked up first in runtime maps and
 * overrides filled by applet calls, and only then in AppConfig. currentPage is the shared target
 * of most forwarding methods; createPageCore reassigns it, and switchToPage later picks the
 * visible tab page. Events from pages arrive through onInvoke and onPublish, and events for pages
 * are routed to children by web view id through subscribe and webSubscribe.
 */
package com.syvonix.lib.applet.page;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.webkit.ValueCallback;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.syvonix.lib.applet.R;
import com.syvonix.lib.applet.client.FinAppConfig;
import com.syvonix.lib.applet.client.FinAppProcessClient;
import com.syvonix.lib.applet.config.AppConfig;
import com.syvonix.lib.applet.ext.swipeback.SwipeBackLayout;
import com.syvonix.lib.applet.network.okhttp.DensityUtils;
import com.syvonix.lib.applet.ext.utils.StatusBarUtils;
import com.syvonix.lib.applet.interfaces.ICallback;
import com.syvonix.lib.applet.interfaces.OnEventListener;
import com.syvonix.lib.applet.main.FinAppHomeActivity;
import com.syvonix.lib.applet.model.TabItemInfo;
import com.syvonix.lib.applet.modules.log.FLog;
import com.syvonix.lib.applet.page.view.CapsuleView;
import com.syvonix.lib.applet.page.view.NavigationBar;
import com.syvonix.lib.applet.page.view.TabBar;
import com.syvonix.lib.applet.page.view.TabItemView;
import com.syvonix.lib.applet.page.view.floating.FloatViewContainer;
import com.syvonix.lib.applet.page.view.moremenu.MoreMenu;
import com.syvonix.lib.applet.page.view.refresh.ChrysanthemumView;
import com.syvonix.lib.applet.page.view.refresh.RefreshHeaderView;
import com.syvonix.lib.applet.page.view.webview.FinWebView;
import com.syvonix.lib.applet.page.view.webview.HtmlWebLayout;
import com.syvonix.lib.applet.page.view.webview.IWebView;
import com.syvonix.lib.applet.page.view.webview.PageWebView;
import com.syvonix.lib.applet.sdk.api.IAppletProcessHandler;
import com.syvonix.lib.applet.engine.AppServiceView;
import com.syvonix.lib.applet.utils.ColorUtil;
import com.syvonix.lib.applet.utils.KeyboardUtils;

import app.util.SlideAnimations;
import app.api.core.WebApiRegistry;
import app.ext.lib.core.navigation.route.RouteAction;
import app.ext.lib.core.navigation.route.RouteCallback;
import app.ext.lib.core.page.Referrer;
import app.ui.style.NavigationBarColor;
import app.ui.style.page.PageLifecycleListener;
import app.ext.lib.core.util.common.BitmapUtils;
import app.ext.lib.core.util.common.CollectionUtils;
import app.ext.lib.core.util.swipe.PageSwipeListener;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the page callback for each hosted PageCore, the tab bar click listener and the web
 * view callback, so events from every child funnel into this one object.
 */
@SuppressLint("ViewConstructor")
public class PageView extends SwipeBackLayout
        implements IWebView.Callback, TabBar.OnTabItemClickListener, PageCore.PageCallback {

    public final FinAppHomeActivity activity;
    /**
     * Taken from the activity's applet container, so it is shared with the rest of that container
     * rather than owned by this page.
     */
    public final CapsuleView capsuleView;
    public final FinAppConfig config;
    public final AppConfig appConfig;
    public final AppServiceView appService;
    public final WebApiRegistry pageLoader;
    /**
     * Every child added here is a PageCore; the casts in the child loops below depend on nothing
     * else being added to this layout.
     */
    public FrameLayout webLayout;
    public RelativeLayout pageLayout;
    public NavigationBar navigationBar;
    /**
     * Cover layer toggled by setCoverVisibility; it stays untouched when the layout provides no
     * fl_cover view.
     */
    public FrameLayout coverLayout;

    /**
     * Created only by initTabBar, so it stays null for non-tab pages; every tab bar setter below
     * returns early on null.
     */
    public TabBar tabBar;
    /**
     * Path of the page currently shown; loadUrl2 and switchToPage overwrite it, and status bar,
     * back button and title refreshes all read it.
     */
    public String pagePath;
    /**
     * Read once in the constructor; when false, setRequestedOrientation never changes the activity
     * orientation.
     */
    public final boolean orientationEnabled;
    public final boolean useFloatContainer;
    @NonNull
    public final Map<String, NavigationBarColor> navBarStyles;
    @NonNull
    public final Map<String, String> navigationTitles;
    /**
     * Set by pauseWebViews and cleared by resumeWebViews; the navigation color animation skips
     * status bar writes while it is true.
     */
    public boolean paused = false;
    /**
     * Both flags are set together by setTabBarFlags; when hideTabBar is true the status bar takes
     * its immersive variant, and animateStatusBar is passed on to that call.
     */
    public boolean hideTabBar = false;
    public boolean animateStatusBar = false;
    /**
     * Non-null only while a dialog message waits for this page to come back; hasPendingDialog
     * reads exactly this field.
     */
    public String pendingDialogMessage = null;
    public Referrer referrer;
    /**
     * Maps a page path to whether the navigation loading indicator is shown;
     * applyNavigationBarStyle replays the stored state when the bar is restyled for a path.
     */
    public final Map<String, Boolean> tabRedDots = new HashMap<>();

    public final OnEventListener eventListener;
    /**
     * The page most forwarding calls act on; it changes in createPageCore and in switchToPage, so
     * callers must not cache it across a tab switch.
     */
    public PageCore currentPage;
    /**
     * Registered in initContentView and removed again in onDetachedFromWindow.
     */
    public PageSwipeListener lifecycleListener;
    /**
     * Stays false until one second after the first DOMContentLoaded event; until then tab clicks
     * only move the selection and send no route.
     */
    public boolean domContentLoaded;
    /**
     * Accepted only while a tab path is current, and cleared when the view is detached.
     */
    public List<PageChangeListener> pageListeners = new LinkedList<>();

    /**
     * Lets the host process handle the more button; onNavigationMoreClicked skips the built-in
     * menu when it returns true.
     */
    public final IAppletProcessHandler processHandler;

    /**
     * Every final field is assigned before initView, because initView and the PageCore it builds
     * read appConfig, capsuleView, topPageChecker, moreMenu and useFloatContainer.
     */
    public PageView(FinAppHomeActivity context, String pagePath, FinAppConfig config, AppConfig appConfig,
                    WebApiRegistry pageLoader, AppServiceView appService, OnEventListener eventListener,
                    TopPageChecker topPageChecker, String openType) {
        super(context);
        this.orientationEnabled = DensityUtils.isOrientationEnabled(context);
        this.activity = context;
        this.capsuleView = context.finAppletContainer.getCapsuleView();
        this.config = config;
        this.appConfig = appConfig;
        this.pageLoader = pageLoader;
        this.appService = appService;
        this.eventListener = eventListener;
        this.topPageChecker = topPageChecker;
        this.navBarStyles = new HashMap<>();
        this.navigationTitles = new HashMap<>();
        this.processHandler = FinAppProcessClient.INSTANCE.getAppletProcessHandler();

        moreMenu = MoreMenu.Companion.create(getContext());
        useFloatContainer = FloatViewContainer.Companion.isEnabled(context);

        initView(context, pagePath, openType);
        // While the current page shows its page container, a swipe closes that container instead
        // of swiping the whole page away.
        setSwipeBackInterceptCallback(new SwipeBackLayout.InterceptCallback() {
            @Override
            public void onIntercept() {
                // A local copy keeps the null check and the call on the same object even if
                // currentPage is reassigned in between.
                PageCore currentPage = PageView.this.currentPage;
                if (currentPage != null) {
                    currentPage.closePageContainer();
                }
            }

            @Override
            public boolean shouldIntercept() {
                return PageView.this.currentPage != null && PageView.this.currentPage.isPageContainerShown();
            }
        });
    }

    /**
     * Light text on the bar needs light capsule buttons; for example a white text color gives
     * "light", and black gives "dark".
     */
    private void setCapsuleViewButtonStyle(int navigationBarTextStyleColor) {
        boolean lightTextStyle = ColorUtil.isLightColor(navigationBarTextStyleColor);
        if (lightTextStyle) {
            capsuleView.setButtonStyle("light");
        } else {
            capsuleView.setButtonStyle("dark");
        }
    }

    /**
     * The color comes from a saved runtime style when one exists for the path, otherwise from
     * AppConfig, as resolved by getNavigationBarBackground.
     */
    private void setNavigationBarBackgroundColor(String pagePath) {
        int navigationBarBackgroundColor = getNavigationBarBackground(pagePath);
        navigationBar.setBackgroundColor(navigationBarBackgroundColor);
    }

    /**
     * Returns early when the bar already has the resolved style, so repeated calls leave
     * visibility, top_layout and the float container as they are.
     */
    private void setNavigationBarLayout(String pagePath) {
        String currentNavigationStyle = navigationBar.getNavigationStyle();
        String navigationStyle = getNavigationStyleFor(pagePath);
        if (!TextUtils.isEmpty(currentNavigationStyle) && currentNavigationStyle.equals(navigationStyle)) {
            return;
        }
        // Both custom styles hide the bar; INVISIBLE keeps its height when the tab bar sits on
        // top, because top_layout is laid out below navigation_bar, while GONE lets content reach
        // the top.
        if ("custom".equals(navigationStyle) || "customV2".equals(navigationStyle)) {
            navigationBar.setNavigationStyle(navigationStyle);
            if (isTabBarAtTop()) {
                navigationBar.setVisibility(View.INVISIBLE);
            } else {
                navigationBar.setVisibility(View.GONE);
            }
        } else if ("default".equals(navigationStyle)) {
            navigationBar.setNavigationStyle("default");
            navigationBar.setVisibility(View.VISIBLE);
        } else {
            navigationBar.setNavigationStyle("hide");
            navigationBar.setVisibility(View.GONE);
            capsuleView.setVisibility(View.GONE);
        }
        FrameLayout top_layout = findViewById(R.id.top_layout);
        // This step only ever makes top_layout visible, and only for a top tab bar; hiding it is
        // left to other code.
        if (top_layout.getVisibility() != VISIBLE) {
            if (isTabBarAtTop()) {
                top_layout.setVisibility(View.VISIBLE);
            }
        }
        // The float container is shared, so its style is updated only while it is attached to this
        // page's layout.
        if (useFloatContainer) {
            FloatViewContainer floatViewContainer =
                    activity.finAppletContainer.getFloatViewContainer();
            if (floatViewContainer.getView().getParent() == pageLayout) {
                floatViewContainer.setNavigationStyle(Objects.requireNonNull(navigationBar.getNavigationStyle()));
            }
        }
    }

    /**
     * Picks the light or dark variants of the title and back button colors, which UIConfig may
     * override.
     */
    private void setNavigationBarTextStyle(int navigationBarTextStyleColor) {
        boolean lightTextStyle = ColorUtil.isLightColor(navigationBarTextStyleColor);
        if (lightTextStyle) {
            navigationBar.setTitleTextColor(getNavigationTitleColor(true));
            navigationBar.setLeftBtnColor(getNavigationButtonColor(true));
        } else {
            navigationBar.setTitleTextColor(getNavigationTitleColor(false));
            navigationBar.setLeftBtnColor(getNavigationButtonColor(false));
        }
    }

    /**
     * Skips when there is no AppConfig, when orientation control is off, or when this page is not
     * the top page, so a page behind another cannot turn the screen.
     */
    private void setRequestedOrientation(String path) {
        if (appConfig == null) {
            return;
        }
        if (!orientationEnabled) {
            return;
        }

        if (!topPageChecker.isTopPage(this)) {
            FLog.d("Page", "setRequestedOrientation isTopPage false");
            return;
        }
        String pageOrientation;
        // A non-empty orientationOverride wins over the per-page orientation from AppConfig.
        if (TextUtils.isEmpty(this.orientationOverride)) {
            pageOrientation = appConfig.getPageOrientation(path);
        } else {
            pageOrientation = this.orientationOverride;
        }
        // Float mode always allows every user orientation and ignores the page setting.
        if (config.isFloatModel()) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_USER);
            return;
        }
        switch (pageOrientation) {
            case "landscape":
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE);
                break;
            case "auto":
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
                break;
            // Any value other than "landscape" or "auto" locks the screen to portrait.
            case "portrait":
            default:
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                break;
        }
    }

    /**
     * 设置导航条与布局
     *
     * @param pagePath 地址
     */
    private void setTopLayout(String pagePath) {
        // Only a top tab bar needs positioning relative to the navigation bar; a bottom tab bar is
        // left alone.
        if (!appConfig.isTopTabBar()) {
            return;
        }
        RelativeLayout.LayoutParams params;
        FrameLayout top_layout = findViewById(R.id.top_layout);
        params = (RelativeLayout.LayoutParams) top_layout.getLayoutParams();
        // top_layout sits below navigation_bar unless the resolved style is "hide", in which case
        // it moves up to the top of the page.
        if (!"hide".equals(getNavigationStyleFor(pagePath))) {
            params.addRule(RelativeLayout.BELOW, R.id.navigation_bar);
        } else {
            params.removeRule(RelativeLayout.BELOW);
        }
        top_layout.setLayoutParams(params);
    }

    public final void switchToPageWithType(String pagePath, String openType) {
        // Passes -1 as the tab index so the tab bar selects by path alone.
        switchToPage(pagePath, openType, -1);
    }

    /**
     * 切换到某页面
     *
     * @param path     要切换的页面
     * @param openType 打开方式
     * @param index    选中的 tab 序号
     */
    public final void switchToPage(String path, String openType, int index) {
        // Both this path and every child's tag are normalized with getPath(..., true) before
        // comparison, so a child matches even when its tag spelling differs from the requested
        // path.
        String targetPath = appConfig.getPath(path, true);
        if (tabBar != null) {
            tabBar.selectTab(targetPath, index);
        }

        int childCount = webLayout.getChildCount();
        for (int j = 0; j < childCount; j++) {
            // Every child is visited: the matching one is shown and resumed, all others are
            // hidden, stop refreshing and are paused.
            PageCore child = (PageCore) webLayout.getChildAt(j);
            PageWebView pageWebView = child.getPageWebView();
            Object tag = pageWebView.getTag();
            if (tag != null && TextUtils.equals(targetPath, appConfig.getPath(tag.toString(), true))) {
                // Clearing preload marks this page as shown rather than loaded in the background
                // by launchPageAt.
                child.setPreload(false);
                child.setVisibility(View.VISIBLE);
                currentPage = child;

                if (useFloatContainer) {
                    updateFloatContainer(activity.finAppletContainer.getFloatViewContainer());
                }

                String url = pageWebView.getUrl();
                // A tab page that has not loaded anything yet goes through loadUrl2, which sets
                // the path and defers configuration and loading by one frame.
                if (TextUtils.isEmpty(url)) {
                    loadUrl2(path, openType);
                } else {
                    // Captured before pagePath is overwritten, so listeners receive both the new
                    // and the previous path.
                    String previousPath = this.pagePath;
                    this.pagePath = path;
                    child.setOpenType(openType);
                    // This branch repeats the configuration steps of applyPageConfig but skips
                    // loadPage, because the web view already holds content.
                    setDisableScroll(appConfig.isDisableScroll(path));
                    setBackgroundColor(appConfig.getBackgroundColor(getContext(), path));
                    setBackgroundTextStyle(appConfig.getBackgroundTextStyle(getContext(), path));
                    updateStatusBar();
                    refreshNavigationBar(path);
                    updateCapsuleAndNavigation(path);
                    setRequestedOrientation(path);
                    child.notifyPageShow();
                    // The container is told the tab page is shown only once its web view reports
                    // ready.
                    if (child.pageWebView.isPageReady()) {
                        activity.finAppletContainer.onTabPageShown(path);
                    }
                    CollectionUtils.forEach(this.pageListeners, new Function1<PageChangeListener, Unit>() {
                        @Override
                        public Unit invoke(PageChangeListener listener) {
                            listener.onPageChange(PageView.this, path, previousPath);
                            return null;
                        }
                    });
                }
                // Runs for the matching child in both branches, so a first-time load is also
                // resumed.
                child.onResume();
            } else {
                child.finRefreshLayout.finishRefresh();
                child.setVisibility(View.GONE);
                child.onPause();
            }
        }

        // Runs after the loop so the top layout follows the style of the page that just became
        // current.
        setTopLayout(path);
    }

    public final void initContentView() {
        // The SwipeBackLayout content must be set before the swipe listener is useful, since the
        // listener watches swipes of that content.
        setContentView(pageLayout);
        this.lifecycleListener = new PageSwipeListener(this);
        addSwipeListener(lifecycleListener);
    }

    public final void initTabBar(Context context, String pagePath, String openType) {
        // The tab bar goes into top_layout or bottom_layout; the other container is hidden so it
        // takes no space.
        tabBar = new TabBar(context, appConfig);
        tabBar.setTabBarListener(this);
        FrameLayout topLayout = findViewById(R.id.top_layout);
        FrameLayout bottomLayout = findViewById(R.id.bottom_layout);
        if (isTabBarAtTop()) {
            // A top tab bar gets a white page background behind the bar.
            pageLayout.setBackgroundColor(Color.WHITE);
            bottomLayout.setVisibility(View.GONE);
            topLayout.addView(tabBar, new FrameLayout.LayoutParams(-1, -2));
            setTopLayout(pagePath);
        } else {
            topLayout.setVisibility(View.GONE);
            bottomLayout.setVisibility(View.VISIBLE);
            bottomLayout.addView(tabBar, new FrameLayout.LayoutParams(-1, -2));
        }
        List<TabItemInfo> list = appConfig.getTabItemList();
        int size = list == null ? 0 : list.size();
        // One PageCore is added per tab item in list order, so child index i matches tab i;
        // launchPageAt relies on this order. A null tab item gives a page with a null path.
        for (int i = 0; i < size; i++) {
            TabItemInfo tabItem = list.get(i);
            String tabItemPath = tabItem != null ? tabItem.pagePath : null;
            // For the tab the page is launched on, the original launch path is used instead of the
            // configured tab path, so details of the launch path not kept by the normalized form
            // reach that page.
            if (appConfig.getPath(pagePath, true).equals(tabItemPath)) {
                tabItemPath = pagePath;
            }
            PageCore view = createPageCore(tabItemPath, openType);
            webLayout.addView(view, new FrameLayout.LayoutParams(-1, -1));
        }
    }

    public final void initWebLayout(String openType) {
        // Used for non-tab paths; the only child is built from the pagePath field, which initView
        // sets before this call.
        webLayout = findViewById(R.id.web_layout);
        PageCore view = createPageCore(pagePath, openType);
        webLayout.addView(view, new FrameLayout.LayoutParams(-1, -1));
    }

    public final PageCore createPageCore(String path, String openType) {
        // Side effect: every call makes the new page current, so after initTabBar currentPage is
        // the last tab until switchToPage selects the right one.
        currentPage = new PageCore(activity, appConfig, appService, pageLoader, this,
                path, openType, eventListener, this, new HtmlWebLayout.Callback() {
            @Override
            public void onNavigationStateChanged() {
                refreshBackButton();
            }

            @Override
            public void onReceivedTitle(@NotNull String title) {
                // A fixed title in AppConfig ignores titles reported by the page; otherwise the
                // title is stored for the path and shown only if that path is the current page's
                // tag.
                if (!appConfig.isNavigationBarTitleFixed(path)) {
                    navigationTitles.put(path, title);
                    if (Objects.equals(currentPage.getPageWebView().getTag(), path)) {
                        navigationBar.setTitle(title);
                    }
                }
            }
        });
        return currentPage;
    }

    public final void initView(Context context, String pagePath, String openType) {
        // Inflates into this view, so all findViewById lookups below search the inflated layout.
        inflate(context, R.layout.fin_applet_page, this);

        pageLayout = findViewById(R.id.page_layout);
        navigationBar = findViewById(R.id.navigation_bar);
        navigationBar.setAdaptToCapsule(true);
        // The top inset becomes top padding of the navigation bar so it draws below the status
        // bar.
        ViewCompat.setOnApplyWindowInsetsListener(navigationBar, new androidx.core.view.OnApplyWindowInsetsListener() {
            @Override
            public WindowInsetsCompat onApplyWindowInsets(@NonNull View v, @NonNull WindowInsetsCompat insets) {
                int paddingTop = insets.getSystemWindowInsetTop();
                // 横屏时导航栏不留出状态栏的高度
                if (activity.finAppletContainer.getOrientation() == 2) {
                    paddingTop = 0;
                }
                v.setPadding(v.getPaddingLeft(), paddingTop, v.getPaddingRight(), v.getPaddingBottom());
                return insets;
            }
        });
        webLayout = findViewById(R.id.web_layout);
        // Children of web_layout may draw outside its bounds and padding.
        webLayout.setClipChildren(false);
        webLayout.setClipToPadding(false);
        coverLayout = findViewById(R.id.fl_cover);

        // The capsule shows the more and close buttons unless AppConfig hides them for this path.
        capsuleView.setButtonVisibility(!appConfig.isHideNavigationBarMoreButton(pagePath),
                !appConfig.isHideNavigationBarCloseButton(pagePath));
        navigationBar.bindCapsuleView(capsuleView, null);
        // Must be set before the branch: isTabBarAtTop and isTabPageCurrent in initTabBar read
        // this field.
        this.pagePath = pagePath;

        if (isTabPage(pagePath)) {
            initTabBar(context, pagePath, openType);
        } else {
            initWebLayout(openType);
        }

        // Runs last, after pageLayout has all its children.
        initContentView();
    }


    /**
     * False when there is no current page; otherwise reports whether the current page's HTML layer
     * is showing.
     */
    public boolean isHtmlWebLayoutVisible() {
        if (currentPage == null) return false;
        return currentPage.getHtmlWebLayout().isShowing();
    }

    public boolean hasWebViewWithId(int viewId) {
        return findWebViewById(viewId) != null;
    }

    public final int viewIdOf(IWebView pageWebView) {
        // 0 stands for no web view, matching the value getWebViewId returns when there is no
        // current page.
        return pageWebView == null ? 0 : pageWebView.getViewId();
    }

    /**
     * Preloads tab pages one at a time: each call loads child i in the background and schedules
     * child i + 1 after 100 ms. With four tabs started at index 0, the children are handled at
     * about 0, 100, 200 and 300 ms after the first call.
     */
    public final void launchPageAt(int i, boolean isTabPageCurrent) {
        if (i >= webLayout.getChildCount()) return;

        PageCore child = (PageCore) webLayout.getChildAt(i);
        Object tag = child.getPageWebView().getTag();
        // The child whose tag equals pagePath exactly is skipped, since the shown tab is loaded by
        // the route itself.
        if (tag != null && !TextUtils.equals(this.pagePath, tag.toString())) {
            child.setPreload(true);
            // In HTML injection mode the page content is injected instead of loaded by open type.
            if (!activity.finAppletContainer.getAppRuntime().pageEngine.isHtmlInjectionMode()) {
                // The open type tells the page whether the preload belongs to a relaunch or a
                // first launch.
                child.loadPage(isTabPageCurrent ? "reLaunch" : "appLaunch");
            } else {
                child.injectPageHtml();
            }
        }
        // 依次预加载其余的 tab 页面
        if (i + 1 < webLayout.getChildCount()) {
            webLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    launchPageAt(i + 1, isTabPageCurrent);
                }
            }, 100);
        }
    }

    /**
     * 更多面板
     */
    public final MoreMenu moreMenu;
    public boolean moreMenuAdded;
    public final TopPageChecker topPageChecker;

    /**
     * Reports the forward menu flag set through showForwardMenu and hideForwardMenu, as stored by
     * the more menu.
     */
    public Boolean isForwardMenuShown() {
        if (moreMenu != null) {
            return moreMenu.getShowForwardMenuByAppletApi();
        }
        return null;
    }

    public final boolean isTabPage(String path) {
        return appConfig.isTabPage(path);
    }

    public void onAppLaunch(String path) {
        FLog.d("Page", String.format("onAppLaunch view@%s (%s)", getWebViewId(), path));

        // A tab path shows its tab first and then preloads every other tab after 100 ms; any other
        // path loads directly.
        if (isTabPage(path)) {
            switchToPageWithType(path, "appLaunch");
            webLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    launchPageAt(0, false);
                }
            }, 100);
        } else {
            loadUrl2(path, "appLaunch");
        }
        // A launch always clears the back-to-home flag in AppConfig.
        appConfig.setShowBackToHomePage(false);
    }

    public void onNavigateTo(String path) {
        FLog.d("Page", String.format("Page route onNavigateTo view@%s, url:%s", getWebViewId(), path));

        // The navigation target gets its own configuration and load one frame later through
        // loadUrl2.
        loadUrl2(path, "navigateTo");
    }

    public void onRedirectTo(String path) {
        FLog.d("Page", String.format("Page route onRedirectTo view@%s, url:%s", getWebViewId(), path));
        // A redirected page in this view shows no tab bar.
        if (tabBar != null) {
            tabBar.setVisibility(GONE);
        }
        loadUrl2(path, "redirectTo");
    }

    public void onNavigateBack(boolean isFromErrorPage) {
        FLog.d("Page", String.format("Page route onNavigateBack view@%s, isFromErrorPage@%s", getWebViewId(),
                isFromErrorPage));
        // The current page is told it is shown again with open type "navigateBack", except when
        // coming back from an error page.
        if (currentPage != null && !isFromErrorPage) {
            currentPage.setOpenType("navigateBack");
            currentPage.notifyPageShow();
        }
        // Status bar and orientation are reapplied because the page on top may have changed them.
        updateStatusBar();
        setRequestedOrientation(pagePath);
    }

    public void loadUrl2(String path, String openType) {
        FLog.d("Page", String.format("loadUrl(%s, %s) view@%s", path, openType, getWebViewId()));
        if (TextUtils.isEmpty(path)) {
            return;
        }
        this.pagePath = path;
        // pagePath is set at once, but the config is applied one frame later. The runnable uses
        // the path it was given, so each call applies its own path.
        post(new Runnable() {
            @Override
            public void run() {
                applyPageConfig(path, openType);
            }
        });
    }

    public final Boolean isDefaultNavigationStyle(String pagePath) {
        // Boxed Boolean, but never null: equals returns false for any other or null style.
        return "default".equals(getNavigationStyleFor(pagePath));
    }

    public final boolean isBackEnabled() {
        // A visible HTML layer can always go back; otherwise back is possible only when this page
        // is not the current top page.
        if (isHtmlWebLayoutVisible()) {
            return true;
        } else {
            return !topPageChecker.isCurrentPageTop(this);
        }
    }

    public void onReLaunch(String path) {
        FLog.d("Page", String.format("Page route onReLaunch view@%s onReLaunch(%s)", getWebViewId(), path));

        // Same as a launch but the preloads use "reLaunch"; the back-to-home flag is cleared only
        // when the new path is the root path.
        if (isTabPage(path)) {
            switchToPageWithType(path, "reLaunch");
            webLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    launchPageAt(0, true);
                }
            }, 100);
        } else {
            loadUrl2(path, "reLaunch");
        }

        if (appConfig.isRootPath(path)) {
            appConfig.setShowBackToHomePage(false);
        }
    }

    @Override
    public void onInvoke(@NotNull PageCore child, String name, String params, String callbackIds) {
        PageWebView pageWebView = child.getPageWebView();

        FLog.d("Page", String.format("view@%s invoke(), event=%s, params=%s, callbackIds=%s",
                viewIdOf(pageWebView), name, params, callbackIds));

        // While an HTML layer is shown, a "custom" navigation style resolves to "default", so the
        // bar, capsule and top layout are recomputed; the back button is left out of this refresh.
        if ("insertHTMLWebView".equals(name)) {
            updateStatusBar();
            applyNavigationBarStyle(pagePath, false);
            updateCapsuleAndNavigation(pagePath);
            setTopLayout(pagePath);
            if (useFloatContainer) {
                FloatViewContainer container = activity.finAppletContainer.getFloatViewContainer();
                if (container.getView().getParent() == pageLayout) {
                    container.onHtmlWebViewShown();
                }
            }
        } else if ("removeHTMLWebView".equals(name)) {
            // Removal of the HTML layer restores the page's own navigation style, capsule and top
            // layout.
            setNavigationBarLayout(pagePath);
            updateCapsuleVisibility(getNavigationStyleFor(pagePath));
            setTopLayout(pagePath);
            if (useFloatContainer) {
                FloatViewContainer floatViewContainer =
                        activity.finAppletContainer.getFloatViewContainer();
                if (floatViewContainer.getView().getParent() == pageLayout) {
                    floatViewContainer.onHtmlWebViewHidden();
                }
            }
        } else if ("enablePullDownRefresh".equals(name)) {
            enablePullDownRefreshByIds(params);
        } else if ("disablePullDownRefresh".equals(name)) {
            disablePullDownRefreshByIds(params);
        }
    }

    @Override
    public void onPublish(@NotNull PageCore child, String name, String params, String viewIds) {
        FLog.d("Page", String.format("view@%s publish(), event=%s, params=%s, viewIds=%s", viewIdOf(child.getPageWebView()), name, params, viewIds));

        if ("custom_event_DOMContentLoaded".equals(name)) {
            FLog.d("Page", "custom_event_DOMContentLoaded");

            // Orientation for a launched page is applied here, since applyPageConfig skips it for
            // "appLaunch".
            if ("appLaunch".equals(child.getOpenType())) {
                setRequestedOrientation(pagePath);
            }
            // 首次加载完成 1 秒后，若选中的 tab 与当前页面不一致则切换过去
            if (domContentLoaded == false) {
                this.postDelayed(new Runnable() {
                                     @Override
                                     public void run() {
                                         domContentLoaded = true;
                                         if (tabBar != null) {
                                             TabItemView currentTabItemView = tabBar.getCurrentTabItemView();
                                             if (currentTabItemView != null) {
                                                 String tabPagePath = currentTabItemView.getPagePath();
                                                 // If the tab selected meanwhile (for example by an
                                                 // early tab click) differs from the normalized
                                                 // current path, a switchTab route is sent to catch
                                                 // up with the selection.
                                                 if (!TextUtils.equals(tabPagePath, appConfig.getPath(pagePath, true))) {
                                                     activity.finAppletContainer.performRoute(new RouteAction("switchTab",
                                                             tabPagePath, false, new RouteCallback() {
                                                                 @Override
                                                                 public boolean onRoute(@NotNull RouteAction routeAction) {
                                                                     switchTabTo(tabPagePath);
                                                                     return true;
                                                                 }
                                                             }), new Function0<Unit>() {
                                                         @Override
                                                         public Unit invoke() {
                                                             switchTabTo(tabPagePath);
                                                             return null;
                                                         }
                                                     });
                                                 }
                                             }
                                         }
                                     }
                                 }
                        , 1000);
            }
        }
    }

    @Override
    public void onTabItemClick(int i, TabItemInfo tabItemInfo) {
        // A null tab item is ignored.
        if (tabItemInfo == null) return;

        String path = tabItemInfo.pagePath;
        // Before the first page finished loading, a click only moves the tab selection and
        // notifies the service; the pending switch happens in onPublish.
        if (!domContentLoaded) {
            if (tabBar != null) {
                tabBar.selectTab(path, i);
                notifyTabItemTap(i, tabItemInfo);
            }
            return;
        }
        activity.finAppletContainer.performRoute(new RouteAction("switchTab",
                path, false, new RouteCallback() {
            @Override
            public boolean onRoute(@NotNull RouteAction routeAction) {
                // The switch runs before the notification, so the event carries the new tab page's
                // web view id.
                switchToPage(path, "switchTab", i);
                // 点击tabBar时通知APPService
                notifyTabItemTap(i, tabItemInfo);
                return true;
            }
        }), new Function0<Unit>() {
            @Override
            public Unit invoke() {
                switchToPage(path, "switchTab", i);
                // 点击tabBar时通知APPService
                notifyTabItemTap(i, tabItemInfo);
                return null;
            }
        });
    }

    /**
     * Sends index, path and text of the tapped tab to the service, e.g. index 1 with path
     * "pages/b.html" is sent as pagePath "pages/b".
     */
    public final void notifyTabItemTap(int index, @NonNull TabItemInfo tabItemInfo) {
        JSONObject object = new JSONObject();
        // The tab path has its ".html" removed before it is sent. JSONException would only
        // come from put and is logged, and the event is sent regardless.
        String pagePath = StringsKt.removeSuffix(tabItemInfo.pagePath, ".html");
        try {
            object.put("index", index);
            object.put("pagePath", pagePath);
            object.put("text", tabItemInfo.text);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Uses the current page's web view id at send time, which is the new tab after a switch
        // but the old page when the click came before DOMContentLoaded.
        notifyService("onTabItemTap", object.toString(), getWebViewId());
    }

    public final void notifyService(String event, String params, int webViewId) {
        // Hands the event to the listener given in the constructor, tagged with the web view id it
        // concerns.
        eventListener.notifyServiceSubscribeHandler(event, params, webViewId);
    }

    /**
     * Informed by switchToPage after a tab page with loaded content becomes visible.
     */
    public interface PageChangeListener {
        void onPageChange(@NonNull PageView pageView, @NonNull String path, @NonNull String oldPath);
    }


    /**
     * When non-empty, updateCapsuleVisibility uses this style instead of the per-page one: "hide"
     * hides the capsule and any other value shows it.
     */
    public String navigationStyleOverride;
    /**
     * When non-empty, setRequestedOrientation uses this value instead of the orientation
     * configured for the page.
     */
    public String orientationOverride;

    public void addPageChangeListener(PageChangeListener listener) {
        // Listeners are only kept while the current path is a tab page, and a listener already in
        // the list is not added again.
        if (!isTabPageCurrent()) {
            return;
        }
        if (pageListeners.contains(listener)) {
            return;
        }
        pageListeners.add(listener);
    }

    public void removePageChangeListener(PageChangeListener listener) {
        // Removing a listener that was never added leaves the list unchanged.
        pageListeners.remove(listener);
    }

    /**
     * Forwards the disable request to the current page; nothing happens without one.
     */
    public final void stopPullDownRefreshNow() {
        PageCore view = currentPage;
        if (view == null) return;
        view.disablePullDownRefresh();
    }

    /**
     * Forwards updatePullDownRefresh to the current page, the step used to turn pull-down refresh
     * on.
     */
    public final void enablePullDownRefreshNow() {
        PageCore view = currentPage;
        if (view == null) return;
        view.updatePullDownRefresh();
    }

    /**
     * Returns true whenever there is a current page, even if it was not refreshing; false only
     * means there was no page.
     */
    public boolean stopPullDownRefresh() {
        if (currentPage == null) return false;
        if (currentPage.finRefreshLayout.isRefreshing()) {
            currentPage.finRefreshLayout.finishRefresh();
        }
        return true;
    }

    public boolean startPullDownRefresh() {
        if (currentPage == null) return false;
        // A refresh is started only on an enabled page that is not already refreshing, but the
        // call still returns true either way.
        if (currentPage.isEnabled() && !currentPage.finRefreshLayout.isRefreshing()) {
            currentPage.finRefreshLayout.autoRefresh(true);
        }
        return true;
    }

    /**
     * Same as stopPullDownRefresh but for the child with this web view id; false when no child has
     * it.
     */
    public boolean stopPullDownRefresh(int viewId) {
        PageCore page = findWebViewById(viewId);
        if (page == null) return false;
        if (page.finRefreshLayout.isRefreshing()) {
            page.finRefreshLayout.finishRefresh();
        }
        return true;
    }

    /**
     * Same as startPullDownRefresh for the child with this web view id; false when no child has
     * it.
     */
    public boolean startPullDownRefresh(int viewId) {
        PageCore page = findWebViewById(viewId);
        if (page == null) return false;
        if (page.isEnabled() && !page.finRefreshLayout.isRefreshing()) {
            page.finRefreshLayout.autoRefresh(true);
        }
        return true;
    }

    /**
     * Returns the first child whose tag normalizes to the same path as the argument, or null;
     * children without a tag never match.
     */
    public final PageCore findPageByPath(String path) {
        for (int i = 0, count = webLayout.getChildCount(); i < count; i++) {
            PageCore child = (PageCore) webLayout.getChildAt(i);
            Object tag = child.getPageWebView().getTag();
            if (tag != null && TextUtils.equals(appConfig.getPath(path, true), appConfig.getPath(tag.toString(), true))) {
                return child;
            }
        }
        return null;
    }

    /**
     * Returns the first child whose page web view has this id, or null.
     */
    public PageCore findWebViewById(int id) {
        for (int i = 0, count = webLayout.getChildCount(); i < count; i++) {
            PageCore child = (PageCore) webLayout.getChildAt(i);
            if (child.getPageWebView().getViewId() == id) {
                return child;
            }
        }
        return null;
    }

    /**
     * 禁用下拉刷新
     *
     * @param ids {"webviewIds":[1]}
     */
    public final void disablePullDownRefreshByIds(String ids) {
        forEachWebViewId(ids, new Function0<Void>() {
            @Override
            public Void invoke() {
                stopPullDownRefreshNow();
                return null;
            }
        }, new Function1<Integer, Void>() {
            @Override
            public Void invoke(Integer integer) {
                stopWebViewById(integer);
                return null;
            }
        });
    }

    /**
     * 开启下拉刷新
     *
     * @param ids {"webviewIds":[1]}
     */
    public final void enablePullDownRefreshByIds(String ids) {
        forEachWebViewId(ids, new Function0<Void>() {
            @Override
            public Void invoke() {
                enablePullDownRefreshNow();
                return null;
            }
        }, new Function1<Integer, Void>() {
            @Override
            public Void invoke(Integer integer) {
                pausePageById(integer);
                return null;
            }
        });
    }

    /**
     * 将 JSON 数组中的 WebViewId 提取出来传递给给定的 Function
     *
     * @param jsonOfWebViewIds {"webviewIds":[1]}
     */
    public final void forEachWebViewId(String jsonOfWebViewIds, Function0<Void> ifEmpty, Function1<Integer, Void> action) {
        if (TextUtils.isEmpty(jsonOfWebViewIds)) {
            ifEmpty.invoke();
            return;
        }

        try {
            JSONObject jsonObject = new JSONObject(jsonOfWebViewIds);
            JSONArray webviewIds = jsonObject.optJSONArray("webviewIds");
            if (webviewIds == null) {
                ifEmpty.invoke();
                return;
            }

            int length = webviewIds.length();
            if (length < 1) {
                ifEmpty.invoke();
                return;
            }

            for (int i = 0; i < length; i++) {
                // An entry that is not a number becomes -1, which then matches only a page whose
                // view id is -1.
                action.invoke(webviewIds.optInt(i, -1));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            ifEmpty.invoke();
        }
    }

    /**
     * Calls updatePullDownRefresh on the page with this id; an unknown id does nothing.
     */
    public final void pausePageById(int id) {
        PageCore page = findWebViewById(id);
        if (page == null) return;

        page.updatePullDownRefresh();
    }

    /**
     * Disables pull-down refresh on the page with this id; an unknown id does nothing.
     */
    public final void stopWebViewById(int id) {
        PageCore page = findWebViewById(id);
        if (page == null) return;
        page.disablePullDownRefresh();
    }

    /**
     * Results go only to the current page's HTML layer, never to other tabs.
     */
    public void onActivityResultForPage(int requestCode, int resultCode, Intent data) {
        PageCore view = currentPage;
        if (view == null) return;
        HtmlWebLayout webView = view.getHtmlWebLayout();
        webView.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 根据导航样式显示或隐藏返回首页按钮
     */
    public final void updateNavigationBackButton(String pagePath) {
        int navigationTextColor = getNavigationTextColor(pagePath);
        String navigationStyle = getNavigationStyleFor(pagePath);
        // The home button shows only on a default-style bar for a non-root path, without a tab
        // bar, on the current top page; in every other case it is hidden.
        if (TextUtils.equals(navigationStyle, "default") && !appConfig.isRootPath(pagePath) && tabBar == null && topPageChecker.isCurrentPageTop(this)) {
            navigationBar.setHomeButtonVisible(true, getContext(), navigationTextColor);
        } else {
            resetNavigationBarBack();
        }
    }

    /**
     * Runs one frame after loadUrl2. Scroll, background, text style and status bar act on
     * currentPage, while the load itself targets the child found by path.
     */
    public final void applyPageConfig(String path, String openType) {
        setDisableScroll(appConfig.isDisableScroll(path));
        setBackgroundColor(appConfig.getBackgroundColor(getContext(), path));
        setBackgroundTextStyle(appConfig.getBackgroundTextStyle(getContext(), path));
        updateStatusBar();
        refreshNavigationBar(path);
        updateCapsuleAndNavigation(path);
        // For "appLaunch" orientation waits until onPublish sees DOMContentLoaded.
        if (!"appLaunch".equals(openType)) {
            setRequestedOrientation(path);
        }
        PageCore page = findPageByPath(path);
        // A path with no matching child is configured but not loaded.
        if (page != null) {
            page.loadPage(openType);
        }
    }

    public final void updateCapsuleAndNavigation(String pagePath) {
        // The capsule button style follows the resolved navigation text color: light text gives
        // light buttons.
        int navigationTextColor = getNavigationTextColor(pagePath);
        setCapsuleViewButtonStyle(navigationTextColor);
        capsuleView.setButtonVisibility(!appConfig.isHideNavigationBarMoreButton(pagePath), !appConfig.isHideNavigationBarCloseButton(pagePath));
        updateCapsuleVisibility(getNavigationStyleFor(pagePath));
        // Rebinding lets the navigation bar adjust to the capsule's new visibility and buttons.
        navigationBar.bindCapsuleView(capsuleView, null);
    }

    public void updateCapsuleVisibility(String navigationStyle) {
        // An override replaces the given style entirely, even if the page itself would hide the
        // capsule.
        if (!TextUtils.isEmpty(navigationStyleOverride)) {
            if ("hide".equals(navigationStyleOverride)) {
                capsuleView.setVisibility(GONE);
            } else {
                capsuleView.setVisibility(VISIBLE);
            }
        } else {
            if ("hide".equals(navigationStyle)) {
                capsuleView.setVisibility(GONE);
            } else {
                capsuleView.setVisibility(VISIBLE);
            }
        }
    }

    /**
     * Starts from the AppConfig style and adjusts it for the current page: "custom" becomes
     * "default" while an HTML layer is visible, otherwise any style becomes "hide" while a video
     * is embedded full screen.
     */
    public final String getNavigationStyleFor(String pagePath) {
        String navigationStyle = appConfig.getNavigationStyle(pagePath);
        if (currentPage != null) {
            if (currentPage.isHtmlWebVisible() && "custom".equals(navigationStyle)) {
                navigationStyle = "default";
            } else if (currentPage.isVideoEmbeddedFullScreen()) {
                navigationStyle = "hide";
            }
        }
        return navigationStyle;
    }

    /**
     * Maps a timing name to an interpolator; a null or unknown name gives linear timing.
     */
    public final TimeInterpolator createInterpolator(String timingFunc) {
        if ("easeInOut".equals(timingFunc)) {
            return new AccelerateDecelerateInterpolator();
        }
        if ("easeIn".equals(timingFunc)) {
            return new AccelerateInterpolator();
        }
        if ("easeOut".equals(timingFunc)) {
            return new DecelerateInterpolator();
        }
        return new LinearInterpolator();
    }

    public final void refreshNavigationBar(String pagePath) {
        // Includes the back button refresh, unlike the restyle after an HTML layer is inserted.
        applyNavigationBarStyle(pagePath, true);
    }

    public String getNavigationBarTitle(String pagePath) {
        FLog.d("Page", String.format("getNavigationBarTitle view@%s", getWebViewId()));
        // A stored title wins; with none stored, the AppConfig title text is returned.
        String title = navigationTitles.get(pagePath);
        return title == null ? appConfig.getNavigationBarTitleText(pagePath) : title;
    }

    public final void refreshBackButton() {
        if (isBackEnabled()) {
            // The back arrow color follows whether the resolved text color for pagePath is light.
            int textColor = getNavigationTextColor(pagePath);
            boolean lightTextStyle = ColorUtil.isLightColor(textColor);
            navigationBar.showBackButton(getContext(), getNavigationButtonColor(lightTextStyle), false);
        } else {
            navigationBar.hideBackButton(false);
        }
    }

    @ColorInt
    public final int getNavigationButtonColor(boolean lightNavigationBarTextStyle) {
        FinAppConfig.UIConfig uiConfig = config.getUiConfig();
        // UIConfig colors win when set; otherwise light text styles get white and dark ones black.
        return lightNavigationBarTextStyle ? (uiConfig.getNavigationBarBackBtnLightColor() != null ? uiConfig.getNavigationBarBackBtnLightColor() : ColorUtil.parseColor("#ffffffff")) : (uiConfig.getNavigationBarBackBtnDarkColor() != null ? uiConfig.getNavigationBarBackBtnDarkColor() : ColorUtil.parseColor("#ff000000"));
    }

    @ColorInt
    public final int getNavigationTitleColor(boolean lightNavigationBarTextStyle) {
        FinAppConfig.UIConfig uiConfig = config.getUiConfig();
        // Same rule as the button color, using the UIConfig title colors.
        return lightNavigationBarTextStyle ? (uiConfig.getNavigationBarTitleLightColor() != null ? uiConfig.getNavigationBarTitleLightColor() : ColorUtil.parseColor("#ffffffff")) : (uiConfig.getNavigationBarTitleDarkColor() != null ? uiConfig.getNavigationBarTitleDarkColor() : ColorUtil.parseColor("#ff000000"));
    }

    /**
     * A saved style for the path gives its text color; -2147483647 marks that none was saved, and
     * any saved value equal to it is treated the same way.
     */
    public int getNavigationTextColor(String pagePath) {
        int navigationBarTextStyleColor;
        // 如果保存了页面配置
        if (navBarStyles != null && navBarStyles.containsKey(pagePath)) {
            NavigationBarColor colorStyle = navBarStyles.get(pagePath);
            navigationBarTextStyleColor = colorStyle != null ? colorStyle.getTextColor() : -2147483647;
        } else {
            navigationBarTextStyleColor = -2147483647;
        }
        // 下面获取取appConfig的配置
        if (navigationBarTextStyleColor == -2147483647) {
            String navigationBarTextStyle = appConfig.getNavigationBarTextStyle(getContext(), pagePath);
            // AppConfig may return "black" or "white"; these become hex strings, and any other
            // value is parsed as a color as it is.
            if ("black".equals(navigationBarTextStyle)) {
                navigationBarTextStyle = "#000000";
            } else if ("white".equals(navigationBarTextStyle)) {
                navigationBarTextStyle = "#ffffff";
            } // 保留剩下颜色的可能
            navigationBarTextStyleColor = ColorUtil.parseColor(navigationBarTextStyle);
        }
        return navigationBarTextStyleColor;
    }

    /**
     * 获取导航栏背景颜色，优先使用已保存的配置，否则读取 AppConfig
     */
    public int getNavigationBarBackground(String pagePath) {
        int navigationBackgroundColor;
        if (navBarStyles != null && navBarStyles.containsKey(pagePath)) {
            NavigationBarColor colorStyle = navBarStyles.get(pagePath);
            navigationBackgroundColor = colorStyle != null ? colorStyle.getBackgroundColor() : -2147483647;
        } else {
            navigationBackgroundColor = -2147483647;
        }
        if (navigationBackgroundColor == -2147483647) {
            String navigationBarBackgroundColor = appConfig.getNavigationBarBackgroundColor(getContext(), pagePath);
            if ("black".equals(navigationBarBackgroundColor)) {
                navigationBarBackgroundColor = "#000000";
            } else if ("white".equals(navigationBarBackgroundColor) || (navigationBarBackgroundColor != null && !navigationBarBackgroundColor.startsWith("#"))) {
                navigationBarBackgroundColor = "#ffffff";
            }
            // The RGBA value is combined with white by ColorUtil.composeColor, the same step
            // updateNavigationBarColor uses for the background it saves.
            navigationBackgroundColor = ColorUtil.composeColor(ColorUtil.parseRGBA(navigationBarBackgroundColor), Color.WHITE);
        }
        return navigationBackgroundColor;
    }

    public void setTabBarVisible(boolean isShow, boolean animated) {
        if (tabBar != null) {
            // Animated changes slide the top_layout margin for a top tab bar or slide the bar
            // itself for a bottom one; without animation only visibility changes.
            if (animated) {
                if (isTabBarAtTop()) {
                    animateTopLayout(isShow);
                } else {
                    animateTabBar(isShow);
                }
            } else {
                tabBar.setVisibility(isShow ? View.VISIBLE : View.GONE);
            }
        }
    }

    public final void animateTabBar(boolean isShow) {
        // Calls asking for the state the bar is already in do nothing, so repeated calls do not
        // restart the animation.
        if (tabBar.getVisibility() == View.VISIBLE && isShow) return;
        if (tabBar.getVisibility() != View.VISIBLE && !isShow) return;

        TranslateAnimation animation = SlideAnimations.INSTANCE.slideUp(200);
        TranslateAnimation animationHide = SlideAnimations.INSTANCE.slideDown(200);
        tabBar.startAnimation(isShow ? animation : animationHide);
        // When hiding, the bar first turns INVISIBLE so it keeps its space during the slide, then
        // the listener below makes it GONE when the animation ends.
        tabBar.setVisibility(isShow ? View.VISIBLE : View.INVISIBLE);
        animationHide.setAnimationListener(new android.view.animation.Animation.AnimationListener() {
            @Override
            public void onAnimationStart(android.view.animation.Animation animation) {
            }

            @Override
            public void onAnimationEnd(android.view.animation.Animation animation) {
                tabBar.setVisibility(GONE);
            }

            @Override
            public void onAnimationRepeat(android.view.animation.Animation animation) {
            }
        });
    }

    public final void animateTopLayout(boolean isShow) {
        View topLayout = findViewById(R.id.top_layout);
        if (tabBar.getVisibility() == View.VISIBLE && isShow) return;
        if (tabBar.getVisibility() != View.VISIBLE && !isShow) return;

        // The slide distance is the bar's current height as a negative margin, e.g. a 150 px bar
        // moves the layout to a top margin of -150.
        int topMarginDistance = -tabBar.getHeight();
        if (!isShow) {
            SlideAnimations.INSTANCE.expandMargin(topLayout, topMarginDistance, 200, new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    android.view.ViewGroup.LayoutParams params = topLayout.getLayoutParams();
                    if (params instanceof android.view.ViewGroup.MarginLayoutParams) {
                        android.view.ViewGroup.MarginLayoutParams marginParams =
                                (android.view.ViewGroup.MarginLayoutParams) params;
                        marginParams.topMargin = 0;
                        topLayout.requestLayout();
                    }
                    tabBar.setVisibility(GONE);
                }
            });
        } else {
            android.view.ViewGroup.LayoutParams params = topLayout.getLayoutParams();
            if (params instanceof android.view.ViewGroup.MarginLayoutParams) {
                android.view.ViewGroup.MarginLayoutParams marginParams =
                        (android.view.ViewGroup.MarginLayoutParams) params;
                // Before showing, the layout is shifted up by the bar height so the slide starts
                // from fully hidden.
                marginParams.topMargin = topMarginDistance;
                topLayout.requestLayout();
            }
            SlideAnimations.INSTANCE.collapseMargin(topLayout, topMarginDistance, 200,
                    new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                            super.onAnimationStart(animation);
                            // The bar becomes visible as the margin animation starts, so it slides
                            // in already drawn.
                            tabBar.setVisibility(VISIBLE);
                        }
                    });
        }
    }

    public void pauseWebViews() {
        paused = true;
        // On a tab path every tab page is paused; otherwise only the current page.
        if (isTabPageCurrent()) {
            int childCount = webLayout.getChildCount();
            for (int i = 0; i < childCount; i++) {
                PageCore child = (PageCore) webLayout.getChildAt(i);
                child.onPause();
            }
        } else {
            currentPage.onPause();
        }
    }

    public void resumeWebViews() {
        paused = false;
        // Navigation and capsule are restyled first, since another page may have changed the
        // shared capsule.
        updateCapsuleAndNavigation(pagePath);
        if (useFloatContainer) {
            FloatViewContainer container = activity.finAppletContainer.getFloatViewContainer();
            View floatView = container.getView();
            ViewParent originParent = floatView.getParent();
            // The float container is shared between pages; when it is attached elsewhere, it is
            // moved into this page's layout below the navigation bar and given this bar's style.
            if (originParent != pageLayout) {
                updateFloatContainer(container);

                if (originParent != null) {
                    ((ViewGroup) originParent).removeView(floatView);
                }
                String navStyle = navigationBar.getNavigationStyle();
                if (navStyle != null) {
                    container.setNavigationStyle(navStyle);
                }
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-1, -1);
                params.addRule(RelativeLayout.BELOW, R.id.navigation_bar);
                pageLayout.addView(floatView, params);
            }
        }
        if (isTabPageCurrent()) {
            int childCount = webLayout.getChildCount();
            for (int i = 0; i < childCount; i++) {
                PageCore child = (PageCore) webLayout.getChildAt(i);
                // Only the visible tab page resumes; hidden tabs stay paused.
                if (child.getVisibility() == View.VISIBLE) {
                    child.onResume();
                }
            }
        } else {
            currentPage.onResume();
        }
    }

    public void setNavigationBarTitle(String title) {
        FLog.d("Page", String.format("setNavigationBarTitle view@%s", getWebViewId()));
        // Stored under the current path so later restyles through applyNavigationBarStyle keep
        // this title.
        navigationTitles.put(pagePath, title);
        navigationBar.setTitle(title);
    }

    public void refreshNavigationBarTitle() {
        // Reapplies the whole bar style for the current path, which also sets the stored or
        // configured title.
        refreshNavigationBar(pagePath);
    }

    public void updateStatusBar() {
        // The status bar style is derived from the resolved navigation text color of the current
        // path.
        updateStatusBarStyle(pagePath, getNavigationTextColor(pagePath));
    }

    public final void updateStatusBarStyle(String pagePath, @ColorInt int navigationBarTextStyle) {
        // Float mode leaves the status bar untouched.
        if (config.isFloatModel()) {
            return;
        }

        boolean defaultNavStyle = isDefaultNavigationStyle(pagePath);
        boolean landscape = DensityUtils.getOrientation(activity) == 2;
        // A default bar lets the status bar follow the text color with no background; any other
        // style also passes the page background color from AppConfig.
        if (defaultNavStyle) {
            // Landscape or a hidden tab bar switches to the immersive variant, which also receives
            // the animateStatusBar flag.
            if (!landscape && !hideTabBar) {
                StatusBarUtils.setStatusBarColor(activity, navigationBarTextStyle, null);
            } else {
                StatusBarUtils.setStatusBarColorImmersive(
                        activity, navigationBarTextStyle, null, animateStatusBar);
            }
        } else {
            int backgroundColor = ColorUtil.parseRGB(appConfig.getBackgroundColor(activity, pagePath));
            if (!landscape && !hideTabBar) {
                StatusBarUtils.setStatusBarColor(
                        activity, navigationBarTextStyle, backgroundColor);
            } else {
                StatusBarUtils.setStatusBarColorImmersive(
                        activity, navigationBarTextStyle, backgroundColor, animateStatusBar);
            }
        }
    }

    public void refreshNavigationStyle() {
        updateCapsuleAndNavigation(pagePath);
    }

    public final void applyNavigationBarStyle(String pagePath, boolean updateBackButton) {
        // Order: layout, text colors, background, then back and home buttons.
        setNavigationBarLayout(pagePath);
        setNavigationBarTextStyle(getNavigationTextColor(pagePath));
        setNavigationBarBackgroundColor(pagePath);
        if (updateBackButton) {
            updateNavigationBackButton(pagePath);
        }
        // A page that disables back hides the back button; a top page then hides it as well, and
        // that step runs last.
        if (appConfig.isDisableNavigationBack(pagePath)) {
            navigationBar.hideBackButton(true);
        }
        if (topPageChecker.isCurrentPageTop(this)) {
            navigationBar.hideBackButton(false);
        }
        // The stored title wins over the configured title text.
        String title = navigationTitles.get(pagePath);
        navigationBar.setTitle(title == null ? appConfig.getNavigationBarTitleText(pagePath) : title);
        // The loading indicator is restored from the state saved for this path by
        // show/hideNavigationLoading.
        Boolean redDot = tabRedDots.get(pagePath);
        if (redDot != null && redDot) {
            navigationBar.showLoading();
        } else {
            navigationBar.hideLoading();
        }
    }


    public boolean isTabPageCurrent() {
        // Depends on pagePath, so the answer changes after a redirect or navigation to a non-tab
        // path.
        return isTabPage(pagePath);
    }

    /**
     * Each tab bar setter here does nothing when this page has no tab bar.
     */
    public void setTabBarItemHidden(int index, boolean hide) {
        if (tabBar == null) return;
        tabBar.setItemHidden(index, hide);
    }

    public void setTabBarItem(
            int index, String text, String iconPath, String selectedIconPath) {
        if (tabBar == null) return;
        tabBar.setItem(index, text, iconPath, selectedIconPath);
    }

    public void setTabBarBadge(int index, String text) {
        if (tabBar == null) return;
        tabBar.setBadge(index, text);
    }

    /**
     * @param color         字体默认颜色
     * @param selectedColor 字体选中颜色
     */
    public void setTabBarItemStyle(
            String color, String selectedColor, String backgroundColor, String borderStyle) {
        if (tabBar == null) return;
        tabBar.setStyle(color, selectedColor, backgroundColor, borderStyle);
    }

    /**
     * Each child whose view id appears in the list gets the event once; the break keeps a repeated
     * id from delivering it twice. A null or empty list delivers nothing.
     */
    public void subscribe(String event, String params, int[] webViewIds) {
        FLog.d("Page", String.format("subscribeHandler('%s',%s)", event, params));
        if (webViewIds == null || webViewIds.length == 0) return;
        int childCount = webLayout.getChildCount();
        for (int i = 0; i < childCount; i++) {
            PageCore child = (PageCore) webLayout.getChildAt(i);
            PageWebView pageWebView = child.getPageWebView();
            for (int webViewId : webViewIds) {
                if (webViewId == pageWebView.getViewId()) {
                    subscribePage(child, event, params);
                    break;
                }
            }
        }
    }

    /**
     * Same id matching as subscribe, but the event goes through publishToWebView on the page.
     */
    public void webSubscribe(String event, String params, int[] webViewIds) {
        FLog.d("Page", String.format("webSubscribeHandler('%s',%s)", event, params));
        if (webViewIds == null || webViewIds.length == 0) return;
        int childCount = webLayout.getChildCount();
        for (int i = 0; i < childCount; i++) {
            PageCore child = (PageCore) webLayout.getChildAt(i);
            PageWebView pageWebView = child.getPageWebView();
            for (int webViewId : webViewIds) {
                if (webViewId == pageWebView.getViewId()) {
                    dispatchSubscribe(child, event, params);
                    break;
                }
            }
        }
    }

    public void evaluateSubscribeCallback(String event, String params, int webViewId, ValueCallback<String> callback) {
        if (currentPage != null) {
            FLog.d("Page", String.format("page webSubscribeCallBackHandler('%s',%s,%s)", event, params, webViewId));
            // The event is wrapped in single quotes while params and the id are inserted as they
            // are, so params must already be a valid JavaScript expression such as a JSON object.
            String script = String.format("javascript:FinChatJSBridge.subscribeHandler('%s',%s,%s)", event, params, webViewId);
            // Runs in the current page's HTML layer only; with no current page the callback is
            // never invoked.
            currentPage.getHtmlWebLayout().evaluateJavascript(script, callback);
        }
    }

    public final void dispatchSubscribe(PageCore page, String event, String params) {
        if (page == null) return;
        page.publishToWebView(event, params);
    }

    public void subscribePage(PageCore page, String event, String params) {
        if (page == null) return;
        page.subscribeHandler(event, params);
    }

    /**
     * Animates the page web view's inner view to the given scrollY over the given duration.
     */
    public void scrollPageTo(int scrollTop, int duration, String callbackId) {
        PageCore view = currentPage;
        if (view == null) return;
        ObjectAnimator.ofInt(view.getPageWebView().getInnerView(), "scrollY", scrollTop)
                .setDuration(duration)
                .start();
        // Completion is reported right after the animation starts, not when it ends.
        view.notifyScrollComplete(callbackId);
    }

    /**
     * Forwards live player operations to the current page only.
     */
    public void callPageHandler(String event, ICallback callback) {
        PageCore view = currentPage;
        if (view == null) return;
        view.operateLivePlayer(event, callback);
    }

    /**
     * Forwards live pusher operations to the current page only.
     */
    public void dispatchToPage(String event, ICallback callback) {
        PageCore view = currentPage;
        if (view == null) return;
        view.operateLivePusher(event, callback);
    }

    /**
     * Forwards web API calls to the current page only.
     */
    public void invokePageApi(String event, ICallback callback) {
        PageCore view = currentPage;
        if (view == null) return;
        view.invokeWebApi(event, callback);
    }

    /**
     * Each getter here returns null when there is no current page.
     */
    public String getHtmlWebViewUrl() {
        PageCore view = currentPage;
        if (view == null) return null;
        return view.getHtmlWebViewUrl();
    }

    public String getHtmlWebViewUserAgent() {
        PageCore view = currentPage;
        if (view == null) return null;
        return view.getHtmlWebViewUserAgent();
    }

    public Pair<Integer, Integer> getSelectedTextRange() {
        PageCore view = currentPage;
        if (view == null) return null;
        return view.getSelectedTextRange();
    }

    public String getPageViewUserAgent() {
        PageCore view = currentPage;
        if (view == null) return null;
        return view.getCurentPageUserAgent();
    }

    public int getWebViewId() {
        // 0 means no current page, the same value viewIdOf uses for a missing web view.
        PageCore view = currentPage;
        if (view == null) return 0;
        return viewIdOf(view.getPageWebView());
    }

    /**
     * Always the configured orientation; orientationOverride is not applied here.
     */
    public String getPageOrientation() {
        return appConfig.getPageOrientation(pagePath);
    }

    public void refreshPageContents() {
        // Reloads every hosted page, including hidden tabs.
        for (int i = 0, count = webLayout.getChildCount(); i < count; i++) {
            PageCore view = (PageCore) webLayout.getChildAt(i);
            view.reload();
        }
    }

    public boolean isCurrentPageLoaded() {
        return currentPage.isPageLoaded();
    }

    /* Cover view 相关代码
       -------------------------------------------------------------------------- */

    public void setCoverVisibility(boolean show) {
        // Does nothing when the layout provides no cover view.
        if (coverLayout == null) return;
        if (show) {
            coverLayout.setVisibility(View.VISIBLE);
        } else {
            coverLayout.setVisibility(View.GONE);
        }
    }

    /* Code of handling dialog
       -------------------------------------------------------------------------- */

    public void setPendingDialogMessage(@NonNull String message) {
        // A message is kept only while this page is not the top page; on the top page any pending
        // message is dropped instead.
        if (topPageChecker.isCurrentPageTop(this)) {
            pendingDialogMessage = null;
        } else {
            pendingDialogMessage = message;
        }
    }

    public boolean hasPendingDialog() {
        return pendingDialogMessage != null;
    }

    /**
     * Shows the stored message with OK and cancel buttons; the message itself stays stored until
     * clearPendingDialogMessage is called.
     */
    public void showPendingDialog(DialogInterface.OnClickListener okClicker) {
        if (!hasPendingDialog()) return;

        AlertDialog dialog = new AlertDialog.Builder(getContext())
                .setMessage(pendingDialogMessage)
                .setPositiveButton(android.R.string.ok, okClicker)
                .setNegativeButton(android.R.string.cancel, null)
                .create();
        dialog.show();
    }

    public void clearPendingDialogMessage() {
        pendingDialogMessage = null;
    }

    /* Code of getter/setter
       -------------------------------------------------------------------------- */

    public AppConfig getAppConfig() {
        return appConfig;
    }

    public PageCore getCurrentPageCore() {
        return currentPage;
    }

    public AppServiceView getAppService() {
        return appService;
    }

    public String getPagePath() {
        return pagePath;
    }

    public Referrer getReferrer() {
        return referrer;
    }

    public void setReferrer(Referrer referrer) {
        this.referrer = referrer;
    }

    public boolean isTabBarAtTop() {
        // True only when AppConfig places tabs on top and the current path is a tab page.
        return appConfig.isTopTabBar() && isTabPageCurrent();
    }

    public boolean isTabPageLoaded(String pagePath) {
        // Checked only while the current path is a tab page; then the given path must match one of
        // the hosted pages after normalization.
        if (appConfig.isTabPage(this.pagePath)) {
            return findPageByPath(pagePath) != null;
        }
        return false;
    }

    /**
     * Returns 0 unless the current path is a tab page, the container holding the bar is visible
     * and the bar itself is visible; then the measured bar height.
     */
    public int getRealTabBarHeight() {
        if (!isTabPageCurrent()) {
            return 0;
        }

        if (appConfig.isTopTabBar()) {
            if (findViewById(R.id.top_layout).getVisibility() != View.VISIBLE) {
                return 0;
            }
        } else {
            if (findViewById(R.id.bottom_layout).getVisibility() != View.VISIBLE) {
                return 0;
            }
        }

        if (tabBar.getVisibility() != View.VISIBLE) {
            return 0;
        }
        return getTabBarHeight();
    }

    public int getTabBarHeight() {
        // Measured height without visibility checks; 0 without a tab bar, and also before the
        // first measure.
        if (tabBar == null) {
            return 0;
        }
        return tabBar.getMeasuredHeight();
    }

    @Override
    public boolean isSwipeBackEnabled() {
        // Swipe back is off while an HTML layer is shown, so horizontal gestures stay with that
        // layer.
        return super.isSwipeBackEnabled() && !isHtmlWebLayoutVisible();
    }

    public boolean handleBackPressed() {
        // An open more menu is closed first and consumes the back press; otherwise the current
        // page decides.
        if (moreMenu.isShown()) {
            moreMenu.toggle();
            return true;
        }
        return currentPage != null && currentPage.onBackPressed();
    }

    @Override
    public boolean isFirstPage() {
        // The first page in this container's sense is the current top page as decided by
        // topPageChecker.
        return topPageChecker.isCurrentPageTop(this);
    }

    public final boolean usesCustomTabBar() {
        return appConfig.isCustomTabBar();
    }

    public void setTabBarFlags(boolean hideTabBar, boolean animateStatusBar) {
        this.hideTabBar = hideTabBar;
        this.animateStatusBar = animateStatusBar;
        // On a tab path the bar is hidden when requested, otherwise shown unless a custom tab bar
        // replaces it; the status bar is refreshed in both cases because hideTabBar selects its
        // immersive mode.
        if (isTabPageCurrent()) {
            if (hideTabBar) {
                setTabBarVisible(false, false);
            } else {
                setTabBarVisible(!usesCustomTabBar(), false);
            }
        }
        updateStatusBar();
    }

    public void resetNavigationBarBack() {
        // Hides the home button; the color arguments are not needed for hiding.
        navigationBar.setHomeButtonVisible(false, null, null);
    }

    public void showNavigationLoading() {
        // The state is saved for the current path so applyNavigationBarStyle can restore it later.
        tabRedDots.put(pagePath, true);
        navigationBar.showLoading();
    }

    public void hideNavigationLoading() {
        tabRedDots.put(pagePath, false);
        navigationBar.hideLoading();
    }

    public void showForwardMenu() {
        moreMenu.setShowForwardMenuByAppletApi(true);
    }

    public void hideForwardMenu() {
        moreMenu.setShowForwardMenuByAppletApi(false);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        FLog.d("Page", String.format("view@%s onAttachedToWindow()", getWebViewId()));
        // The top page shows no back button, and its swipe gesture follows the UIConfig option for
        // disabling slide-to-close.
        if (topPageChecker.isCurrentPageTop(this)) {
            navigationBar.hideBackButton(false);
            FinAppConfig.UIConfig uiConfig = config.getUiConfig();
            boolean disabled = uiConfig != null && uiConfig.isDisableSlideCloseAppletGesture();
            setEnableGesture(!disabled);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        FLog.d("Page", String.format("view@%s onDetachedFromWindow()", getWebViewId()));

        // Hides the soft keyboard tied to this window before the page goes away.
        InputMethodManager imm = (InputMethodManager)
                getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }

        // Undoes the registration from initContentView and drops all page change listeners.
        removeSwipeListener(lifecycleListener);
        pageListeners.clear();
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        // Only the page the container currently shows restores its status bar when the window
        // regains focus.
        if (hasWindowFocus && activity.finAppletContainer.getCurrentPageView() == this) {
            updateStatusBar();
        }
    }


    public void onNavigationMoreClicked() {
        // Clicks are ignored until the page web view reports ready.
        if (!currentPage.getPageWebView().isPageReady()) {
            return;
        }
        // The keyboard is hidden before any menu appears, even when the host process handles the
        // click.
        KeyboardUtils.hideSoftInput(activity, null);
        if (processHandler != null && processHandler.onNavigationBarMoreButtonClicked(activity,
                appConfig.getAppId())) {
            return;
        }
        // The menu is added to the layout on the first click only, then toggled open or closed.
        addMoreMenu();
        moreMenu.toggle();
    }

    public Boolean isNavigationDefault() {
        return isDefaultNavigationStyle(pagePath);
    }

    public final void addMoreMenu() {
        // Guarded by moreMenuAdded so the menu view and its listener are added exactly once.
        if (!moreMenuAdded) {
            moreMenuAdded = true;
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            // The menu fills the page layout and is aligned to its bottom.
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
            pageLayout.addView(moreMenu, params);
            moreMenu.setMoreMenuListener(new MoreMenu.MoreMenuListener() {
                @Override
                public String getHtmlWebViewUrl() {
                    if (currentPage == null) {
                        return null;
                    } else {
                        HtmlWebLayout htmlWebLayout = currentPage.getHtmlWebLayout();
                        // A hidden HTML layer reports no URL, so the menu acts on the page itself.
                        if (htmlWebLayout.getVisibility() != View.VISIBLE) {
                            return null;
                        }
                        return htmlWebLayout.getUrl();
                    }
                }

                @Override
                public int getWebViewId() {
                    return PageView.this.getWebViewId();
                }

                @Nullable
                @Override
                public String getPagePath() {
                    return PageView.this.getPagePath();
                }

                @Override
                public void onVisibilityChanged(boolean show) {
                    // Opening the menu fades the capsule out over 300 ms only in landscape;
                    // closing it fades the capsule back in for every orientation.
                    if (show) {
                        if (DensityUtils.getOrientation(activity) == 2) { //横屏的时候才隐藏
                            capsuleView.animate().setListener(new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    capsuleView.setVisibility(View.INVISIBLE);
                                }
                            }).setInterpolator(new LinearInterpolator()).setDuration(300L).alpha(0).start();
                        }
                    } else {
                        capsuleView.animate().setListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationStart(Animator animation) {
                                capsuleView.setVisibility(View.VISIBLE);
                            }
                        }).setInterpolator(new LinearInterpolator()).setDuration(300L).alpha(1f).start();
                    }
                }
            });
            // Applies the layout rules for the current orientation right after adding the menu.
            updateMoreMenuLayout(DensityUtils.getOrientation(getContext()));
        }
    }


    public final void updateMoreMenuLayout(int orientation) {
        // Does nothing until the menu has been added.
        if (!moreMenuAdded) return;

        moreMenu.onOrientationChanged(orientation);
        RelativeLayout.LayoutParams params =
                (RelativeLayout.LayoutParams) moreMenu.getLayoutParams();
        boolean isFloatModel = config.isFloatModel();
        // In orientation 1 or in float mode the menu's top is aligned with content_layout;
        // otherwise that rule is removed.
        if (orientation == 1 || isFloatModel) {
            params.addRule(RelativeLayout.ALIGN_TOP, R.id.content_layout);
        } else {
            params.removeRule(RelativeLayout.ALIGN_TOP);
        }
        moreMenu.setLayoutParams(params);
    }

    public void updateMoreMenuPosition(int orientation) {
        // The float container gets the orientation only while it is attached to this page.
        updateMoreMenuLayout(orientation);

        if (useFloatContainer) {
            FloatViewContainer container = activity.finAppletContainer.getFloatViewContainer();
            if (container.getView().getParent() == pageLayout) {
                container.onOrientationChanged(orientation);
            }
        }
    }

    public Bitmap captureBitmap(boolean statusBar) {
        PageCore page = currentPage;
        // Captures the HTML layer's web view when it is visible, otherwise the page web view.
        return BitmapUtils.captureView(page != null && page.isHtmlWebVisible()
                ? currentPage.getHtmlWebLayout().getWebView() : currentPage.getPageWebView(), statusBar);
    }

    public void setDisableScroll(boolean disableScroll) {
        // Applies to the current page only; without a page the call does nothing.
        if (currentPage == null) return;
        currentPage.pageWebView.setDisableScroll(disableScroll);
    }

    public void setBackgroundColor(String backgroundColor) {
        if (currentPage == null) return;
        // The same color is applied to the page and to the refresh header, when the header is a
        // View.
        int color = ColorUtil.parseRGB(backgroundColor);
        currentPage.setBackgroundColor(color);

        PageLifecycleListener header = currentPage.finRefreshLayout.getHeader();
        if (header instanceof View) {
            ((View) header).setBackgroundColor(color);
        }
    }

    public void setBackgroundTextStyle(String backgroundTextStyle) {
        PageCore page = currentPage;
        if (page == null) return;

        PageLifecycleListener header = page.finRefreshLayout.getHeader();
        if (header instanceof RefreshHeaderView) {
            RefreshHeaderView list = (RefreshHeaderView) header;
            // The header text takes the given style as its color.
            list.getTextView().setTextColor(ColorUtil.parseColor(backgroundTextStyle));

            ChrysanthemumView chrysanthemum = list.getChrysanthemumView();
            // The exact value "#99ffffff" selects one pair of spinner colors; any other value gets
            // the other pair.
            if (TextUtils.equals(backgroundTextStyle, "#99ffffff")) {
                chrysanthemum.setColors(Color.parseColor("#1affffff"), Color.parseColor("#99ffffff"));
            } else {
                chrysanthemum.setColors(Color.parseColor("#1a888888"), Color.parseColor("#cc888888"));
            }
        }
    }

    @Override
    public void setEnableGesture(boolean enableGesture) {
        // Enabling on the top page still respects the UIConfig option that disables
        // slide-to-close; other pages are enabled as asked, and disabling always applies.
        if (enableGesture) {
            if (topPageChecker.isCurrentPageTop(this)) {
                FinAppConfig.UIConfig uiConfig = config.getUiConfig();
                boolean disabled = uiConfig != null && uiConfig.isDisableSlideCloseAppletGesture();
                super.setEnableGesture(!disabled);
            } else {
                super.setEnableGesture(true);
            }
        } else {
            super.setEnableGesture(false);
        }
    }

    /**
     * isTopPage gates orientation changes; isCurrentPageTop decides back buttons, the home button,
     * gestures and pending dialogs.
     */
    public interface TopPageChecker {
        boolean isTopPage(PageView page);

        boolean isCurrentPageTop(PageView page);
    }

    /**
     * Kept so a new color change can cancel an animation still running.
     */
    public ValueAnimator titleBarAnimator;

    public final void updateFloatContainer(FloatViewContainer container) {
        // Tells the shared float container whether the current page shows an HTML layer.
        if (currentPage.isHtmlWebVisible()) {
            container.onHtmlWebViewShown();
        } else {
            container.onHtmlWebViewHidden();
        }
    }

    /**
     * 修改导航栏颜色
     *
     * @param fontColor   前景颜色，如 "#ffffff"
     * @param barcolor    背景颜色，如 "#ffffffff"
     * @param animateTime 动画时长
     * @param timingFunc  动画插值方式
     */
    public void updateNavigationBarColor(
            String fontColor, String barcolor, int animateTime, String timingFunc) {
        // A running color animation is cancelled so two animations never drive the bar at once.
        if (titleBarAnimator != null) {
            titleBarAnimator.cancel();
        }
        // The text color decides the light or dark variants of the title and back button colors.
        int navBarColor = ColorUtil.parseColor(fontColor);

        // 是否白色
        boolean lightTextStyle = ColorUtil.isLightColor(navBarColor);
        int textColor = getNavigationTitleColor(lightTextStyle);
        int buttonColor = getNavigationButtonColor(lightTextStyle);
        // The bar color is combined with white through ColorUtil.composeColor before use and
        // before saving.
        int bgColor = ColorUtil.composeColor(ColorUtil.parseRGBA(barcolor), Color.WHITE);

        // Animation runs only for a default-style bar with a positive duration; any other case
        // applies the colors at once.
        if (isDefaultNavigationStyle(pagePath) && animateTime > 0) {
            NavigationBarColor prevStyle = navBarStyles.get(pagePath);
            NavigationBarColor nextStyle = new NavigationBarColor(navBarColor, bgColor);
            // The target style is saved before the animation starts, so lookups during the
            // animation already return the final colors.
            navBarStyles.put(pagePath, nextStyle);

            int prevTextColor;
            // Without a saved style the start color follows AppConfig: "white" starts from white,
            // anything else from black.
            if (prevStyle != null) {
                prevTextColor = prevStyle.getTextColor();
            } else {
                boolean defaultIsWhite =
                        "white".equals(appConfig.getNavigationBarTextStyle(getContext(), pagePath));
                prevTextColor = defaultIsWhite ? Color.WHITE : Color.BLACK;
            }

            boolean prevLightTextStyle = ColorUtil.isLightColor(prevTextColor);
            PropertyValuesHolder textColorHolder = PropertyValuesHolder.ofInt("titleTextColor",
                    getNavigationTitleColor(prevLightTextStyle), textColor);
            textColorHolder.setEvaluator(new ArgbEvaluator());

            PropertyValuesHolder buttonColorHolder = PropertyValuesHolder.ofInt("leftBtnColor",
                    getNavigationButtonColor(prevLightTextStyle), buttonColor);
            buttonColorHolder.setEvaluator(new ArgbEvaluator());

            int prevNavigationBackgroundColor;
            // Without a saved style the start background is parsed from the configured color
            // string as it is.
            if (prevStyle != null) {
                prevNavigationBackgroundColor = prevStyle.getBackgroundColor();
            } else {
                String navigationBarBackgroundColor =
                        appConfig.getNavigationBarBackgroundColor(getContext(), pagePath);
                prevNavigationBackgroundColor = ColorUtil.parseRGBA(navigationBarBackgroundColor);
            }
            PropertyValuesHolder backgroundColorHolder = PropertyValuesHolder.ofInt(
                    "backgroundColor", prevNavigationBackgroundColor, bgColor);
            backgroundColorHolder.setEvaluator(new ArgbEvaluator());

            // The property names must match setters on the navigation bar, which the animator
            // calls on each frame.
            titleBarAnimator = ObjectAnimator.ofPropertyValuesHolder(navigationBar,
                    textColorHolder, buttonColorHolder, backgroundColorHolder);
            titleBarAnimator.setDuration(animateTime);
            titleBarAnimator.setInterpolator(createInterpolator(timingFunc));
            titleBarAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    if (animation == null) {
                        return;
                    }

                    int titleTextColor = (int) animation.getAnimatedValue("titleTextColor");
                    int statusBarBackgroundColor = (int) animation.getAnimatedValue("backgroundColor");

                    // Only in orientation 1 and while not paused, the status bar follows the
                    // animated title color on each frame.
                    if (!paused && DensityUtils.getOrientation(activity) == 1) {
                        StatusBarUtils.setStatusBarColor(
                                activity, titleTextColor, null);
                    }
                }
            });
            titleBarAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // A page paused during the animation skips the final restyle.
                    if (paused) {
                        return;
                    }
                    // The capsule style compares the string exactly, so only "#ffffff" gives
                    // "light"; for example "#FFFFFF" gives "dark".
                    if ("#ffffff".equals(fontColor)) {
                        capsuleView.setButtonStyle("light");
                    } else {
                        capsuleView.setButtonStyle("dark");
                    }

                    updateStatusBar();
                    updateNavigationBackButton(pagePath);
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            });
            titleBarAnimator.start();
        } else {
            navigationBar.setTitleTextColor(textColor);
            navigationBar.setLeftBtnColor(buttonColor);
            navigationBar.setBackgroundColor(bgColor);

            if ("#ffffff".equals(fontColor)) {
                capsuleView.setButtonStyle("light");
            } else {
                capsuleView.setButtonStyle("dark");
            }

            // The non-animated path saves the style after applying it, with the same values the
            // animated path saves.
            NavigationBarColor colorStyle = new NavigationBarColor(navBarColor, bgColor);
            navBarStyles.put(pagePath, colorStyle);

            updateStatusBar();
        }
    }

    /**
     * 设置当前页面 webview 的激活状态
     */
    public boolean setCurrentPageActive(boolean active, String ViewId) {
        // False when there is no current page to change.
        if (currentPage == null) {
            return false;
        }
        currentPage.setWebViewActive(active, ViewId);
        return true;
    }

    /**
     * 设置指定页面 webview 的激活状态
     */
    public boolean setPageActive(int pageViewId, boolean active, String ViewId) {
        // False when no hosted page has this view id.
        PageCore view = findWebViewById(pageViewId);
        if (view == null) {
            return false;
        }
        view.setWebViewActive(active, ViewId);
        return true;
    }

    /**
     * 隐藏webview上的toast
     */
    public boolean hideToastInCurrentPageWebView(String webViewId, String hiddenToastId) {
        // Targets the current page; false when there is none.
        if (currentPage == null) {
            return false;
        }
        currentPage.hideToast("hideToast", hiddenToastId);
        return true;
    }

    /**
     * 隐藏指定小程序webview上的toast
     */
    public boolean hideToastInPageWebView(String webViewId, int viewId, String hiddenToastId) {
        // False when no hosted page has this view id.
        PageCore view = findWebViewById(viewId);
        if (view == null) {
            return false;
        }
        view.hideToast("hideToast", hiddenToastId);
        return true;
    }

    public void switchTabTo(String path) {
        // Goes straight to switchToPage with "switchTab", without sending a route or a tap event.
        switchToPageWithType(path, "switchTab");
    }

    public boolean handleHtmlWebBack() {
        if (currentPage == null) {
            return false;
        }
        // When the HTML layer cannot go back, the current page is paused and false is returned so
        // the caller can handle the back press.
        boolean htmlWebBack = currentPage.getHtmlWebLayout().goBack();
        if (!htmlWebBack) {
            currentPage.onPause();
        }
        return htmlWebBack;
    }

}
