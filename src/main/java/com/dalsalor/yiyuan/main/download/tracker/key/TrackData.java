package com.dalsalor.yiyuan.main.download.tracker.key;

import java.io.Serializable;

/**
 * Where a user action came from (title, id and interaction of the source), carried to the screens
 * it opens for their reports.
 */
public class TrackData implements Serializable {

    private String title;
    private String id;
    private String interactionType;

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

    public static class Builder {
        public TrackData build() {
            return new TrackData();
        }
    }
}
