/*
 * Stand-in for the X5 core's same-layer ("tongceng") rendering support check, which the served
 * X5 SDK does not carry: same-layer rendering needs the X5 core on the device, so nothing is
 * supported here.
 */
package ext.webview.embed.widget.x5.tongceng.support;

public final class TongcengSupport {

    private TongcengSupport() {
    }

    public static boolean isSupported() {
        return false;
    }

    public static boolean isMapControllerSupported() {
        return false;
    }
}
