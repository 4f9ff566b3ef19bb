/*
 * A failed box request's message and numeric code.
 */
package com.dralato.release.boxlibrary.coreBox.net.bean;

public class RError {
    public String msg;
    public int code;

    public RError(String msg, int code) {
        this.msg = msg;
        this.code = code;
    }
}
