package com.dalsalor.yiyuan.main.download.tracker.key;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;

/**
 * Where a user action came from (title, id and interaction of the source), carried to the screens
 * it opens for their reports.
 */
public class TrackData implements Serializable {

    private String title;
    private String id;
    private String interactionType;
    private String source;
    private String type;
    private String sourceName;
    private String sourceId;
    private String pageTitle;
    private String pageId;
    private String pageType;
    private String keyword;
    private int position = -1;
    private String imId;
    private String imName;
    private String senderId;

    /** Makes the tracks of each kind of list (rank, card, search, topic). */
    public static final Factory Companion = new Factory();

    public static Factory getInstance() {
        return Companion;
    }

    public static Factory factory() {
        return Companion;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static Builder obtain() {
        return new Builder();
    }

    public static TrackData create(String title, String id) {
        TrackData data = new TrackData();
        data.title = title;
        data.id = id;
        return data;
    }

    public static Factory rankSource() {
        return Companion;
    }

    public static Factory cardSource() {
        return Companion;
    }

    public String getSource() {
        return source;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSourceName() {
        return sourceName;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public String getSourceId() {
        return sourceId;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public String getPageTitle() {
        return pageTitle;
    }

    public void setPageTitle(String pageTitle) {
        this.pageTitle = pageTitle;
    }

    public String getPageId() {
        return pageId;
    }

    public void setPageId(String pageId) {
        this.pageId = pageId;
    }

    public String getPageType() {
        return pageType;
    }

    public void setPageType(String pageType) {
        this.pageType = pageType;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /** This track with a game, as the properties of a report. */
    public JSONObject withGameInfo(String gameId, String gameName) {
        JSONObject json = new JSONObject();
        try {
            json.put("source", source);
            json.put("source_title", title != null ? title : pageTitle);
            json.put("source_ID", id != null ? id : pageId);
            json.put("position", position);
            json.put("keyword", keyword);
            json.put("game_ID", gameId);
            json.put("game_name", gameName);
        } catch (JSONException ignored) {
        }
        return json;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getInteractionType() {
        return interactionType;
    }

    public void setInteractionType(String interactionType) {
        this.interactionType = interactionType;
    }

    /** The group chat (IM) the action happened in. */
    public String getImId() {
        return imId;
    }

    public String getImName() {
        return imName;
    }

    public String getSenderId() {
        return senderId;
    }

    public void setRoomId(String roomId) {
        imId = roomId;
    }

    public void setTeamId(String teamId) {
        imId = teamId;
    }

    public void setGroupId(String groupId) {
        imId = groupId;
    }

    public void putSessionId(String sessionId) {
        imId = sessionId;
    }

    public void setRoomName(String roomName) {
        imName = roomName;
    }

    public void setTeamName(String teamName) {
        imName = teamName;
    }

    public void setGroupName(String groupName) {
        imName = groupName;
    }

    public void putSenderId(String senderId) {
        this.senderId = senderId;
    }

    public static class Factory {
        public Factory getDefault() {
            return this;
        }

        public TrackData newTrack() {
            return create("default");
        }

        public TrackData newRankTrack() {
            return create("rank");
        }

        public TrackData newCardTrack() {
            return create("card");
        }

        public TrackData create() {
            return create("default");
        }

        public TrackData createGameCardTrack() {
            return create("im_game_card");
        }

        public TrackData createRedEnvelopeTrack() {
            return create("im_red_envelope");
        }

        public Builder obtain() {
            return new Builder();
        }

        public TrackData newSearchTrack() {
            return create("search");
        }

        private TrackData create(String source) {
            TrackData data = new TrackData();
            data.source = source;
            return data;
        }
    }

    public static class Builder {
        public TrackData build() {
            return new TrackData();
        }
    }
}
