package com.syvonix.lib.applet.model;

/**
 * A start failure: its code and the title and message shown for it.
 */
public class Error {

    private final int errCode;
    private final String title;
    private final String message;

    public Error(int errCode, String title, String message) {
        this.errCode = errCode;
        this.title = title;
        this.message = message;
    }

    public int getErrCode() {
        return errCode;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "Error(" + errCode + ", " + title + ", " + message + ")";
    }
}
