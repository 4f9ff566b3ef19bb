package app.analytics;

/**
 * Preference keys and app-wide values.
 */
public class AppConstants {
    public static final String APP_CHANNEL = "app_channel";
    public static final String oaidKey = "oaid";
    public static final String SP_BOOL_IS_PROTOCOL_CONFIRMED = "is_protocol_confirmed";
    public static final String KEY_CHECK_APP_UPGRADE_JUMP_MARKET = "check_app_upgrade_jump_market";
    public static final String KEY_CHECK_APP_UPGRADE_DIALOG_SHOW_INTERVAL = "check_app_upgrade_dialog_show_interval";
    public static final String KEY_CHECK_APP_UPGRADE_DIALOG_CLOSE = "check_app_upgrade_dialog_close";
    public static final String KEY_CHECK_APP_UPGRADE_DIALOG_CLICK = "check_app_upgrade_dialog_click";
    /** Screen y of the chat list's top: the emoji-reply popup goes above a message only when it fits below this. */
    public static int topOffset;
}
