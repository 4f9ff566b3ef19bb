package com.dralato.release.boxlibrary.sdk.networkRoute;

import j.c.c.s.base64.Base64Util2;

import java.nio.charset.StandardCharsets;

/**
 * Base64 of UTF-8 text, for the route hosts the servers send.
 */
public class Base64Util {

    public static String encode(String text) {
        return Base64Util2.encode(text.getBytes(StandardCharsets.UTF_8));
    }

    public static String decode(String base64) {
        return new String(Base64Util2.decode(base64), StandardCharsets.UTF_8);
    }
}
