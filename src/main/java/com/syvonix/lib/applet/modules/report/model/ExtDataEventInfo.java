/*
 * Holds a report event's extra data as a single JSON string that travels between components as a
 * Parcelable. The static factories lay out their arguments as key/value pairs. json turns those
 * pairs into a JSONObject and serialises it, and the parcel carries just that string.
 */
package com.syvonix.lib.applet.modules.report.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ExtDataEventInfo implements Parcelable {

    private final String data;

    public ExtDataEventInfo(String data) {
        this.data = data;
    }

    public String getData() {
        return data;
    }

    /** A launch: when it started and finished, and the first page. */
    public static ExtDataEventInfo createExtLaunchInfo(long launchTime, long finishTime, String path) {
        // For 100, 250 and "index" this gives {"launchTime":100,"finishTime":250,"path":"index"}.
        return new ExtDataEventInfo(json("launchTime", launchTime, "finishTime", finishTime, "path", path));
    }

    /** A tap on a page element the page reported, with the scene the applet was opened in. */
    public static ExtDataEventInfo createExtElementClickInfo(android.content.Context context, String latestScene, String scene,
                                                             String elementId, String elementName, String elementContent, String elementType) {
        return new ExtDataEventInfo(json("latestScene", latestScene, "scene", scene, "elementId", elementId,
                "elementName", elementName, "elementContent", elementContent, "elementType", elementType));
    }

    private static String json(Object... pairs) {
        org.json.JSONObject json = new org.json.JSONObject();
        try {
            // Reads the arguments two at a time, so an odd trailing key is dropped. A null value
            // leaves its key out, and a JSONException stops the loop but keeps the pairs already
            // added.
            for (int i = 0; i + 1 < pairs.length; i += 2) json.put((String) pairs[i], pairs[i + 1]);
        } catch (org.json.JSONException ignored) {
        }
        return json.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parcel holds only this string, which createFromParcel reads back.
        dest.writeString(data);
    }

    public static final Creator<ExtDataEventInfo> CREATOR = new Creator<ExtDataEventInfo>() {
        @Override
        public ExtDataEventInfo createFromParcel(Parcel in) {
            return new ExtDataEventInfo(in.readString());
        }

        @Override
        public ExtDataEventInfo[] newArray(int size) {
            return new ExtDataEventInfo[size];
        }
    };
}
