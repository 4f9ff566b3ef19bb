/*
 * Caches analytics records per game type and sends them later. The two cache methods turn
 * community and service lists into JumpReportData entries, each with the game name, id and item
 * name, and store them by type in concurrent maps. reportCached(type) then sends one play-view
 * event per cached entry. reportByType sends a tab-view event for types 0 to 3. One shared
 * instance comes from double-checked locking.
 */
package j.c.c.s.jumpcache;

import com.dalsalor.yiyuan.bean.game.CommunityListData;
import com.dalsalor.yiyuan.bean.game.JumpReportData;
import com.dalsalor.yiyuan.bean.game.ServiceListData;

import app.analytics.EventReporter;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 小区和客服跳转数据上报
 */
public class JumpReportCache {
    public static volatile JumpReportCache jumpCache;
    /**
     * Keyed by type; each put replaces the whole list for that type, so only the latest call per
     * type is kept.
     */
    public ConcurrentHashMap<Integer, ArrayList<JumpReportData>> communityReportMap;
    public ConcurrentHashMap<Integer, ArrayList<JumpReportData>> serviceReportMap;

    public JumpReportCache () {
        communityReportMap = new ConcurrentHashMap<>();
        serviceReportMap = new ConcurrentHashMap<>();
    }

    public static JumpReportCache getInstance() {
        if (jumpCache == null) {
            synchronized (JumpReportCache.class) {
                if (jumpCache == null) {
                    jumpCache = new JumpReportCache();
                }
            }
        }
        return jumpCache;
    }

    public void reportByType(int type) {
        // Values other than 0 to 3 send no event.
        switch (type) {
            case 3:
                EventReporter.trackMyGameTabView(3);
                break;
            case 2:
                EventReporter.trackMyGameTabView(2);
                break;
            case 1:
                EventReporter.trackMyGameTabView(1);
                break;
            case 0:
                EventReporter.trackMyGameTabView(0);
                break;
        }
    }

    /**
     * 缓存小区跳转数据
     * @param type 游戏类型
     * @param list 历史跳转小区列表数据
     * @param gameId 游戏id
     * @param gameName 游戏名称
     */
    public void cacheCommunityReports(int type, ArrayList<CommunityListData> list, int gameId, String gameName) {
        ArrayList<JumpReportData> cacheList = new ArrayList<>();
        // A null list stores an empty list, replacing any earlier entries for that type, so
        // reportCached then sends nothing for this kind.
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                JumpReportData cache = new JumpReportData(gameName, gameId, list.get(i).getName());
                cacheList.add(cache);
            }
        }
        communityReportMap.put(type, cacheList);
    }
    /**
     * 缓存客服跳转数据
     * @param type 游戏类型
     * @param list 历史跳转客服列表数据
     * @param gameId 游戏id
     * @param gameName 游戏名称
     */
    public void cacheServiceReports(int type, ArrayList<ServiceListData> list, int gameId, String gameName) {
        ArrayList<JumpReportData> cacheList = new ArrayList<>();
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                JumpReportData cache = new JumpReportData(gameName, gameId, list.get(i).getName());
                cacheList.add(cache);
            }
        }
        serviceReportMap.put(type, cacheList);
    }

    /**
     * Example: type 1 with two community entries and one service entry sends three events, the
     * community ones first. Entries stay cached, so calling again sends them again.
     */
    public void reportCached(int type) {
        ArrayList<JumpReportData> communityList = communityReportMap.get(type);
        if (communityList != null) {
            for (int y = 0; y < communityList.size(); y++) {
                JumpReportData data = communityList.get(y);
                EventReporter.reportMyGamePlayingView(data.getGameName(), data.getGameId(), data.getFunctionName());
            }
        }
        ArrayList<JumpReportData> serviceList = serviceReportMap.get(type);
        if (serviceList != null) {
            for (int j = 0; j < serviceList.size(); j++) {
                JumpReportData data = serviceList.get(j);
                EventReporter.reportMyGamePlayingView(data.getGameName(), data.getGameId(), data.getFunctionName());
            }
        }
    }
}
