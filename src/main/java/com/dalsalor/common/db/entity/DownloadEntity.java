/*
 * Holds one download as plain fields with a getter and setter each and no logic of its own. Being
 * Serializable, a whole entry can travel in an Intent extra or a Bundle. Setters store values as
 * given, and nothing checks one field against another.
 */
package com.dalsalor.common.db.entity;

import java.io.Serializable;

/**
 * A game download: its file, progress (offset of total bytes), state and the game or event it
 * belongs to.
 */
public class DownloadEntity implements Serializable {
    private String url;
    /**
     * Bytes in the whole file. Together with offset it gives progress: offset 512 of total 2048 is
     * a quarter done. Both start at 0 until set, so a fresh entry has total 0.
     */
    private long total;
    private long offset;
    private int gameId;
    private String gameName;
    /**
     * Stored apart from gameName; nothing here joins the prefix, name and suffix together.
     */
    private String gameNamePrefix;
    private String gameNameSuffix;
    private String icon;
    /**
     * A bare int with no named values here. A new entry holds 0, as do the other int fields.
     */
    private int status;
    private int packageType;
    private String packageName;
    /**
     * Kept as a string only; nothing here compares it with the downloaded file.
     */
    private String md5;
    private int subType;
    private String pagerName;
    private int eventId;
    private String eventName;

    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
    public long getTotal() { return total; }
    public void setTotal(long total) { this.total = total; }
    public long getOffset() { return offset; }
    public void setOffset(long offset) { this.offset = offset; }
    public int getGameId() { return gameId; }
    public void setGameId(int gameId) { this.gameId = gameId; }
    public String getGameName() { return gameName; }
    public void setGameName(String gameName) { this.gameName = gameName; }
    public String getGameNamePrefix() { return gameNamePrefix; }
    public void setGameNamePrefix(String gameNamePrefix) { this.gameNamePrefix = gameNamePrefix; }
    public String getGameNameSuffix() { return gameNameSuffix; }
    public void setGameNameSuffix(String gameNameSuffix) { this.gameNameSuffix = gameNameSuffix; }
    public String getIcon() { return icon; }
    public void setIcon(String icon) { this.icon = icon; }
    public int getStatus() { return status; }
    public void setStatus(int status) { this.status = status; }
    public int getPackageType() { return packageType; }
    public void setPackageType(int packageType) { this.packageType = packageType; }
    public String getPackageName() { return packageName; }
    public void setPackageName(String packageName) { this.packageName = packageName; }
    public String getMd5() { return md5; }
    public void setMd5(String md5) { this.md5 = md5; }
    public int getSubType() { return subType; }
    public void setSubType(int subType) { this.subType = subType; }
    public String getPagerName() { return pagerName; }
    public void setPagerName(String pagerName) { this.pagerName = pagerName; }
    public int getEventId() { return eventId; }
    public void setEventId(int eventId) { this.eventId = eventId; }
    public String getEventName() { return eventName; }
    public void setEventName(String eventName) { this.eventName = eventName; }
}
