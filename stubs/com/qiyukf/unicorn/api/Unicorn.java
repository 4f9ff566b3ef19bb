/*
 * Stand-in for the NetEase Qiyu customer-service SDK (not served): the app only starts it at launch,
 * and without its service there is nothing to start.
 */
package com.qiyukf.unicorn.api;

public class Unicorn {
    public static void initSdk() {
    }
}
