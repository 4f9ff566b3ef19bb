package com.syvonix.finochat.sdkcore.client;

/**
 * Stand-in for the licence service interface of the chat SDK core (a native library that can't
 * be had here).
 */
public interface IFinoLicenseService {

    boolean hasFeature(String sdkKey, int feature);
}
