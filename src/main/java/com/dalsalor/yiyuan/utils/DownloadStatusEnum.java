package com.dalsalor.yiyuan.utils;

/**
 * The states of a game's download button: its code (DownloadEntity.status) and the text it shows.
 */
public enum DownloadStatusEnum {
    DOWNLOAD(0, "下载"),
    DOWNLOADING(1, "下载中"),
    INSTALL(2, "安装"),
    OPEN(3, "打开"),
    UPDATE(6, "更新"),
    PAUSE(7, "继续"),
    INSTALLED(8, "打开"),
    RESERVE(9, "预约"),
    RESERVED(10, "已预约"),
    TO_BE_LISTED(12, "待上架"),
    NEW_VERSION(13, "更新"),
    DELISTED(16, "已下架");

    private final int status;
    private final String des;

    DownloadStatusEnum(int status, String des) {
        this.status = status;
        this.des = des;
    }

    public int getStatus() {
        return status;
    }

    public String getDes() {
        return des;
    }
}
