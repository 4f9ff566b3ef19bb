/*
 * Maps the ordinals of WebSettings enums, both Android's and those of com.tencent.smtt.sdk, to
 * small case numbers so that switch statements can branch on them. Each of the seven arrays is
 * sized by its enum's values().length, so any ordinal indexes in range, and constants not given a
 * number stay 0. The static block creates each remaining array just before filling it.
 */
package app.webview2;

import android.webkit.WebSettings;

public final class WebSettingsSwitchMap {
    /**
     * Only this array is created where it is declared; the six final fields below are left for the
     * static block, which must assign each of them exactly once.
     */
    public static final int[] $SwitchMap$android$webkit$WebSettings$ZoomDensity = new int[WebSettings.ZoomDensity.values().length];
    public static final int[] $SwitchMap$com$tencent$smtt$sdk$WebSettings$ZoomDensity;
    public static final int[] $SwitchMap$android$webkit$WebSettings$LayoutAlgorithm;
    public static final int[] $SwitchMap$com$tencent$smtt$sdk$WebSettings$LayoutAlgorithm;
    public static final int[] $SwitchMap$android$webkit$WebSettings$PluginState;
    public static final int[] $SwitchMap$com$tencent$smtt$sdk$WebSettings$PluginState;
    public static final int[] $SwitchMap$android$webkit$WebSettings$RenderPriority;

    static {
        $SwitchMap$android$webkit$WebSettings$ZoomDensity[WebSettings.ZoomDensity.FAR.ordinal()] = 1;
        $SwitchMap$android$webkit$WebSettings$ZoomDensity[WebSettings.ZoomDensity.MEDIUM.ordinal()] = 2;
        $SwitchMap$android$webkit$WebSettings$ZoomDensity[WebSettings.ZoomDensity.CLOSE.ordinal()] = 3;
        // The tencent ZoomDensity uses the same numbering as Android's, FAR 1 through CLOSE 3,
        // though the two enums' ordinals are looked up separately.
        $SwitchMap$com$tencent$smtt$sdk$WebSettings$ZoomDensity = new int[com.tencent.smtt.sdk.WebSettings.ZoomDensity.values().length];
        $SwitchMap$com$tencent$smtt$sdk$WebSettings$ZoomDensity[com.tencent.smtt.sdk.WebSettings.ZoomDensity.FAR.ordinal()] = 1;
        $SwitchMap$com$tencent$smtt$sdk$WebSettings$ZoomDensity[com.tencent.smtt.sdk.WebSettings.ZoomDensity.MEDIUM.ordinal()] = 2;
        $SwitchMap$com$tencent$smtt$sdk$WebSettings$ZoomDensity[com.tencent.smtt.sdk.WebSettings.ZoomDensity.CLOSE.ordinal()] = 3;
        // Android LayoutAlgorithm gets four cases, with TEXT_AUTOSIZING as 2.
        $SwitchMap$android$webkit$WebSettings$LayoutAlgorithm = new int[WebSettings.LayoutAlgorithm.values().length];
        $SwitchMap$android$webkit$WebSettings$LayoutAlgorithm[WebSettings.LayoutAlgorithm.NORMAL.ordinal()] = 1;
        $SwitchMap$android$webkit$WebSettings$LayoutAlgorithm[WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING.ordinal()] = 2;
        $SwitchMap$android$webkit$WebSettings$LayoutAlgorithm[WebSettings.LayoutAlgorithm.NARROW_COLUMNS.ordinal()] = 3;
        $SwitchMap$android$webkit$WebSettings$LayoutAlgorithm[WebSettings.LayoutAlgorithm.SINGLE_COLUMN.ordinal()] = 4;
        // No TEXT_AUTOSIZING number is assigned for the tencent LayoutAlgorithm, so its numbering
        // differs from Android's: NARROW_COLUMNS is 2 rather than 3 and SINGLE_COLUMN is 3 rather
        // than 4, and the two arrays cannot stand in for one another.
        $SwitchMap$com$tencent$smtt$sdk$WebSettings$LayoutAlgorithm = new int[com.tencent.smtt.sdk.WebSettings.LayoutAlgorithm.values().length];
        $SwitchMap$com$tencent$smtt$sdk$WebSettings$LayoutAlgorithm[com.tencent.smtt.sdk.WebSettings.LayoutAlgorithm.NORMAL.ordinal()] = 1;
        $SwitchMap$com$tencent$smtt$sdk$WebSettings$LayoutAlgorithm[com.tencent.smtt.sdk.WebSettings.LayoutAlgorithm.NARROW_COLUMNS.ordinal()] = 2;
        $SwitchMap$com$tencent$smtt$sdk$WebSettings$LayoutAlgorithm[com.tencent.smtt.sdk.WebSettings.LayoutAlgorithm.SINGLE_COLUMN.ordinal()] = 3;
        $SwitchMap$android$webkit$WebSettings$PluginState = new int[WebSettings.PluginState.values().length];
        $SwitchMap$android$webkit$WebSettings$PluginState[WebSettings.PluginState.ON.ordinal()] = 1;
        $SwitchMap$android$webkit$WebSettings$PluginState[WebSettings.PluginState.OFF.ordinal()] = 2;
        $SwitchMap$android$webkit$WebSettings$PluginState[WebSettings.PluginState.ON_DEMAND.ordinal()] = 3;
        // PluginState numbering matches across the two enums: ON 1, OFF 2, ON_DEMAND 3.
        $SwitchMap$com$tencent$smtt$sdk$WebSettings$PluginState = new int[com.tencent.smtt.sdk.WebSettings.PluginState.values().length];
        $SwitchMap$com$tencent$smtt$sdk$WebSettings$PluginState[com.tencent.smtt.sdk.WebSettings.PluginState.ON.ordinal()] = 1;
        $SwitchMap$com$tencent$smtt$sdk$WebSettings$PluginState[com.tencent.smtt.sdk.WebSettings.PluginState.OFF.ordinal()] = 2;
        $SwitchMap$com$tencent$smtt$sdk$WebSettings$PluginState[com.tencent.smtt.sdk.WebSettings.PluginState.ON_DEMAND.ordinal()] = 3;
        // RenderPriority has only an Android array, with NORMAL 1, HIGH 2 and LOW 3.
        $SwitchMap$android$webkit$WebSettings$RenderPriority = new int[WebSettings.RenderPriority.values().length];
        $SwitchMap$android$webkit$WebSettings$RenderPriority[WebSettings.RenderPriority.NORMAL.ordinal()] = 1;
        $SwitchMap$android$webkit$WebSettings$RenderPriority[WebSettings.RenderPriority.HIGH.ordinal()] = 2;
        $SwitchMap$android$webkit$WebSettings$RenderPriority[WebSettings.RenderPriority.LOW.ordinal()] = 3;
    }
}
