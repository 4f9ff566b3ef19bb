/*
 * Carries a set of feature flags, five identifying strings and three Integer values as plain
 * mutable state. This state can be read and written either through the public fields or through
 * paired accessors. No method validates or derives anything: each getter returns the field as
 * stored and each setter overwrites it, so both routes always see the same value. An object is
 * built either empty and then filled in, or in one step by the long positional constructor.
 */
package com.syvonix.finochat.sdkcore.model;

public class FinoFeature {

    /**
     * The five strings stay null until assigned, and nothing here checks their format.
     */
    public String key_id;
    public String app_id;
    public String user_id;
    public String app_type;
    public String apigateway;
    /**
     * Primitive boolean flags start as false in an object made by the no-arg constructor and stay
     * false until set.
     */
    public boolean isHttpEmbedded;
    public boolean isAPMEmbedded;
    public boolean isFederation;
    public boolean isConvoUI;
    public boolean isReadStatus;
    public boolean isOrganization;
    public boolean isE2EEncryption;
    public boolean isKnowledgeBase;
    public boolean isMessageSearch;
    public boolean isHistoryMessage;
    public boolean isFileSearch;
    public boolean isVoIP;
    public boolean isTheme;
    public boolean isVoiceMessage;
    public boolean isVideoMessage;
    public boolean isURLMessage;
    public boolean isRecommendMessage;
    public boolean isLocationMessage;
    public boolean isTakeScreen;
    public boolean isCustomSettings;
    public boolean isNetDisk;
    public boolean isSecretWall;
    public boolean isGroupOperation;
    public boolean isExtensionPlugins;
    public boolean isKeyboardQuotePlugin;
    public boolean isKeyboardStockPlugin;
    public boolean isApplet;
    public boolean isTagGroup;
    public boolean isWallet;
    /**
     * onLine, QPS and TPS are boxed, so unlike the flags they can be null. Unboxing a null one
     * into an int throws NullPointerException.
     */
    public Integer onLine;
    public Integer QPS;
    public Integer TPS;
    public boolean isSwan;
    /**
     * exp_ts is stored as a String and is never parsed in this class.
     */
    public String exp_ts;

    /**
     * Leaves every String and Integer null and every boolean false, ready to be filled field by
     * field.
     */
    public FinoFeature() {
    }

    /**
     * Arguments are positional and do not follow field order: after isKeyboardStockPlugin come
     * onLine, QPS, TPS and isSwan, and only then isApplet, isTagGroup and isWallet. Booleans
     * passed in the wrong slots still compile. Values are assigned exactly as given, with no null
     * checks.
     */
    public FinoFeature(String key_id, String app_id, String user_id, String app_type, String apigateway, boolean isHttpEmbedded, boolean isAPMEmbedded, boolean isFederation, boolean isConvoUI, boolean isReadStatus, boolean isOrganization, boolean isE2EEncryption, boolean isKnowledgeBase, boolean isMessageSearch, boolean isHistoryMessage, boolean isFileSearch, boolean isVoIP, boolean isTheme, boolean isVoiceMessage, boolean isVideoMessage, boolean isURLMessage, boolean isRecommendMessage, boolean isLocationMessage, boolean isTakeScreen, boolean isCustomSettings, boolean isNetDisk, boolean isSecretWall, boolean isGroupOperation, boolean isExtensionPlugins, boolean isKeyboardQuotePlugin, boolean isKeyboardStockPlugin, Integer onLine, Integer QPS, Integer TPS, boolean isSwan, boolean isApplet, boolean isTagGroup, boolean isWallet, boolean hasOSS, String exp_ts) {
        this.key_id = key_id;
        this.app_id = app_id;
        this.user_id = user_id;
        this.app_type = app_type;
        this.apigateway = apigateway;
        this.isHttpEmbedded = isHttpEmbedded;
        this.isAPMEmbedded = isAPMEmbedded;
        this.isFederation = isFederation;
        this.isConvoUI = isConvoUI;
        this.isReadStatus = isReadStatus;
        this.isOrganization = isOrganization;
        this.isE2EEncryption = isE2EEncryption;
        this.isKnowledgeBase = isKnowledgeBase;
        this.isMessageSearch = isMessageSearch;
        this.isHistoryMessage = isHistoryMessage;
        this.isFileSearch = isFileSearch;
        this.isVoIP = isVoIP;
        this.isTheme = isTheme;
        this.isVoiceMessage = isVoiceMessage;
        this.isVideoMessage = isVideoMessage;
        this.isURLMessage = isURLMessage;
        this.isRecommendMessage = isRecommendMessage;
        this.isLocationMessage = isLocationMessage;
        this.isTakeScreen = isTakeScreen;
        this.isCustomSettings = isCustomSettings;
        this.isNetDisk = isNetDisk;
        this.isSecretWall = isSecretWall;
        this.isGroupOperation = isGroupOperation;
        this.isExtensionPlugins = isExtensionPlugins;
        this.isKeyboardQuotePlugin = isKeyboardQuotePlugin;
        this.isKeyboardStockPlugin = isKeyboardStockPlugin;
        this.isApplet = isApplet;
        this.isTagGroup = isTagGroup;
        this.isWallet = isWallet;
        this.onLine = onLine;
        this.QPS = QPS;
        this.TPS = TPS;
        this.isSwan = isSwan;
        this.exp_ts = exp_ts;
    }

    /**
     * String accessors return and store the reference as given. Setting null is accepted and
     * simply clears the value.
     */
    public String getKey_id() {
        return key_id;
    }

    public void setKey_id(String key_id) {
        this.key_id = key_id;
    }

    public String getApp_id() {
        return app_id;
    }

    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getApp_type() {
        return app_type;
    }

    public void setApp_type(String app_type) {
        this.app_type = app_type;
    }

    public String getApigateway() {
        return apigateway;
    }

    public void setApigateway(String apigateway) {
        this.apigateway = apigateway;
    }

    /**
     * Boolean accessors follow the JavaBeans pattern of an is-getter plus a setter without the is
     * prefix. Bean introspection therefore sees a property named httpEmbedded, even though the
     * field is called isHttpEmbedded.
     */
    public boolean isHttpEmbedded() {
        return isHttpEmbedded;
    }

    /**
     * Setting a flag changes only that one field; no other flag depends on it or is cleared along
     * with it.
     */
    public void setHttpEmbedded(boolean httpEmbedded) {
        isHttpEmbedded = httpEmbedded;
    }

    public boolean isAPMEmbedded() {
        return isAPMEmbedded;
    }

    public void setAPMEmbedded(boolean APMEmbedded) {
        isAPMEmbedded = APMEmbedded;
    }

    public boolean isFederation() {
        return isFederation;
    }

    public void setFederation(boolean federation) {
        isFederation = federation;
    }

    public boolean isConvoUI() {
        return isConvoUI;
    }

    public void setConvoUI(boolean convoUI) {
        isConvoUI = convoUI;
    }

    public boolean isReadStatus() {
        return isReadStatus;
    }

    public void setReadStatus(boolean readStatus) {
        isReadStatus = readStatus;
    }

    public boolean isOrganization() {
        return isOrganization;
    }

    public void setOrganization(boolean organization) {
        isOrganization = organization;
    }

    /**
     * The method isE2EEncryption() shares its name with the field. Java allows this because fields
     * and methods are looked up in separate namespaces.
     */
    public boolean isE2EEncryption() {
        return isE2EEncryption;
    }

    public void setE2EEncryption(boolean e2EEncryption) {
        isE2EEncryption = e2EEncryption;
    }

    public boolean isKnowledgeBase() {
        return isKnowledgeBase;
    }

    public void setKnowledgeBase(boolean knowledgeBase) {
        isKnowledgeBase = knowledgeBase;
    }

    public boolean isMessageSearch() {
        return isMessageSearch;
    }

    public void setMessageSearch(boolean messageSearch) {
        isMessageSearch = messageSearch;
    }

    public boolean isHistoryMessage() {
        return isHistoryMessage;
    }

    public void setHistoryMessage(boolean historyMessage) {
        isHistoryMessage = historyMessage;
    }

    public boolean isFileSearch() {
        return isFileSearch;
    }

    public void setFileSearch(boolean fileSearch) {
        isFileSearch = fileSearch;
    }

    public boolean isVoIP() {
        return isVoIP;
    }

    public void setVoIP(boolean voIP) {
        isVoIP = voIP;
    }

    public boolean isTheme() {
        return isTheme;
    }

    public void setTheme(boolean theme) {
        isTheme = theme;
    }

    public boolean isVoiceMessage() {
        return isVoiceMessage;
    }

    public void setVoiceMessage(boolean voiceMessage) {
        isVoiceMessage = voiceMessage;
    }

    public boolean isVideoMessage() {
        return isVideoMessage;
    }

    public void setVideoMessage(boolean videoMessage) {
        isVideoMessage = videoMessage;
    }

    public boolean isURLMessage() {
        return isURLMessage;
    }

    public void setURLMessage(boolean URLMessage) {
        isURLMessage = URLMessage;
    }

    public boolean isRecommendMessage() {
        return isRecommendMessage;
    }

    public void setRecommendMessage(boolean recommendMessage) {
        isRecommendMessage = recommendMessage;
    }

    public boolean isLocationMessage() {
        return isLocationMessage;
    }

    public void setLocationMessage(boolean locationMessage) {
        isLocationMessage = locationMessage;
    }

    public boolean isTakeScreen() {
        return isTakeScreen;
    }

    public void setTakeScreen(boolean takeScreen) {
        isTakeScreen = takeScreen;
    }

    public boolean isCustomSettings() {
        return isCustomSettings;
    }

    public void setCustomSettings(boolean customSettings) {
        isCustomSettings = customSettings;
    }

    public boolean isNetDisk() {
        return isNetDisk;
    }

    public void setNetDisk(boolean netDisk) {
        isNetDisk = netDisk;
    }

    public boolean isSecretWall() {
        return isSecretWall;
    }

    public void setSecretWall(boolean secretWall) {
        isSecretWall = secretWall;
    }

    public boolean isGroupOperation() {
        return isGroupOperation;
    }

    public void setGroupOperation(boolean groupOperation) {
        isGroupOperation = groupOperation;
    }

    public boolean isExtensionPlugins() {
        return isExtensionPlugins;
    }

    public void setExtensionPlugins(boolean extensionPlugins) {
        isExtensionPlugins = extensionPlugins;
    }

    public boolean isKeyboardQuotePlugin() {
        return isKeyboardQuotePlugin;
    }

    public void setKeyboardQuotePlugin(boolean keyboardQuotePlugin) {
        isKeyboardQuotePlugin = keyboardQuotePlugin;
    }

    public boolean isKeyboardStockPlugin() {
        return isKeyboardStockPlugin;
    }

    public void setKeyboardStockPlugin(boolean keyboardStockPlugin) {
        isKeyboardStockPlugin = keyboardStockPlugin;
    }

    /**
     * isApplet, isTagGroup and isWallet sit in the same place in field order as these accessors,
     * even though the constructor takes them later.
     */
    public boolean isApplet() {
        return isApplet;
    }

    public void setApplet(boolean applet) {
        isApplet = applet;
    }

    public boolean isTagGroup() {
        return isTagGroup;
    }

    public void setTagGroup(boolean tagGroup) {
        isTagGroup = tagGroup;
    }

    public boolean isWallet() {
        return isWallet;
    }

    public void setWallet(boolean wallet) {
        isWallet = wallet;
    }

    /**
     * Returns the boxed value, which may be null. Check for null, or compare with equals, before
     * treating it as a number.
     */
    public Integer getOnLine() {
        return onLine;
    }

    public void setOnLine(Integer onLine) {
        this.onLine = onLine;
    }

    /**
     * QPS and TPS follow the same nullable rule as onLine.
     */
    public Integer getQPS() {
        return QPS;
    }

    public void setQPS(Integer QPS) {
        this.QPS = QPS;
    }

    public Integer getTPS() {
        return TPS;
    }

    public void setTPS(Integer TPS) {
        this.TPS = TPS;
    }

    /**
     * isSwan is a primitive flag like the others, even though the constructor receives it among
     * the Integer arguments.
     */
    public boolean isSwan() {
        return isSwan;
    }

    public void setSwan(boolean swan) {
        isSwan = swan;
    }

    /**
     * Returns the string exactly as stored.
     */
    public String getExp_ts() {
        return exp_ts;
    }

    /**
     * Overwrites exp_ts with no format check, so any string, including an empty string or null, is
     * accepted.
     */
    public void setExp_ts(String exp_ts) {
        this.exp_ts = exp_ts;
    }

}
