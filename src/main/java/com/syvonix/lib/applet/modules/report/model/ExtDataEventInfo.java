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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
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
