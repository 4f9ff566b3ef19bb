package app.model;

/**
 * Passed to GameSDKApi.initConfig and handed to CallbackHolder. Fields with defaults start
 * non-null; gameId, channelId and platform start null.
 */
public class SdkConfig {

    public String serverUrl = "";
    public String gameId;
    public String logUrl = "";
    public String channelId;
    public String sdkVersion = "aa";
    public int orientation = 0;
    public String platform;
    public String deviceId = "";
    public String hostUrl = "";

    public String getServerUrl() {
        return serverUrl;
    }

    public String getGameId() {
        return gameId;
    }

    public String getLogUrl() {
        return logUrl;
    }

    public String getChannelId() {
        return channelId;
    }


    public int getOrientation() {
        return orientation;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getPlatform() {
        return platform;
    }
    public String getHostUrl() { return hostUrl; }
    public String getSdkVersion() {
        return sdkVersion;
    }

    public void setServerUrl(String serverUrl) {
        this.serverUrl = serverUrl;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public void setLogUrl(String logUrl) {
        this.logUrl = logUrl;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }


    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    /**
     * setReserved and setReservedText accept a value and discard it; no field backs them.
     */
    public void setReserved(int reserved) {
    }

    public void setReservedText(String reservedText) {
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setHostUrl(String hostUrl) { this.hostUrl = hostUrl; }

    public void setSdkVersion(String sdkVersion) {
        this.sdkVersion = sdkVersion;
    }
}
