/*
 * Provides one lazily created, process-wide client whose class initialization loads the sdkcore
 * native library. It hands out a license service that is created on first request.
 */
package com.syvonix.finochat.sdkcore.client;

import com.syvonix.finochat.sdkcore.services.FinoLicenseServiceImpl;

public class FinoChatSDKCoreClient {

    static {
        System.loadLibrary("sdkcore");
    }

    public static final String LOG_TAG = "FinoChatSDKCoreClient";

    public volatile static FinoChatSDKCoreClient _instance = null;

    public IFinoLicenseService mFinoLicenseService;

    /**
     * Double-checked locking: the volatile field makes the fully built instance visible to other
     * threads once it is assigned.
     */
    public static FinoChatSDKCoreClient getInstance() {
        if (_instance == null) {
            synchronized (FinoChatSDKCoreClient.class) {
                if (_instance == null) {
                    _instance = new FinoChatSDKCoreClient();
                }
            }
        }
        return _instance;
    }

    public IFinoLicenseService finoLicenseService(){
        if(mFinoLicenseService == null){
            mFinoLicenseService = new FinoLicenseServiceImpl();
        }
        return mFinoLicenseService;
    }

}
