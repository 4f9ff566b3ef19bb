/*
 * Holds the SDK's settings, built with Builder and passed to FinAppClient.init, with display
 * options nested in UIConfig and CapsuleConfig. AppletApiManager serializes the whole config with
 * Gson to hand it to the applet activity, so every field, nested ones included, travels under its
 * field name. Fields that Builder has no setter for keep the initial values given here unless they
 * are filled in from JSON.
 */
package com.syvonix.lib.applet.client;

import java.util.List;
import java.util.Map;

public class FinAppConfig {

    private String sdkKey;
    private String sdkSecret;
    private String apiUrl;
    private String apiPrefix;
    private String encryptionType;
    private boolean debugMode;
    /**
     * Defaults to true; AppletApiManager passes it on as the isSingleProcess intent extra.
     */
    private boolean bindAppletWithMainProcess = true;
    /**
     * Defaults to 5 unless setMaxRunningApplet changes it; that setter accepts any int, including
     * zero or negative values.
     */
    private int maxRunningApplet = 5;
    private UIConfig uiConfig = new UIConfig();
    /**
     * The default display word is the Chinese term for a mini program.
     */
    private String appletText = "小程序";
    /**
     * Starts as an empty string rather than null, unlike the key, secret and URL fields.
     */
    private String userId = "";
    /**
     * header and schemes stay null until they are set, so readers must handle null rather than
     * expect an empty map or list.
     */
    private Map<String, String> header;
    private List<String> schemes;
    private boolean ignoreWebviewCertAuth;
    private String localInterfaceAppletHandlerClass;
    /**
     * Undefined is the default, distinct from explicitly enabling, disabling or forbidding applet
     * debugging.
     */
    private AppletDebugMode appletDebugMode = AppletDebugMode.appletDebugModeUndefined;
    private String customWebViewUserAgent;
    /**
     * Starts at -1 and has no Builder setter, so it stays -1 unless it is set from JSON.
     */
    private int webViewMixedContentMode = -1;
    private String productIdentification = "";
    private int logLevel = 1;
    private long logMaxAliveSec;
    private String xLogDir;
    private boolean disableGetSuperviseInfo;
    private String userProfileHandlerClass;
    private String offlineAccountInfoClass;
    private String performanceRecordDelegate;

    public String getPerformanceRecordDelegate() {
        return performanceRecordDelegate;
    }

    public boolean isDisableGetSuperviseInfo() {
        return disableGetSuperviseInfo;
    }

    /** Kotlin callers read it as the property getUserProfileHandlerClass. */
    public String getGetUserProfileHandlerClass() {
        return userProfileHandlerClass;
    }

    public String getOfflineAccountInfoClass() {
        return offlineAccountInfoClass;
    }

    private java.util.Locale locale;

    public java.util.Locale getLocale() {
        return locale;
    }

    public String getSdkKey() {
        return sdkKey;
    }

    public String getSdkSecret() {
        return sdkSecret;
    }

    public String getApiUrl() {
        return apiUrl;
    }

    public String getApiPrefix() {
        return apiPrefix;
    }

    public String getEncryptionType() {
        return encryptionType;
    }

    public boolean isDebugMode() {
        return debugMode;
    }

    public boolean isBindAppletWithMainProcess() {
        return bindAppletWithMainProcess;
    }

    public int getMaxRunningApplet() {
        return maxRunningApplet;
    }

    public UIConfig getUiConfig() {
        return uiConfig;
    }

    public String getAppletText() {
        return appletText;
    }

    public String getUserId() {
        return userId;
    }

    public Map<String, String> getHeader() {
        return header;
    }

    public List<String> getSchemes() {
        return schemes;
    }

    public boolean isIgnoreWebviewCertAuth() {
        return ignoreWebviewCertAuth;
    }

    public String getLocalInterfaceAppletHandlerClass() {
        return localInterfaceAppletHandlerClass;
    }

    public AppletDebugMode getAppletDebugMode() {
        return appletDebugMode;
    }

    public String getCustomWebViewUserAgent() {
        return customWebViewUserAgent;
    }

    public int getWebViewMixedContentMode() {
        return webViewMixedContentMode;
    }

    public String getProductIdentification() {
        return productIdentification;
    }

    public int getLogLevel() {
        return logLevel;
    }

    public long getLogMaxAliveSec() {
        return logMaxAliveSec;
    }

    public String getXLogDir() {
        return xLogDir;
    }

    private boolean disableTbs;
    private boolean floatModel;

    public boolean isDisableTbs() {
        return disableTbs;
    }

    public boolean isFloatModel() {
        return floatModel;
    }

    private boolean useLocalTbsCore;
    private String tbsCoreUrl;
    private java.util.List<String> needToRemoveCookiesDomains;

    public boolean isUseLocalTbsCore() {
        return useLocalTbsCore;
    }

    public String getTbsCoreUrl() {
        return tbsCoreUrl;
    }

    public java.util.List<String> getNeedToRemoveCookiesDomains() {
        return needToRemoveCookiesDomains;
    }

    /**
     * Gson writes enum constants under their names, so renaming one changes the JSON that carries
     * the config.
     */
    public enum AppletDebugMode {
        appletDebugModeUndefined,
        appletDebugModeEnable,
        appletDebugModeDisable,
        appletDebugModeForbidden
    }

    /**
     * Each setter writes straight into the single config held here and returns the Builder for
     * chaining; only some of the outer fields have setters.
     */
    public static class Builder {

        private final FinAppConfig config = new FinAppConfig();

        public Builder setDisableGetSuperviseInfo(boolean disable) {
            config.disableGetSuperviseInfo = disable;
            return this;
        }

        public Builder setUserProfileHandlerClass(String cls) {
            config.userProfileHandlerClass = cls;
            return this;
        }

        public Builder setOfflineAccountInfoClass(String cls) {
            config.offlineAccountInfoClass = cls;
            return this;
        }

        /**
         * Builder setters accept null strings; FinAppClient.storeConfigFor turns a null key,
         * secret or prefix into an empty string and a null encryption type into MD5.
         */
        public Builder setSdkKey(String sdkKey) {
            config.sdkKey = sdkKey;
            return this;
        }

        public Builder setSdkSecret(String sdkSecret) {
            config.sdkSecret = sdkSecret;
            return this;
        }

        public Builder setApiUrl(String apiUrl) {
            config.apiUrl = apiUrl;
            return this;
        }

        public Builder setApiPrefix(String apiPrefix) {
            config.apiPrefix = apiPrefix;
            return this;
        }

        public Builder setDebugMode(boolean debugMode) {
            config.debugMode = debugMode;
            return this;
        }

        /**
         * Replacing the UIConfig drops the default one together with its CapsuleConfig; passing
         * null makes getUiConfig return null.
         */
        public Builder setUiConfig(UIConfig uiConfig) {
            config.uiConfig = uiConfig;
            return this;
        }

        public Builder setEncryptionType(String encryptionType) {
            config.encryptionType = encryptionType;
            return this;
        }

        public Builder setBindAppletWithMainProcess(boolean bind) {
            config.bindAppletWithMainProcess = bind;
            return this;
        }

        public Builder setMaxRunningApplet(int maxRunningApplet) {
            config.maxRunningApplet = maxRunningApplet;
            return this;
        }

        /**
         * Returns the held instance, not a copy. A setter called after build changes the config
         * already handed out, and a second build returns the same object.
         */
        public FinAppConfig build() {
            return config;
        }
    }

    /**
     * Display options for applets. Unlike the outer class it has plain setters, but dark-mode
     * adaptation, orientation, the bar colours and the gesture and live-component flags have only
     * getters.
     */
    public static class UIConfig {

        private boolean hideNavigationBarCloseButton;
        private boolean hideBackHome;
        private boolean hideForwardMenu;
        private boolean hideFeedbackAndComplaints;
        private int moreMenuStyle;
        /**
         * Each UIConfig starts with its own CapsuleConfig, so getCapsuleConfig returns non-null
         * unless setCapsuleConfig(null) was called.
         */
        private CapsuleConfig capsuleConfig = new CapsuleConfig();
        private String loadingLayoutCls;
        private boolean autoAdaptDarkMode;
        /**
         * Starts at -3 and has no setter, so it keeps that value unless it is read from JSON.
         */
        private int commonUISupportOrientation = -3;

        public void setHideNavigationBarCloseButton(boolean hide) {
            hideNavigationBarCloseButton = hide;
        }

        public boolean isHideNavigationBarCloseButton() {
            return hideNavigationBarCloseButton;
        }

        public void setHideBackHome(boolean hide) {
            hideBackHome = hide;
        }

        public boolean isHideBackHome() {
            return hideBackHome;
        }

        public void setHideForwardMenu(boolean hide) {
            hideForwardMenu = hide;
        }

        public boolean isHideForwardMenu() {
            return hideForwardMenu;
        }

        public void setHideFeedbackAndComplaints(boolean hide) {
            hideFeedbackAndComplaints = hide;
        }

        public boolean isHideFeedbackAndComplaints() {
            return hideFeedbackAndComplaints;
        }

        public void setMoreMenuStyle(int style) {
            moreMenuStyle = style;
        }

        public int getMoreMenuStyle() {
            return moreMenuStyle;
        }

        public void setCapsuleConfig(CapsuleConfig capsuleConfig) {
            this.capsuleConfig = capsuleConfig;
        }

        public CapsuleConfig getCapsuleConfig() {
            return capsuleConfig;
        }

        /**
         * Keeps only the class name as a string, because Gson cannot serialize a Class object and
         * this config is turned into JSON when an applet starts. Passing null clears it.
         */
        public void setLoadingLayoutCls(Class<?> cls) {
            loadingLayoutCls = cls == null ? null : cls.getName();
        }

        public String getLoadingLayoutCls() {
            return loadingLayoutCls;
        }

        public boolean isAutoAdaptDarkMode() {
            return autoAdaptDarkMode;
        }

        public int getCommonUISupportOrientation() {
            return commonUISupportOrientation;
        }

        /**
         * Boxed so that null means no colour was chosen, which a plain int could not tell apart
         * from 0, the fully transparent colour.
         */
        private Integer navigationBarTitleLightColor;
        private Integer navigationBarTitleDarkColor;
        private Integer navigationBarBackBtnLightColor;
        private Integer navigationBarBackBtnDarkColor;
        private boolean disableSlideCloseAppletGesture;
        private boolean useNativeLiveComponent;

        public Integer getNavigationBarTitleLightColor() {
            return navigationBarTitleLightColor;
        }

        public Integer getNavigationBarTitleDarkColor() {
            return navigationBarTitleDarkColor;
        }

        public Integer getNavigationBarBackBtnLightColor() {
            return navigationBarBackBtnLightColor;
        }

        public Integer getNavigationBarBackBtnDarkColor() {
            return navigationBarBackBtnDarkColor;
        }

        public boolean isDisableSlideCloseAppletGesture() {
            return disableSlideCloseAppletGesture;
        }

        public boolean isUseNativeLiveComponent() {
            return useNativeLiveComponent;
        }

        /**
         * Public mutable fields for the capsule's size, colour and button settings; the sizes have
         * float defaults, while the colour and image fields start at 0.
         */
        public static class CapsuleConfig {
            /**
             * Whole-number defaults such as 88 need no suffix, since an int literal widens to
             * float.
             */
            public float capsuleWidth = 88;
            public float capsuleHeight = 32;
            public float capsuleRightMargin = 7;
            public float capsuleCornerRadius = 16;
            /**
             * The only default with a fractional part, written as 0.8f because a float field
             * cannot take the double literal 0.8.
             */
            public float capsuleBorderWidth = 0.8f;
            public int capsuleBgLightColor;
            public int capsuleBgDarkColor;
            public int capsuleBorderLightColor;
            public int capsuleBorderDarkColor;
            public int capsuleDividerLightColor;
            public int capsuleDividerDarkColor;
            public int moreLightImage;
            public int moreDarkImage;
            public float moreBtnWidth = 32;
            public float moreBtnLeftMargin = 6;
            public int closeLightImage;
            public int closeDarkImage;
            public float closeBtnWidth = 32;
            public float closeBtnLeftMargin = 6;
        }
    }
}
