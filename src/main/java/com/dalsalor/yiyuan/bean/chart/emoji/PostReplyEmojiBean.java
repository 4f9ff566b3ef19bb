/*
 * All five values are final: the constructor sets them once and only getters expose them, so one
 * instance stays tied to one message.
 */
package com.dalsalor.yiyuan.bean.chart.emoji;

/**
 * The chat message an emoji reply goes to: its room, its id and its sender.
 */
public class PostReplyEmojiBean {
    private final String roomId;
    private final String roomName;
    private final String messageId;
    private final String nickname;
    private final String speakAccId;

    /**
     * No argument is checked, so null values are stored as given.
     */
    public PostReplyEmojiBean(String roomId, String roomName, String messageId, String nickname, String speakAccId) {
        this.roomId = roomId;
        this.roomName = roomName;
        this.messageId = messageId;
        this.nickname = nickname;
        this.speakAccId = speakAccId;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getRoomName() {
        return roomName;
    }

    public String getMessageId() {
        return messageId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getSpeakAccId() {
        return speakAccId;
    }
}
