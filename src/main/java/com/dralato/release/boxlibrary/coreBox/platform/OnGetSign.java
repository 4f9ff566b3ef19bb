/*
 * Receives the order sign returned by the box server.
 */
package com.dralato.release.boxlibrary.coreBox.platform;

public interface OnGetSign {
    void get(String sign);
}
