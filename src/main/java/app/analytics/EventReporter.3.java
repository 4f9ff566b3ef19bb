package app.analytics;

import androidx.fragment.app.Fragment;
import com.dalsalor.yiyuan.app.BTApp;
import com.dalsalor.yiyuan.bean.details.GameInfoResult;
import com.growingio.android.sdk.collection.AbstractGrowingIO;
import app.common.helpers.NetworkUtils;

import kotlin.Triple;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 各事件记录类
 */
public class EventReporter {

    public static void reportRedEnvelopePutAwayClick(String imId, String imName, int envelopeType, int envelopeId, String subEnvelopeId) {
        JSONObject json = new JSONObject();
        try {
            // addImInfo takes the JSON object as its last argument. putImInfo, used by the
            // emoticon and emoji events, takes it first. The two calls cannot be swapped without
            // reordering the arguments.
            addImInfo(imId, imName, json);
            json.put("red_envelope_type", envelopeType);
            json.put("red_envelope_id", envelopeId);
            // Every red-envelope event uses the literal key "rsub_ed_envelope_id". Any change to
            // the spelling renames the field these events carry.
            json.put("rsub_ed_envelope_id", subEnvelopeId);
        } catch (Exception e) {
        }
        // The event is sent after the catch, so it is always reported, even when building a field
        // fails. Keys put before the failure stay in the payload and later keys are missing. Every
        // method below that builds its own JSON follows this pattern.
        trackEventWithJson("im_RedEnvelope_putaway_click_count", json,
                "\u6e38\u620f\u7fa4\u804a-\u7ea2\u5305-\u6536\u8d77-\u70b9\u51fb\u91cf");
    }

    public static void reportGroupWelfareCancelClick(String giftId) {
        JSONObject json = new JSONObject();
        try {
            // With org.json, putting a null value removes the key instead of storing null. A null
            // giftId therefore sends the event with no game_gift_ID at all.
            json.put("game_gift_ID", giftId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        trackEventWithJson("im_groupwelfare_cancel_click_count", json,
                "\u6e38\u620f\u7fa4\u804a-\u5165\u7fa4\u793c\u5305-\u53d6\u6d88\u6309\u94ae-\u70b9\u51fb\u6570");
    }

    public static void reportBookingGameConfirmClick(GameInfoResult.DataBean bean) {
        // The whole bean goes to buildGameBeanInfo. All five booking-list events share it, so they
        // carry the same game fields and differ only in event key and label.
        trackEventWithJson("index_bookingGame_bookingSure_click", buildGameBeanInfo(bean),
                "\u9996\u9875-\u9884\u7ea6\u699c-\u9884\u7ea6\u6210\u529f\u5f39\u7a97-\u786e\u5b9a\u6309\u94ae");
    }

    public static void reportSearchHotGameClick(int gameId, String gameName, int position) {
        JSONObject json = new JSONObject();
        try {
            json.put("game_ID", gameId);
            json.put("game_name", gameName);
            // The caller's position is stored under search_hotgame. A tap on the third hot game
            // arrives with the value the caller passed for that slot, so any indexing base is the
            // caller's choice.
            json.put("search_hotgame", position);
        } catch (Exception e) {
        }
        trackEventWithJson("search_hotgame_click_count", json,
                "\u641c\u7d22-\u641c\u7d22\u9875-\u70ed\u95e8\u641c\u7d22-\u70b9\u51fb\u6570");
    }

    public static void reportMyEmoticonsView(String imId, String imName, boolean hasData) {
        JSONObject json = new JSONObject();
        try {
            // The flag is sent as 1 or 0, not as a JSON boolean. hasData false gives data_status
            // 0.
            json.put("data_status", hasData ? 1 : 0);
            putImInfo(json, imId, imName);
            // putUserInfo runs after putImInfo, so on a shared key the user value replaces the IM
            // value.
            putUserInfo(json);
        } catch (Exception e) {
        }
        trackEventWithJson("myEmoticons_view", json, "\u6211\u7684\u8868\u60c5\u5305\u5f39\u7a97-\u66dd\u5149\u91cf");
    }

    public static void reportProfileCardView(Triple<Integer, Integer, String> triple) {
        // The triple is passed unchanged to buildProfileCardInfo, which decides which element maps
        // to which key.
        trackEventWithJson("personal_information_card_view", buildProfileCardInfo(triple),
                "\u4e2a\u4eba\u8d44\u6599\u5361\u7247\u6d6e\u5c42-\u66dd\u5149\u91cf");
    }

    /**
     * 设置页面级变量 page_name
     */
    public static void setPageName(Fragment fragment, String pageName) {
        JSONObject json = new JSONObject();
        try {
            json.put("page_name", pageName);
            // The page variable is attached to this fragment. Because the SDK call sits inside the
            // try, a failure there is swallowed along with any JSON error, and the page simply has
            // no page_name.
            AbstractGrowingIO.getInstance().setPageVariable(fragment, json);
        } catch (Exception e) {
        }
    }

    public static void reportBaikeContentShareResult(String baikeId, String baikeName, String contentCardId, String contentCardName, int gameId, String gameName, String shareResult) {
        // buildGameJson is called outside the try. Anything it throws is not caught here, so the
        // event is not sent. The same holds for buildGameInfo, buildGameBeanInfo and
        // buildProfileCardInfo in the other methods.
        JSONObject json = buildGameJson(baikeId, baikeName, gameId, gameName);
        try {
            json.put("contentcard_id", contentCardId);
            json.put("contentcard_name", contentCardName);
            json.put("share_result", shareResult);
        } catch (Exception e) {
        }
        trackEventWithJson("baike_contentPage_sharetc_cancel_click_count", json,
                "\u767e\u79d1-\u5185\u5bb9\u8be6\u60c5-\u5206\u4eab\u5f39\u7a97-\u7ed3\u679c-\u70b9\u51fb\u91cf");
    }

    public static void reportDetailReadCommentAllClick(String gameId, String gameName) {
        JSONObject json = new JSONObject();
        try {
            json.put("game_name", gameName);
            // gameId is a String in the three read-comment events, so game_ID is sent as text
            // here. Events that take an int send it as a number.
            json.put("game_ID", gameId);
        } catch (Exception e) {
        }
        trackEventWithJson("detailspage_readcomment_all_button_click_count", json,
                "\u6e38\u620f\u8be6\u60c5\u9875-\u8bfb\u8bc4\u4ef7-\u67e5\u770b\u5168\u90e8-\u70b9\u51fb\u6570");
    }

    public static void reportH5GameStart(int gameId, String gameName, int gameType) {
        // buildGameInfo takes the id as text, so the int is concatenated into a string first.
        // gameId 1024 becomes "1024", so game_ID goes out as a JSON string here, while most events
        // put it as a number.
        JSONObject json = buildGameInfo("" + gameId, gameName);
        try {
            // Only JSONException is caught in this method. Any other exception thrown while
            // reading the network type reaches the caller, and the event is not sent.
            json.put("network_env", NetworkUtils.getNetworkType(BTApp.getContext()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        trackEventWithJson("h5game_startGame_count", json, "H5\u6e38\u620f-\u542f\u52a8\u9875-\u6d4f\u89c8\u91cf");
    }

    public static void reportRedEnvelopeReceiveClick(String imId, String imName, int envelopeType, int envelopeId, String subEnvelopeId) {
        JSONObject json = new JSONObject();
        try {
            addImInfo(imId, imName, json);
            json.put("red_envelope_type", envelopeType);
            json.put("red_envelope_id", envelopeId);
            json.put("rsub_ed_envelope_id", subEnvelopeId);
        } catch (Exception e) {
        }
        trackEventWithJson("im_RedEnvelope_receive_click_count", json,
                "\u6e38\u620f\u7fa4\u804a-\u7ea2\u5305-\u70b9\u51fb\u9886\u53d6-\u70b9\u51fb\u91cf");
    }

    public static void reportGroupWelfareCopyClick(String giftId) {
        JSONObject json = new JSONObject();
        try {
            json.put("game_gift_ID", giftId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        trackEventWithJson("im_groupwelfare_copy_click_count", json,
                "\u6e38\u620f\u7fa4\u804a-\u5165\u7fa4\u793c\u5305-\u590d\u5236\u6309\u94ae-\u70b9\u51fb\u6570");
    }

    public static void reportBookingGameBookingClick(GameInfoResult.DataBean bean) {
        trackEventWithJson("index_bookingGame_booking_click", buildGameBeanInfo(bean),
                "\u9996\u9875-\u9884\u7ea6\u699c-\u9884\u7ea6-\u70b9\u51fb\u6570");
    }

    public static void reportDetailOpenServerClick(int gameId, String gameName) {
        JSONObject json = new JSONObject();
        try {
            json.put("game_ID", gameId);
            json.put("game_name", gameName);
        } catch (Exception e) {
        }
        trackEventWithJson("detailspage_openserver_button_click_count", json,
                "\u6e38\u620f\u8be6\u60c5\u9875-\u5f00\u670d\u5165\u53e3-\u70b9\u51fb\u6570");
    }

    public static void reportMyGameFollowedBaikeClick(int gameId, String gameName) {
        JSONObject json = new JSONObject();
        try {
            json.put("game_ID", gameId);
            json.put("game_name", gameName);
        } catch (Exception e) {
        }
        trackEventWithJson("mygame_Followed_baike_click_count", json,
                "\u6211\u7684\u6e38\u620f-\u5df2\u5173\u6ce8tab-\u6e38\u620f\u767e\u79d1-\u70b9\u51fb\u6570");
    }

    public static void reportMyCommunityClick() {
        // This event takes no parameters; trackEvent sends only the key and the label.
        trackEvent("personal_mycommunity_click_count", "\u4e2a\u4eba\u4e2d\u5fc3-\u6211\u7684\u793e\u533a-\u70b9\u51fb\u91cf");
    }

    public static void reportShareActionSheetView(int shareContentType, String shareContent) {
        JSONObject json = new JSONObject();
        try {
            json.put("share_content_type", shareContentType);
            // These two keys are shared with the share button and confirm-cancel events. The
            // confirm view event adds im_ID and im_name.
            json.put("share_content", shareContent);
        } catch (Exception e) {
        }
        trackEventWithJson("share_actionsheet_pageview_count", json, "\u5206\u4eab\u6d6e\u5c42-\u6d4f\u89c8\u91cf");
    }

    public static void reportBaikeContentShareMessageClick(String baikeId, String baikeName, String contentCardId, String contentCardName, int gameId, String gameName) {
        JSONObject json = buildGameJson(baikeId, baikeName, gameId, gameName);
        try {
            json.put("contentcard_id", contentCardId);
            json.put("contentcard_name", contentCardName);
        } catch (Exception e) {
        }
        trackEventWithJson("baike_contentPage_sharetc_message_click_count", json,
                "\u767e\u79d1-\u5185\u5bb9\u8be6\u60c5-\u5206\u4eab\u5f39\u7a97-\u7ed9\u4f19\u4f34\u7559\u8a00-\u70b9\u51fb\u91cf");
    }

    public static void reportDetailReadCommentClick(String gameId, String gameName, String tabName) {
        JSONObject json = new JSONObject();
        try {
            json.put("game_name", gameName);
            json.put("game_ID", gameId);
            json.put("game_tab_name", tabName);
        } catch (Exception e) {
        }
        trackEventWithJson("detailspage_readcomment_button_click_count", json,
                "\u6e38\u620f\u8be6\u60c5\u9875-\u8bc4\u4ef7\u533a\u57df-\u70b9\u51fb\u6570");
    }

    public static void reportHomeDetailStartGameClick(int gameId, String gameName, int packType, int popupType) {
        JSONObject json = new JSONObject();
        try {
            json.put("game_ID", gameId);
            json.put("game_name", gameName);
            // The pack and popup types are passed through as ints. The home float event uses the
            // same four keys, so the two events share one layout.
            json.put("game_pack_type", packType);
            json.put("popup_type", popupType);
        } catch (Exception e) {
        }
        trackEventWithJson("home_Details_Startgame_count", json,
                "\u9996\u9875-\u5355\u6e38\u620f\u8be6\u60c5-\u5f00\u59cb\u6e38\u620f-\u70b9\u51fb\u6570");
    }

    public static void reportRedEnvelopeReceiveMessageClick(String imId, String imName, String envelopeId, String subEnvelopeId) {
        JSONObject json = new JSONObject();
        try {
            addImInfo(imId, imName, json);
            // envelopeId is a String here but an int in the other red-envelope events.
            // red_envelope_id is a JSON string for this event and a number for the rest.
            json.put("red_envelope_id", envelopeId);
            json.put("rsub_ed_envelope_id", subEnvelopeId);
        } catch (Exception e) {
        }
        trackEventWithJson("im_RedEnvelope_receive_message_click_count", json,
                "\u6e38\u620f\u7fa4\u804a-\u7ea2\u5305-\u516c\u5c4f\u9886\u53d6\u6d88\u606f\u8bb0\u5f55-\u70b9\u51fb\u91cf");
    }

    public static void reportGroupWelfarePageView(String giftId) {
        JSONObject json = new JSONObject();
        try {
            json.put("game_gift_ID", giftId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        trackEventWithJson("im_groupwelfare_pageview_count", json,
                "\u6e38\u620f\u7fa4\u804a-\u5165\u7fa4\u793c\u5305-\u6d4f\u89c8\u6570");
    }

    public static void reportBookingGameContinueDownloadClick(GameInfoResult.DataBean bean) {
        trackEventWithJson("index_bookingGame_gameContiDown_click", buildGameBeanInfo(bean),
                "\u9996\u9875-\u9884\u7ea6\u699c-\u6e38\u620f\u4e0b\u8f7d-\u7ee7\u7eed\u4e0b\u8f7d-\u70b9\u51fb\u6570");
    }

    public static void reportMoneyRechargeCountClick(int rechargeCount) {
        JSONObject json = new JSONObject();
        try {
            // rechargeCount is sent as given; no range check is made, so zero or negative values
            // reach the event unchanged.
            json.put("recharge_count", rechargeCount);
        } catch (Exception e) {
        }
        trackEventWithJson("moneyrecharge_recharge_count_button_click_count", json,
                "\u5e73\u53f0\u5e01\u5145\u503c-\u5145\u503c\u6570\u91cf-\u70b9\u51fb\u6570");
    }

    public static void reportMyGamePlayingClick(String gameName, int gameId, String function) {
        JSONObject json = new JSONObject();
        try {
            json.put("game_ID", gameId);
            json.put("game_name", gameName);
            // The same three keys are used by the playing view event, so clicks and views of a
            // function can be matched on game_function_import.
            json.put("game_function_import", function);
        } catch (Exception e) {
        }
        trackEventWithJson("mygame_playing_click_count", json,
                "\u6211\u7684\u6e38\u620f-\u6b63\u5728\u73a9(\u672c\u673a)-\u529f\u80fd-\u70b9\u51fb\u6570");
    }

    public static void reportMyGameH5GameClick(int gameId, String gameName) {
        trackEventWithJson("personal_mygame_h5game_click_count", buildGameInfo("" + gameId, gameName),
                "\u4e2a\u4eba\u4e2d\u5fc3-\u6211\u7684\u6e38\u620f-H5\u6e38\u620f-\u70b9\u51fb\u6570");
    }

    public static void reportShareButtonClick(int shareContentType, String shareContent) {
        JSONObject json = new JSONObject();
        try {
            json.put("share_content_type", shareContentType);
            json.put("share_content", shareContent);
        } catch (Exception e) {
        }
        trackEventWithJson("share_button_click_count", json, "\u5206\u4eab-\u5206\u4eab\u5f39\u7a97-\u70b9\u51fb\u6570");
    }

    public static void reportBaikeContentPageView(String contentCardId, String contentCardName, int gameId, String gameName) {
        JSONObject json = new JSONObject();
        try {
            json.put("contentcard_id", contentCardId);
            json.put("contentcard_name", contentCardName);
            json.put("game_ID", gameId);
            json.put("game_name", gameName);
            // putContentInfo runs after the card and game fields. A put with a key already present
            // replaces the earlier value, so any key it shares with them wins.
            putContentInfo(json);
        } catch (Exception e) {
        }
        trackEventWithJson("baike_contentPage_view", json, "\u767e\u79d1-\u5185\u5bb9\u8be6\u60c5-\u66dd\u5149\u91cf");
    }

    public static void reportDetailReadCommentMoreClick(String gameId, String gameName, String tabName) {
        JSONObject json = new JSONObject();
        try {
            json.put("game_name", gameName);
            json.put("game_ID", gameId);
            json.put("game_tab_name", tabName);
        } catch (Exception e) {
        }
        trackEventWithJson("detailspage_readcomment_more_button_click_count", json,
                "\u6e38\u620f\u8be6\u60c5\u9875-\u8bfb\u8bc4\u4ef7-\u66f4\u591a\u6309\u94ae-\u70b9\u51fb\u6570");
    }

    public static void reportHomeFloatClick(int gameId, String gameName, int packType, int popupType) {
        JSONObject json = new JSONObject();
        try {
            json.put("game_ID", gameId);
            json.put("game_name", gameName);
            json.put("game_pack_type", packType);
            json.put("popup_type", popupType);
        } catch (Exception e) {
        }
        trackEventWithJson("home_Float_count", json, "\u9996\u9875-\u6d6e\u7403-\u70b9\u51fb\u6570");
    }

    public static void reportRedEnvelopeRemindClick(String imId, String imName, int envelopeType, int envelopeId, String subEnvelopeId) {
        JSONObject json = new JSONObject();
        try {
            addImInfo(imId, imName, json);
            json.put("red_envelope_type", envelopeType);
            json.put("red_envelope_id", envelopeId);
            json.put("rsub_ed_envelope_id", subEnvelopeId);
        } catch (Exception e) {
        }
        trackEventWithJson("im_RedEnvelope_remind_click_count", json,
                "\u6e38\u620f\u7fa4\u804a-\u7ea2\u5305-\u5f00\u62a2\u63d0\u9192-\u70b9\u51fb\u91cf");
    }

    public static void reportImImageClick(String imId, String imName) {
        JSONObject json = new JSONObject();
        try {
            json.put("im_ID", imId);
            json.put("im_name", imName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        trackEventWithJson("im_image_click_count", json, "\u6e38\u620f\u7fa4\u804a-\u4e0a\u4f20\u56fe\u7247-\u70b9\u51fb\u6570");
    }

    public static void reportBookingGameDetailClick(GameInfoResult.DataBean bean) {
        trackEventWithJson("index_bookingGame_gameDetail_click", buildGameBeanInfo(bean),
                "\u9996\u9875-\u9884\u7ea6\u699c-\u9884\u7ea6\u6e38\u620f-\u6e38\u620f\u8be6\u60c5\u9875-\u70b9\u51fb\u6570");
    }

    public static void reportSearchHotClassifyClick(int classifyId, String classifyName, int position) {
        JSONObject json = new JSONObject();
        try {
            json.put("classify_ID", classifyId);
            json.put("classify_name", classifyName);
            // The position goes under search_hotclassify, mirroring the hot-game event, but with
            // classify_ID and classify_name instead of game keys.
            json.put("search_hotclassify", position);
        } catch (Exception e) {
        }
        trackEventWithJson("search_hotclassify_click_count", json,
                "\u641c\u7d22-\u641c\u7d22\u9875-\u70ed\u95e8\u6e38\u620f\u5206\u7c7b-\u70b9\u51fb\u6570");
    }

    public static void reportMyGamePlayingView(String gameName, int gameId, String function) {
        JSONObject json = new JSONObject();
        try {
            json.put("game_ID", gameId);
            json.put("game_name", gameName);
            json.put("game_function_import", function);
        } catch (Exception e) {
        }
        trackEventWithJson("mygame_playing_view", json,
                "\u6211\u7684\u6e38\u620f-\u6b63\u5728\u73a9(\u672c\u673a)-\u529f\u80fd-\u66dd\u5149");
    }

    public static void reportMyReservedGameCardClick(String gameName, int gameId) {
        JSONObject json = new JSONObject();
        try {
            json.put("game_name", gameName);
            json.put("game_ID", gameId);
        } catch (Exception e) {
        }
        trackEventWithJson("personal_mygame_reserveame_Gamecard_click_count", json,
                "\u4e2a\u4eba\u4e2d\u5fc3-\u6211\u7684\u6e38\u620f-\u9884\u7ea6\u6e38\u620f-\u6e38\u620f\u5361\u7247-\u70b9\u51fb\u91cf");
    }

    public static void reportShareImConfirmCancelClick(int shareContentType, String shareContent) {
        JSONObject json = new JSONObject();
        try {
            json.put("share_content_type", shareContentType);
            json.put("share_content", shareContent);
        } catch (Exception e) {
        }
        trackEventWithJson("share_im_confirm_cancel_click_count", json,
                "\u5206\u4eab\u5230\u7fa4\u804a-\u786e\u8ba4\u53d1\u9001\u5f39\u7a97-\u53d6\u6d88-\u70b9\u51fb\u91cf");
    }

    public static void reportBaikePopupCloseClick(String baikeId, String baikeName, int gameId, String gameName) {
        trackEventWithJson("baike_tc_cancel_click_count", buildGameJson(baikeId, baikeName, gameId, gameName),
                "\u767e\u79d1\u63a8\u9001\u5f39\u7a97-\u5173\u95edbutton-\u70b9\u51fb\u91cf");
    }

    public static void reportDetailRebateTabClick() {
        // Like the community click, this event has no payload, so it cannot be split by game.
        trackEvent("detailspage_rebatepage_tab_click_count",
                "\u6e38\u620f\u8be6\u60c5\u9875-\u798f\u5229\u9875-\u6807\u7b7etab-\u70b9\u51fb\u91cf");
    }

    public static void reportHomeDetailDeliveryH5Open(int gameId, String h5PageName, int h5Type) {
        JSONObject json = new JSONObject();
        try {
            json.put("game_ID", gameId);
            // This event identifies the game only by game_ID; the H5 page name and type describe
            // the promoted page, not the game.
            json.put("promote_H5_page_name", h5PageName);
            json.put("promote_H5_type", h5Type);
        } catch (Exception e) {
        }
        trackEventWithJson("home_Details_DeliveryH5_open_count", json,
                "\u9996\u9875-\u5355\u6e38\u620f-\u6295\u653e\u6307\u5b9aH5-\u8bf7\u6c42\u6253\u5f00\u91cf");
    }

    public static void reportRedEnvelopeRemindPopupClick(String imId, String imName, int envelopeId, String subEnvelopeId, boolean remind) {
        JSONObject json = new JSONObject();
        try {
            addImInfo(imId, imName, json);
            json.put("red_envelope_id", envelopeId);
            json.put("rsub_ed_envelope_id", subEnvelopeId);
            // remind_result is 1 when remind is true and 0 otherwise.
            json.put("remind_result", remind ? 1 : 0);
        } catch (Exception e) {
        }
        trackEventWithJson("im_RedEnvelope_remind_popup_click_count", json,
                "\u6e38\u620f\u7fa4\u804a-\u7ea2\u5305-\u5f00\u62a2\u63d0\u9192\u786e\u8ba4\u5f39\u7a97-\u70b9\u51fb\u91cf");
    }

    public static void reportImInputEmojiIconClick(String imId, String imName, boolean hasRedDot) {
        JSONObject json = new JSONObject();
        try {
            // red_dot is 1 when hasRedDot is true and 0 otherwise.
            json.put("red_dot", hasRedDot ? 1 : 0);
            putImInfo(json, imId, imName);
            putUserInfo(json);
        } catch (Exception e) {
        }
        trackEventWithJson("im_input_emoji_icon_click_count", json,
                "\u6e38\u620f\u7fa4\u804a-\u8f93\u5165\u6846\u65c1\u8868\u60c5\u56fe\u6807-\u70b9\u51fb\u6570");
    }

    public static void reportBookingGameDownloadClick(GameInfoResult.DataBean bean) {
        trackEventWithJson("index_bookingGame_gameDownload_click", buildGameBeanInfo(bean),
                "\u9996\u9875-\u9884\u7ea6\u699c-\u6e38\u620f\u4e0b\u8f7d-\u70b9\u51fb\u6570");
    }

    public static void reportDetailRelatedGameClick(int gameId, String gameName, int position) {
        JSONObject json = new JSONObject();
        try {
            json.put("game_ID", gameId);
            json.put("game_name", gameName);
            // The position is stored under detailspage_relategame_place next to the game id and
            // name. Its indexing base is whatever the caller passes.
            json.put("detailspage_relategame_place", position);
        } catch (Exception e) {
        }
        trackEventWithJson("detailspage_relategame_button_click_count", json,
                "\u6e38\u620f\u8be6\u60c5\u9875-\u76f8\u5173\u6e38\u620f-\u70b9\u51fb\u6570");
    }

    public static void reportNetworkPicAddClick(String imId, String imName, int picTypeId, int emoticonId, boolean added) {
        JSONObject json = new JSONObject();
        try {
            json.put("networkpicType_id", picTypeId);
            // add_status is 1 when added is true and 0 otherwise. It is put before the IM and user
            // fields, so those helpers can overwrite it only if they use the same key.
            json.put("add_status", added ? 1 : 0);
            json.put("emoticon_id", emoticonId);
            putImInfo(json, imId, imName);
            putUserInfo(json);
        } catch (Exception e) {
        }
        trackEventWithJson("networkpic_add_click_count", json, "\u7f51\u7edc\u70ed\u56fe\u9875\u9762-\u6dfb\u52a0-\u70b9\u51fb\u91cf");
    }

    /**
     * Cancelreservation_type：确认取消=1，否则=2
     */
    public static void reportMyReservedGameCancelClick(String gameName, boolean confirmed) {
        JSONObject json = new JSONObject();
        try {
            json.put("game_name", gameName);
            // Only the game name identifies the game in this event; no game_ID is sent.
            json.put("Cancelreservation_type", confirmed ? 1 : 2);
        } catch (Exception e) {
        }
        trackEventWithJson("personal_mygame_reserveame_cancel_click_count", json,
                "\u4e2a\u4eba\u4e2d\u5fc3-\u6211\u7684\u6e38\u620f-\u9884\u7ea6\u6e38\u620f-\u53d6\u6d88\u9884\u7ea6\u5f39\u7a97-\u70b9\u51fb\u6570");
    }

    public static void reportShareImConfirmView(String imId, String imName, int shareContentType, String shareContent) {
        JSONObject json = new JSONObject();
        try {
            // The IM fields are put directly here rather than through addImInfo or putImInfo, so
            // this event carries exactly im_ID and im_name.
            json.put("im_ID", imId);
            json.put("im_name", imName);
            json.put("share_content_type", shareContentType);
            json.put("share_content", shareContent);
        } catch (Exception e) {
        }
        trackEventWithJson("share_im_confirm_pageview_count", json,
                "\u5206\u4eab\u5230\u7fa4\u804a-\u786e\u8ba4\u53d1\u9001\u5f39\u7a97-\u6d4f\u89c8\u91cf");
    }

    public static void reportBaikePopupClick(String baikeId, String baikeName, int gameId, String gameName, int contentCardId, String contentCardName) {
        JSONObject json = buildGameJson(baikeId, baikeName, gameId, gameName);
        try {
            // contentCardId is an int here but a String in the content-page events. contentcard_id
            // is a number only for this event.
            json.put("contentcard_id", contentCardId);
            json.put("contentcard_name", contentCardName);
        } catch (Exception e) {
        }
        trackEventWithJson("baike_tc_click_count", json, "\u767e\u79d1\u63a8\u9001\u5f39\u7a97-\u70b9\u51fb\u91cf");
    }

    public static void reportDetailReplyReleaseClick(String gameId, String gameName, int publicationType, int publicationId, int picCount, String evaluateId, int publishStatus, boolean hasEmoji, String emojiId) {
        JSONObject json = new JSONObject();
        try {
            json.put("game_name", gameName);
            json.put("game_ID", gameId);
            json.put("Publication_type", publicationType);
            json.put("publication_id", publicationId);
            json.put("pic_count", picCount);
            json.put("evaluate_id", evaluateId);
            json.put("publish_status", publishStatus);
            // emoji is derived from hasEmoji as 1 or 0. emoji_id is sent as given, so a null
            // emojiId drops that key while emoji still appears.
            json.put("emoji", hasEmoji ? 1 : 0);
            json.put("emoji_id", emojiId);
        } catch (Exception e) {
        }
        trackEventWithJson("detailspage_reply_release_button_click_count", json,
                "\u6e38\u620f\u8be6\u60c5\u9875-\u8bc4\u4ef7\u56de\u590d-\u53d1\u8868-\u70b9\u51fb\u6570");
    }
}
