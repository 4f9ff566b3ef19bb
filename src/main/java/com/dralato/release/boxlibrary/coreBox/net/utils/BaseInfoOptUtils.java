/*
 * Each getter looks up the game's GetBaseInfoUtils entry, falls back to an empty BoxBaseInfoBean
 * when none is stored, and passes string values through text so callers never get null. Nothing is
 * cached: every call reads the bean stored at that moment.
 */
package com.dralato.release.boxlibrary.coreBox.net.utils;

import com.dralato.release.boxlibrary.coreBox.net.bean.BoxBaseInfoBean;

/**
 * Reads single values of a game's base info; a game without stored info gives "" (0 for device).
 */
public class BaseInfoOptUtils {

    public static BaseInfoOptUtils instance;

    public static BaseInfoOptUtils getInstance() {
        if (instance == null) {
            instance = new BaseInfoOptUtils();
        }
        return instance;
    }

    /**
     * An unset game gets a fresh empty bean rather than null, so the getters can call on it
     * directly; the new bean is not stored.
     */
    public BoxBaseInfoBean bean(int gameId) {
        BoxBaseInfoBean bean = GetBaseInfoUtils.getInstance(gameId).getBoxBaseInfo();
        return bean != null ? bean : new BoxBaseInfoBean();
    }

    /**
     * Maps null to "" and returns any other string unchanged, empty ones included.
     */
    public static String text(String value) {
        return value != null ? value : "";
    }

    public String getYYToken(int gameId) {
        return text(bean(gameId).getYyToken());
    }

    public String getGameToken(int gameId) {
        return text(bean(gameId).getGameToken());
    }

    public String getChannelInfo(int gameId) {
        return text(bean(gameId).getChannelInfo());
    }

    public String getOaid(int gameId) {
        return text(bean(gameId).getOaid());
    }

    public String getAgentid(int gameId) {
        return text(bean(gameId).getAgentid());
    }

    public String getUserua(int gameId) {
        return text(bean(gameId).getUserua());
    }

    public String getDeviceinfo(int gameId) {
        return text(bean(gameId).getDeviceinfo());
    }

    /**
     * The one non-string value, passed through as the bean's int without the text fallback.
     */
    public int getDevice(int gameId) {
        return bean(gameId).getDevice();
    }

    public String getNetType(int gameId) {
        return text(bean(gameId).getNetType());
    }

    public String getAndroid_id(int gameId) {
        return text(bean(gameId).getAndroid_id());
    }

    public String getUserip(int gameId) {
        return text(bean(gameId).getUserip());
    }

    public String getGuestId(int gameId) {
        return text(bean(gameId).getGuestId());
    }

    public String getAppId(int gameId) {
        return text(bean(gameId).getAppId());
    }

    public String getDeviceId(int gameId) {
        return text(bean(gameId).getDeviceId());
    }
}
