package app.base.common.data;

import com.dalsalor.yiyuan.manager.ChannelManager;

import app.common.helpers.LogUtils;

/**
 * App-wide data, loaded once the user has accepted the protocol.
 */
public class AppDataManager {

    private static final AppDataManager INSTANCE = new AppDataManager();

    public static AppDataManager getInstance() {
        return INSTANCE;
    }

    public void init() {
        LogUtils.info("AppDataManager", "channel " + ChannelManager.Companion.getInstance().getChannel());
    }
}
