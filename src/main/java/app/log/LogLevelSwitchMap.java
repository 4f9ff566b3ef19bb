/*
 * Gives each IAppletToolManager.LogLevel constant a case number (LOG 1, WARN 2, ERROR 3, INFO 4),
 * indexed by ordinal so that switch statements can branch on the log level.
 */
package app.log;

import com.syvonix.lib.applet.sdk.api.IAppletToolManager;

public final class LogLevelSwitchMap {
    /**
     * The array is sized by values().length, so every ordinal is in range, and any level not
     * numbered below reads 0.
     */
    public static final int[] $SwitchMap$com$syvonix$lib$applet$sdk$api$IAppletToolManager$LogLevel = new int[IAppletToolManager.LogLevel.values().length];

    static {
        $SwitchMap$com$syvonix$lib$applet$sdk$api$IAppletToolManager$LogLevel[IAppletToolManager.LogLevel.LOG.ordinal()] = 1;
        $SwitchMap$com$syvonix$lib$applet$sdk$api$IAppletToolManager$LogLevel[IAppletToolManager.LogLevel.WARN.ordinal()] = 2;
        $SwitchMap$com$syvonix$lib$applet$sdk$api$IAppletToolManager$LogLevel[IAppletToolManager.LogLevel.ERROR.ordinal()] = 3;
        $SwitchMap$com$syvonix$lib$applet$sdk$api$IAppletToolManager$LogLevel[IAppletToolManager.LogLevel.INFO.ordinal()] = 4;
    }
}
