/*
 * A successful box request's answer as raw text.
 */
package com.dralato.release.boxlibrary.coreBox.net.bean;

public class RResult {
    public String data;

    public RResult(String data) {
        this.data = data;
    }
}
