package app.analytics;

import com.dalsalor.common.db.entity.DownloadEntity;
import com.dalsalor.yiyuan.app.BTApp;
import com.dalsalor.yiyuan.bean.ggsm.NimGameShareInfo;
import com.dalsalor.yiyuan.bean.main.PopBean;
import com.dalsalor.yiyuan.manager.NimManager;
import com.dalsalor.yiyuan.manager.UserManager;
import com.growingio.android.sdk.collection.AbstractGrowingIO;

import app.common.download.helper.DownloadRecordHelper;
import app.common.helpers.StringUtils2;
import app.common.helpers.LogUtils;
import app.common.helpers.NetworkUtils;

import kotlin.Triple;

import org.json.JSONException;
import org.json.JSONObject;

// Event-tracking helpers that build JSON payloads for analytics events and send them to the tracking SDK.
public class EventReporter {

    public static void putInstallDuration(JSONObject params, DownloadEntity download) {
        if (download != null) {
            try {
                // Dividing by 1000 with an integral result truncates, so 2500 becomes 2 and 999
                // becomes 0. If download is null, no key is added at all.
                params.put("game_install_duration", DownloadRecordHelper.getInstance(BTApp.getContext()).getInstallDuration(download.getUrl()) / 1000);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public static void putNetworkEnv(JSONObject params) {
        try {
            // Adds one key to the caller's object and does not return it. A JSONException is
            // printed and the object is left as it was.
            params.put("network_env", NetworkUtils.getNetworkEnv(BTApp.getContext()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the current IM account id from NimManager on every call, so it reflects the account at
     * call time and is not cached here.
     */
    public static String getNimAccountId() {
        return NimManager.Companion.getInstance().getAccountId();
    }

    public static String getNimToken() {
        return NimManager.Companion.getInstance().getToken();
    }

    // Prefers the event id over the game id when the download belongs to an event.
    public static int getReportGameId(DownloadEntity download) {
        // A null download reports 0. A non-zero event id wins over the game id, so event 12 on
        // game 7 reports 12. The game id is used only when the event id is 0.
        if (download == null) {
            return 0;
        }
        int eventId = download.getEventId();
        if (eventId != 0) {
            return eventId;
        }
        return download.getGameId();
    }

    // Prefers the event name over the game name when one is set.
    public static String getReportGameName(DownloadEntity download) {
        // A null download reports an empty name. An empty or null event name falls back to the
        // game name.
        if (download == null) {
            return "";
        }
        String eventName = download.getEventName();
        if (StringUtils2.isNotEmpty(eventName)) {
            return eventName;
        }
        return download.getGameName();
    }

    public static JSONObject buildImJson(String accId, String nickName) {
        JSONObject params = new JSONObject();
        try {
            params.put("im_ID", nickName);
            params.put("im_name", accId);
            params.put("sourceType", "app");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params;
    }

    /**
     * Unlike the other builders, this one lets JSONException reach the caller. It writes into the
     * given object and returns that same object, so calls can be chained.
     */
    public static JSONObject putImInfo(JSONObject params, String accId, String nickName) throws JSONException {
        params.put("im_ID", accId);
        params.put("im_name", nickName);
        return params;
    }

    public static JSONObject buildShareInfoJson(NimGameShareInfo info) {
        JSONObject params = new JSONObject();
        // A null info throws inside the try and is swallowed, so the caller gets an empty object.
        // If a later getter throws, the keys already put stay in the object.
        try {
            params.put("im_ID", info.getIm_ID());
            params.put("im_name", info.getImName());
            params.put("yunxin_message_ID", info.getYunxinMessageID());
            params.put("sender_ACCID", info.getSenderACCID());
            params.put("sender_nickname", info.getSenderNickname());
            params.put("share_content", info.getShareContent());
            params.put("share_content_type", info.getShareContentType());
        } catch (Exception ignored) {
        }
        return params;
    }

    /**
     * The doc text is only written to the debug log under the GGSMD tag and is never sent to the
     * SDK, so changing it does not change any tracked data.
     */
    public static void trackEvent(String event, String doc) {
        AbstractGrowingIO.getInstance().track(event);
        LogUtils.debug("GGSMD", "track: " + event + '\n' + doc);
    }

    public static void trackEventWithJson(String event, JSONObject jsonData, String doc) {
        AbstractGrowingIO.getInstance().track(event, jsonData);
        // jsonData must not be null: the event is handed to the SDK first, and then this log line
        // calls toString on it, which would throw after the event was already sent.
        LogUtils.debug("GGSMD", "track: " + event + '\n' + doc + '\n' + jsonData.toString());
    }

    public static void trackProfilePageView() {
        trackEvent("profile_pageview", "个人主页-浏览量");
    }

    public static void trackProfileTabClick(String tab) {
        JSONObject params = new JSONObject();
        try {
            // If put throws, the exception is dropped and the event is still sent with whatever
            // keys were already added. A null value leaves the key out, because org.json removes
            // the mapping instead of storing null.
            params.put("profile_tab_name", tab);
        } catch (Exception ignored) {
        }
        trackEventWithJson("profile_tab_click", params, "个人主页-tab栏-点击量");
    }

    public static void trackProfileMoreFloatReportClick() {
        trackEvent("profile_morefloat_report_click", "个人主页-更多浮层-举报-点击量");
    }

    public static void trackRecentlyPlayClick(int count) {
        JSONObject params = new JSONObject();
        try {
            params.put("recentlyPlay_game_count", count);
        } catch (Exception ignored) {
        }
        trackEventWithJson("profile_recentlyPlay_click", params, "个人主页-最近在玩-点击量");
    }

    public static void trackImGameCardExposure(String toAccId, String toAccName, int gameId, String gameName) {
        JSONObject params = new JSONObject();
        try {
            params.put("im_ID", toAccId);
            params.put("im_name", toAccName);
            params.put("game_ID", gameId);
            params.put("game_name", gameName);
            // im_user_status is 2 for a logged-in user and 1 otherwise. The login state is read
            // when the event is built, not when the card was shown.
            params.put("im_user_status", UserManager.Companion.getInstance().isLogin() ? 2 : 1);
        } catch (Exception ignored) {
        }
        trackEventWithJson("im_gamecard_count", params, "群聊游戏-游戏卡片-曝光量");
    }

    /**
     * Sends the same fields as the exposure and close events; only the event name differs.
     */
    public static void trackImGameCardClick(String toAccId, String toAccName, int gameId, String gameName) {
        JSONObject params = new JSONObject();
        try {
            params.put("im_ID", toAccId);
            params.put("im_name", toAccName);
            params.put("game_ID", gameId);
            params.put("game_name", gameName);
            params.put("im_user_status", UserManager.Companion.getInstance().isLogin() ? 2 : 1);
        } catch (Exception ignored) {
        }
        trackEventWithJson("im_gamecard_click_count", params, "群聊游戏-游戏卡片-点击量");
    }

    public static void trackImGameCardCloseClick(String toAccId, String toAccName, int gameId, String gameName) {
        JSONObject params = new JSONObject();
        try {
            params.put("im_ID", toAccId);
            params.put("im_name", toAccName);
            params.put("game_ID", gameId);
            params.put("game_name", gameName);
            params.put("im_user_status", UserManager.Companion.getInstance().isLogin() ? 2 : 1);
        } catch (Exception ignored) {
        }
        trackEventWithJson("im_gamecard_close_click_count", params, "游戏群聊-游戏卡片-关闭-点击量");
    }

    public static void trackImGameTcCloseClick(String toAccId, String toAccName) {
        JSONObject params = new JSONObject();
        try {
            params.put("im_ID", toAccId);
            params.put("im_name", toAccName);
            params.put("im_user_status", UserManager.Companion.getInstance().isLogin() ? 2 : 1);
        } catch (Exception ignored) {
        }
        trackEventWithJson("im_gametc_close_click_count", params, "游戏群聊-推荐游戏弹窗-关闭-点击量");
    }

    public static void trackImUnansweredListView(String toAccId, String toAccName, int unanswered) {
        JSONObject params = new JSONObject();
        try {
            params.put("im_ID", toAccId);
            params.put("im_name", toAccName);
            params.put("unanswered_quantities", unanswered);
        } catch (Exception ignored) {
        }
        trackEventWithJson("im_unanswered_details_pageview_count", params, "游戏群聊-待解答问题列表-浏览量");
    }

    /**
     * Sends the same three fields as the list view and shutdown events; only the event name
     * differs.
     */
    public static void trackUnansweredViewClick(String toAccId, String toAccName, int unanswered) {
        JSONObject params = new JSONObject();
        try {
            params.put("im_ID", toAccId);
            params.put("im_name", toAccName);
            params.put("unanswered_quantities", unanswered);
        } catch (Exception ignored) {
        }
        trackEventWithJson("im_unanswered_view_click_count", params, "游戏群聊-待解答问题-查看-点击数");
    }

    public static void trackImUnansweredShutdownClick(String toAccId, String toAccName, int unanswered) {
        JSONObject params = new JSONObject();
        try {
            params.put("im_ID", toAccId);
            params.put("im_name", toAccName);
            params.put("unanswered_quantities", unanswered);
        } catch (Exception ignored) {
        }
        trackEventWithJson("im_unanswered_shutdown_click_count", params, "游戏群聊-待解答问题-关闭-点击数");
    }

    /**
     * Extends the unanswered payload with the located message and its sender, so it carries six
     * keys instead of three.
     */
    public static void trackImUnansweredLocate(String toAccId, String toAccName, int unanswered, String msgId, String senderAccId, String senderName) {
        JSONObject params = new JSONObject();
        try {
            params.put("im_ID", toAccId);
            params.put("im_name", toAccName);
            params.put("yunxin_message_ID", msgId);
            params.put("sender_nickname", senderName);
            params.put("sender_ACCID", senderAccId);
            params.put("unanswered_quantities", unanswered);
        } catch (Exception ignored) {
        }
        trackEventWithJson("im_unanswered_details_position_count", params, "游戏群聊-待解答问题列表-定位到消息-点击数");
    }

    public static void trackGroupBulletinView(String toAccId, String toAccName) {
        JSONObject params = new JSONObject();
        try {
            params.put("im_ID", toAccId);
            params.put("im_name", toAccName);
        } catch (Exception ignored) {
        }
        trackEventWithJson("im_group_bulletin_details_pageview_count", params, "游戏群聊-公告列表-浏览量");
    }

    public static void trackImShortcutBarClick(String toAccId, String toAccName, String title) {
        JSONObject params = new JSONObject();
        try {
            params.put("im_ID", toAccId);
            params.put("im_name", toAccName);
            params.put("shortcutbar_name", title);
        } catch (Exception e) {
            // Unlike most builders here, a failure is printed rather than silently dropped; the
            // event is still sent either way.
            e.printStackTrace();
        }
        trackEventWithJson("im_shortcutbar_click_count", params, "游戏群聊-快捷栏-点击数");
    }

    public static void trackGameLoadStart(DownloadEntity download, String start) {
        JSONObject params = buildDownloadParams(download);
        try {
            // The source key is put after the download fields, so if buildDownloadParams already
            // set the same key, this value replaces it. The network environment is added last.
            params.put("gameload_start_source", start);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        putNetworkEnv(params);
        trackEventWithJson("gameload_startload_button_click_count", params, "游戏下载安装-开始下载");
    }

    public static void trackMessageCleanupClick() {
        trackEvent("message_cleanup_click_count", "消息中心-清空消息-点击量");
    }

    public static void trackWelfareBubbleExposure(String bubble) {
        JSONObject params = new JSONObject();
        try {
            params.put("bubble_copy", bubble);
        } catch (Exception ignored) {
        }
        trackEventWithJson("home_welfare_centre_bubbles_exposure_count", params, "首页-福利中心气泡-曝光量");
    }

    public static void trackVersionCheckClick(boolean latestVersion) {
        JSONObject params = new JSONObject();
        try {
            // The status goes out as one of two fixed strings, not a boolean, so any change to
            // either literal changes the reported values.
            params.put("version_status", latestVersion ? "最新版本" : "非最新");
        } catch (Exception ignored) {
        }
        trackEventWithJson("personal_about_checkVersion_click_count", params, "个人中心关于一元-检测版本更新-点击数");
    }

    public static void trackBirthdayClick(int fill) {
        JSONObject params = new JSONObject();
        try {
            params.put("fill_in_status", fill);
        } catch (Exception ignored) {
        }
        trackEventWithJson("personal_account_birthday_click_count", params, "个人中心-账号信息-生日-点击量");
    }

    public static void trackEvaluateReplyButtonClick(String gameId, String gameName) {
        JSONObject params = new JSONObject();
        try {
            params.put("game_ID", gameId);
            params.put("game_name", gameName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        trackEventWithJson("detailspage_evaluate_reply_Button_click_count", params, "游戏详情页-评价回复-按钮-点击数");
    }

    public static void trackAuthLoginClick(int result, boolean pullUpAuth) {
        JSONObject params = new JSONObject();
        try {
            params.put("loginreg_result", result);
            // signin_jupm_type is sent as one of two fixed strings, not as a boolean.
            params.put("signin_jupm_type", pullUpAuth ? "是" : "否");
            // addPullUpFlag runs inside the try, so any Exception it throws is swallowed. The
            // event is then sent with the keys put before that call.
            addPullUpFlag(params);
        } catch (Exception ignored) {
        }
        trackEventWithJson("login_authentication_button_click_count", params, "一键登录页-一键登录-点击数");
    }

    public static void trackLoginSignInClick(int error, boolean jump) {
        JSONObject params = new JSONObject();
        try {
            params.put("loginreg_result", error);
            params.put("signin_jupm_type", jump ? "是" : "否");
            addPullUpFlag(params);
        } catch (Exception ignored) {
        }
        trackEventWithJson("login_account_signin_signinbutton_click_count", params, "账号登录页-登录按钮-点击数");
    }

    public static void trackRegisterClick(int error, boolean jump) {
        JSONObject params = new JSONObject();
        try {
            params.put("loginreg_result", error);
            params.put("signin_jupm_type", jump ? "是" : "否");
            addPullUpFlag(params);
        } catch (Exception ignored) {
        }
        trackEventWithJson("login_account_register_registerbutton_click_count", params, "账号注册页-注册按钮-点击数");
    }

    public static void trackDeleteReplyClick(String gameId, String gameName, int replyId) {
        JSONObject params = new JSONObject();
        try {
            params.put("game_name", gameName);
            params.put("game_ID", gameId);
            params.put("evaluate_id", replyId);
        } catch (Exception ignored) {
        }
        trackEventWithJson("detailspage_deletereply_button_click_count", params, "游戏详情页-删评价回复-点击数");
    }

    public static void trackExclusiveEventClick(String gameId, String gameName, String type, String title, String eventId) {
        JSONObject params = buildActivityParams(gameId, gameName, type, title, eventId);
        trackEventWithJson("detailspage_exclusive_event_click", params, "游戏详情页-独家活动-点击数");
    }

    public static void trackHomeVoucherView(PopBean popBean) {
        JSONObject params = buildPopInfo(popBean);
        trackEventWithJson("home_voucher_pageview_count", params, "首页弹窗-浏览量");
    }

    public static void trackHomeVoucherUnexpandedView(PopBean popBean) {
        JSONObject params = buildPopInfo(popBean);
        trackEventWithJson("home_voucher_not_pageview_count", params, "首页弹窗-未展开-浏览量");
    }

    public static void trackHomeVoucherClick(PopBean popBean) {
        JSONObject params = buildPopInfo(popBean);
        trackEventWithJson("home_voucher_click_count", params, "首页弹窗-点击数");
    }

    public static void trackHomeVoucherCloseClick(PopBean popBean) {
        JSONObject params = buildPopInfo(popBean);
        trackEventWithJson("home_voucher_close_button_click_count", params, "首页弹窗-关闭按钮-点击数");
    }

    public static void trackUserLabelClick(Triple<Integer, Integer, String> type) {
        JSONObject params = buildTitleLabelJson(type);
        trackEventWithJson("userLabel_click_view", params, "用户标签-点击量");
    }

    public static void trackRecoveryTransferRecommendClick(int gameId, String gameName) {
        // game_ID is sent as a string here. trackDownloadReceiveClick and the IM card events send
        // it as an int, so any consumer that compares values must allow both types.
        JSONObject params = buildGameInfo(String.valueOf(gameId), gameName);
        trackEventWithJson("recovery_transfer_recommend_click_count", params, "小号回收-转游推荐-点击量");
    }

    public static void trackDownloadReceiveClick(int gameId, String gameName, String couponId) {
        JSONObject params = new JSONObject();
        try {
            params.put("game_ID", gameId);
            params.put("game_name", gameName);
            params.put("coupon_ID", couponId);
            // popup_type is fixed at 4 for this button, whatever the caller passes.
            params.put("popup_type", 4);
        } catch (Exception ignored) {
        }
        trackEventWithJson("detailspage_download_receive_button_clicks", params, "游戏详情页-下载-立即领取-点击数");
    }

    public static void trackNewTaskSendWindowClick(int type) {
        JSONObject params = new JSONObject();
        try {
            params.put("send_click_type", type);
        } catch (Exception ignored) {
        }
        trackEventWithJson("newtask_sendwindow_click", params, "新人任务-发放弹窗-点击量");
    }

    public static void trackSendWindowView(long total) {
        JSONObject params = new JSONObject();
        try {
            // money is put as a long, so large totals are kept without int overflow.
            params.put("money", total);
        } catch (Exception ignored) {
        }
        trackEventWithJson("newtask_sendwindow_view", params, "新人任务-发放弹窗-浏览量");
    }

    public static void trackMessageLikeClick(String type, String target) {
        JSONObject params = new JSONObject();
        try {
            params.put("function_type", type);
            params.put("content_type", target);
        } catch (Exception ignored) {
        }
        trackEventWithJson("message_like_click_pageview_count", params, "消息中心页-点赞/回复-具体内容点击-浏览量");
    }

    public static void trackLikesReceivedClick(String target) {
        JSONObject params = new JSONObject();
        try {
            params.put("content_type", target);
        } catch (Exception ignored) {
        }
        trackEventWithJson("message_Likesreceived_page_click_count", params, "消息中心-收到的赞-具体内容-点击量");
    }

    public static void trackNewFansUserClick(String accId, String nickname) {
        JSONObject params = new JSONObject();
        try {
            params.put("user_openID", accId);
            params.put("user_nickname", nickname);
        } catch (Exception ignored) {
        }
        trackEventWithJson("message_newFans_uesr_click", params, "消息中心-新粉丝-用户信息-点击量");
    }

    public static void trackNewFansFollowClick(String accId, String nickname) {
        JSONObject params = new JSONObject();
        try {
            params.put("user_openID", accId);
            params.put("user_nickname", nickname);
        } catch (Exception ignored) {
        }
        trackEventWithJson("message_newFans_follow_click", params, "消息中心-新粉丝-关注-点击量");
    }

    public static void trackCommentUserClick(int commentId, int gameId, String gameName, String openId, String nickname, boolean auth, boolean avatar) {
        JSONObject params = new JSONObject();
        try {
            params.put("comment_ID", commentId);
            params.put("game_ID", gameId);
            params.put("game_name", gameName);
            params.put("user_openID", openId);
            params.put("user_nickname", nickname);
            // Both flags use 1 for true and 2 for false, never 0, so a missing key cannot be
            // confused with false.
            params.put("authenticate_status", auth ? 1 : 2);
            params.put("frame_dress_status", avatar ? 1 : 2);
        } catch (Exception ignored) {
        }
        trackEventWithJson("detailspage_detail_comment_user_click_count", params, "游戏详情页-详情-游戏评价-用户信息-点击量");
    }

    /**
     * The boxed parameters can be null. Each null value drops its key from the payload, so a
     * banner without red-envelope data sends only the fields that are present.
     */
    public static void trackOnlineMessagePush(String accId, String nickName, Integer msgId, Integer roomId, Integer roomIdUser, Integer roomIdManager, Integer subMsgId) {
        JSONObject params = new JSONObject();
        try {
            params.put("im_ID", accId);
            params.put("im_name", nickName);
            // Keys do not follow the parameter names: msgId goes out as push_type, and the three
            // room ids go out as the red-envelope fields.
            params.put("push_type", msgId);
            params.put("red_envelope_type", roomId);
            params.put("red_envelope_state", roomIdUser);
            params.put("red_envelope_id", roomIdManager);
            params.put("rsub_ed_envelope_id", subMsgId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        trackEventWithJson("Onlinemessage", params, "系统消息横幅推送-点击数");
    }

    public static void trackMyGameTabView(int type) {
        JSONObject params = new JSONObject();
        try {
            params.put("mygame_tab", type);
        } catch (Exception ignored) {
        }
        trackEventWithJson("mygame_pageview_count", params, "我的游戏-浏览量");
    }

    public static void trackMyGameItemClick(String gameName, int gameId, int type) {
        JSONObject params = new JSONObject();
        try {
            params.put("game_ID", gameId);
            params.put("game_name", gameName);
            params.put("mygame_tab", type);
        } catch (Exception ignored) {
        }
        trackEventWithJson("mygame_gamelist_click_count", params, "我的游戏-具体游戏-点击数");
    }

    public static void trackRebateApplyClick(String gameName, int gameId, int welfareId) {
        JSONObject params = new JSONObject();
        try {
            params.put("game_ID", gameId);
            params.put("game_name", gameName);
            params.put("game_welfare_ID", welfareId);
        } catch (Exception ignored) {
        }
        trackEventWithJson("detailspage_rebateapplydetails_apply_button_count", params, "福利申请页-申请按钮-点击数");
    }

    public static void trackUnfollowClick() {
        trackEvent("profile_unfollow_click", "个人主页-取消关注-点击量");
    }

    public static void trackHomeIconClick(int iconId, int position, String name, int appType, String pageId, String pageIdName) {
        JSONObject params = new JSONObject();
        try {
            params.put("icon_ID", iconId);
            params.put("icon_place", position);
            params.put("icon_name", name);
            params.put("pageskip_type", appType);
            // Only types 1 and 3 add page_ID and page_link. Type 2, and any value not listed,
            // sends the payload without either key.
            switch (appType) {
                case 1:
                    params.put("page_ID", pageIdName);
                    params.put("page_link", pageIdName);
                    break;
                case 2:
                    break;
                case 3:
                    params.put("page_ID", pageId);
                    params.put("page_link", pageIdName);
                    break;
            }
        } catch (Exception ignored) {
        }
        trackEventWithJson("home_icon_click_count", params, "首页-金刚区ICON-点击数");
    }

}
