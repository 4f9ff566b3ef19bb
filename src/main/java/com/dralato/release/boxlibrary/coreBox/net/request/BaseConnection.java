/*
 * A request's URL and its connection, which HTTPServer treats as a failure when null.
 */
package com.dralato.release.boxlibrary.coreBox.net.request;

import java.net.HttpURLConnection;

public abstract class BaseConnection {
    public abstract String getURL();

    public abstract HttpURLConnection getURLConnection();
}
