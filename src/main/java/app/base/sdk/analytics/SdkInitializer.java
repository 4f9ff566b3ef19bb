package app.base.sdk.analytics;

import android.app.Application;

import game.sdk.GameConfig2;

/**
 * Switches the game SDK on once the user has accepted the protocol.
 */
public class SdkInitializer {

    public static void init(Application application, boolean enabled) {
        GameConfig2.sdkEnabled = enabled;
    }
}
