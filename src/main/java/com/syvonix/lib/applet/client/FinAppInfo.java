/*
 * Describes one applet and how to launch it, and crosses process boundaries as a Parcelable.
 * Writing to a parcel turns the whole object into one Gson JSON string, and CREATOR parses it
 * back. Every field, nested ones included, must therefore round-trip through Gson's default
 * settings, and a new field travels without any change to writeToParcel. AppletApiManager puts an
 * instance into the launch intent.
 */
package com.syvonix.lib.applet.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.syvonix.lib.applet.model.DebugInfo;
import com.syvonix.lib.applet.rest.model.GrayAppletVersionConfig;
import com.syvonix.lib.applet.rest.model.Package;
import com.syvonix.lib.applet.sdk.model.FetchPackageConfig;
import com.syvonix.lib.applet.sdk.model.FetchWechatLoginInfo;

import java.util.List;
import java.util.Map;

public class FinAppInfo implements Parcelable {

    private String appId;
    private String codeId;
    private String appType;
    private String userId;
    /**
     * A plain int, so an absent value reads as 0.
     */
    private int developerStatus;
    private String appPath;
    private String appAvatar;
    private String appDescription;
    private String appTitle;
    private String appThumbnail;
    private String appVersion;
    private String appVersionDescription;
    /**
     * Boxed, like createdTime, privacySettingType and projectType, so null means the value was
     * never given rather than 0.
     */
    private Integer sequence;
    private boolean isGrayVersion;
    private String groupId;
    private String groupName;
    private String info;
    private String frameworkVersion;
    private String createdBy;
    private Long createdTime;
    private String md5;
    /**
     * packages, appTag, schemes and the gray version configs can be null when they are absent from
     * the JSON, not only empty.
     */
    private List<Package> packages;
    private FetchWechatLoginInfo wechatLoginInfo;
    private List<String> appTag;
    private Integer privacySettingType;
    private Integer projectType;
    private FetchPackageConfig packageConfig;
    private StartParams startParams;
    /**
     * Starts as an empty FinStoreConfig; AppConfig reads its storeName to find the applet's
     * folders, so an empty one gives an empty store name.
     */
    private FinStoreConfig finStoreConfig = new FinStoreConfig();
    private String cryptInfo;
    /**
     * Values come back through Gson as generic types: an int 3 put in here arrives on the other
     * side as the Double 3.0, and nested objects arrive as maps.
     */
    private Map<String, Object> extInfo;
    private DebugInfo debugInfo;
    private List<GrayAppletVersionConfig> grayAppletVersionConfigs;
    private List<String> schemes;
    private boolean isFromManager;
    private String url;

    /**
     * Gson calls this constructor when reading a parcel, so initial values such as the empty
     * finStoreConfig are in place before the JSON overwrites them; a field missing from the JSON
     * keeps its initial value.
     */
    public FinAppInfo() {
    }

    /**
     * The accessors only read and write fields, without copying or checking, so a list passed to a
     * setter is the very one kept.
     */
    public String getAppId() { return appId; }
    public void setAppId(String appId) { this.appId = appId; }
    public String getCodeId() { return codeId; }
    public void setCodeId(String codeId) { this.codeId = codeId; }
    public String getAppType() { return appType; }
    public void setAppType(String appType) { this.appType = appType; }
    public String getUserId() { return userId; }
    public void setUserId(String userId) { this.userId = userId; }
    public int getDeveloperStatus() { return developerStatus; }
    public void setDeveloperStatus(int developerStatus) { this.developerStatus = developerStatus; }
    public String getAppPath() { return appPath; }
    public void setAppPath(String appPath) { this.appPath = appPath; }
    public String getAppAvatar() { return appAvatar; }
    public void setAppAvatar(String appAvatar) { this.appAvatar = appAvatar; }
    public String getAppDescription() { return appDescription; }
    public void setAppDescription(String appDescription) { this.appDescription = appDescription; }
    public String getAppTitle() { return appTitle; }
    public void setAppTitle(String appTitle) { this.appTitle = appTitle; }
    public String getAppThumbnail() { return appThumbnail; }
    public void setAppThumbnail(String appThumbnail) { this.appThumbnail = appThumbnail; }
    public String getAppVersion() { return appVersion; }
    public void setAppVersion(String appVersion) { this.appVersion = appVersion; }
    public String getAppVersionDescription() { return appVersionDescription; }
    public void setAppVersionDescription(String description) { this.appVersionDescription = description; }
    public Integer getSequence() { return sequence; }
    public void setSequence(Integer sequence) { this.sequence = sequence; }
    /**
     * Two getters for the one flag; Gson reads fields directly, so neither getter affects
     * parcelling.
     */
    public boolean isGrayVersion() { return isGrayVersion; }
    public boolean getGrayVersion() { return isGrayVersion; }
    public void setGrayVersion(boolean grayVersion) { isGrayVersion = grayVersion; }
    public String getGroupId() { return groupId; }
    public void setGroupId(String groupId) { this.groupId = groupId; }
    public String getGroupName() { return groupName; }
    public void setGroupName(String groupName) { this.groupName = groupName; }
    public String getInfo() { return info; }
    public void setInfo(String info) { this.info = info; }
    public String getFrameworkVersion() { return frameworkVersion; }
    public void setFrameworkVersion(String frameworkVersion) { this.frameworkVersion = frameworkVersion; }
    public String getCreatedBy() { return createdBy; }
    public void setCreatedBy(String createdBy) { this.createdBy = createdBy; }
    public Long getCreatedTime() { return createdTime; }
    public void setCreatedTime(Long createdTime) { this.createdTime = createdTime; }
    public String getMd5() { return md5; }
    public void setMd5(String md5) { this.md5 = md5; }
    public List<Package> getPackages() { return packages; }
    public void setPackages(List<Package> packages) { this.packages = packages; }
    public FetchWechatLoginInfo getWechatLoginInfo() { return wechatLoginInfo; }
    public void setWechatLoginInfo(FetchWechatLoginInfo info) { this.wechatLoginInfo = info; }
    public List<String> getAppTag() { return appTag; }
    public void setAppTag(List<String> appTag) { this.appTag = appTag; }
    public Integer getPrivacySettingType() { return privacySettingType; }
    public void setPrivacySettingType(Integer type) { this.privacySettingType = type; }
    public Integer getProjectType() { return projectType; }
    public void setProjectType(Integer projectType) { this.projectType = projectType; }
    public FetchPackageConfig getPackageConfig() { return packageConfig; }
    public void setPackageConfig(FetchPackageConfig packageConfig) { this.packageConfig = packageConfig; }
    public StartParams getStartParams() { return startParams; }
    public void setStartParams(StartParams startParams) { this.startParams = startParams; }
    public FinStoreConfig getFinStoreConfig() { return finStoreConfig; }
    public void setFinStoreConfig(FinStoreConfig finStoreConfig) { this.finStoreConfig = finStoreConfig; }
    public String getCryptInfo() { return cryptInfo; }
    public void setCryptInfo(String cryptInfo) { this.cryptInfo = cryptInfo; }
    public Map<String, Object> getExtInfo() { return extInfo; }
    public void setExtInfo(Map<String, Object> extInfo) { this.extInfo = extInfo; }
    public DebugInfo getDebugInfo() { return debugInfo; }
    public void setDebugInfo(DebugInfo debugInfo) { this.debugInfo = debugInfo; }
    public List<GrayAppletVersionConfig> getGrayAppletVersionConfigs() { return grayAppletVersionConfigs; }
    public void setGrayAppletVersionConfigs(List<GrayAppletVersionConfig> configs) { this.grayAppletVersionConfigs = configs; }
    public List<String> getSchemes() { return schemes; }
    public void setSchemes(List<String> schemes) { this.schemes = schemes; }
    public boolean isFromManager() { return isFromManager; }
    public void setFromManager(boolean fromManager) { isFromManager = fromManager; }
    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }

    /**
     * True only when packageConfig exists and its isLazyLoading is Boolean.TRUE; a null or false
     * answer, or a missing packageConfig, gives false.
     */
    public boolean isLazyLoading() {
        return packageConfig != null && Boolean.TRUE.equals(packageConfig.isLazyLoading());
    }

    @Override
    public int describeContents() {
        // No file descriptors are written into the parcel, so there are no special contents to
        // report.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Gson skips static fields such as CREATOR and, by default, null fields. Example: a
        // finStoreConfig set to null is left out of the JSON and comes back as the empty one from
        // the constructor.
        dest.writeString(new Gson().toJson(this));
    }

    public static final Creator<FinAppInfo> CREATOR = new Creator<FinAppInfo>() {
        @Override
        public FinAppInfo createFromParcel(Parcel in) {
            // Uses the same default Gson settings as writeToParcel; a null string read from the
            // parcel makes fromJson return null instead of an object.
            return new Gson().fromJson(in.readString(), FinAppInfo.class);
        }

        @Override
        public FinAppInfo[] newArray(int size) {
            return new FinAppInfo[size];
        }
    };

    /**
     * Launch arguments for the first page. It has no no-argument constructor, so Gson creates it
     * without running one and fills only the fields present in the JSON.
     */
    public static class StartParams {

        private String pageURL;
        private String launchParams;
        private String scene;
        /**
         * Can hold any JSON value, whether object, array or primitive, which is why deepCopy
         * duplicates it.
         */
        private JsonElement referrerInfo;

        public StartParams(String pageURL, String launchParams, String scene, JsonElement referrerInfo) {
            this.pageURL = pageURL;
            this.launchParams = launchParams;
            this.scene = scene;
            this.referrerInfo = referrerInfo;
        }

        public String getPageURL() { return pageURL; }
        public void setPageURL(String pageURL) { this.pageURL = pageURL; }
        public String getLaunchParams() { return launchParams; }
        public void setLaunchParams(String launchParams) { this.launchParams = launchParams; }
        public String getScene() { return scene; }
        public void setScene(String scene) { this.scene = scene; }
        public JsonElement getReferrerInfo() { return referrerInfo; }
        public void setReferrerInfo(JsonElement referrerInfo) { this.referrerInfo = referrerInfo; }

        /**
         * Strings are immutable and shared with the copy; only the referrerInfo tree is
         * duplicated, so editing the copy's tree leaves the original intact.
         */
        public StartParams deepCopy() {
            return new StartParams(pageURL, launchParams, scene, referrerInfo == null ? null : referrerInfo.deepCopy());
        }
    }
}
