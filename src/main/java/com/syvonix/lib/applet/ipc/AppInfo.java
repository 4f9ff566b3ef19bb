/*
 * Wraps one app id so it can cross a process boundary in a Binder parcel. writeToParcel writes
 * only the id string, and CREATOR reads it back the same way, so the two must stay in step if a
 * field is added.
 */
package com.syvonix.lib.applet.ipc;

import android.os.Parcel;
import android.os.Parcelable;

public class AppInfo implements Parcelable {

    private final String appId;

    public AppInfo(String appId) {
        this.appId = appId;
    }

    public String getAppId() {
        return appId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(appId);
    }

    public static final Creator<AppInfo> CREATOR = new Creator<AppInfo>() {
        @Override
        public AppInfo createFromParcel(Parcel in) {
            return new AppInfo(in.readString());
        }

        @Override
        public AppInfo[] newArray(int size) {
            return new AppInfo[size];
        }
    };
}
