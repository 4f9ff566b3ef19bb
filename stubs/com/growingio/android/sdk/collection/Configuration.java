/*
 * Stand-in for the GrowingIO analytics SDK v2 (not served by any registry): the start options the app
 * passes to GrowingIO.startWithConfiguration.
 */
package com.growingio.android.sdk.collection;

public class Configuration {
    boolean trackAllFragments;
    boolean requireAppProcesses = true;
    boolean uploadExceptionEnable = true;
    boolean debugMode;

    public Configuration trackAllFragments() {
        trackAllFragments = true;
        return this;
    }

    public Configuration setRequireAppProcessesEnabled(boolean enabled) {
        requireAppProcesses = enabled;
        return this;
    }

    public Configuration setUploadExceptionEnable(boolean enabled) {
        uploadExceptionEnable = enabled;
        return this;
    }

    public Configuration setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
        return this;
    }
}
