package com.syvonix.finochat.sdkcore.services;

import com.syvonix.finochat.sdkcore.client.IFinoLicenseService;

/**
 * Stand-in for the chat SDK core's licence service: no licence server can be reached here, so
 * every key is refused.
 */
public class FinoLicenseServiceImpl implements IFinoLicenseService {

    @Override
    public boolean hasFeature(String sdkKey, int feature) {
        return false;
    }
}
