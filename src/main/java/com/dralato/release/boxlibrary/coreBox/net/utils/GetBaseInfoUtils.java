/*
 * One holder per game id, made on first request and kept in a static map; base info stored with
 * setBoxBaseInfo is read back unchanged and stays null until set.
 */
package com.dralato.release.boxlibrary.coreBox.net.utils;

import com.dralato.release.boxlibrary.coreBox.net.bean.BoxBaseInfoBean;

import java.util.HashMap;
import java.util.Map;

/**
 * The box's base info (tokens, device, channel) kept per game id for the release SDK.
 */
public class GetBaseInfoUtils {

    public static final Map<Integer, GetBaseInfoUtils> INSTANCES = new HashMap<>();
    public BoxBaseInfoBean boxBaseInfo;

    /**
     * Synchronized so that two threads asking for the same new id share one holder.
     */
    public static synchronized GetBaseInfoUtils getInstance(int gameId) {
        GetBaseInfoUtils utils = INSTANCES.get(gameId);
        if (utils == null) {
            utils = new GetBaseInfoUtils();
            INSTANCES.put(gameId, utils);
        }
        return utils;
    }

    public BoxBaseInfoBean getBoxBaseInfo() {
        return boxBaseInfo;
    }

    public void setBoxBaseInfo(BoxBaseInfoBean boxBaseInfo) {
        this.boxBaseInfo = boxBaseInfo;
    }
}
