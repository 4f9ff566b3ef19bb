/*
 * An event with a name, its JSON parameters as a string and an optional callback id, which can
 * cross processes as a Parcelable. Each newly built event gets a random UUID as its id; the app id
 * starts null and is set afterwards.
 */
package com.syvonix.lib.applet.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

public class Event implements Parcelable {

    private final String id;
    private final String name;
    private final String params;
    private final String callbackId;
    private String appId;

    public Event(String name, String params) {
        this(name, params, null);
    }

    public Event(String name, String params, String callbackId) {
        // A random UUID makes each event distinct, even when the name and params are equal.
        this(UUID.randomUUID().toString(), name, params, callbackId, null);
    }

    private Event(String id, String name, String params, String callbackId, String appId) {
        this.id = id;
        this.name = name;
        this.params = params;
        this.callbackId = callbackId;
        this.appId = appId;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCallbackId() {
        return callbackId;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    /**
     * Parses params anew on each call. Null, empty or malformed JSON all give an empty object, so
     * callers never see a JSONException. Changing the returned object does not change params.
     */
    public JSONObject getParam() {
        if (params == null || params.isEmpty()) {
            return new JSONObject();
        }
        try {
            return new JSONObject(params);
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order (id, name, params, callbackId, appId) must match the read order in
        // CREATOR.
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(params);
        dest.writeString(callbackId);
        dest.writeString(appId);
    }

    public static final Creator<Event> CREATOR = new Creator<Event>() {
        @Override
        public Event createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so the reads line up with the write order.
            // The private constructor keeps the parcelled id instead of making a new one.
            return new Event(in.readString(), in.readString(), in.readString(), in.readString(), in.readString());
        }

        @Override
        public Event[] newArray(int size) {
            return new Event[size];
        }
    };
}
