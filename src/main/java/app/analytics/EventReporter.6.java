package app.analytics;

import com.dalsalor.yiyuan.app.BTApp;
import com.dalsalor.yiyuan.bean.chart.report.bean.VotePostBean;
import com.dalsalor.yiyuan.bean.ggsm.NimGameShareInfo;
import com.dalsalor.yiyuan.bean.growing.GrowingData;
import com.dalsalor.yiyuan.bean.init.InitModel;
import com.dalsalor.yiyuan.bean.splash.ADData;
import com.dalsalor.yiyuan.main.download.report.ReportException;
import com.dalsalor.yiyuan.manager.InitDataManager;
import com.dalsalor.yiyuan.manager.UserManager;
import com.growingio.android.sdk.collection.AbstractGrowingIO;
import com.tencent.bugly.crashreport.CrashReport;

import app.common.helpers.AppSettings;
import app.common.helpers.PrefUtils;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Static helpers that build one JSONObject per event and pass it to trackEventWithJson with an
 * event id and a display label. Where a put fails inside a try, the event is still sent with the
 * keys added before the failure.
 */
public class EventReporter {

    public static void reportImLinkCancelVoteClick(VotePostBean bean) {
        trackEventWithJson("im_messgae_link_cancelVote_click_count", buildVoteParams(bean),
                "\u6e38\u620f\u7fa4\u804a-\u6d88\u606f\u8be6\u60c5-\u53d6\u6d88\u6295\u7968-\u70b9\u51fb\u91cf");
    }

    public static void reportLoginVerificationQuickButtonClick(String timeoutCount, String loginJumpType) {
        JSONObject params = new JSONObject();
        // A failed put skips the remaining keys, but the event is still sent.
        try {
            params.put("timeout_count", timeoutCount);
            params.put("login_jupm_type", loginJumpType);
        } catch (Exception ex) {}
        trackEventWithJson("login_verificationcode_quick__button_click_count", params,
                "\u624b\u673a\u9a8c\u8bc1\u7801\u767b\u5f55\u9875-\u4e00\u952e\u767b\u5f55-\u70b9\u51fb\u6570");
    }

    public static void reportDownloadButtonClick(String gameName, int gameId) {
        // Same event as the detailed form, with no growingData and newcomersTips false.
        reportDownloadButtonClickWithData(gameName, gameId, null);
    }

    public static void reportNewGamePauseDownloadClick(JSONObject params) {
        trackEventWithJson("new_gameload_pauseload_button_click_count", params,
                "\u65b0\u6e38\u620f\u4e0b\u8f7d\u5b89\u88c5-\u6682\u505c\u4e0b\u8f7d");
    }

    public static void reportPersonalReportClick() {
        trackEvent("personal_report_click_count", "\u4e2a\u4eba\u4e2d\u5fc3-\u6295\u8bc9\u4e3e\u62a5-\u70b9\u51fb\u6570");
    }

    /**
     * 组装访问变量并设置到 GrowingIO 访客信息
     */
    public static void setVisitorInfo(boolean isNewDevice, String guestId, String imei, boolean pulledUp) {
        // Typed as Object so that the conditional on line 87 has a common type of Integer and
        // String. That selects put(String, Object), so delivery_method is an Integer when a model
        // exists and an empty string when it does not.
        Object emptyValue = "";
        JSONObject params = new JSONObject();
        try {
            params.put("data_test", "\u5f00\u59cb\u4e0a\u62a5");
            params.put("guest_ID", guestId);
            params.put("spring_channel", AppSettings.getChannel());
            // spring_channel and spread_channel always carry the same channel value.
            params.put("spread_channel", AppSettings.getChannel());
            boolean loggedIn = AppSettings.isLogin();
            int pulledUpValue = 1;
            // login_state is 1 when logged in and 2 otherwise. This is the opposite order to
            // im_user_status in the IM and download events.
            params.put("login_state", loggedIn ? 1 : 2);
            // An empty string is sent when the channel info has no "channel" entry.
            params.put("install_bag_family_code", AppSettings.getChannelInfo().optString("channel", ""));
            params.put("device_imei", imei);
            params.put("device_oaid", PrefUtils.getString(BTApp.getContext(), ReportKeys.KEY_OAID, ""));
            params.put("operation_time", getCurrentTimeString());
            params.put("guest_IP", getGuestIp());
            // device_type is 1 for a new device and 2 otherwise.
            params.put("device_type", isNewDevice ? 1 : 2);
            InitModel model = InitDataManager.Companion.getInitModel();
            // Stays "no" when there is no init model, or when the delivery method is anything but
            // 2. Only method 2 sends the game id, and it is sent as a string.
            String deliveryGameId = "no";
            int guestidType;
            if (model != null) {
                if (model.getDeleveryMethod() == 2) {
                    deliveryGameId = "" + model.getGameId();
                }
                guestidType = model.getGuestidType();
            } else {
                guestidType = -1;
            }
            params.put("delivery_game_id", deliveryGameId);
            // With no init model, ad_platform is "", delivery_method is "" and spread_type is 0.
            // Receivers must accept these defaults.
            params.put("ad_platform", model == null ? "" : model.getSpreadType());
            params.put("delivery_method", model != null ? Integer.valueOf(model.getDeleveryMethod()) : emptyValue);
            params.put("spread_type", model == null ? Integer.valueOf(0) : model.getAdPlatform());
            params.put("package_name", BTApp.getContext().getPackageName());
            // pullUp_type is 1 when the app was pulled up and 0 otherwise.
            params.put("pullUp_type", !pulledUp ? 0 : pulledUpValue);
            // -1 marks "no init model", so guestid_type is left out entirely rather than sent as
            // -1. A model that itself returns -1 is also left out.
            if (guestidType != -1) {
                params.put("guestid_type", guestidType);
            }
            // Runs after every base key is set. JSONObject.put replaces an existing mapping, so
            // any key it writes with the same name overrides the value above.
            fillVisitorExtras(params);
        } catch (Exception ex) {
            CrashReport.postCatchedException(new ReportException(ex.getMessage() + "\t\u8bbf\u95ee\u53d8\u91cf\t"
                    + params.toString()));
        }
        // setVisitor runs even when a step above threw, so the visitor gets every key put before
        // the failure and none after it. The failure is posted to CrashReport with its message, a
        // tab, a fixed label and the partial JSON.
        AbstractGrowingIO.getInstance().setVisitor(params);
    }

    public static void reportCommentKeyboardEmojiPanelClick(int attributionType) {
        JSONObject params = new JSONObject();
        try {
            params.put("attribution_type", attributionType);
            appendCommonInfo(params);
        } catch (Exception ex) {}
        trackEventWithJson("comment_Openkeyboard_alEmoji_click", params,
                "\u8bc4\u8bba-\u8c03\u8d77\u952e\u76d8-\u8868\u60c5\u9762\u677f-emoji-\u70b9\u51fb\u91cf");
    }

    public static void reportDetailWriteReplyClick(String gameId, String gameName) {
        JSONObject params = new JSONObject();
        try {
            params.put("game_name", gameName);
            params.put("game_ID", gameId);
        } catch (Exception ex) {}
        trackEventWithJson("detailspage_writereply_button_click_count", params,
                "\u6e38\u620f\u8be6\u60c5\u9875-\u5199\u8bc4\u4ef7\u56de\u590d-\u70b9\u51fb\u6570");
    }

    public static void reportHomeContentCardClick(String cardId, String cardName, int pageSkipType) {
        JSONObject params = new JSONObject();
        try {
            params.put("card_ID", cardId);
            params.put("card_name", cardName);
            params.put("pageskip_type", pageSkipType);
        } catch (Exception ex) {}
        trackEventWithJson("home_cardlist_content_card_click_count", params,
                "\u9996\u9875-\u5361\u7247\u5217\u8868\u533a-\u5185\u5bb9\u5361\u7247-\u70b9\u51fb\u6570");
    }

    public static void reportImDeleteIconClick(String imId, String imName) {
        JSONObject params = new JSONObject();
        try {
            putImGroupInfo(params, imId, imName);
            appendCommonInfo(params);
        } catch (Exception ex) {}
        trackEventWithJson("im_delete_icon_click_count", params,
                "\u6e38\u620f\u7fa4\u804a-\u5e95\u90e8\u680f\u5220\u9664icon-\u70b9\u51fb\u91cf");
    }

    public static void reportImMessageLinkClick(String imId, String imName, String messageId, String senderAccid,
            String senderNickname, String senderId, int shareContentType, String shareContent, int shareWay,
            Integer redEnvelopeState) {
        JSONObject params = new JSONObject();
        try {
            params.put("im_ID", imId);
            params.put("im_name", imName);
            params.put("yunxin_message_ID", messageId);
            params.put("sender_ACCID", senderAccid);
            params.put("sender_nickname", senderNickname);
            params.put("sender_id", senderId);
            params.put("share_content_type", shareContentType);
            params.put("share_content", shareContent);
            // im_user_status is 2 for a logged-in user and 1 for a guest. This inverts login_state
            // in setVisitorInfo.
            params.put("im_user_status", UserManager.Companion.get().isLogin() ? 2 : 1);
            params.put("share_way", shareWay);
            // redEnvelopeState is a nullable Integer. org.json's put with a null value removes the
            // mapping, so a null leaves red_envelope_state out of the event.
            params.put("red_envelope_state", redEnvelopeState);
        } catch (Exception ex) {}
        trackEventWithJson("im_messgae_link_click_count", params,
                "\u6e38\u620f\u7fa4\u804a-\u6d88\u606f\u8be6\u60c5-\u94fe\u63a5-\u70b9\u51fb\u91cf");
    }

    public static void reportDetailGiftPageView(String gameName, int gameId) {
        JSONObject params = new JSONObject();
        try {
            params.put("game_ID", gameId);
            params.put("game_name", gameName);
        } catch (Exception ex) {}
        trackEventWithJson("detailspage_giftpage_pageview_count", params,
                "\u6e38\u620f\u8be6\u60c5\u9875-\u793c\u5305\u9875\u6d4f\u89c8\u91cf");
    }

    public static void reportDownloadButtonClickWithData(String gameName, int gameId, GrowingData growingData){
        reportDownloadButtonClickDetailed(gameName, gameId, growingData, false);
    }

    public static void reportNewGameStartDownloadClick(JSONObject params) {
        // fillDownloadParams adds to the caller's own JSONObject before it is sent. The caller's
        // object keeps those keys afterwards, unlike the pause event, which sends params as given.
        fillDownloadParams(params);
        trackEventWithJson("new_gameload_startload_button_click_count", params,
                "\u65b0\u6e38\u620f\u4e0b\u8f7d\u5b89\u88c5-\u5f00\u59cb\u4e0b\u8f7d\u6570");
    }

    public static void reportPersonalSecurityClick() {
        trackEvent("personal_security_click_count",
                "\u4e2a\u4eba\u4e2d\u5fc3-\u8d26\u53f7\u4e0e\u5b89\u5168-\u70b9\u51fb\u6570");
    }

    public static String getCurrentTimeString() {
        // A new formatter is built on every call, so no SimpleDateFormat instance is shared
        // between threads. It uses the default locale and time zone, with a 24-hour clock and
        // slashes in the date.
        SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        long currentTimeMillis = System.currentTimeMillis();
        return format.format(new Date(currentTimeMillis));
    }

    public static void reportOnlineMessageView(String imId, String imName, Integer pushType, Integer redEnvelopeType,
            Integer redEnvelopeState, Integer redEnvelopeId, Integer subRedEnvelopeId) {
        JSONObject params = new JSONObject();
        try {
            params.put("im_ID", imId);
            params.put("im_name", imName);
            // All of these Integers may be null. Any that are null are left out of the JSON
            // instead of being sent as null.
            params.put("push_type", pushType);
            params.put("red_envelope_type", redEnvelopeType);
            params.put("red_envelope_state", redEnvelopeState);
            params.put("red_envelope_id", redEnvelopeId);
            params.put("rsub_ed_envelope_id", subRedEnvelopeId);
        } catch (Exception ex) {
            // The stack trace is printed, but the event is still sent with the keys set before the
            // failure.
            ex.printStackTrace();
        }
        trackEventWithJson("Onlinemessage_view", params, "\u7cfb\u7edf\u6d88\u606f\u6a2a\u5e45\u63a8\u9001-\u66dd\u5149\u91cf");
    }

    public static void reportCommentKeyboardEmojiIconClick(int attributionType) {
        JSONObject params = new JSONObject();
        try {
            params.put("attribution_type", attributionType);
            appendCommonInfo(params);
        } catch (Exception ex) {}
        trackEventWithJson("comment_Openkeyboard_emojiIcon_click", params,
                "\u8bc4\u8bba-\u8c03\u8d77\u952e\u76d8-\u8f93\u5165\u6846\u65c1\u8868\u60c5\u56fe\u6807-\u70b9\u51fb\u91cf");
    }

    public static void reportEmoticonAddClick(int dataStatus) {
        JSONObject params = new JSONObject();
        try {
            params.put("data_status", dataStatus);
            putImGroupInfo(params, getCurrentImId(), getCurrentImName());
            appendCommonInfo(params);
        } catch (Exception ex) {}
        trackEventWithJson("Emoticons_add_click_count", params,
                "\u6dfb\u52a0\u7684\u8868\u60c5\u5305-\u6dfb\u52a0\u81ea\u5b9a\u4e49\u8868\u60c5-\u70b9\u51fb\u91cf");
    }

    public static void reportHomeCouponCardClick(int cardId, String cardName, int gameId, String gameName,
            int pageSkipType) {
        JSONObject params = new JSONObject();
        try {
            params.put("card_ID", cardId);
            params.put("card_name", cardName);
            params.put("game_name", gameName);
            params.put("game_ID", gameId);
            params.put("pageskip_type", pageSkipType);
        } catch (Exception ex) {}
        trackEventWithJson("home_cardlist_coupon_card_click_count", params,
                "\u9996\u9875-\u5361\u7247\u5217\u8868\u533a-\u4ee3\u91d1\u5238\u5361\u7247-\u70b9\u51fb\u6570");
    }

    public static void reportImDiscussMessageClick(String imId, String imName, int gameId, String gameName) {
        JSONObject params = new JSONObject();
        try {
            params.put("im_ID", imId);
            params.put("im_name", imName);
            params.put("game_ID", gameId);
            params.put("game_name", gameName);
        } catch (Exception ex) {}
        trackEventWithJson("im_discuss_message_click_count", params,
                "\u6e38\u620f\u7fa4\u804a-\u8ba8\u8bba\u6d88\u606f-\u70b9\u51fb\u91cf");
    }

    public static void reportImMessageLinkView(String imId, String imName, String messageId, String senderAccid,
            String senderNickname, String messageContent, String senderId, int shareContentType, String shareContent,
            int shareWay) {
        JSONObject params = new JSONObject();
        try {
            params.put("im_ID", imId);
            params.put("im_name", imName);
            params.put("yunxin_message_ID", messageId);
            params.put("sender_ACCID", senderAccid);
            params.put("sender_nickname", senderNickname);
            params.put("message_content", messageContent);
            params.put("sender_id", senderId);
            params.put("share_content_type", shareContentType);
            params.put("share_content", shareContent);
            params.put("im_user_status", UserManager.Companion.get().isLogin() ? 2 : 1);
            // A shareWay of 0 is reported as 1 for views. The click event on line 157 sends
            // shareWay unchanged, so a 0 there stays 0.
            params.put("share_way", shareWay == 0 ? 1 : shareWay);
        } catch (Exception ex) {}
        trackEventWithJson("im_messgae_link_count", params,
                "\u6e38\u620f\u7fa4\u804a-\u6d88\u606f\u8be6\u60c5-\u94fe\u63a5-\u66dd\u5149\u91cf");
    }

    public static void reportDetailGiftMoreClick(String gameName, int gameId, int giftId) {
        JSONObject params = new JSONObject();
        try {
            params.put("game_ID", gameId);
            params.put("game_name", gameName);
            params.put("game_gift_ID", giftId);
        } catch (Exception ex) {}
        trackEventWithJson("detailspage_giftpage_more_button_click_count", params,
                "\u6e38\u620f\u8be6\u60c5\u9875-\u793c\u5305\u9875-\u8fdb\u5165\u793c\u5305\u8be6\u60c5-\u70b9\u51fb\u6570");
    }

    public static void reportDownloadButtonClickDetailed(String gameName, int gameId, GrowingData growingData,
            boolean newcomersTips) {
        JSONObject params = new JSONObject();
        try {
            params.put("game_ID", gameId);
            params.put("game_name", gameName);
            // Guest value for im_user_status. It is the same 2/1 scheme as the IM link events.
            int guestStatus = 1;
            // newcomers_tips is 1 when shown and 2 otherwise. The shorter overloads always pass
            // false, which gives 2.
            params.put("newcomers_tips", newcomersTips ? 1 : 2);
            // Without growingData, none of the download_* keys are sent. A null growingData from
            // the shorter overloads always takes this path.
            if (growingData != null) {
                params.put("download_event_id", growingData.getDownloadEventId());
                params.put("download_event_type", growingData.getDownloadEventType());
                params.put("download_event_name", growingData.getDownloadEventName());
                params.put("download_sub_type", growingData.getDownloadSubType());
                params.put("download_link_result", growingData.getDownloadLinkResult());
            }
            params.put("im_user_status", UserManager.Companion.get().isLogin() ? 2 : guestStatus);
        } catch (Exception ex) {}
        trackEventWithJson("detailspage_download_button_click_count", params,
                "\u6e38\u620f\u8be6\u60c5\u9875-\u4e0b\u8f7d\u6309\u94ae-\u70b9\u51fb\u6570");
    }

    public static void reportNewCardTypeClick(String newCardType, boolean saveCardShown) {
        JSONObject params = new JSONObject();
        try {
            params.put("newcard_type", newCardType);
            // save_card_is_show is 1 when shown and 2 when not.
            params.put("save_card_is_show", saveCardShown ? 1 : 2);
        } catch (Exception ex) {}
        trackEventWithJson("newcard_Cardtype_click_count", params, "\u65b0\u7701\u94b1\u5361-\u5361\u7c7b\u578b-\u70b9\u51fb\u91cf");
    }

    public static void reportAutoDownloadSettingClick(boolean enabled) {
        JSONObject params = new JSONObject();
        try {
            // game_download_type is 1 when enabled and 2 when disabled.
            params.put("game_download_type", enabled ? 1 : 2);
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
        trackEventWithJson("personal_set_push_download_click_count", params,
                "\u4e2a\u4eba\u4e2d\u5fc3-\u8bbe\u7f6e-\u670d\u52a1\u901a\u77e5-\u81ea\u52a8\u4e0b\u8f7d-\u70b9\u51fb\u6570");
    }

    public static void reportSplashJumpInteractionClick(ADData adData) {
        trackEventWithJson("startpage_jump_interaction_type_click", buildSplashAdParams(adData),
                "\u95ea\u5c4f\u9875-\u5f15\u5bfc\u8df3\u8f6c-\u4ea4\u4e92\u7c7b\u578b-\u70b9\u51fb\u6570");
    }

    public static void reportReservationCalendarAuthView(String gameName, int calendarType) {
        JSONObject params = new JSONObject();
        try {
            params.put("game_name", gameName);
            params.put("getcalendar_type", calendarType);
        } catch (Exception ex) {}
        trackEventWithJson("Reservation_authorize_pageview_count", params,
                "\u9884\u7ea6\u6e38\u620f-\u83b7\u53d6\u65e5\u5386\u6388\u6743-\u6d4f\u89c8\u91cf");
    }

    public static void reportCommentKeyboardQuickEmojiClick(int attributionType) {
        JSONObject params = new JSONObject();
        try {
            params.put("attribution_type", attributionType);
            appendCommonInfo(params);
        } catch (Exception ex) {}
        trackEventWithJson("comment_Openkeyboard_emoji_click", params,
                "\u8bc4\u8bba-\u8c03\u8d77\u952e\u76d8-\u5feb\u6377emoji-\u70b9\u51fb\u91cf");
    }

    public static void reportAddToMyEmoticonsClick(int picType, String picMark, boolean added) {
        JSONObject params = new JSONObject();
        try {
            params.put("pic_type", picType);
            params.put("pic_mark", picMark);
            // add_status uses 1 and 0, while the other yes/no fields in this class use 1 and 2.
            params.put("add_status", added ? 1 : 0);
            putImGroupInfo(params, getCurrentImId(), getCurrentImName());
            appendCommonInfo(params);
        } catch (Exception ex) {}
        trackEventWithJson("Emoticons_add_myEmoticons_click_count", params,
                "\u6e38\u620f\u7fa4\u804a-\u6dfb\u52a0\u5230\u6211\u7684\u8868\u60c5\u5305-\u70b9\u51fb\u91cf");
    }

    public static void reportHomeCouponCardReceiveClick(int gameId, String gameName, int couponId) {
        JSONObject params = new JSONObject();
        try {
            params.put("game_name", gameName);
            params.put("game_ID", gameId);
            params.put("coupon_ID", couponId);
        } catch (Exception ex) {}
        trackEventWithJson("home_cardlist_coupon_card_recieve_click_count", params,
                "\u9996\u9875-\u5361\u7247\u5217\u8868\u533a-\u4ee3\u91d1\u5238\u5361\u7247-\u9886\u53d6\u4ee3\u91d1\u5238-\u70b9\u51fb\u6570");
    }

    public static void reportImDiscussMessageView(String imId, String imName, int gameId, String gameName) {
        JSONObject params = new JSONObject();
        try {
            params.put("im_ID", imId);
            params.put("im_name", imName);
            params.put("game_ID", gameId);
            params.put("game_name", gameName);
        } catch (Exception ex) {}
        trackEventWithJson("im_discuss_message_count", params, "\u6e38\u620f\u7fa4\u804a-\u8ba8\u8bba\u6d88\u606f-\u66dd\u5149\u91cf");
    }

    public static void reportImGameLinkDownloadClick(NimGameShareInfo shareInfo) {
        trackEventWithJson("im_messgae_link_download_click_count", buildGameShareParams(shareInfo),
                "\u6e38\u620f\u7fa4\u804a-\u6d88\u606f\u8be6\u60c5-\u6e38\u620f\u94fe\u63a5-\u4e0b\u8f7d\u91cf");
    }

    public static void reportLinkAccountSkipClick() {
        trackEvent("linkaccount_nottie_click_count", "\u7ed1\u5b9a\u8d26\u53f7\u9875-\u4e0d\u7ed1\u5b9a-\u70b9\u51fb\u6570");
    }

    public static void reportDetailDownloadListClick(String gameName, int gameId) {
        JSONObject params = new JSONObject();
        try {
            params.put("game_ID", gameId);
            params.put("game_name", gameName);
        } catch (Exception ex) {}
        trackEventWithJson("detailspage_download_list_button_click_count", params,
                "\u6e38\u620f\u8be6\u60c5\u9875-\u4e0b\u8f7d\u5165\u53e3-\u70b9\u51fb\u6570");
    }

    public static void reportNewCardPayClick(int payType, String newCardType) {
        JSONObject params = new JSONObject();
        try {
            params.put("newcard_type", newCardType);
            params.put("pay_type", payType);
        } catch (Exception ex) {}
        trackEventWithJson("newcard_Pay_button_click_count", params,
                "\u65b0\u7701\u94b1\u5361-\u652f\u4ed8\u6309\u94ae-\u70b9\u51fb\u91cf");
    }

    public static void reportPersonalTabClick(String personalTab) {
        JSONObject params = new JSONObject();
        try {
            params.put("personal_tab", personalTab);
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
        trackEventWithJson("personal_tab_click_count", params,
                "\u4e2a\u4eba\u4e2d\u5fc3-\u670d\u52a1\u7aef\u8fd4\u56detab-\u70b9\u51fb\u6570");
    }

    public static void reportSplashSkipClick(ADData adData) {
        trackEventWithJson("startpage_skip_click_count", buildSplashAdParams(adData), "\u95ea\u5c4f\u9875-\u8df3\u8fc7-\u70b9\u51fb\u6570");
    }

    public static void reportReservationPopupView(String gameName) {
        JSONObject params = new JSONObject();
        try {
            params.put("game_name", gameName);
        } catch (Exception ex) {}
        trackEventWithJson("Reservation_popup_pageview_count", params,
                "\u9884\u7ea6\u6e38\u620f-\u9884\u7ea6\u63d0\u9192\u5f39\u7a97-\u6d4f\u89c8\u91cf");
    }

    public static void reportCommentKeyboardIconClick(int attributionType) {
        JSONObject params = new JSONObject();
        try {
            params.put("attribution_type", attributionType);
            appendCommonInfo(params);
        } catch (Exception ex) {}
        trackEventWithJson("comment_Openkeyboard_keyboard_click", params,
                "\u8bc4\u8bba-\u8c03\u8d77\u952e\u76d8-\u8f93\u5165\u6846\u65c1\u952e\u76d8\u56fe\u6807-\u70b9\u51fb\u91cf");
    }

    public static void reportEmoticonDeleteConfirmClick(String emoticonId, boolean confirmed) {
        JSONObject params = new JSONObject();
        try {
            params.put("emoticon_id", emoticonId);
            // click_result is 1 for confirm and 2 otherwise.
            params.put("click_result", confirmed ? 1 : 2);
            putImGroupInfo(params, getCurrentImId(), getCurrentImName());
            appendCommonInfo(params);
        } catch (Exception ex) {}
        trackEventWithJson("Emoticons_delete_checkpopup_click_count", params,
                "\u6dfb\u52a0\u7684\u8868\u60c5\u5305-\u5220\u9664-\u786e\u8ba4\u5f39\u7a97-\u70b9\u51fb\u91cf");
    }

    /**
     * 按跳转类型上报不同字段：1、3 为页面，2 为游戏
     */
    public static void reportHomeCustomHighCardClick(int cardId, String cardName, String pageId, String pageLink,
            int pageSkipType, String gameId) {
        JSONObject params = new JSONObject();
        try {
            params.put("pageskip_type", pageSkipType);
            // Types 1 and 3 add page_ID and page_link, and type 2 adds game_ID. Any other type
            // sends only pageskip_type, card_ID and card_name.
            if (pageSkipType != 1) {
                if (pageSkipType != 2) {
                    if (pageSkipType == 3) {
                        params.put("page_ID", pageId);
                        params.put("page_link", pageLink);
                    }
                } else {
                    params.put("game_ID", gameId);
                }
            } else {
                params.put("page_ID", pageId);
                params.put("page_link", pageLink);
            }
            params.put("card_ID", cardId);
            params.put("card_name", cardName);
        } catch (Exception ex) {}
        trackEventWithJson("home_cardlist_customhigh_card_click_count", params,
                "\u9996\u9875-\u5361\u7247\u5217\u8868\u533a-\u81ea\u5b9a\u4e49\u9ad8\u5ea6\u6d3b\u52a8\u5361\u7247-\u70b9\u51fb\u6570");
    }

    public static void reportImEmojiPromptClick(String imId, String imName) {
        trackEventWithJson("im_emojiPrompt_click", buildImGroupParams(imId, imName),
                "\u6e38\u620f\u7fa4\u804a-\u8868\u60c5\u56de\u590d\u63d0\u793a-\u70b9\u51fb\u91cf");
    }

    public static void reportImGameLinkInstallClick(NimGameShareInfo shareInfo) {
        trackEventWithJson("im_messgae_link_install_click_count", buildGameShareParams(shareInfo),
                "\u6e38\u620f\u7fa4\u804a-\u6d88\u606f\u8be6\u60c5-\u6e38\u620f\u94fe\u63a5-\u5b89\u88c5\u91cf");
    }
}
