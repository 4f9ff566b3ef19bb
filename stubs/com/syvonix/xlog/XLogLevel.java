package com.syvonix.xlog;

/**
 * Stand-in for the vendor xlog library's level constants (the library isn't served).
 */
public final class XLogLevel {
    public static final int LEVEL_VERBOSE = 0;
    public static final int LEVEL_DEBUG = 1;
    public static final int LEVEL_INFO = 2;
    public static final int LEVEL_WARNING = 3;
    public static final int LEVEL_ERROR = 4;
    public static final int LEVEL_NONE = 5;

    private XLogLevel() {
    }
}
