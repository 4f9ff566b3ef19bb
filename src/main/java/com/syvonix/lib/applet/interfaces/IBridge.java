/*
 * The bridge's native entry points: calls answered later by callback id or at once by return
 * value, publishing to views, and their web counterparts.
 */
package com.syvonix.lib.applet.interfaces;

public interface IBridge {

    void callback(String callbackId, String result);

    void invoke(String event, String params, String callbackId);

    String invoke(String event, String params);

    void publish(String event, String params, String viewIds);

    void webCallback(String callbackId, String result);

    void webInvoke(String event, String params, String callbackId);

    void webPublish(String event, String params, String viewIds);
}
