package app.analytics;

import android.app.Activity;
import com.dalsalor.yiyuan.app.BTApp;
import com.dalsalor.yiyuan.bean.chart.RedEnvelopeBean;
import com.dalsalor.yiyuan.bean.details.GameInfoResult;
import com.dalsalor.yiyuan.manager.UserManager;
import com.growingio.android.sdk.collection.AbstractGrowingIO;
import app.common.helpers.NetworkUtils;

import kotlin.Triple;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * GrowingIO埋点上报工具
 */
public class EventReporter {

    public static void myEmoticonsAddClick(String imId, String imName, boolean hasData) {
        JSONObject json = new JSONObject();
        // Fields are put in order. If a later put throws, the fields already added stay, the
        // exception is swallowed, and the event is still sent with the partial payload.
        try {
            // Having data is reported as 1 and having none as 0.
            json.put("data_status", hasData ? 1 : 0);
            putImInfo(json, imId, imName);
            // The extra IM fields are added last. Any key they share with the fields above
            // replaces the earlier value, because JSONObject.put overwrites.
            addImExtraInfo(json);
        } catch (Exception e) {}
        trackEventWithJson("myEmoticons_add_click_count", json,
                "\u6211\u7684\u8868\u60c5\u5305\u5f39\u7a97-\u6dfb\u52a0\u81ea\u5b9a\u4e49\u8868\u60c5-\u70b9\u51fb\u91cf");
    }

    public static void personalMyFrameView(int frameCount) {
        JSONObject json = new JSONObject();
        try {
            json.put("frame_count", frameCount);
        } catch (Exception e) {}
        trackEventWithJson("personal_account_myframe_pageview_count", json,
                "\u4e2a\u4eba\u4e2d\u5fc3-\u8d26\u53f7\u4fe1\u606f-\u6211\u7684\u5934\u50cf\u6846\u6d6e\u5c42-\u6d4f\u89c8\u91cf");
    }

    public static void securityPermissionSettingClick() {
        trackEvent("security_permissionSetting_click_count",
                "\u8d26\u53f7\u4e0e\u5b89\u5168-\u7cfb\u7edf\u6743\u9650\u8bbe\u7f6e-\u70b9\u51fb\u6570");
    }

    public static void baikeContentBackClick(String contentId, String contentName, int gameId, String gameName) {
        JSONObject json = new JSONObject();
        try {
            json.put("contentcard_id", contentId);
            json.put("contentcard_name", contentName);
            json.put("game_ID", gameId);
            json.put("game_name", gameName);
            // The extra baike fields are added after the card and game fields, so they take
            // precedence on any shared key.
            addBaikeExtraInfo(json);
        } catch (Exception e) {}
        trackEventWithJson("baike_contentPage_cancel_click_count", json,
                "\u767e\u79d1-\u5185\u5bb9\u8be6\u60c5-\u8fd4\u56de-\u70b9\u51fb\u91cf");
    }

    public static void detailsOnlineBenefitsAllClick(int gameId, String gameName) {
        // The int ID is turned into a String first, so 123 is sent as "123". The baike events send
        // game_ID as a number, so the two kinds of event store the ID as different JSON types.
        trackEventWithJson("detailspage_online_benefits_all_button_click", buildGameIdNameJson("" + gameId, gameName),
                "\u6e38\u620f\u8be6\u60c5\u9875-\u4e0a\u7ebf\u798f\u5229-\u5c55\u5f00\u70b9\u51fb\u6570");
    }

    public static void h5FloatingBallCloseClick() {
        // An empty JSON object goes through the JSON tracking path, so this event carries no
        // attributes.
        trackEventWithJson("h5game_floatingBall_close_click_count", new JSONObject(),
                "H5\u6e38\u620f-\u5168\u5c40\u60ac\u6d6e\u7403-\u5173\u95ed-\u70b9\u51fb\u91cf");
    }

    public static void redEnvelopePopupCloseClick(RedEnvelopeBean redEnvelopeInfo) {
        trackEventWithJson("im_RedEnvelope_popups_close_click_count", buildRedEnvelopeJson(redEnvelopeInfo),
                "\u6e38\u620f\u7fa4\u804a-\u7ea2\u5305\u5f39\u7a97-\u5173\u95ed-\u70b9\u51fb\u91cf");
    }

    public static void imGroupSettingNicknameClick(String imId, String imName) {
        JSONObject json = new JSONObject();
        try {
            json.put("im_ID", imId);
            json.put("im_name", imName);
        } catch (Exception e) {}
        trackEventWithJson("im_group_setting_nickname_click_count", json,
                "\u6e38\u620f\u7fa4\u804a-\u7fa4\u8bbe\u7f6e-\u6211\u5728\u672c\u7fa4\u7684\u6635\u79f0-\u70b9\u51fb\u91cf");
    }

    public static void imVisitorPopupClick(String imId, String imName, int popupType) {
        JSONObject json = new JSONObject();
        try {
            json.put("im_ID", imId);
            json.put("im_name", imName);
            json.put("visitor_popup_type", popupType);
        } catch (Exception e) {}
        trackEventWithJson("imdetails_visitor_popup_click_count", json,
                "\u7fa4\u804a\u8be6\u60c5-\u8bbf\u5ba2\u6a21\u5f0f-\u5206\u7fa4\u5f39\u7a97-\u70b9\u51fb\u6570");
    }

    public static void loginAuthTimeout(String timeoutCount, String jumpType) {
        JSONObject json = new JSONObject();
        try {
            // timeoutCount is sent as a string, not a number, because the parameter is a String.
            json.put("timeout_count", timeoutCount);
            // The attribute keys are the names recorded by GrowingIO. Renaming one, including its
            // spelling here, starts a separate attribute instead of continuing this one.
            json.put("login_jupm_type", jumpType);
        } catch (Exception e) {}
        trackEventWithJson("login_authentication_timeout_count", json, "\u4e00\u952e\u767b\u5f55-\u8d85\u65f6\u8df3\u8f6c");
    }

    public static void myEmoticonsNetworkPicClick(String imId, String imName) {
        JSONObject json = new JSONObject();
        try {
            putImInfo(json, imId, imName);
            addImExtraInfo(json);
        } catch (Exception e) {}
        trackEventWithJson("myEmoticons_networkpic_click_count", json,
                "\u6211\u7684\u8868\u60c5\u5305\u5f39\u7a97-\u67e5\u770b\u7f51\u7edc\u70ed\u56fe-\u70b9\u51fb\u91cf");
    }

    public static void personalMyFrameTakeOffClick(int frameId, String frameName) {
        JSONObject json = new JSONObject();
        try {
            json.put("frame_ID", frameId);
            json.put("frame_name", frameName);
        } catch (Exception e) {}
        trackEventWithJson("personal_account_myframe_takeoff_click_count", json,
                "\u4e2a\u4eba\u4e2d\u5fc3-\u8d26\u53f7\u4fe1\u606f-\u6211\u7684\u5934\u50cf\u6846\u6d6e\u5c42-\u53d6\u6d88\u88c5\u626e-\u70b9\u51fb\u91cf");
    }

    public static void searchResultHomeCardListClick() {
        trackEvent("serech_result_home_cardlist_click_count",
                "\u641c\u7d22-\u641c\u7d22\u7ed3\u679c\u9875-\u8df3\u8f6c\u9996\u9875\u5361\u7247\u533a\u6309\u94ae-\u70b9\u51fb\u6570");
    }

    public static void baikeContentCancelCollectClick(String contentId, String contentName, int gameId, String gameName) {
        JSONObject json = new JSONObject();
        try {
            json.put("contentcard_id", contentId);
            json.put("contentcard_name", contentName);
            json.put("game_ID", gameId);
            json.put("game_name", gameName);
            addBaikeExtraInfo(json);
        } catch (Exception e) {}
        trackEventWithJson("baike_contentPage_cancel_collect_click_count", json,
                "\u767e\u79d1-\u5185\u5bb9\u8be6\u60c5-\u53d6\u6d88\u6536\u85cf-\u70b9\u51fb\u91cf");
    }

    /**
     * 游戏详情页-开服入口-点击数
     */
    public static void reportPersonalTabClick(int gameId, String gameName, boolean isSelected) {
        JSONObject json = new JSONObject();
        try {
            // A selected tab is 1 and an unselected tab is 2. The event key and the description
            // differ in wording, but both are the names reported, so change neither alone.
            json.put("detailspage_tick_type", isSelected ? 1 : 2);
            json.put("game_ID", gameId);
            json.put("game_name", gameName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        trackEventWithJson("personal_tab_click_count", json,
                "\u6e38\u620f\u8be6\u60c5\u9875-\u5f00\u670d\u5165\u53e3-\u70b9\u51fb\u6570");
    }

    public static void h5FloatingBallView() {
        trackEventWithJson("h5game_floatingBall_count", new JSONObject(),
                "H5\u6e38\u620f-\u5168\u5c40\u60ac\u6d6e\u7403-\u6d4f\u89c8\u91cf");
    }

    public static void redEnvelopePopupDetailsClick(RedEnvelopeBean redEnvelopeInfo) {
        trackEventWithJson("im_RedEnvelope_popups_details_click_count", buildRedEnvelopeJson(redEnvelopeInfo),
                "\u6e38\u620f\u7fa4\u804a-\u7ea2\u5305\u5f39\u7a97-\u67e5\u770b\u9886\u53d6\u660e\u7ec6-\u70b9\u51fb\u91cf");
    }

    public static void imGroupSettingView(String imId, String imName) {
        JSONObject json = new JSONObject();
        try {
            json.put("im_ID", imId);
            json.put("im_name", imName);
        } catch (Exception e) {}
        trackEventWithJson("im_group_setting_pageview_count", json, "\u6e38\u620f\u7fa4\u804a-\u7fa4\u8bbe\u7f6e-\u6d4f\u89c8\u91cf");
    }

    /**
     * Parameter order here is imName then imId, the reverse of most methods in this class.
     * Swapping the arguments at a call site puts the values under the wrong keys without any
     * error.
     */
    public static void imListDetailsClick(String imName, String imId, int messageType, int messageCount, String promptType) {
        JSONObject json = new JSONObject();
        try {
            json.put("im_name", imName);
            json.put("im_ID", imId);
            json.put("newmessage_type", messageType);
            json.put("newmessage_count", messageCount);
            json.put("prompt_type", promptType);
        } catch (Exception e) {}
        trackEventWithJson("imlist_imdetails_click_count", json,
                "\u7fa4\u804a\u5217\u8868-\u7fa4\u804a\u8be6\u60c5\u5165\u53e3-\u70b9\u51fb\u6570");
    }

    public static void startPageStatus(String pageName, int pageId, int skipType, int interfaceStatus) {
        JSONObject json = new JSONObject();
        try {
            json.put("startpage_name", pageName);
            json.put("startpage_ID", pageId);
            json.put("pageskip_type", skipType);
            json.put("Interface_status", interfaceStatus);
        } catch (Exception e) {}
        trackEventWithJson("startpage_pagestatus_count", json, "\u95ea\u5c4f\u9875-\u72b6\u6001");
    }

    public static void myEmoticonsPressClick(String imId, String imName, int emoticonId) {
        JSONObject json = new JSONObject();
        try {
            json.put("emoticon_id", emoticonId);
            putImInfo(json, imId, imName);
            addImExtraInfo(json);
        } catch (Exception e) {}
        trackEventWithJson("myEmoticons_pressEmo_click_count", json,
                "\u6211\u7684\u8868\u60c5\u5305\u5f39\u7a97-\u957f\u6309\u8868\u60c5\u5305-\u70b9\u51fb\u91cf");
    }

    public static void personalPlayingGameSwitchClick(boolean isOn) {
        JSONObject json = new JSONObject();
        try {
            // An on switch is reported as 0 and an off switch as 1, which is the reverse of the
            // 1/0 used for data_status and get_red_envelope. Keep this mapping so that existing
            // reports stay comparable.
            json.put("switch_result", isOn ? 0 : 1);
        } catch (Exception e) {}
        trackEventWithJson("personal_account_playingGame_switch_click", json,
                "\u4e2a\u4eba\u4e2d\u5fc3-\u8d26\u53f7\u4fe1\u606f-\u5728\u73a9\u7684\u6e38\u620f\u5f00\u5173-\u70b9\u51fb\u6570");
    }

    public static void setPageName(Activity activity, String pageName) {
        JSONObject json = new JSONObject();
        try {
            json.put("page_name", pageName);
            // Page variables are attached to the given Activity rather than to an event. If
            // anything here throws, the exception is swallowed and no variable is set.
            AbstractGrowingIO.getInstance().setPageVariable(activity, json);
        } catch (Exception e) {}
    }

    public static void baikeContentCollectClick(String contentId, String contentName, int gameId, String gameName) {
        JSONObject json = new JSONObject();
        try {
            json.put("contentcard_id", contentId);
            json.put("contentcard_name", contentName);
            json.put("game_ID", gameId);
            json.put("game_name", gameName);
            addBaikeExtraInfo(json);
        } catch (Exception e) {}
        trackEventWithJson("baike_contentPage_collect_click_count", json,
                "\u767e\u79d1-\u5185\u5bb9\u8be6\u60c5-\u6536\u85cf-\u70b9\u51fb\u91cf");
    }

    public static void detailsPlayVideo10s(Integer gameId, String gameName) {
        JSONObject json = new JSONObject();
        try {
            // With Android's org.json, putting a null Object removes the key instead of storing
            // null. A null gameId is therefore left out of the payload rather than sent as null.
            // The same applies to every String argument in this class.
            json.put("page_game_ID", gameId);
            json.put("game_name", gameName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        trackEventWithJson("detailspage_playvideo_10s_count", json,
                "\u6e38\u620f\u8be6\u60c5\u9875-\u6e38\u620f\u89c6\u989110s-\u64ad\u653e\u91cf");
    }

    public static void h5RightCornerCloseClick(int gameId, String gameName) {
        trackEventWithJson("h5game_rightCorner_close_count", buildGameIdNameJson("" + gameId, gameName),
                "H5\u6e38\u620f-\u6e38\u620f\u53f3\u4e0a\u89d2-\u5173\u95ed\u6309\u94ae-\u70b9\u51fb\u91cf");
    }

    public static void redEnvelopePopupGrabClick(RedEnvelopeBean redEnvelopeInfo, Boolean received) {
        // The red envelope grab event builds on the shared red envelope payload, and
        // get_red_envelope is added to it afterwards.
        JSONObject json = buildRedEnvelopeJson(redEnvelopeInfo);
        try {
            // The Boolean is unboxed here. A null argument throws NullPointerException, which the
            // JSONException handler does not catch, so it propagates and the event is not sent.
            // Callers must pass a non-null value, which is reported as 1 for received and 0
            // otherwise.
            json.put("get_red_envelope", received.booleanValue() ? 1 : 0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        trackEventWithJson("im_RedEnvelope_popups_grab_click_count", json,
                "\u6e38\u620f\u7fa4\u804a-\u7ea2\u5305\u5f39\u7a97-\u62a2-\u70b9\u51fb\u91cf");
    }

    public static void imGroupSettingUnansweredClick(String imId, String imName, boolean isOn) {
        JSONObject json = new JSONObject();
        try {
            json.put("im_ID", imId);
            json.put("im_name", imName);
            // Same mapping as the playing-game switch: on is 0 and off is 1.
            json.put("switch_result", isOn ? 0 : 1);
        } catch (Exception e) {}
        trackEventWithJson("im_group_setting_unanswered_click_count", json,
                "\u6e38\u620f\u7fa4\u804a-\u7fa4\u8bbe\u7f6e-\u663e\u793a\u5f85\u89e3\u7b54\u6d88\u606f-\u70b9\u51fb\u91cf");
    }

    public static void imListView(int joinGroupType, int groupCount) {
        JSONObject json = new JSONObject();
        try {
            json.put("joingroup_type", joinGroupType);
            json.put("group_count", groupCount);
        } catch (Exception e) {}
        trackEventWithJson("imlist_pageview_count", json, "\u7fa4\u804a\u5217\u8868-\u6d4f\u89c8\u6570");
    }

    public static void loginAuthSpendTime(long spendMillis) {
        JSONObject json = new JSONObject();
        try {
            // The raw milliseconds are sent alongside the bucket label, so the two fields always
            // describe the same measurement.
            json.put("spendtime_count", spendMillis);
            // 按 0.5 秒分段统计耗时
            String interval = "";
            if (spendMillis < 1000L) {
                interval = "1s\u5185";
            } else if (spendMillis >= 1000L && spendMillis < 1500L) {
                interval = "1-1.5";
            } else if (spendMillis >= 1500L && spendMillis < 2000L) {
                interval = "1.5-2";
            } else if (spendMillis >= 2000L && spendMillis < 2500L) {
                interval = "2-2.5";
            } else if (spendMillis >= 2500L && spendMillis < 3000L) {
                interval = "2.5-3";
            } else if (spendMillis >= 3000L && spendMillis < 3500L) {
                interval = "3-3.5";
            } else if (spendMillis >= 3500L && spendMillis < 4000L) {
                interval = "3.5-4";
            } else if (spendMillis >= 4000L && spendMillis < 4500L) {
                interval = "4-4.5";
            } else if (spendMillis >= 4500L && spendMillis < 5000L) {
                interval = "4.5-5";
            } else if (spendMillis >= 5000L && spendMillis < 5500L) {
                interval = "5-5.5";
            } else if (spendMillis >= 5500L && spendMillis < 6000L) {
                interval = "5.5-6";
            } else if (spendMillis >= 6000L && spendMillis < 6500L) {
                interval = "6-6.5";
            } else if (spendMillis >= 6500L && spendMillis < 7000L) {
                interval = "6.5-7";
            } else if (spendMillis >= 7000L && spendMillis < 7500L) {
                interval = "7-7.5";
            } else if (spendMillis >= 7500L && spendMillis < 8000L) {
                interval = "7.5-8";
            } else if (spendMillis >= 8000L) {
                interval = "8s\u4ee5\u4e0a";
            }
            json.put("timeinterval_count", interval);
        } catch (Exception e) {}
        trackEventWithJson("login_authentication_spendtime_count", json, "\u4e00\u952e\u767b\u5f55\u9875-\u8017\u65f6\u7edf\u8ba1");
    }

    public static void myEmoticonsPressDeleteClick(String imId, String imName, int emoticonId) {
        JSONObject json = new JSONObject();
        try {
            json.put("emoticon_id", emoticonId);
            putImInfo(json, imId, imName);
            addImExtraInfo(json);
        } catch (Exception e) {}
        trackEventWithJson("myEmoticons_pressEmo_delete_click_count", json,
                "\u6211\u7684\u8868\u60c5\u5305\u5f39\u7a97-\u957f\u6309\u8868\u60c5\u5305-\u5220\u9664-\u70b9\u51fb\u91cf");
    }

    public static void personalSexClick(int fillInStatus) {
        JSONObject json = new JSONObject();
        try {
            json.put("fill_in_status", fillInStatus);
        } catch (Exception e) {}
        trackEventWithJson("personal_account_sex_click_count", json,
                "\u4e2a\u4eba\u4e2d\u5fc3-\u8d26\u53f7\u4fe1\u606f-\u6027\u522b-\u70b9\u51fb\u91cf");
    }

    public static void setGamePageVariable(Activity activity, String pageName, int gameId, String gameName) {
        JSONObject json = new JSONObject();
        try {
            json.put("page_name", pageName);
            json.put("page_game_ID", gameId);
            json.put("page_game_name", gameName);
            // The page name, game ID and game name are set together in one call, so a failure in
            // any put leaves all three unset for this Activity.
            AbstractGrowingIO.getInstance().setPageVariable(activity, json);
        } catch (Exception e) {}
    }

    public static void baikeContentEffectiveReading(String contentId, String contentName, int gameId, String gameName) {
        JSONObject json = new JSONObject();
        try {
            json.put("contentcard_id", contentId);
            json.put("contentcard_name", contentName);
            json.put("game_ID", gameId);
            json.put("game_name", gameName);
            addBaikeExtraInfo(json);
        } catch (Exception e) {}
        trackEventWithJson("baike_contentPage_effectiveReading_view", json,
                "\u767e\u79d1-\u5185\u5bb9\u8be6\u60c5-\u6709\u6548\u9605\u8bfb\u91cf");
    }

    public static void detailsPlayVideoHalf(Integer gameId, String gameName) {
        JSONObject json = new JSONObject();
        try {
            json.put("page_game_ID", gameId);
            json.put("game_name", gameName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        trackEventWithJson("detailspage_playvideo_half_of_an_hour_count", json,
                "\u6e38\u620f\u8be6\u60c5\u9875-\u89c6\u9891\u64ad\u653e\u65f6\u957f\u8fbe\u4e00\u534a-\u64ad\u653e\u91cf");
    }

    public static void h5RightCornerReduceClick(int gameId, String gameName) {
        trackEventWithJson("h5game_rightCorner_reduce_count", buildGameIdNameJson("" + gameId, gameName),
                "H5\u6e38\u620f-\u6e38\u620f\u53f3\u4e0a\u89d2-\u6536\u8d77\u6309\u94ae-\u70b9\u51fb\u91cf");
    }

    public static void redEnvelopePopupView(RedEnvelopeBean redEnvelopeInfo) {
        JSONObject json = buildRedEnvelopeJson(redEnvelopeInfo);
        try {
            // redEnvelopeInfo is dereferenced directly and only JSONException is caught, so a null
            // argument throws out of this method before anything is tracked.
            json.put("red_envelope_popup_source", redEnvelopeInfo.getOpenFormSource());
            // show_game is 1 when a game object is attached to the red envelope and 0 when it is
            // absent.
            json.put("show_game", redEnvelopeInfo.getImGoodGameVo() == null ? 0 : 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        trackEventWithJson("im_RedEnvelope_popups_view", json, "\u6e38\u620f\u7fa4\u804a-\u7ea2\u5305\u5f39\u7a97-\u66dd\u5149\u91cf");
    }

    /**
     * Like imListDetailsClick, this method takes the group name before the group ID.
     */
    public static void imGroupUserClick(String imName, String imId, String openId, String nickname, String groupNickname,
                                        boolean authenticated, boolean frameDressed, boolean bubbleDressed) {
        JSONObject json = new JSONObject();
        try {
            json.put("im_name", imName);
            json.put("im_ID", imId);
            json.put("user_openID", openId);
            json.put("user_nickname", nickname);
            json.put("group_user_nickname", groupNickname);
            // The three status flags use 1 for yes and 2 for no, never 0.
            json.put("authenticate_status", authenticated ? 1 : 2);
            json.put("frame_dress_status", frameDressed ? 1 : 2);
            // This is written with a negation but gives the same mapping as the two flags above:
            // dressed is 1 and not dressed is 2.
            json.put("chatBubble_dress_status", !bubbleDressed ? 2 : 1);
        } catch (Exception e) {}
        trackEventWithJson("im_group_uesr_click_count", json, "\u6e38\u620f\u7fa4\u804a-\u7528\u6237\u4fe1\u606f-\u70b9\u51fb\u91cf");
    }

    public static void bookingGameCloseClick(GameInfoResult.DataBean gameInfoBean) {
        // The payload is built from the whole game info bean, not from separate ID and name
        // arguments.
        trackEventWithJson("index_bookingGame_bookingClose_click", buildGameJson(gameInfoBean),
                "\u9996\u9875-\u9884\u7ea6\u699c-\u9884\u7ea6\u6210\u529f\u5f39\u7a97-\u5173\u95ed\u6309\u94ae");
    }

    public static void topicPageView(int topicType, int topicId, String topicName) {
        JSONObject json = new JSONObject();
        try {
            json.put("topic_type", topicType);
            json.put("topic_ID", topicId);
            json.put("topic_name", topicName);
        } catch (Exception e) {}
        trackEventWithJson("topicpage_pageview_count", json, "\u4e13\u9898\u9875-\u6d4f\u89c8\u91cf");
    }

    public static void myEmoticonsPressTopClick(String imId, String imName, int emoticonId) {
        JSONObject json = new JSONObject();
        try {
            json.put("emoticon_id", emoticonId);
            putImInfo(json, imId, imName);
            addImExtraInfo(json);
        } catch (Exception e) {}
        trackEventWithJson("myEmoticons_pressEmo_top_click_count", json,
                "\u6211\u7684\u8868\u60c5\u5305\u5f39\u7a97-\u957f\u6309\u8868\u60c5\u5305-\u7f6e\u9876-\u70b9\u51fb\u91cf");
    }

    /**
     * 个人资料卡片浮层-用户标签-点击量
     */
    public static void reportProfileCardClick(Triple<Integer, Integer, String> profileTitleLabel) {
        // All attributes come from the Triple through buildTitleLabelJson. This method adds no
        // fields of its own.
        trackEventWithJson("personal_information_card_click_count", buildTitleLabelJson(profileTitleLabel),
                "\u4e2a\u4eba\u8d44\u6599\u5361\u7247\u6d6e\u5c42-\u7528\u6237\u6807\u7b7e-\u70b9\u51fb\u91cf");
    }

    public static void setGroupPageVariable(Activity activity, String pageName, String groupId, String groupName) {
        JSONObject json = new JSONObject();
        try {
            json.put("page_name", pageName);
            json.put("page_group_ID", groupId);
            json.put("page_group_name", groupName);
            // Group IDs are sent as strings here, while game page variables carry an int ID.
            AbstractGrowingIO.getInstance().setPageVariable(activity, json);
        } catch (Exception e) {}
    }

    public static void baikeContentMoreClick(String contentId, String contentName, int gameId, String gameName) {
        JSONObject json = new JSONObject();
        try {
            json.put("contentcard_id", contentId);
            json.put("contentcard_name", contentName);
            json.put("game_ID", gameId);
            json.put("game_name", gameName);
            addBaikeExtraInfo(json);
        } catch (Exception e) {}
        trackEventWithJson("baike_contentPage_more_click_count", json,
                "\u767e\u79d1-\u5185\u5bb9\u8be6\u60c5-\u66f4\u591a-\u70b9\u51fb\u91cf");
    }

    public static void detailsPublicityMaterialsView(Integer materialsType, Integer gameId, String gameName) {
        JSONObject json = new JSONObject();
        try {
            json.put("publicity_materials_type", materialsType);
            json.put("page_game_ID", gameId);
            json.put("game_name", gameName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        trackEventWithJson("detailspage_publicity_materials_view", json,
                "\u6e38\u620f\u8be6\u60c5\u9875-\u5ba3\u4f20\u7269\u6599-\u6d4f\u89c8\u91cf");
    }

    public static void h5StartGameClick(int gameId, String gameName, String loadSource, String downloadLinkResult) {
        JSONObject json = new JSONObject();
        try {
            json.put("game_ID", gameId);
            json.put("game_name", gameName);
            // Pack type is fixed at 2 for every event sent from this method.
            json.put("game_pack_type", 2);
            // Login state is read when the event fires. Not logged in is reported as 1 and logged
            // in as 2.
            json.put("im_user_status", !UserManager.Companion.getInstance().isLogin() ? 1 : 2);
            json.put("download_link_result", downloadLinkResult);
            json.put("load_source_current", loadSource);
            // Network type is sampled from the application context at click time, not when the
            // game page opened. Only JSONException is caught, so a runtime failure in this lookup
            // or in UserManager escapes to the caller.
            json.put("network_env", NetworkUtils.getNetworkType(BTApp.getContext()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        trackEventWithJson("h5game_startGame_click_count", json, "H5\u6e38\u620f-\u76f4\u63a5\u73a9-\u6309\u94ae-\u70b9\u51fb\u91cf");
    }
}
