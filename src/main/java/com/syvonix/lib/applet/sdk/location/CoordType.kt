package com.syvonix.lib.applet.sdk.location

enum class CoordType {
    WGS84, GCJ02;

    companion object {
        /** The JS "type" parameter: "gcj02" or, by default, "wgs84". */
        @JvmStatic
        fun of(type: String?): CoordType = if (type.equals("gcj02", true)) GCJ02 else WGS84
    }
}
