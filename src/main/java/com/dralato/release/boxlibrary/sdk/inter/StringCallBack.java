/*
 * Callback receiving one string result of an operation.
 */
package com.dralato.release.boxlibrary.sdk.inter;

public interface StringCallBack {
    void callBack(String result);
}
