/*
 * Holds one emoji's id, label, name and picture URL. They are set through the constructor and read
 * only through getters, since there are no setters.
 */
package com.dalsalor.yiyuan.bean.chart.emoji;

public class OnLineEmojiDetailBean {
    private int emojiCommonId;
    private String emojiCommonLabel;
    private String emojiCommonName;
    private String emojiCommonUrl;

    /**
     * Leaves the id at 0 and every string null.
     */
    public OnLineEmojiDetailBean() {
    }

    public OnLineEmojiDetailBean(int emojiCommonId, String emojiCommonLabel, String emojiCommonName, String emojiCommonUrl) {
        this.emojiCommonId = emojiCommonId;
        this.emojiCommonLabel = emojiCommonLabel;
        this.emojiCommonName = emojiCommonName;
        this.emojiCommonUrl = emojiCommonUrl;
    }

    public int getEmojiCommonId() {
        return emojiCommonId;
    }

    public String getEmojiCommonLabel() {
        return emojiCommonLabel;
    }

    public String getEmojiCommonName() {
        return emojiCommonName;
    }

    public String getEmojiCommonUrl() {
        return emojiCommonUrl;
    }
}
