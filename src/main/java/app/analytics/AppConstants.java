package app.analytics;

/**
 * Preference keys and app-wide values.
 */
public class AppConstants {
    /** Ext info of the last message WeChat opened the app with; both WeChat entries write it. */
    public static final String WX_EXT_INFO = "wx_ext_info";
    public static final String WX_EXT_INFO_KEY = WX_EXT_INFO;
    public static final String APP_CHANNEL = "app_channel";
    public static final String oaidKey = "oaid";
    public static final String SINGLE_GAME_POP_SHOWN = "single_game_pop_shown";
    public static final String SINGLE_GAME_TIP_SHOWN = "single_game_tip_shown";
    public static final String SP_BOOL_IS_PROTOCOL_CONFIRMED = "is_protocol_confirmed";
    public static final String KEY_CHECK_APP_UPGRADE_JUMP_MARKET = "check_app_upgrade_jump_market";
    public static final String KEY_CHECK_APP_UPGRADE_DIALOG_SHOW_INTERVAL = "check_app_upgrade_dialog_show_interval";
    public static final String KEY_CHECK_APP_UPGRADE_DIALOG_CLOSE = "check_app_upgrade_dialog_close";
    public static final String KEY_CHECK_APP_UPGRADE_DIALOG_CLICK = "check_app_upgrade_dialog_click";

    /** The open group chat room: its type (1 a game's room), its title bar height (px), and whether it has a background image. */
    public static int chatRoomType = 0;
    public static int chatTitleHeight = 0;
    public static boolean hasChatBackground = false;
    /** True while the room restarts itself for another group. */
    public static boolean isSwitchingRoom = false;
    /** The room's "good game" recommendation: 2 loaded with data, 3 loaded empty; opened by 1 the button, 2 itself. */
    public static int recommendDataState = 0;
    public static int recommendOpenType = 0;
    public static int pageSource = 0;
    public static String downloadPageSource = "";
    /** Screen y of the chat list's top: the emoji-reply popup goes above a message only when it fits below this. */
    public static int topOffset;
}
