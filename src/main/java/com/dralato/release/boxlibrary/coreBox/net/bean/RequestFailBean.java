/*
 * Pairs a message with a numeric code, both set once by the constructor and left public.
 */
package com.dralato.release.boxlibrary.coreBox.net.bean;

public class RequestFailBean {

    public String msg;
    public int code;

    public RequestFailBean(String msg, int code) {
        this.msg = msg;
        this.code = code;
    }
}
