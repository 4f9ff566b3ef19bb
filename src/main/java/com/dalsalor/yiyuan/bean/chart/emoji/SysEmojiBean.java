package com.dalsalor.yiyuan.bean.chart.emoji;

import java.util.ArrayList;
import java.util.List;

/**
 * One tab of the system emojis: its name, whether it is the recently-used tab (non-zero), and its emojis.
 */
public class SysEmojiBean {
    private String tabName;
    private int isRecentUsedTab;
    private List<OnLineEmojiDetailBean> emojiCommonOfTabList = new ArrayList<>();

    public String getTabName() {
        return tabName;
    }

    public int isRecentUsedTab() {
        return isRecentUsedTab;
    }

    public List<OnLineEmojiDetailBean> getEmojiCommonOfTabList() {
        return emojiCommonOfTabList;
    }
}
