package app.analytics;

import android.app.Activity;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.dalsalor.common.db.entity.DownloadEntity;
import com.dalsalor.yiyuan.app.BTApp;
import com.dalsalor.yiyuan.bean.chart.RedEnvelopeBean;
import com.dalsalor.yiyuan.bean.chart.report.bean.VotePostBean;
import com.dalsalor.yiyuan.bean.details.GameInfoResult;
import com.dalsalor.yiyuan.bean.details.RecomTopResult;
import com.dalsalor.yiyuan.bean.details.RecommendResultBean;
import com.dalsalor.yiyuan.bean.ggsm.NimGameShareInfo;
import com.dalsalor.yiyuan.bean.growing.GrowingData;
import com.dalsalor.yiyuan.bean.init.InitModel;
import com.dalsalor.yiyuan.bean.login.LoginData;
import com.dalsalor.yiyuan.bean.main.CheckVerData;
import com.dalsalor.yiyuan.bean.main.PopBean;
import com.dalsalor.yiyuan.bean.main.RankTagBean;
import com.dalsalor.yiyuan.bean.splash.ADData;
import com.dalsalor.yiyuan.bean.userinfo.UserData;
import com.dalsalor.yiyuan.main.download.report.ReportException;
import com.dalsalor.yiyuan.manager.InitDataManager;
import com.dalsalor.yiyuan.manager.NimManager;
import com.dalsalor.yiyuan.manager.UserManager;
import com.growingio.android.sdk.collection.AbstractGrowingIO;
import com.tencent.bugly.crashreport.CrashReport;

import app.common.config.channel.AccessChannel;
import app.common.download.helper.DownloadRecordHelper;
import app.common.helpers.AppSettings;
import app.common.helpers.LogUtils;
import app.common.helpers.NetworkUtils;
import app.common.helpers.PrefUtils;
import app.common.helpers.StringUtils2;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Enumeration;
import java.util.List;
import java.util.Locale;

import kotlin.Triple;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds only static members: event-name and payload-key constants, plus report, track, build and
 * put methods. Nothing is cached between calls, so two calls with the same arguments can still
 * produce different payloads when the managers they read have changed in between.
 */
public class EventReporter {

    /**
     * Writes sourceType = "app" into the given object and returns that same object, so calls can
     * be chained. The JSONException is declared rather than caught, which is why every caller
     * wraps this call in its own try block. putAppSourceType and buildImJson write the same key
     * and value.
     */
    public static JSONObject addSourceType(JSONObject props) throws JSONException {
        props.put("sourceType", "app");
        return props;
    }

    /**
     * Adds pullUp_event: 1 when BTApp reports that it was started by the SDK, otherwise 0. Any
     * exception is dropped, including one from the BTApp lookup, so the returned object, which is
     * the argument itself, can come back without the key.
     */
    public static JSONObject addPullUpFlag(JSONObject props) {
        try {
            props.put("pullUp_event", BTApp.getInstances().isStartBySdk() ? 1 : 0);
        } catch (Exception ignored) {
        }
        return props;
    }

    // ================================================================
    //  游戏下载安装
    // ================================================================

    public static void reportDownloadSuccess(DownloadEntity download) {
        // Download-success event. buildDownloadParams prefers the download's event id and name
        // over the game's, and then network type, load duration and package size are appended in
        // that order. buildDownloadParams and putGameLoadDuration accept a null download, but
        // download.getTotal() below does not, so the argument must be non-null.
        JSONObject props = buildDownloadParams(download);
        putNetworkEnv(props);
        putGameLoadDuration(props, download);
        putGamePackageSize(props, download.getTotal());
        trackEventWithJson("detailspage_loadsuc_button_click_count", props, "游戏下载安装-下载成功");
    }

    // ================================================================
    //  首页
    // ================================================================

    public static void reportHomeBannerClick(RecomTopResult.BannerListBean banner) {
        // buildBannerJson catches every exception while it fills the object, so a null banner
        // still sends this event, only with an empty payload.
        trackEventWithJson("home_banner_click_count", buildBannerJson(banner), "首页-BANNER-点击数");
    }

    public static void reportSearchCardListClick() {
        // Sent through trackEvent, so the event carries no properties at all, not even an empty
        // object.
        trackEvent("search_home_cardlist_click_count", "搜索-搜索页-跳转首页卡片区按钮-点击数");
    }

    // ================================================================
    //  福利中心
    // ================================================================

    public static void reportWelfareCenterClick() {
        // A bare event: trackEvent passes only the event name to GrowingIO and the label to the
        // log.
        trackEvent("Welfare_click_count", "福利中心-点击量");
    }

    // ================================================================
    //  新手任务
    // ================================================================

    public static void reportLimitPopupCompleteClick() {
        // The three limit-popup methods send bare events with no properties. Only the event name
        // tells complete, cancel and page view apart.
        trackEvent("detailspage_limitpopup_complete_click_count", "游戏详情-新手任务弹框-去完成按钮-点击数");
    }

    public static void reportLimitPopupCancelClick() {
        trackEvent("detailspage_limitpopup_cancel_click_count", "游戏详情-新手任务弹框-取消-点击数");
    }

    public static void reportLimitPopupPageView() {
        trackEvent("detailspage_limitpopup_pageview_count", "游戏详情-新手任务弹框-浏览量");
    }

    // ================================================================
    //  648 领取成功弹窗
    // ================================================================

    public static void reportGiftReceivedPopupView(int gameId, String gameName, boolean isDownloadStatus) {
        // buildGameDetailInfo supplies game_ID as a string, identify_status and current_page_name.
        // The download status label is added on top of those keys.
        JSONObject props = buildGameDetailInfo(gameId, gameName);
        try {
            // isDownloadStatus true writes the first of the two labels and false writes the
            // second. reportGiftReceivedPopupClose and reportGift648ConfirmButtonClick use the
            // same mapping, so a change here has to be mirrored there to keep the three events
            // comparable.
            props.put("game_download_status", isDownloadStatus ? "未下载" : "已下载");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        trackEventWithJson("gift_648_suc_received_confirm_popup_view", props, "648-领取成功弹窗-浏览量");
    }

    public static void reportGiftReceivedPopupClose(int gameId, String gameName, boolean isDownloadStatus) {
        // Builds exactly the same payload as the popup view above. Only the event name differs.
        JSONObject props = buildGameDetailInfo(gameId, gameName);
        try {
            props.put("game_download_status", isDownloadStatus ? "未下载" : "已下载");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        trackEventWithJson("gift_648_suc_received_confirm_popup_close_click", props, "648-领取成功弹窗-关闭点击数");
    }

    // ================================================================
    //  平台币充值
    // ================================================================

    public static void reportRechargePayClick(int payAmount, int payMethod) {
        // recharge_count goes in as a JSON number, while pay_type is converted with
        // String.valueOf, so a payMethod of 3 is sent as "3". reportNewCardPayClick and
        // reportLuckdrawPaymentSwitchClick put pay_type as a number instead.
        JSONObject props = new JSONObject();
        try {
            props.put("recharge_count", payAmount);
            props.put("pay_type", String.valueOf(payMethod));
        } catch (Exception ignored) {
        }
        trackEventWithJson("moneyrecharge_pay_button_click_count", props, "平台币充值-支付-点击数");
    }

    public static void reportRechargePayTypeClick(int payMethod) {
        // pay_type is sent as a string here as well, matching reportRechargePayClick, so both
        // recharge events use one value format for this key.
        JSONObject props = new JSONObject();
        try {
            props.put("pay_type", String.valueOf(payMethod));
        } catch (Exception ignored) {
        }
        trackEventWithJson("moneyrecharge_pay_type_button_click_count", props, "平台币充值-支付方式-点击数");
    }

    // ================================================================
    //  回收记录
    // ================================================================

    public static void reportRecoveryRedeemClick(String gameName, String gameId, String trumpetName,
                                                  String trumpetId, String redeem_result,
                                                  String trumpet_recharge, String recovery_income) {
        // All seven values are strings written as given. org.json removes a key when the value put
        // is null, so a null argument leaves that property out of the payload rather than sending
        // an empty value.
        JSONObject props = new JSONObject();
        try {
            props.put("game_name", gameName);
            props.put("game_ID", gameId);
            props.put("trumpet_name", trumpetName);
            props.put("trumpet_ID", trumpetId);
            props.put("redeem_result", redeem_result);
            props.put("trumpet_recharge", trumpet_recharge);
            props.put("recovery_income", recovery_income);
        } catch (Exception ignored) {
        }
        trackEventWithJson("recoveryrecord_redeembutton_click_count", props, "回收记录页-赎回按钮-点击数");
    }

    // ================================================================
    //  SDK 唤醒
    // ================================================================

    public static void reportSdkWakeup(String gameName, String gameId, String pageskipType,
                                        String pageId, String page_link) {
        // Same pattern as the redeem event: string values are put as given, and a null argument
        // drops its key.
        JSONObject props = new JSONObject();
        try {
            props.put("game_name", gameName);
            props.put("game_ID", gameId);
            props.put("pageskip_type", pageskipType);
            props.put("page_ID", pageId);
            props.put("page_link", page_link);
        } catch (Exception ignored) {
        }
        trackEventWithJson("sdk_wakeup_count", props, "SDK唤醒APP");
    }

    public static void reportGuestIdResult(boolean isSuccess) {
        // The boolean becomes one of two text labels rather than a number. The event name must
        // stay exactly as spelled, because it is the identifier handed to GrowingIO.
        JSONObject props = new JSONObject();
        try {
            props.put("getGuestid_result", isSuccess ? "成功" : "失败");
        } catch (Exception ignored) {
        }
        trackEventWithJson("satrt_page_getGuestid_result", props, "启动页-客户端请求服务端guestid结果");
    }

    // ================================================================
    //  版本更新
    // ================================================================

    public static JSONObject buildVersionUpdateJson(CheckVerData data) {
        // Shared payload for the version popup events. verson_renew_type takes the first label
        // only when getMust() is 2; any other value, such as 0 or 1, gives the second.
        // update_popup_type is 1 when isWifiStatus() is true and 2 otherwise. With a null data the
        // first getter throws, and the broad catch returns an empty object.
        JSONObject props = new JSONObject();
        try {
            props.put("verson_renew_type", data.getMust() == 2 ? "可选" : "强更");
            props.put("update_version_number", data.getVersionName());
            props.put("update_popup_type", data.isWifiStatus() ? 1 : 2);
        } catch (Exception ignored) {
        }
        return props;
    }

    /**
     * Uses buildVersionUpdateJson, so the install, view, close, update and complete-download
     * events all carry identical keys.
     */
    public static void reportVersionUpdateInstallClick(CheckVerData data) {
        trackEventWithJson("version_update_popup_install_button_click_count",
                buildVersionUpdateJson(data), "版本更新弹窗-安装按钮-点击数");
    }

    // ================================================================
    //  群聊-页面浏览 / 点击
    // ================================================================

    public static void reportGroupMemberListPageView(String groupId, String groupName) {
        // Takes groupId before groupName. reportGroupBulletinClick below takes them in the
        // opposite order, so callers must match each signature.
        JSONObject props = new JSONObject();
        try {
            props.put("im_name", groupName);
            props.put("im_ID", groupId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        trackEventWithJson("imdetails_pageview_count", props, "群聊详情-群成员列表-浏览量");
    }

    /**
     * Parameter order is name first, then id, the reverse of the neighbouring group methods. Both
     * values still land under im_name and im_ID.
     */
    public static void reportGroupBulletinClick(String groupName, String groupId) {
        JSONObject props = new JSONObject();
        try {
            props.put("im_name", groupName);
            props.put("im_ID", groupId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        trackEventWithJson("im_group_setting_bulletin_click_count", props, "游戏群聊-群设置-公告列表-点击量");
    }

    /**
     * im_ID and im_name are the pair every group event carries. Here they come straight from the
     * caller, not from NimManager.
     */
    public static void reportOnlineMemberClick(String groupId, String groupName) {
        JSONObject props = new JSONObject();
        try {
            props.put("im_ID", groupId);
            props.put("im_name", groupName);
        } catch (Exception ignored) {
        }
        trackEventWithJson("imdetails_onlinemember_click_count", props, "群聊详情-在线成员-点击数");
    }

    /**
     * Long press and plain click on an online member are separate events with the same two
     * properties, both taken from the caller.
     */
    public static void reportPressOnlineMemberClick(String imId, String imName) {
        JSONObject props = new JSONObject();
        try {
            props.put("im_ID", imId);
            props.put("im_name", imName);
        } catch (Exception ignored) {
        }
        trackEventWithJson("imdetails_pressonlinemember_click_count", props, "群聊详情-在线成员长按-点击数");
    }

    public static void reportOnlineMemberMemberClick(String imId, String imName) {
        JSONObject props = new JSONObject();
        try {
            props.put("im_ID", imId);
            props.put("im_name", imName);
        } catch (Exception ignored) {
        }
        trackEventWithJson("imdetails_onlinemember_member_click_count", props, "群聊详情-在线成员-群成员-点击数");
    }

    public static void reportGroupContentCardClick(String groupId, String groupName,
                                                    String contentCardId, String contentCardName) {
        // addImInfo catches its own JSONException, so a failure there does not stop the card
        // fields. An exception from the later puts is swallowed by this catch, and the event is
        // sent with whatever was written.
        JSONObject props = new JSONObject();
        try {
            addImInfo(groupId, groupName, props);
            props.put("contentcard_id", contentCardId);
            props.put("contentcard_name", contentCardName);
        } catch (Exception ignored) {
        }
        trackEventWithJson("group_contentcard_click_count", props, "群聊-百科内容分享卡片-点击量");
    }

    public static void reportGroupMemberSettingClick(String groupId, String groupName) {
        JSONObject props = new JSONObject();
        try {
            props.put("im_ID", groupId);
            props.put("im_name", groupName);
        } catch (Exception ignored) {
        }
        trackEventWithJson("im_group_setting_member_click_count", props, "游戏群聊-群设置-群聊成员-点击量");
    }

    public static void reportGroupDndSwitchClick(String groupId, String groupName, boolean isQtOpen) {
        // switch_result is inverted relative to the flag: isQtOpen true is sent as 0 and false as
        // 1. The unanswered-message and playing-game switches use the same 0-for-on convention.
        JSONObject props = new JSONObject();
        try {
            props.put("im_ID", groupId);
            props.put("im_name", groupName);
            props.put("switch_result", isQtOpen ? 0 : 1);
        } catch (Exception ignored) {
        }
        trackEventWithJson("im_group_setting_dnd_click_count", props, "游戏群聊-群设置-消息免打扰-点击量");
    }

    public static void reportGroupNicknameSelectClick(String groupId, String groupName) {
        // Only the group pair is sent. The nickname page view below adds a status flag to the same
        // pair.
        JSONObject props = new JSONObject();
        try {
            props.put("im_ID", groupId);
            props.put("im_name", groupName);
        } catch (Exception ignored) {
        }
        trackEventWithJson("im_group_myNickname_select_click_count", props, "游戏群聊-我在本群的昵称-选择游戏角色名称-点击量");
    }

    public static void reportGroupNicknamePageView(String groupId, String groupName,
                                                    boolean hasNickname) {
        // game_character_name_status is 0 when hasNickname is true and 1 when it is false, the
        // same inverted style as switch_result.
        JSONObject props = new JSONObject();
        try {
            props.put("im_ID", groupId);
            props.put("im_name", groupName);
            props.put("game_character_name_status", hasNickname ? 0 : 1);
        } catch (Exception ignored) {
        }
        trackEventWithJson("im_group_myNickname_pageview_count", props, "游戏群聊-我在本群的昵称-浏览量");
    }

    public static void reportGroupBaikeClick(String groupId, String groupName,
                                              int baikeGameId, String baikeGameName) {
        // buildGameJson routes groupId to im_ID and groupName to im_name through addImInfo, then
        // adds the baike game id as a number and its name.
        trackEventWithJson("group_baike_click_count",
                buildGameJson(groupId, groupName, baikeGameId, baikeGameName), "群聊-游戏百科-点击量");
    }

    // ================================================================
    //  群聊-红包
    // ================================================================

    public static JSONObject buildRedEnvelopeJson(RedEnvelopeBean bean) {
        // The group id and name come from the NimManager singleton at call time, not from the
        // bean, so the envelope is tagged with whatever room is current. Only JSONException is
        // caught; a null bean makes getType() throw a NullPointerException that reaches the
        // caller, and the popup events built on this method then send nothing.
        JSONObject props = new JSONObject();
        NimManager manager = NimManager.Companion.getInstance();
        try {
            props.put("im_ID", manager.getRoomId());
            props.put("im_name", manager.getRoomName());
            props.put("red_envelope_type", bean.getType());
            props.put("red_envelope_state", bean.getStatus());
            props.put("red_envelope_id", bean.getId());
            // getPollingId() is stored under rsub_ed_envelope_id, the key other envelope events
            // use for the sub-envelope id. The key has to keep this exact spelling to line up with
            // those events.
            props.put("rsub_ed_envelope_id", bean.getPollingId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return props;
    }

    public static void reportRedEnvelopeClick(String imId, String imName, int messageType,
                                               int subMessageType, int messageId, String contentJson) {
        // The envelope fields come from the message: messageType as the type, subMessageType as
        // the state, messageId as the id and contentJson as the sub-envelope id.
        JSONObject props = new JSONObject();
        try {
            addImInfo(imId, imName, props);
            props.put("red_envelope_type", messageType);
            props.put("red_envelope_state", subMessageType);
            props.put("red_envelope_id", messageId);
            props.put("rsub_ed_envelope_id", contentJson);
        } catch (Exception ignored) {
        }
        trackEventWithJson("im_RedEnvelope_click_count", props, "游戏群聊-红包-点击量");
    }

    public static void reportRedEnvelopeDetailsClick(String imId, String imName, String redEnvelopeId,
                                                      String subRedEnvelopeId, String awardType) {
        // Ids arrive as strings here, while the put-away, receive and remind events take an int
        // envelope id, so the same red_envelope_id key can hold either type.
        JSONObject props = new JSONObject();
        try {
            props.put("im_ID", imId);
            props.put("im_name", imName);
            props.put("red_envelope_id", redEnvelopeId);
            props.put("rsub_ed_envelope_id", subRedEnvelopeId);
            props.put("red_envelope_award_type", awardType);
        } catch (Exception ignored) {
        }
        trackEventWithJson("im_RedEnvelope_check_details_click_count", props, "游戏群聊-红包-查看领取明细-点击量");
    }

    public static void reportRedEnvelopeReceiveRecordView(String imId, String imName, String redEnvelopeId,
                                                           String subRedEnvelopeId, String receivedStatus) {
        // receivedStatus is a caller string stored as given under red_envelope_receive_status.
        JSONObject props = new JSONObject();
        try {
            props.put("im_ID", imId);
            props.put("im_name", imName);
            props.put("red_envelope_id", redEnvelopeId);
            props.put("rsub_ed_envelope_id", subRedEnvelopeId);
            props.put("red_envelope_receive_status", receivedStatus);
        } catch (Exception ignored) {
        }
        trackEventWithJson("im_RedEnvelope_details_page_view", props, "游戏群聊-红包-领取记录详情页-曝光量");
    }

    // ================================================================
    //  群聊-投票
    // ================================================================

    public static JSONObject buildVotePostJson(VotePostBean bean) {
        // Shared vote payload for the cancel, vote-button, option and all-options events.
        // im_user_status is 2 when UserManager says the current user is a manager and 1 otherwise,
        // while most other methods base this key on login. A null bean throws on the first getter,
        // and the catch leaves an empty object that is still returned and sent.
        JSONObject props = new JSONObject();
        try {
            props.put("im_ID", bean.getIm_ID());
            props.put("im_name", bean.getIm_name());
            props.put("yunxin_message_ID", bean.getYunxin_message_ID());
            props.put("sender_ACCID", bean.getSender_ACCID());
            props.put("sender_nickname", bean.getSender_nickname());
            props.put("message_content", bean.getMessage_content());
            props.put("sender_id", bean.getSender_id());
            props.put("im_user_status", UserManager.Companion.getInstance().isManager() ? 2 : 1);
            props.put("Operator_id", bean.getOperator_id());
            props.put("community_card_ID", bean.getCommunity_card_ID());
            // Optional vote fields are only sent when set
            String voteResult = bean.getVoteResult();
            if (voteResult != null) {
                props.put("vote_options_result", voteResult);
            }
            int voteCancel = bean.getVoteCancel();
            // 0 counts as unset: voteCancel 1 writes cancel_vote 1, but voteCancel 0 writes
            // nothing. vote_status below follows the same rule, and a null vote result is skipped
            // the same way.
            if (voteCancel != 0) {
                props.put("cancel_vote", voteCancel);
            }
            int voteSelect = bean.getVoteSelect();
            if (voteSelect != 0) {
                props.put("vote_status", voteSelect);
            }
        } catch (Exception ignored) {
        }
        return props;
    }

    // ================================================================
    //  群聊详情-访客模式
    // ================================================================

    public static void reportVisitorGroupEntranceClick(String groupId, String groupName, int entranceResult) {
        // entranceResult is an int written as given under groupentrance_receive_result. The
        // game-detail entrance event reuses that key.
        JSONObject props = new JSONObject();
        try {
            props.put("im_ID", groupId);
            props.put("im_name", groupName);
            props.put("groupentrance_receive_result", entranceResult);
        } catch (Exception ignored) {
        }
        trackEventWithJson("imdetails_visitor_groupentrance_click_count", props, "群聊详情-访客模式-进群-点击数");
    }

    // ================================================================
    //  群聊-表情包
    // ================================================================

    public static void reportEmoticonLargeImageView(int emoticonId) {
        // The group identity is read from NimManager: the account id is stored as im_ID and the
        // room name as im_name. buildRedEnvelopeJson uses the room id instead, so the two sets of
        // events can carry different im_ID values for the same room. addSourceType then marks the
        // source.
        JSONObject props = new JSONObject();
        try {
            props.put("emoticon_id", emoticonId);
            String groupId = getNimAccountId();
            String groupName = getNimRoomName();
            putImInfo(props, groupId, groupName);
            addSourceType(props);
        } catch (Exception ignored) {
        }
        trackEventWithJson("im_Emo_largerImage_view", props, "游戏群聊-查看表情包大图-曝光量");
    }

    public static void reportEmoticonsAddSuccess(int addEntrance) {
        // Same NimManager-sourced identity as the large-image view. addEntrance is the only
        // caller-supplied value.
        JSONObject props = new JSONObject();
        try {
            props.put("add_entrance", addEntrance);
            String groupId = getNimAccountId();
            String groupName = getNimRoomName();
            putImInfo(props, groupId, groupName);
            addSourceType(props);
        } catch (Exception ignored) {
        }
        trackEventWithJson("im_Emoticons_add_success_click_count", props, "游戏群聊-表情包-自定义上传-成功量");
    }

    public static void reportMyEmoticonClick(String groupId, String groupName,
                                              int sendStatus, int emoticonId) {
        // Here the group id and name come from the caller, so they can differ from the NimManager
        // values that the large-image events use.
        JSONObject props = new JSONObject();
        try {
            props.put("send_status", sendStatus);
            props.put("emoticon_id", emoticonId);
            putImInfo(props, groupId, groupName);
            addSourceType(props);
        } catch (Exception ignored) {
        }
        trackEventWithJson("myEmoticons_Emo_click_count", props, "我的表情包弹窗-表情包-点击量");
    }

    // ================================================================
    //  聊天气泡 / 头像框
    // ================================================================

    public static void reportChatBubbleListPageView(int bubbleCount) {
        // One number property: chatBubble_count is the caller's count as given.
        JSONObject props = new JSONObject();
        try {
            props.put("chatBubble_count", bubbleCount);
        } catch (Exception ignored) {
        }
        trackEventWithJson("personal_account_myChatBubble_pageview_count", props, "个人中心-账号信息-我的聊天气泡浮层-浏览量");
    }

    public static void reportChatBubbleDressClick(int bubbleId, String bubbleName) {
        JSONObject props = new JSONObject();
        try {
            props.put("chatBubble_ID", bubbleId);
            props.put("chatBubble_name", bubbleName);
        } catch (Exception ignored) {
        }
        trackEventWithJson("personal_account_myChatBubble_dress_click_count", props, "个人中心-账号信息-我的聊天气泡浮层-装扮-点击量");
    }

    public static void reportChatBubbleTakeOffClick(int bubbleId, String bubbleName) {
        // Take-off shares its keys with the dress event, so the two are told apart only by the
        // event name.
        JSONObject props = new JSONObject();
        try {
            props.put("chatBubble_ID", bubbleId);
            props.put("chatBubble_name", bubbleName);
        } catch (Exception ignored) {
        }
        trackEventWithJson("personal_account_myChatBubble_takeoff_click_count", props, "个人中心-账号信息-我的聊天气泡浮层-取消装扮-点击量");
    }

    /**
     * Overloaded by reportFrameDressClick(int) further down, which sends a different event
     * carrying only frame_dress_status.
     */
    public static void reportFrameDressClick(int frameId, String frameName) {
        JSONObject props = new JSONObject();
        try {
            props.put("frame_ID", frameId);
            props.put("frame_name", frameName);
        } catch (Exception ignored) {
        }
        trackEventWithJson("personal_account_myframe_dress_click_count", props, "个人中心-账号信息-我的头像框浮层-装扮-点击量");
    }

    // ================================================================
    //  消息中心
    // ================================================================

    public static void reportMessageTypeClick(int messageType) {
        // message_type is the caller's int, stored as given. reportMessageContentClick pairs the
        // same key with a message_id.
        JSONObject props = new JSONObject();
        try {
            props.put("message_type", messageType);
        } catch (Exception ignored) {
        }
        trackEventWithJson("message_type_page_click_count", props, "消息中心-消息类型-点击量");
    }

    // ================================================================
    //  小游戏福利
    // ================================================================

    public static void reportMiniGameWelfareDownloadClick(int gameId) {
        // gameId is stored as a number. popupType in the next method is likewise sent as a plain
        // int.
        JSONObject props = new JSONObject();
        try {
            props.put("game_ID", gameId);
        } catch (Exception ignored) {
        }
        trackEventWithJson("minigam_welfare_popup_dowm_butt_click", props, "小游戏-福利弹窗-下载按钮点击数");
    }

    public static void reportMiniGameWelfarePopupView(int popupType) {
        JSONObject props = new JSONObject();
        try {
            props.put("popup_type", popupType);
        } catch (Exception ignored) {
        }
        trackEventWithJson("minigam_welfare_popup_views", props, "小游戏-福利弹窗-浏览量");
    }

    // ================================================================
    //  专题页
    // ================================================================

    public static void reportTopicGameClick(int gameId, String gameName,
                                             String topicId, String topicName) {
        // gameId goes in as a number and topicId as a string. topicPageView and
        // reportTopicShareClick put topic_ID as a number, so the key's type depends on the event.
        JSONObject props = new JSONObject();
        try {
            props.put("game_ID", gameId);
            props.put("game_name", gameName);
            props.put("topic_ID", topicId);
            props.put("topic_name", topicName);
        } catch (Exception ignored) {
        }
        trackEventWithJson("topicpage_game_click_count", props, "专题页-具体游戏-点击数");
    }

    // ================================================================
    //  H5 游戏
    // ================================================================

    public static void reportFloatingBallClick() {
        // An empty JSONObject is passed instead of calling trackEvent, so this event is tracked
        // with a payload that logs as {}. The overload that takes a String id sends a different
        // event.
        trackEventWithJson("h5game_floatingBall_click_count", new JSONObject(), "H5游戏-全局悬浮球-点击量");
    }

    // ================================================================
    //  游戏详情页 - 更多入口弹窗
    // ================================================================

    public static void reportMoreEntrancePopupView(String gameId, String gameName) {
        // buildGameInfo puts both values as strings under game_ID and game_name.
        trackEventWithJson("detailspage_more_popup_view_count",
                buildGameInfo(gameId, gameName), "游戏详情页-更多入口弹窗-浏览量");
    }

    // ================================================================
    //  账号与安全
    // ================================================================

    public static void reportLogoutClick() {
        trackEvent("security_logout_click_count", "账号与安全-注销账号-点击数");
    }

    /**
     * GrowingIO埋点上报工具
     */

    public static void myEmoticonsAddClick(String imId, String imName, boolean hasData) {
        // data_status is 1 when hasData is true and 0 otherwise. The group identity comes from the
        // caller, and sourceType is added after it.
        JSONObject json = new JSONObject();
        try {
            json.put("data_status", hasData ? 1 : 0);
            putImInfo(json, imId, imName);
            addSourceType(json);
        } catch (Exception e) {}
        trackEventWithJson("myEmoticons_add_click_count", json,
                "\u6211\u7684\u8868\u60c5\u5305\u5f39\u7a97-\u6dfb\u52a0\u81ea\u5b9a\u4e49\u8868\u60c5-\u70b9\u51fb\u91cf");
    }

    /**
     * frame_count is the caller's count. The bubble list view sends its count under
     * chatBubble_count instead.
     */
    public static void personalMyFrameView(int frameCount) {
        JSONObject json = new JSONObject();
        try {
            json.put("frame_count", frameCount);
        } catch (Exception e) {}
        trackEventWithJson("personal_account_myframe_pageview_count", json,
                "\u4e2a\u4eba\u4e2d\u5fc3-\u8d26\u53f7\u4fe1\u606f-\u6211\u7684\u5934\u50cf\u6846\u6d6e\u5c42-\u6d4f\u89c8\u91cf");
    }

    public static void securityPermissionSettingClick() {
        // A bare event; no properties are attached.
        trackEvent("security_permissionSetting_click_count",
                "\u8d26\u53f7\u4e0e\u5b89\u5168-\u7cfb\u7edf\u6743\u9650\u8bbe\u7f6e-\u70b9\u51fb\u6570");
    }

    /**
     * Content card and game fields, then sourceType. The collect, cancel-collect, more and
     * effective-reading events build exactly the same payload and differ only in event name.
     */
    public static void baikeContentBackClick(String contentId, String contentName, int gameId, String gameName) {
        JSONObject json = new JSONObject();
        try {
            json.put("contentcard_id", contentId);
            json.put("contentcard_name", contentName);
            json.put("game_ID", gameId);
            json.put("game_name", gameName);
            addSourceType(json);
        } catch (Exception e) {}
        trackEventWithJson("baike_contentPage_cancel_click_count", json,
                "\u767e\u79d1-\u5185\u5bb9\u8be6\u60c5-\u8fd4\u56de-\u70b9\u51fb\u91cf");
    }

    public static void detailsOnlineBenefitsAllClick(int gameId, String gameName) {
        // The int id is turned into a string by concatenation, so 42 becomes "42". game_ID is
        // therefore a JSON string here, while methods that put gameId directly send a number.
        trackEventWithJson("detailspage_online_benefits_all_button_click", buildGameInfo("" + gameId, gameName),
                "\u6e38\u620f\u8be6\u60c5\u9875-\u4e0a\u7ebf\u798f\u5229-\u5c55\u5f00\u70b9\u51fb\u6570");
    }

    public static void h5FloatingBallCloseClick() {
        // Tracked with an empty object, like the floating-ball click, rather than through
        // trackEvent.
        trackEventWithJson("h5game_floatingBall_close_click_count", new JSONObject(),
                "H5\u6e38\u620f-\u5168\u5c40\u60ac\u6d6e\u7403-\u5173\u95ed-\u70b9\u51fb\u91cf");
    }

    public static void redEnvelopePopupCloseClick(RedEnvelopeBean redEnvelopeInfo) {
        // The payload is buildRedEnvelopeJson alone, so a null envelope throws out of that builder
        // before anything is tracked.
        trackEventWithJson("im_RedEnvelope_popups_close_click_count", buildRedEnvelopeJson(redEnvelopeInfo),
                "\u6e38\u620f\u7fa4\u804a-\u7ea2\u5305\u5f39\u7a97-\u5173\u95ed-\u70b9\u51fb\u91cf");
    }

    public static void imGroupSettingNicknameClick(String imId, String imName) {
        // The nickname settings click sends just the group pair supplied by the caller.
        JSONObject json = new JSONObject();
        try {
            json.put("im_ID", imId);
            json.put("im_name", imName);
        } catch (Exception e) {}
        trackEventWithJson("im_group_setting_nickname_click_count", json,
                "\u6e38\u620f\u7fa4\u804a-\u7fa4\u8bbe\u7f6e-\u6211\u5728\u672c\u7fa4\u7684\u6635\u79f0-\u70b9\u51fb\u91cf");
    }

    public static void imVisitorPopupClick(String imId, String imName, int popupType) {
        // popupType is an int written under visitor_popup_type.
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
        // timeoutCount is a string here. login_jupm_type keeps its spelling because
        // reportLoginVerificationQuickButtonClick writes the same key, and both events have to
        // match.
        JSONObject json = new JSONObject();
        try {
            json.put("timeout_count", timeoutCount);
            json.put("login_jupm_type", jumpType);
        } catch (Exception e) {}
        trackEventWithJson("login_authentication_timeout_count", json, "\u4e00\u952e\u767b\u5f55-\u8d85\u65f6\u8df3\u8f6c");
    }

    public static void myEmoticonsNetworkPicClick(String imId, String imName) {
        // Group pair plus sourceType; there is no picture data in this payload.
        JSONObject json = new JSONObject();
        try {
            putImInfo(json, imId, imName);
            addSourceType(json);
        } catch (Exception e) {}
        trackEventWithJson("myEmoticons_networkpic_click_count", json,
                "\u6211\u7684\u8868\u60c5\u5305\u5f39\u7a97-\u67e5\u770b\u7f51\u7edc\u70ed\u56fe-\u70b9\u51fb\u91cf");
    }

    public static void personalMyFrameTakeOffClick(int frameId, String frameName) {
        // Frame take-off mirrors the frame dress event: frame_ID and frame_name as given.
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
            addSourceType(json);
        } catch (Exception e) {}
        trackEventWithJson("baike_contentPage_cancel_collect_click_count", json,
                "\u767e\u79d1-\u5185\u5bb9\u8be6\u60c5-\u53d6\u6d88\u6536\u85cf-\u70b9\u51fb\u91cf");
    }

    /**
     * 游戏详情页-开服入口-点击数
     */
    public static void reportPersonalTabClick(int gameId, String gameName, boolean isSelected) {
        // The event sent is personal_tab_click_count, the same name that the String overload
        // further down sends with a different key, personal_tab. detailspage_tick_type is 1 when
        // selected and 2 when not.
        JSONObject json = new JSONObject();
        try {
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
        // Another empty-object event for the H5 floating ball, here the view.
        trackEventWithJson("h5game_floatingBall_count", new JSONObject(),
                "H5\u6e38\u620f-\u5168\u5c40\u60ac\u6d6e\u7403-\u6d4f\u89c8\u91cf");
    }

    public static void redEnvelopePopupDetailsClick(RedEnvelopeBean redEnvelopeInfo) {
        // Same builder as the close and grab events, so a null envelope throws here too.
        trackEventWithJson("im_RedEnvelope_popups_details_click_count", buildRedEnvelopeJson(redEnvelopeInfo),
                "\u6e38\u620f\u7fa4\u804a-\u7ea2\u5305\u5f39\u7a97-\u67e5\u770b\u9886\u53d6\u660e\u7ec6-\u70b9\u51fb\u91cf");
    }

    public static void imGroupSettingView(String imId, String imName) {
        // The group settings page view sends just im_ID and im_name.
        JSONObject json = new JSONObject();
        try {
            json.put("im_ID", imId);
            json.put("im_name", imName);
        } catch (Exception e) {}
        trackEventWithJson("im_group_setting_pageview_count", json, "\u6e38\u620f\u7fa4\u804a-\u7fa4\u8bbe\u7f6e-\u6d4f\u89c8\u91cf");
    }

    public static void imListDetailsClick(String imName, String imId, int messageType, int messageCount, String promptType) {
        // messageType and messageCount are numbers and promptType is a string. reportMyImClick
        // sends the same three keys without the group fields.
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
        // All four values come from the caller. buildAdData fills the same startpage_name,
        // startpage_ID and pageskip_type keys from an ADData for the splash events.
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
        // emoticon_id first, then the caller's group pair and sourceType. The delete and top
        // actions further down build the same payload.
        JSONObject json = new JSONObject();
        try {
            json.put("emoticon_id", emoticonId);
            putImInfo(json, imId, imName);
            addSourceType(json);
        } catch (Exception e) {}
        trackEventWithJson("myEmoticons_pressEmo_click_count", json,
                "\u6211\u7684\u8868\u60c5\u5305\u5f39\u7a97-\u957f\u6309\u8868\u60c5\u5305-\u70b9\u51fb\u91cf");
    }

    public static void personalPlayingGameSwitchClick(boolean isOn) {
        // Same inverted switch convention: isOn true sends 0 and false sends 1.
        JSONObject json = new JSONObject();
        try {
            json.put("switch_result", isOn ? 0 : 1);
        } catch (Exception e) {}
        trackEventWithJson("personal_account_playingGame_switch_click", json,
                "\u4e2a\u4eba\u4e2d\u5fc3-\u8d26\u53f7\u4fe1\u606f-\u5728\u73a9\u7684\u6e38\u620f\u5f00\u5173-\u70b9\u51fb\u6570");
    }

    public static void setPageName(Activity activity, String pageName) {
        // Sets a GrowingIO page variable for the activity instead of tracking an event. An
        // exception from the SDK call is swallowed along with JSON errors, because the call sits
        // inside the try.
        JSONObject json = new JSONObject();
        try {
            json.put("page_name", pageName);
            AbstractGrowingIO.getInstance().setPageVariable(activity, json);
        } catch (Exception e) {}
    }

    public static void baikeContentCollectClick(String contentId, String contentName, int gameId, String gameName) {
        // Same content-card and game payload as the back-click event.
        JSONObject json = new JSONObject();
        try {
            json.put("contentcard_id", contentId);
            json.put("contentcard_name", contentName);
            json.put("game_ID", gameId);
            json.put("game_name", gameName);
            addSourceType(json);
        } catch (Exception e) {}
        trackEventWithJson("baike_contentPage_collect_click_count", json,
                "\u767e\u79d1-\u5185\u5bb9\u8be6\u60c5-\u6536\u85cf-\u70b9\u51fb\u91cf");
    }

    public static void detailsPlayVideo10s(Integer gameId, String gameName) {
        // gameId is an Integer, so put resolves to the Object overload. A null id removes
        // page_game_ID from the payload rather than throwing.
        JSONObject json = new JSONObject();
        try {
            json.put("page_game_ID", gameId);
            json.put("game_name", gameName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        trackEventWithJson("detailspage_playvideo_10s_count", json,
                "\u6e38\u620f\u8be6\u60c5\u9875-\u6e38\u620f\u89c6\u989110s-\u64ad\u653e\u91cf");
    }

    public static void h5RightCornerCloseClick(int gameId, String gameName) {
        // game_ID is the string form of the int, produced inside buildGameInfo.
        trackEventWithJson("h5game_rightCorner_close_count", buildGameInfo("" + gameId, gameName),
                "H5\u6e38\u620f-\u6e38\u620f\u53f3\u4e0a\u89d2-\u5173\u95ed\u6309\u94ae-\u70b9\u51fb\u91cf");
    }

    public static void redEnvelopePopupGrabClick(RedEnvelopeBean redEnvelopeInfo, Boolean received) {
        // received is unboxed with booleanValue(), so a null Boolean throws a
        // NullPointerException, which this JSONException catch does not cover.
        JSONObject json = buildRedEnvelopeJson(redEnvelopeInfo);
        try {
            json.put("get_red_envelope", received.booleanValue() ? 1 : 0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        trackEventWithJson("im_RedEnvelope_popups_grab_click_count", json,
                "\u6e38\u620f\u7fa4\u804a-\u7ea2\u5305\u5f39\u7a97-\u62a2-\u70b9\u51fb\u91cf");
    }

    public static void imGroupSettingUnansweredClick(String imId, String imName, boolean isOn) {
        // Same inverted switch convention as the do-not-disturb switch.
        JSONObject json = new JSONObject();
        try {
            json.put("im_ID", imId);
            json.put("im_name", imName);
            json.put("switch_result", isOn ? 0 : 1);
        } catch (Exception e) {}
        trackEventWithJson("im_group_setting_unanswered_click_count", json,
                "\u6e38\u620f\u7fa4\u804a-\u7fa4\u8bbe\u7f6e-\u663e\u793a\u5f85\u89e3\u7b54\u6d88\u606f-\u70b9\u51fb\u91cf");
    }

    public static void imListView(int joinGroupType, int groupCount) {
        // Both counts are caller ints stored as given.
        JSONObject json = new JSONObject();
        try {
            json.put("joingroup_type", joinGroupType);
            json.put("group_count", groupCount);
        } catch (Exception e) {}
        trackEventWithJson("imlist_pageview_count", json, "\u7fa4\u804a\u5217\u8868-\u6d4f\u89c8\u6570");
    }

    public static void loginAuthSpendTime(long spendMillis) {
        // spendtime_count keeps the raw milliseconds. The label stored next to it sorts them into
        // half-second buckets between 1 s and 8 s, with one bucket below 1 s and one open bucket
        // from 8 s up.
        JSONObject json = new JSONObject();
        try {
            json.put("spendtime_count", spendMillis);
            // 按 0.5 秒分段统计耗时
            String interval = "";
            // The branches run top-down, so each lower bound is already met by the time it is
            // tested. Every long lands in exactly one branch, so the empty initial value is never
            // what gets sent. Examples: 999 gives the first label, 1000 gives "1-1.5", 2499 gives
            // "2-2.5", 7999 gives "7.5-8", and 8000 or more gives the open label. A negative value
            // falls into the first bucket.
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
        // Same payload as the long-press click; only the event name differs.
        JSONObject json = new JSONObject();
        try {
            json.put("emoticon_id", emoticonId);
            putImInfo(json, imId, imName);
            addSourceType(json);
        } catch (Exception e) {}
        trackEventWithJson("myEmoticons_pressEmo_delete_click_count", json,
                "\u6211\u7684\u8868\u60c5\u5305\u5f39\u7a97-\u957f\u6309\u8868\u60c5\u5305-\u5220\u9664-\u70b9\u51fb\u91cf");
    }

    public static void personalSexClick(int fillInStatus) {
        // fill_in_status is the caller's int. trackBirthdayClick uses the same key.
        JSONObject json = new JSONObject();
        try {
            json.put("fill_in_status", fillInStatus);
        } catch (Exception e) {}
        trackEventWithJson("personal_account_sex_click_count", json,
                "\u4e2a\u4eba\u4e2d\u5fc3-\u8d26\u53f7\u4fe1\u606f-\u6027\u522b-\u70b9\u51fb\u91cf");
    }

    public static void setGamePageVariable(Activity activity, String pageName, int gameId, String gameName) {
        // Like setPageName but also records the game. The keys are page_game_ID and
        // page_game_name, which are separate from the game_ID used by events.
        JSONObject json = new JSONObject();
        try {
            json.put("page_name", pageName);
            json.put("page_game_ID", gameId);
            json.put("page_game_name", gameName);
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
            addSourceType(json);
        } catch (Exception e) {}
        trackEventWithJson("baike_contentPage_effectiveReading_view", json,
                "\u767e\u79d1-\u5185\u5bb9\u8be6\u60c5-\u6709\u6548\u9605\u8bfb\u91cf");
    }

    public static void detailsPlayVideoHalf(Integer gameId, String gameName) {
        // Same Integer handling as the 10 s event: a null gameId simply drops page_game_ID.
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
        trackEventWithJson("h5game_rightCorner_reduce_count", buildGameInfo("" + gameId, gameName),
                "H5\u6e38\u620f-\u6e38\u620f\u53f3\u4e0a\u89d2-\u6536\u8d77\u6309\u94ae-\u70b9\u51fb\u91cf");
    }

    public static void redEnvelopePopupView(RedEnvelopeBean redEnvelopeInfo) {
        // Starts from buildRedEnvelopeJson, then adds where the popup was opened from, and
        // show_game: 0 when getImGoodGameVo() is null, 1 otherwise. The bean is read in both
        // places, so it must be non-null.
        JSONObject json = buildRedEnvelopeJson(redEnvelopeInfo);
        try {
            json.put("red_envelope_popup_source", redEnvelopeInfo.getOpenFormSource());
            json.put("show_game", redEnvelopeInfo.getImGoodGameVo() == null ? 0 : 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        trackEventWithJson("im_RedEnvelope_popups_view", json, "\u6e38\u620f\u7fa4\u804a-\u7ea2\u5305\u5f39\u7a97-\u66dd\u5149\u91cf");
    }

    public static void imGroupUserClick(String imName, String imId, String openId, String nickname, String groupNickname,
                                        boolean authenticated, boolean frameDressed, boolean bubbleDressed) {
        // Each flag maps true to 1 and false to 2. The bubble line uses a negated test, but the
        // result is the same.
        JSONObject json = new JSONObject();
        try {
            json.put("im_name", imName);
            json.put("im_ID", imId);
            json.put("user_openID", openId);
            json.put("user_nickname", nickname);
            json.put("group_user_nickname", groupNickname);
            json.put("authenticate_status", authenticated ? 1 : 2);
            json.put("frame_dress_status", frameDressed ? 1 : 2);
            json.put("chatBubble_dress_status", !bubbleDressed ? 2 : 1);
        } catch (Exception e) {}
        trackEventWithJson("im_group_uesr_click_count", json, "\u6e38\u620f\u7fa4\u804a-\u7528\u6237\u4fe1\u606f-\u70b9\u51fb\u91cf");
    }

    public static void bookingGameCloseClick(GameInfoResult.DataBean gameInfoBean) {
        // buildGameBeanInfo catches any exception, so a null bean sends the event with an empty
        // payload.
        trackEventWithJson("index_bookingGame_bookingClose_click", buildGameBeanInfo(gameInfoBean),
                "\u9996\u9875-\u9884\u7ea6\u699c-\u9884\u7ea6\u6210\u529f\u5f39\u7a97-\u5173\u95ed\u6309\u94ae");
    }

    public static void topicPageView(int topicType, int topicId, String topicName) {
        // topicId is an int here, while reportTopicGameClick passes it as a string.
        JSONObject json = new JSONObject();
        try {
            json.put("topic_type", topicType);
            json.put("topic_ID", topicId);
            json.put("topic_name", topicName);
        } catch (Exception e) {}
        trackEventWithJson("topicpage_pageview_count", json, "\u4e13\u9898\u9875-\u6d4f\u89c8\u91cf");
    }

    public static void myEmoticonsPressTopClick(String imId, String imName, int emoticonId) {
        // Pin action on a long-pressed emoticon, with the same payload as the press and delete
        // events.
        JSONObject json = new JSONObject();
        try {
            json.put("emoticon_id", emoticonId);
            putImInfo(json, imId, imName);
            addSourceType(json);
        } catch (Exception e) {}
        trackEventWithJson("myEmoticons_pressEmo_top_click_count", json,
                "\u6211\u7684\u8868\u60c5\u5305\u5f39\u7a97-\u957f\u6309\u8868\u60c5\u5305-\u7f6e\u9876-\u70b9\u51fb\u91cf");
    }

    /**
     * 个人资料卡片浮层-用户标签-点击量
     */
    public static void reportProfileCardClick(Triple<Integer, Integer, String> profileTitleLabel) {
        // buildTitleLabelJson shifts the second element by one before sending. A null triple gives
        // an empty payload.
        trackEventWithJson("personal_information_card_click_count", buildTitleLabelJson(profileTitleLabel),
                "\u4e2a\u4eba\u8d44\u6599\u5361\u7247\u6d6e\u5c42-\u7528\u6237\u6807\u7b7e-\u70b9\u51fb\u91cf");
    }

    public static void setGroupPageVariable(Activity activity, String pageName, String groupId, String groupName) {
        // Group variant of setPageName: page_group_ID and page_group_name are set as page
        // variables on the activity.
        JSONObject json = new JSONObject();
        try {
            json.put("page_name", pageName);
            json.put("page_group_ID", groupId);
            json.put("page_group_name", groupName);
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
            addSourceType(json);
        } catch (Exception e) {}
        trackEventWithJson("baike_contentPage_more_click_count", json,
                "\u767e\u79d1-\u5185\u5bb9\u8be6\u60c5-\u66f4\u591a-\u70b9\u51fb\u91cf");
    }

    public static void detailsPublicityMaterialsView(Integer materialsType, Integer gameId, String gameName) {
        // Any of the three values may be a null Integer or a null string, and each null just
        // leaves its key out.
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
        // game_pack_type is fixed at 2 for this H5 start, while reportSmallGameStartClick sends 3
        // for the same key. im_user_status is 1 when logged out and 2 when logged in. Only
        // JSONException is caught, so anything else thrown while these values are gathered escapes
        // before the event is sent.
        JSONObject json = new JSONObject();
        try {
            json.put("game_ID", gameId);
            json.put("game_name", gameName);
            json.put("game_pack_type", 2);
            json.put("im_user_status", !UserManager.Companion.getInstance().isLogin() ? 1 : 2);
            json.put("download_link_result", downloadLinkResult);
            json.put("load_source_current", loadSource);
            json.put("network_env", NetworkUtils.getNetworkType(BTApp.getContext()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        trackEventWithJson("h5game_startGame_click_count", json, "H5\u6e38\u620f-\u76f4\u63a5\u73a9-\u6309\u94ae-\u70b9\u51fb\u91cf");
    }

    /**
     * 各事件记录类
     */

    public static void reportRedEnvelopePutAwayClick(String imId, String imName, int envelopeType, int envelopeId, String subEnvelopeId) {
        // addImInfo writes the group pair first, then the envelope type, the int id and the string
        // sub-id. The receive and remind events further down build the identical payload.
        JSONObject json = new JSONObject();
        try {
            addImInfo(imId, imName, json);
            json.put("red_envelope_type", envelopeType);
            json.put("red_envelope_id", envelopeId);
            json.put("rsub_ed_envelope_id", subEnvelopeId);
        } catch (Exception e) {
        }
        trackEventWithJson("im_RedEnvelope_putaway_click_count", json,
                "\u6e38\u620f\u7fa4\u804a-\u7ea2\u5305-\u6536\u8d77-\u70b9\u51fb\u91cf");
    }

    public static void reportGroupWelfareCancelClick(String giftId) {
        // The gift id is a string under game_gift_ID. The copy and page-view events share this
        // payload.
        JSONObject json = new JSONObject();
        try {
            json.put("game_gift_ID", giftId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        trackEventWithJson("im_groupwelfare_cancel_click_count", json,
                "\u6e38\u620f\u7fa4\u804a-\u5165\u7fa4\u793c\u5305-\u53d6\u6d88\u6309\u94ae-\u70b9\u51fb\u6570");
    }

    public static void reportBookingGameConfirmClick(GameInfoResult.DataBean bean) {
        trackEventWithJson("index_bookingGame_bookingSure_click", buildGameBeanInfo(bean),
                "\u9996\u9875-\u9884\u7ea6\u699c-\u9884\u7ea6\u6210\u529f\u5f39\u7a97-\u786e\u5b9a\u6309\u94ae");
    }

    public static void reportSearchHotGameClick(int gameId, String gameName, int position) {
        // position is stored under search_hotgame exactly as the caller passes it.
        JSONObject json = new JSONObject();
        try {
            json.put("game_ID", gameId);
            json.put("game_name", gameName);
            json.put("search_hotgame", position);
        } catch (Exception e) {
        }
        trackEventWithJson("search_hotgame_click_count", json,
                "\u641c\u7d22-\u641c\u7d22\u9875-\u70ed\u95e8\u641c\u7d22-\u70b9\u51fb\u6570");
    }

    public static void reportMyEmoticonsView(String imId, String imName, boolean hasData) {
        // Same data_status 1/0 rule and group pair as myEmoticonsAddClick.
        JSONObject json = new JSONObject();
        try {
            json.put("data_status", hasData ? 1 : 0);
            putImInfo(json, imId, imName);
            addSourceType(json);
        } catch (Exception e) {
        }
        trackEventWithJson("myEmoticons_view", json, "\u6211\u7684\u8868\u60c5\u5305\u5f39\u7a97-\u66dd\u5149\u91cf");
    }

    public static void reportProfileCardView(Triple<Integer, Integer, String> triple) {
        // The triple is passed unchanged to buildTitleLabelJson, which decides which element maps
        // to which key.
        trackEventWithJson("personal_information_card_view", buildTitleLabelJson(triple),
                "\u4e2a\u4eba\u8d44\u6599\u5361\u7247\u6d6e\u5c42-\u66dd\u5149\u91cf");
    }

    /**
     * 设置页面级变量 page_name
     */
    public static void setPageName(Fragment fragment, String pageName) {
        // Fragment overload of setPageName with the same single page_name variable; GrowingIO is
        // handed the fragment instead of the activity.
        JSONObject json = new JSONObject();
        try {
            json.put("page_name", pageName);
            AbstractGrowingIO.getInstance().setPageVariable(fragment, json);
        } catch (Exception e) {
        }
    }

    public static void reportBaikeContentShareResult(String baikeId, String baikeName, String contentCardId, String contentCardName, int gameId, String gameName, String shareResult) {
        // buildGameJson is called outside the try. Anything it throws is not caught here, so the
        // event is not sent. The same holds for buildGameInfo, buildGameBeanInfo and
        // buildTitleLabelJson in the other methods.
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
        // game_ID here is the caller's string. game_name is written first, though key order in a
        // JSONObject carries no meaning.
        JSONObject json = new JSONObject();
        try {
            json.put("game_name", gameName);
            json.put("game_ID", gameId);
        } catch (Exception e) {
        }
        trackEventWithJson("detailspage_readcomment_all_button_click_count", json,
                "\u6e38\u620f\u8be6\u60c5\u9875-\u8bfb\u8bc4\u4ef7-\u67e5\u770b\u5168\u90e8-\u70b9\u51fb\u6570");
    }

    public static void reportH5GameStart(int gameId, String gameName, int gameType) {
        // Built from buildGameInfo with the id turned into a string, then network_env from
        // NetworkUtils at call time.
        JSONObject json = buildGameInfo("" + gameId, gameName);
        try {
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
        // game_ID is an int here, while the read-comment events take the id as a string.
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
        trackEvent("personal_mycommunity_click_count", "\u4e2a\u4eba\u4e2d\u5fc3-\u6211\u7684\u793e\u533a-\u70b9\u51fb\u91cf");
    }

    public static void reportShareActionSheetView(int shareContentType, String shareContent) {
        // Share events carry share_content_type as a number and share_content as a string. The
        // confirm, fail and success events add the group pair to the same two keys.
        JSONObject json = new JSONObject();
        try {
            json.put("share_content_type", shareContentType);
            json.put("share_content", shareContent);
        } catch (Exception e) {
        }
        trackEventWithJson("share_actionsheet_pageview_count", json, "\u5206\u4eab\u6d6e\u5c42-\u6d4f\u89c8\u91cf");
    }

    public static void reportBaikeContentShareMessageClick(String baikeId, String baikeName, String contentCardId, String contentCardName, int gameId, String gameName) {
        // buildGameJson stores baikeId under im_ID and baikeName under im_name before the game
        // fields; the content card keys are added afterwards.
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
        // tabName is a string here but an int in reportDetailTabClick under the same game_tab_name
        // key.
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
        // The home single-game events all carry game_ID, game_name, game_pack_type and, for most,
        // popup_type, each straight from the caller.
        JSONObject json = new JSONObject();
        try {
            json.put("game_ID", gameId);
            json.put("game_name", gameName);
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
        // A single count property. reportRechargePayClick sends the same recharge_count key
        // together with a pay type.
        JSONObject json = new JSONObject();
        try {
            json.put("recharge_count", rechargeCount);
        } catch (Exception e) {
        }
        trackEventWithJson("moneyrecharge_recharge_count_button_click_count", json,
                "\u5e73\u53f0\u5e01\u5145\u503c-\u5145\u503c\u6570\u91cf-\u70b9\u51fb\u6570");
    }

    public static void reportMyGamePlayingClick(String gameName, int gameId, String function) {
        // gameName comes first in the signature and gameId second, the reverse of the key order
        // used by most game events.
        JSONObject json = new JSONObject();
        try {
            json.put("game_ID", gameId);
            json.put("game_name", gameName);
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
            // addSourceType runs after the card and game fields. A put with a key already present
            // replaces the earlier value, so any key it shares with them wins.
            addSourceType(json);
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
        // Group pair only. Errors are printed here rather than dropped silently.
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
        // classify_ID and classify_name come from the caller, and position goes under
        // search_hotclassify.
        JSONObject json = new JSONObject();
        try {
            json.put("classify_ID", classifyId);
            json.put("classify_name", classifyName);
            json.put("search_hotclassify", position);
        } catch (Exception e) {
        }
        trackEventWithJson("search_hotclassify_click_count", json,
                "\u641c\u7d22-\u641c\u7d22\u9875-\u70ed\u95e8\u6e38\u620f\u5206\u7c7b-\u70b9\u51fb\u6570");
    }

    public static void reportMyGamePlayingView(String gameName, int gameId, String function) {
        // Same three keys as the playing click, sent as the exposure event.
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
        // gameName comes before gameId in the signature.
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
        // The whole payload comes from buildGameJson: baikeId under im_ID, baikeName under
        // im_name, plus the game fields.
        trackEventWithJson("baike_tc_cancel_click_count", buildGameJson(baikeId, baikeName, gameId, gameName),
                "\u767e\u79d1\u63a8\u9001\u5f39\u7a97-\u5173\u95edbutton-\u70b9\u51fb\u91cf");
    }

    public static void reportDetailRebateTabClick() {
        trackEvent("detailspage_rebatepage_tab_click_count",
                "\u6e38\u620f\u8be6\u60c5\u9875-\u798f\u5229\u9875-\u6807\u7b7etab-\u70b9\u51fb\u91cf");
    }

    public static void reportHomeDetailDeliveryH5Open(int gameId, String h5PageName, int h5Type) {
        JSONObject json = new JSONObject();
        try {
            json.put("game_ID", gameId);
            json.put("promote_H5_page_name", h5PageName);
            json.put("promote_H5_type", h5Type);
        } catch (Exception e) {
        }
        trackEventWithJson("home_Details_DeliveryH5_open_count", json,
                "\u9996\u9875-\u5355\u6e38\u620f-\u6295\u653e\u6307\u5b9aH5-\u8bf7\u6c42\u6253\u5f00\u91cf");
    }

    public static void reportRedEnvelopeRemindPopupClick(String imId, String imName, int envelopeId, String subEnvelopeId, boolean remind) {
        // remind_result is 1 when remind is true and 0 when it is false. No envelope type is sent
        // for this popup.
        JSONObject json = new JSONObject();
        try {
            addImInfo(imId, imName, json);
            json.put("red_envelope_id", envelopeId);
            json.put("rsub_ed_envelope_id", subEnvelopeId);
            json.put("remind_result", remind ? 1 : 0);
        } catch (Exception e) {
        }
        trackEventWithJson("im_RedEnvelope_remind_popup_click_count", json,
                "\u6e38\u620f\u7fa4\u804a-\u7ea2\u5305-\u5f00\u62a2\u63d0\u9192\u786e\u8ba4\u5f39\u7a97-\u70b9\u51fb\u91cf");
    }

    public static void reportImInputEmojiIconClick(String imId, String imName, boolean hasRedDot) {
        // red_dot is 1 or 0; the group pair and sourceType follow.
        JSONObject json = new JSONObject();
        try {
            json.put("red_dot", hasRedDot ? 1 : 0);
            putImInfo(json, imId, imName);
            addSourceType(json);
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
        // position is written under detailspage_relategame_place.
        JSONObject json = new JSONObject();
        try {
            json.put("game_ID", gameId);
            json.put("game_name", gameName);
            json.put("detailspage_relategame_place", position);
        } catch (Exception e) {
        }
        trackEventWithJson("detailspage_relategame_button_click_count", json,
                "\u6e38\u620f\u8be6\u60c5\u9875-\u76f8\u5173\u6e38\u620f-\u70b9\u51fb\u6570");
    }

    public static void reportNetworkPicAddClick(String imId, String imName, int picTypeId, int emoticonId, boolean added) {
        // add_status is 1 when added and 0 otherwise; picTypeId and emoticonId are stored as
        // given.
        JSONObject json = new JSONObject();
        try {
            json.put("networkpicType_id", picTypeId);
            json.put("add_status", added ? 1 : 0);
            json.put("emoticon_id", emoticonId);
            putImInfo(json, imId, imName);
            addSourceType(json);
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
            json.put("Cancelreservation_type", confirmed ? 1 : 2);
        } catch (Exception e) {
        }
        trackEventWithJson("personal_mygame_reserveame_cancel_click_count", json,
                "\u4e2a\u4eba\u4e2d\u5fc3-\u6211\u7684\u6e38\u620f-\u9884\u7ea6\u6e38\u620f-\u53d6\u6d88\u9884\u7ea6\u5f39\u7a97-\u70b9\u51fb\u6570");
    }

    public static void reportShareImConfirmView(String imId, String imName, int shareContentType, String shareContent) {
        JSONObject json = new JSONObject();
        try {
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
        // contentCardId is an int in this method but a String in the share methods, so the same
        // contentcard_id key carries a number or a string depending on the event.
        JSONObject json = buildGameJson(baikeId, baikeName, gameId, gameName);
        try {
            json.put("contentcard_id", contentCardId);
            json.put("contentcard_name", contentCardName);
        } catch (Exception e) {
        }
        trackEventWithJson("baike_tc_click_count", json, "\u767e\u79d1\u63a8\u9001\u5f39\u7a97-\u70b9\u51fb\u91cf");
    }

    public static void reportDetailReplyReleaseClick(String gameId, String gameName, int publicationType, int publicationId, int picCount, String evaluateId, int publishStatus, boolean hasEmoji, String emojiId) {
        // The publication fields go in as given. emoji is 1 or 0 from hasEmoji, and emoji_id is
        // stored even when hasEmoji is false.
        JSONObject json = new JSONObject();
        try {
            json.put("game_name", gameName);
            json.put("game_ID", gameId);
            json.put("Publication_type", publicationType);
            json.put("publication_id", publicationId);
            json.put("pic_count", picCount);
            json.put("evaluate_id", evaluateId);
            json.put("publish_status", publishStatus);
            json.put("emoji", hasEmoji ? 1 : 0);
            json.put("emoji_id", emojiId);
        } catch (Exception e) {
        }
        trackEventWithJson("detailspage_reply_release_button_click_count", json,
                "\u6e38\u620f\u8be6\u60c5\u9875-\u8bc4\u4ef7\u56de\u590d-\u53d1\u8868-\u70b9\u51fb\u6570");
    }

    /**
     * 单游戏投放H5成功打开
     */

    public static void reportH5DeliverySuccess(int gameId,
                                               String promoteH5PageName,
                                               String pageName,
                                               int promoteH5Type){
        // page_name here is an event property, not the GrowingIO page variable that setPageName
        // sets.
        JSONObject params = new JSONObject();
        try {
            params.put("game_ID",gameId);
            params.put("promote_H5_page_name",promoteH5PageName);
            params.put("page_name",pageName);
            params.put("promote_H5_type",promoteH5Type);
        }catch (Exception e){

        }
        trackEventWithJson("home_Details_Details_DeliveryH5_success_count",params,
                "首页-单游戏详情-投放指定H5-成功打开量");
    }
    /**
     * 游戏群聊-红包-曝光量
     */

    public static void reportRedEnvelopeExpose(String imName, String imID,
                                               int redEnvelopeType, int redEnvelopeState,
                                               int redEnvelopeID, String redEnvelopedID){
        JSONObject params = new JSONObject();
        try {
            // addImInfo takes the IM id and name before the target object. putImInfo below takes
            // the object first. Keep the argument order of each helper as it is.
            addImInfo(imID, imName, params);
            params.put("red_envelope_type",redEnvelopeType);
            params.put("red_envelope_state",redEnvelopeState);
            params.put("red_envelope_id",redEnvelopeID);
            params.put("rsub_ed_envelope_id",redEnvelopedID);
        }catch (Exception e){

        }
        trackEventWithJson("im_RedEnvelope_view",params,
                "游戏群聊-红包-曝光量");
    }



    /**
     * IM-长按头像艾特-点击数
     */

    public static void reportImAvatarLongPressClick(String imName,
                                                    String imId,
                                                    String senderAccid,
                                                    String senderNickname){
        // sender_ACCID and sender_nickname identify the long-pressed member; the group pair comes
        // from the caller.
        JSONObject params = new JSONObject();
        try {
            params.put("im_name",imName);
            params.put("im_ID",imId);
            params.put("sender_ACCID",senderAccid);
            params.put("sender_nickname",senderNickname);
        }catch (Exception e){

        }
        trackEventWithJson("im_longpress_avatar_count",params,
                "游戏群聊-长按头像艾特-点击数");
    }

    /**
     * 首页-预约榜-游戏下载-安装-点击数
     */
    public static void reportBookingGameInstallClick(GameInfoResult.DataBean dataBean){
        // The payload comes entirely from buildGameBeanInfo for the given bean.
        trackEventWithJson("index_bookingGame_gameInstore_click",
                buildGameBeanInfo(dataBean),
                "首页-预约榜-游戏下载-安装-点击数");
    }

    /**
     * SDK调起中间页状态
     */
    public static void reportSdkMiddlePageStatus(boolean isLogin){
        // The login state is a text label here, not the 1/2 numbers that other events use for
        // login.
        JSONObject json = new JSONObject();

        try {
            json.put("middle_login_status", isLogin ? "是" : "否");
        } catch (Exception e) {

        }

        trackEventWithJson("sdk_middle_status", json, "SDK调起中间页状态");
    }

    /**
     * 网络热图页面：长按查看大图点击量
     *
     */
    public static void reportNetworkPicLargeImageClick(String imName,
                                                       String imId,
                                                       int networkpicTypeId,
                                                       int emoticonId){
        // networkpicType_id and emoticon_id go in before the group pair and sourceType.
        JSONObject params = new JSONObject();
        try {
            params.put("networkpicType_id",networkpicTypeId);
            params.put("emoticon_id",emoticonId);
            putImInfo(params, imId, imName);
            addSourceType(params);
        }catch (Exception ignored){

        }
        trackEventWithJson("networkpic_largerImage_click_count",
                params,
                "网络热图页面-长按查看大图-点击量");
    }

    public static void reportMyGameBookingClick(int mygame_name){
        // The int argument is stored under mygame_name exactly as named.
        JSONObject params = new JSONObject();
        try {
            params.put("mygame_name",mygame_name);
        }catch (Exception ignored){

        }

        trackEventWithJson("personal_mygame_reserveame_click_count",
                params,
                "个人中心-我的游戏-预约游戏-点击量");
    }
    /**
     * 分享到群聊-确认发送弹窗-发送-点击量
     * @param imName
     * @param imID
     * @param shareContentType
     * @param shareContent
     */
    public static void reportShareImConfirmSendClick(String imName, String imID, int shareContentType, String shareContent) {
        JSONObject params = new JSONObject();
        try {
            params.put("im_ID", imID);
            params.put("im_name", imName);
            params.put("share_content_type", shareContentType);
            params.put("share_content", shareContent);
        } catch (Exception e) {

        }
        trackEventWithJson("share_im_confirm_send_click_count", params, "分享到群聊-确认发送弹窗-发送-点击量");
    }
    /**
     * 百科推送弹窗-曝光量
     * @param imId
     * @param imName
     * @param baikeType
     * @param baikeContent
     */
    public static void reportBaikeTcExpose(String imId, String imName, int baikeType, String baikeContent){
        // buildGameJson places imId and imName under the group keys, then baikeType under game_ID
        // and baikeContent under game_name.
        JSONObject params = buildGameJson(imId, imName, baikeType, baikeContent);
        trackEventWithJson("baike_tc_view", params, "百科推送弹窗-曝光量");
    }

    /**
     * 游戏详情页-游戏截图-点击数
     * @param gameId
     * @param gameName
     */
    public static void reportScreenshotClick(Integer gameId, String gameName) {
        // page_game_ID is an Integer, so a null id drops the key.
        JSONObject params = new JSONObject();
        try {
            params.put("page_game_ID", gameId);
            params.put("game_name", gameName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        trackEventWithJson("detailspage_screenshots_click", params, "游戏详情页—游戏截图-点击数");
    }

    /**
     * 首页-单游戏详情-进入游戏-点击数
     */
    public static void reportSingleGameEnterClick(int gameId,
                                                  String gameName,
                                                  int gamePackType){
        JSONObject params = new JSONObject();
        try {
            params.put("game_ID",gameId);
            params.put("game_name",gameName);
            params.put("game_pack_type",gamePackType);
        }catch (Exception ignored){

        }
        trackEventWithJson("home_Details_Enter_game_count",params,
                "首页-单游戏详情-进入游戏-点击数");
    }
    /**
     *游戏群聊-热门活动弹窗-曝光量
     * @param imId
     * @param imName
     * @param type
     */
    public static void reportImActivityTcExpose(String imId, String imName, int type) {
        // exposure_method is the caller's int. im_user_status is 2 when logged in and 1 otherwise,
        // read from UserManager at call time.
        JSONObject params = new JSONObject();
        try {
            params.put("im_ID", imId);
            params.put("im_name", imName);
            params.put("exposure_method", type);
            params.put("im_user_status", UserManager.Companion.getInstance().isLogin() ? 2 : 1);
        } catch (Exception e) {

        }
        trackEventWithJson("im_activityTc_count", params, "游戏群聊-热门活动弹窗-曝光量");
    }

    /**
     *游戏群聊-底部栏管理表情icon-点击量
     * @param imName
     * @param imId
     */
    public static void reportImManageEmoticonsClick(String imName, String imId) {
        JSONObject params = new JSONObject();
        try {
            putImInfo(params, imId, imName);
            addSourceType(params);
        } catch (Exception e) {

        }
        trackEventWithJson("im_manageEmoticons_icon_click_count", params, "游戏群聊-底部栏管理表情icon-点击量");
    }

    /**
     * 游戏下载安装-开始安装
     */
    public static void reportDetailsStartInstallClick(DownloadEntity downloadEntity) {
        // Only the id and name from buildDownloadParams are sent here, without the network type or
        // size that the download-success event adds.
        trackEventWithJson("detailspage_startinstall_button_click_count",
                buildDownloadParams(downloadEntity),
                "游戏下载安装-开始安装");
    }

    /**
     * 首页-预约榜-游戏下载-暂停下载-点击数
     */
    public static void reportBookingGamePauseClick(GameInfoResult.DataBean dataBean){
        trackEventWithJson("index_bookingGame_gamePause_click",
                buildGameBeanInfo(dataBean),
                "首页-预约榜-游戏下载-暂停下载-点击数");
    }

    /**
     * 开屏页-授权状态
     * @param isAccept
     */
    public static void reportOpenPageAuthorizeStatus(boolean isAccept){
        // authorize_type is one of two text labels chosen by isAccept.
        JSONObject json = new JSONObject();

        try {
            json.put("authorize_type", isAccept ? "是":"否");
        } catch (Exception e) {

        }

        trackEventWithJson("openpage_pageview_count", json,"开屏页-授权状态");
    }



    /**
     * 网络热图页面：分类tab-点击量
     *
     */
    public static void reportNetworkPicTabClick(String imName,
                                                String imId,
                                                int networkpicTypeId){
        // Tab click and view on the network picture page send the same type id, group pair and
        // sourceType.
        JSONObject params = new JSONObject();
        try {
            params.put("networkpicType_id",networkpicTypeId);
            putImInfo(params, imId, imName);
            addSourceType(params);
        }catch (Exception ignored){

        }
        trackEventWithJson("networkpic_tab_click_count",
                params,
                "网络热图页面-分类tab-点击量");
    }

    public static void reportMyGameBookingDownloadClick(String game_name,int game_id,int mygame_download){
        // mygame_download is the caller's int, stored as given.
        JSONObject params = new JSONObject();
        try {
            params.put("game_name",game_name);
            params.put("game_ID",game_id);
            params.put("mygame_download",mygame_download);
        }catch (Exception ignored){

        }

        trackEventWithJson("personal_mygame_reserveame_download_click_count",
                params,
                "个人中心-我的游戏-预约游戏-下载按钮-点击量");
    }
    /**
     * 分享到群聊-发送失败弹窗-浏览量
     * @param imName
     * @param imID
     * @param shareContentType
     * @param shareContent
     */
    public static void reportShareImFailPageview(String imName, String imID, int shareContentType, String shareContent) {
        JSONObject params = new JSONObject();
        try {
            params.put("im_ID", imID);
            params.put("im_name", imName);
            params.put("share_content_type", shareContentType);
            params.put("share_content", shareContent);
        } catch (Exception e) {

        }
        trackEventWithJson("share_im_fail_pageview_count", params, "分享到群聊-发送失败弹窗-浏览量");
    }

    /**
     * 预约游戏上线提醒-点击数
     */
    public static void reportBookingGameOnlineRemindClick(String gameId){
        // gameId is a string here, so game_ID is sent as text.
        JSONObject params = new JSONObject();
        try {
            params.put("game_ID",gameId);
        }catch (Exception e){

        }

        trackEventWithJson("bookingGame_remind_click",params,
                "预约游戏上线提醒-点击数");
    }

    /**
     * 游戏详情页-分享弹窗-点击数
     */
    public static void reportDetailsShareButtonClick(int gameId,String gameName){
        JSONObject params = new JSONObject();
        try {
            params.put("game_ID",gameId);
            params.put("game_name",gameName);
        }catch (Exception e){

        }

        trackEventWithJson("detailspage_share_button_click_count",
                params,"游戏详情页-分享弹窗-点击数");
    }



    /**
     * 首页-单游戏详情-浏览量
     */
    public static void reportSingleGameOutstockView(int gameId,
                                                    String gameName,
                                                    boolean home_show_648,
                                                    int gamePackType,
                                                    int popupType){
        // home_show_648 is inverted: true is sent as 0 and false as 1.
        JSONObject params = new JSONObject();
        try {
            params.put("game_ID",gameId);
            params.put("game_name",gameName);
            params.put("home_show_648",
                    home_show_648?0:1);
            params.put("game_pack_type",gamePackType);
            params.put("popup_type",popupType);
        }catch (Exception ignored){

        }

        trackEventWithJson("home_Details_Outstock_count",params,
                "首页-单游戏详情-浏览量");
    }

    /**
     * IM-热门活动-点击量
     * @param imId
     * @param imName
     * @param topicId
     */
    public static void reportImHotActivityClick(String imId, String imName, String topicId) {
        JSONObject params = new JSONObject();
        try {
            params.put("im_ID", imId);
            params.put("im_name", imName);
            params.put("topic_ID", topicId);
            params.put("im_user_status", UserManager.Companion.getInstance().isLogin() ? 2 : 1);
        } catch (Exception e) {

        }
        trackEventWithJson("im_activity_click_count", params, "游戏群聊-热门活动-点击量");
    }

    /**
     * 游戏群聊-消息-表情图标-点击量
     * @param imId
     * @param imName
     */
    public static void reportImMessageEmojiIconClick(String imId, String imName) {
        // buildImJson already includes sourceType, so no addSourceType call is needed.
        JSONObject params = buildImJson(imId, imName);
        trackEventWithJson("im_message_emojiIcon_click", params, "游戏群聊-消息-表情图标-点击量");
    }

    /**
     * 首页-资讯BANNER-点击量
     * @param infoBannerBean
     */
    public static void reportInfoBannerClick(RecomTopResult.BannerListBean infoBannerBean){
        // Same banner payload as the home banner click, sent under the info-banner event.
        trackEventWithJson("index_infoBanner_click", buildBannerJson(infoBannerBean),"首页-资讯BANNER-点击量");
    }

    /**
     * 省钱卡-未开通页-卡类型-点击数
     * @param cardType  卡类型
     */
    public static void reportCardNotOpenTypeClick(String cardType) {
        // card_type is a string here; reportHomeCardExposure writes an int under the same key.
        JSONObject json = new JSONObject();
        try {
            json.put("card_type", cardType);
        } catch (Exception e) {
        }

        trackEventWithJson("card_noopen_cardtype_click_count", json, "省钱卡-未开通页-卡类型-点击数");
    }

    /**
     * 网络热图页面：曝光量
     */
    public static void reportNetworkPicView(String imName,
                                            String imId,
                                            int networkpicTypeId){
        JSONObject params = new JSONObject();
        try {
            params.put("networkpicType_id",networkpicTypeId);
            putImInfo(params, imId, imName);
            addSourceType(params);
        }catch (Exception ignored){

        }
        trackEventWithJson("networkpic_view",
                params,
                "网络热图页面-曝光量");
    }

    public static void reportMyGameBookingPageview() {

        trackEvent("personal_mygame_reserveame_pageview_count",
                 "个人中心-我的游戏-预约游戏-浏览量");
    }


    public static void reportShareImSuccessPageview(String imName, String imID, int shareContentType, String shareContent) {
        JSONObject params = new JSONObject();
        try {
            params.put("im_ID", imID);
            params.put("im_name", imName);
            params.put("share_content_type", shareContentType);
            params.put("share_content", shareContent);
        } catch (Exception e) {

        }
        trackEventWithJson("share_im_success_pageview_count", params, "分享到群聊-发送成功弹窗-浏览量");
    }

    /**
     * 预约游戏上线提醒-曝光量
     */
    public static void reportBookingGameRemindView(String gameId){
        JSONObject params = new JSONObject();
        try {
            params.put("game_ID",gameId);

        }catch (Exception e){

        }

        trackEventWithJson("bookingGame_remind_view",params,
                "预约游戏上线提醒-曝光量");
    }

    /**
     * 首页-单游戏详情-暂停下载-点击数
     */
    public static void reportSingleGamePauseDownloadClick(int gameId,
                                                          String gameName,
                                                          int gamePackType,
                                                          int popupType){
        JSONObject params = new JSONObject();
        try {
            params.put("game_ID",gameId);
            params.put("game_name",gameName);
            params.put("game_pack_type",gamePackType);
            params.put("popup_type",popupType);
        }catch (Exception ignored){

        }

        trackEventWithJson("home_Details_Pausedownload_count",params,
                "首页-单游戏详情-暂停下载-点击数");
    }

    /**
     * 游戏群聊-热门活动-曝光量
     * @param imId
     * @param imName
     * @param topicId
     */
    public static void reportImHotActivityExpose(String imId, String imName, String topicId) {
        // Click and exposure of a hot activity send identical payloads.
        JSONObject params = new JSONObject();
        try {
            params.put("im_ID", imId);
            params.put("im_name", imName);
            params.put("topic_ID", topicId);
            params.put("im_user_status", UserManager.Companion.getInstance().isLogin() ? 2 : 1);
        } catch (Exception e) {

        }
        trackEventWithJson("im_activity_count", params, "游戏群聊-热门活动-曝光量");
    }

    /**
     * 游戏群聊-消息-表情-点击量
     * @param imId
     * @param imName
     * @param emojiId
     * @param messageId
     */
    public static void reportImMessageEmojiClick(String imId, String imName, String emojiId, String messageId) {
        // Unlike most methods, the track call sits inside the try, so if either put throws, the
        // event is not sent at all.
        JSONObject params = buildImJson(imId, imName);
        try {
            params.put("emoji_id", emojiId);
            params.put("message_id", messageId);
            trackEventWithJson("im_message_emoji_click", params, "游戏群聊-消息-表情-点击量");
        } catch (Exception e) {

        }
    }

    /**
     * 重点活动-通知气泡-浏览量
     */
    public static void reportKeyActivityBubbleView(String keyActivityName, int activityType, int bubbleType) {
        // Three caller values, stored as given.
        JSONObject params = new JSONObject();
        try {
            params.put("key_activity_name", keyActivityName);
            params.put("activity_type", activityType);
            params.put("bubble_type", bubbleType);
        } catch (Exception e) {

        }
        trackEventWithJson("key_activity_bubble_view", params, "重点活动-通知气泡-浏览量");
    }

    /**
     * 省钱卡-未开通页-活动入口-点击数
     * @param cardType  卡类型
     */
    public static void reportCardNotOpenActivityClick(String cardType) {
        JSONObject json = new JSONObject();
        try {
            json.put("card_type", cardType);
        } catch (Exception e) {
        }

        trackEventWithJson("card_noopen_activity_click_count", json, "省钱卡-未开通页-活动入口-点击数");
    }

    /**
     * 新游戏下载安装-息屏
     */
    public static void reportNewDetailsCloseScreen(DownloadEntity downloadEntity, boolean firstState, boolean secondState) {
        // The download must be non-null: it is read here, outside the try, and only JSONException
        // is caught below.
        JSONObject params = buildGameInfo("" + downloadEntity.getGameId(), downloadEntity.getGameName());
        try {
            putAppState(params, firstState, secondState);
            // The package size is formatted by formatPackageSize from the raw total. load_progress below
            // uses the same total.
            params.put("game_package_size", formatPackageSize(Long.valueOf(downloadEntity.getTotal())));
            long total = downloadEntity.getTotal();
            String progress = "0";
            // A total of 0 keeps progress at "0", which avoids dividing by zero.
            if (total != 0L) {
                long percent = downloadEntity.getOffset() * 100L / total;
                // The ratio is computed in float, and the percent pattern of DecimalFormat
                // multiplies by 100, so an offset of 512 out of 2048 gives 0.25 and "25.00%". The
                // format uses the default locale's symbols, so the decimal separator can vary by
                // device.
                float ratio = downloadEntity.getOffset() * 1.0F / total;
                progress = new DecimalFormat("0.00%").format(ratio);
            }
            params.put("load_progress", progress);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        trackEventWithJson("new_detailspage_close_screen_count", params, "新游戏下载安装-息屏");
    }

    /**
     * 个人中心-我的游戏-小游戏-点击数
     */
    public static void reportMyGameSmallGameClick(int gameId, String gameName) {
        JSONObject params = new JSONObject();
        try {
            params.put("game_ID", gameId);
            params.put("game_name", gameName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        trackEventWithJson("personal_mygame_smallgame_count", params, "个人中心-我的游戏-小游戏-点击数");
    }

    /**
     * 分享到群聊-发送成功弹窗-返回-点击量
     * @param imName
     * @param imId
     * @param shareContentType
     * @param shareContent
     */
    public static void reportShareImSuccessReturnClick(String imName, String imId, int shareContentType, String shareContent) {
        JSONObject params = new JSONObject();
        try {
            params.put("im_ID", imId);
            params.put("im_name", imName);
            params.put("share_content_type", shareContentType);
            params.put("share_content", shareContent);
        } catch (Exception e) {

        }
        trackEventWithJson("share_im_success_return_click_count", params, "分享到群聊-发送成功弹窗-返回-点击量");
    }

    /**
     * 分类-游戏列表区-曝光量
     */
    public static void reportCategoryGameListExpose(int gameId, String gameName, String classifyLabelId, String classifyLabelName) {
        // The classify label id and name are strings written even when empty, unlike
        // reportClassifyGameListClick, which skips empty labels.
        JSONObject params = new JSONObject();
        try {
            params.put("game_ID", gameId);
            params.put("game_name", gameName);
            params.put("classify_label_ID", classifyLabelId);
            params.put("classify_label_name", classifyLabelName);
        } catch (Exception e) {

        }
        trackEventWithJson("Category_Gamelist_Exposure_count", params, "分类-游戏列表区-曝光量");
    }

    /**
     * 游戏详情页-tab按钮-曝光量
     */
    public static void reportDetailsTabButtonExpose(String gameName, int gameId, int gameTabName){
        // game_tab_name takes an int here, and login_state is the string "1" or "2" from
        // AppSettings.isLogin(), the same form reportDetailTabClick uses.
        JSONObject params = new JSONObject();
        try {
            params.put("game_tab_name",gameTabName);
            params.put("game_ID",gameId);
            params.put("game_name",gameName);

            boolean isLogin = AppSettings.isLogin();
            params.put("login_state",isLogin?"1":"2");
        }catch (Exception ignored){

        }
        trackEventWithJson("detailspage_tab_button_exposure_count",
                params,
                "游戏详情页-分tab-曝光量");
    }

    /**
     * 首页-二次打开单游戏详情-浏览量
     */
    public static void reportSingleGameSecondOutstockView(int gameId,
                                                          String gameName,
                                                          int gamePackType,
                                                          int popupType){
        JSONObject params = new JSONObject();
        try {
            params.put("game_ID",gameId);
            params.put("game_name",gameName);
            params.put("game_pack_type",gamePackType);
            params.put("popup_type",popupType);
        }catch (Exception ignored){

        }

        trackEventWithJson("home_Details_SecondtimeOutstock_count",params,
                "首页-二次打开单游戏详情-浏览量");
    }
    /**
     * IM-解答-点击量
     * @param imId
     * @param imName
     * @param yunxinMessageId
     * @param senderAccid
     * @param senderNickname
     */
    public static void reportImAnswerClick(String imId,
                                           String imName,
                                           String yunxinMessageId,
                                           String senderAccid,
                                           String senderNickname) {
        // yunxin_message_ID and the sender keys are stored as given; reportImReplyClick uses the
        // same keys.
        JSONObject params = new JSONObject();
        try {
            params.put("im_ID", imId);
            params.put("im_name", imName);
            params.put("yunxin_message_ID", yunxinMessageId);
            params.put("sender_ACCID", senderAccid);
            params.put("sender_nickname", senderNickname);
        } catch (Exception e) {

        }
        trackEventWithJson("im_answer_click_count", params, "游戏群聊-解答-点击数");
    }


    /**
     * 游戏群聊-消息-更多-点击量
     * @param imId
     * @param imName
     */
    public static void reportImMessageMoreClick(String imId, String imName) {
        JSONObject params = buildImJson(imId, imName);
        trackEventWithJson("im_message_more_click", params, "游戏群聊-消息-更多-点击量");
    }

    /**
     * 列表分享-弹窗-浏览量
     */
    public static void reportListSharePopupPageview() {
        trackEvent("listShare_pageview_count", "列表分享-弹窗-浏览量");
    }

    /**
     * 省钱卡-已开通-卡类型-点击数
     * @param cardType
     */
    public static void reportCardBoughtTypeClick(String cardType) {
        JSONObject json = new JSONObject();
        try {
            json.put("card_type", cardType);
        } catch (Exception e) {
        }
        trackEventWithJson("card_bought_cardtype_click_count", json, "省钱卡-已开通-卡类型-点击数");
    }

    public static void reportNewDetailsDownloadButtonClick(JSONObject jsonObject){
        // The caller builds and owns the whole payload, which is sent as given with nothing added.
        trackEventWithJson("new_detailspage_download_button_click_count",jsonObject, "新游戏详情页-下载按钮-点击数");
    }

    //个人中心-我的群聊-点击数
    public static void reportMyImClick(int newmessage_type,int newmessage_count,String prompt_type) {
        JSONObject params = new JSONObject();
        try {
            params.put("newmessage_type",newmessage_type);
            params.put("newmessage_count",newmessage_count);
            params.put("prompt_type",prompt_type);

        } catch (Exception e) {

        }
        trackEventWithJson("personal_myim_click_count", params, "个人中心-我的群聊-点击数");
    }

    /**
     * 分享到群聊-发送成功弹窗-前往群聊-点击量
     * @param imName
     * @param imId
     * @param shareContentType
     * @param shareContent
     */
    public static void reportShareImSuccessStayClick(String imName, String imId, int shareContentType, String shareContent) {
        JSONObject params = new JSONObject();
        try {
            params.put("im_ID", imId);
            params.put("im_name", imName);
            params.put("share_content_type", shareContentType);
            params.put("share_content", shareContent);
        } catch (Exception e) {

        }
        trackEventWithJson("share_im_success_stay_click_count", params, "分享到群聊-发送成功弹窗-前往群聊-点击量");
    }

    /**
     * 分类-开测-游戏卡片-曝光
     * @param gameId
     * @param gameName
     */
    public static void reportCategoryKaiceCardExpose(int gameId, String gameName) {
        JSONObject params = new JSONObject();
        try {
            params.put("game_ID", gameId);
            params.put("game_name", gameName);
        } catch (Exception e) {

        }
        trackEventWithJson("Category_Kaice_GamecardsExposure_count", params, "分类-开测-游戏卡片-曝光量");
    }

    /**
     * 游戏详情页-分tab更多入口-点击数
     * @param gameId
     * @param gameName
     */
    public static void reportDetailsTabMoreButtonClick(String gameId, String gameName) {
        trackEventWithJson("detailspage_tab_more_button_click_count",
                buildGameInfo(gameId, gameName),"游戏详情页-分tab更多入口-点击数");
    }

    /**
     * 首页-单游戏详情-关闭-点击数
     */
    public static void reportSingleGameCloseClick(int gameId,
                                                  String gameName,
                                                  int gamePackType,
                                                  int popupType){
        // Close event with the same four keys as the other home single-game events.
        JSONObject params = new JSONObject();
        try {
            params.put("game_ID",gameId);
            params.put("game_name",gameName);
            params.put("game_pack_type",gamePackType);
            params.put("popup_type",popupType);
        }catch (Exception ignored){

        }

        trackEventWithJson("home_Details_close_click_count",params,
                "首页-单游戏详情-关闭-点击数");
    }

    // Analytics event reporting: each method builds a JSON payload for one screen or action and
    // sends it through the event tracking helpers.
    private static final String KEY_AM_GAME_NAME = "game_name";
    /**
     * Payload keys shared by the methods below. KEY_RAM_GAME_ID holds the same string as GAME_ID
     * further down, so both constants address one property, yet editing one does not change the
     * other.
     */
    private static final String KEY_RAM_GAME_ID = "game_ID";
    private static final String KEY_RAM_LOGIN_STATE = "login_state";
    private static final String KEY_PAGE_GAME_ID = "page_game_ID";
    private static final String KEY_AM_WELFARE_AMOUNT = "game_welfare_amount";
    private static final String KEY_AM_CARD_TYPE = "card_type";
    private static final String KEY_AM_HOME_CARD_TYPE = "home_card_type";
    private static final String KEY_AM_CHOICE_TYPE = "choice_type";
    private static final String KEY_AM_PIC_COUNT = "pic_count";
    private static final String KEY_AM_EVALUATE_ID = "evaluate_id";
    private static final String KEY_AM_PUBLISH_STATUS = "publish_status";
    private static final String KEY_AM_TAB_NAME = "game_tab_name";
    private static final String KEY_AM_IM_ID = "im_ID";
    private static final String KEY_AM_IM_NAME = "im_name";
    private static final String KEY_AM_BULLETIN_NAME = "bulletin_name";
    private static final String KEY_AM_PAY_TYPE = "pay_type";
    /**
     * pay_result is written only by reportPayResultClick.
     */
    private static final String KEY_PAY_RESULT = "pay_result";
    private static final String KEY_AM_CARD_ID = "card_ID";
    private static final String KEY_AM_CARD_NAME = "card_name";
    private static final String KEY_AM_PAGESKIP_TYPE = "pageskip_type";
    private static final String KEY_AM_PAGE_ID = "page_ID";
    private static final String KEY_AM_PAGE_LINK = "page_link";
    private static final String KEY_GAME_PACK_TYPE = "game_pack_type";
    private static final String KEY_POPUP_TYPE = "popup_type";
    private static final String KEY_AM_EMOTICON_ID = "emoticon_id";
    /**
     * im_user_status follows the 1 logged-out, 2 logged-in convention wherever login decides it.
     */
    private static final String KEY_AM_IM_USER_STATUS = "im_user_status";
    private static final String KEY_DOWNLOAD_LINK_RESULT = "download_link_result";
    private static final String KEY_LOAD_SOURCE_CURRENT = "load_source_current";
    private static final String KEY_NETWORK_ENV = "network_env";
    private static final String KEY_SHARE_TYPE = "share_type";
    private static final String KEY_SHARE_CONTENT = "share_content";
    private static final String KEY_AM_SHARE_CONTENT_TYPE = "share_content_type";
    /**
     * Key for the three login agreement events, each writing one of two text labels.
     */
    private static final String KEY_LEGAL_TERMS_STATUS = "legal_terms_status";

    // 首页
    private static final String ID_HOME_CARD_EXPOSURE = "home_cardlist_Exposure_count";//首页—卡片列表区-曝光量
    /**
     * Event names sent to GrowingIO. The trailing notes are the readable labels that each call
     * site repeats.
     */
    private static final String ID_HOME_CARD_CLICK = "home_cardlist_click_count";//首页—卡片列表区-点击数
    private static final String ID_HOME_BANNER_CHANGE_CLICK = "home_banner_but_change_click";//首页-BANNER-换一换点击数
    private static final String ID_HOME_GAME_DETAIL_JUMP_CLICK = "home_Details_gamedetailspage_click_count";//首页-单游戏详情-跳转游戏详情页-点击数
    private static final String ID_HOME_LOAD_648_CLICK = "home_Details_load_648_click_count";//首页-单游戏详情-下载后-648跳转-点击数
    private static final String ID_HOME_START_DOWNLOAD = "home_Details_startdownload_count";//首页-单游戏详情-开始下载-点击数
    private static final String ID_PERSONAL_PROFILE_CLICK = "personal_profile_click";//个人中心-个人主页-点击量
    // 分类
    private static final String ID_CATEGORY_GAME_CARD_EXPOSURE = "Category_Kaifu_GamecardsExposure_count";//分类-开服-游戏卡片-曝光量
    private static final String ID_CHOICE_GAME_CLICK = "classify_choice_click_count";//找游戏页-精选游戏-点击量
    private static final String ID_CHOICE_PAGE_VIEW = "classify_choice_pageview_count";//找游戏页-精选游戏-浏览量
    // 游戏群聊
    private static final String ID_IM_BULLETIN_CLOSE_CLICK = "im_bulletin_shutdown_click_count";//游戏群聊-群聊公告-关闭-点击数
    private static final String ID_IM_BULLETIN_VIEW = "im_bulletin_pageview_count";//游戏群聊-群聊公告-浏览数
    private static final String ID_IM_BULLETIN_CLICK = "im_bulletin_click_count";//游戏群聊-群聊公告-点击数
    private static final String ID_IM_COPY_CLICK = "im_copy_click_count";//游戏群聊-复制-点击数
    private static final String ID_IM_TITLE_PROMPT_VIEW = "im_message_titileprompt_view";//游戏群聊-公屏消息-头衔提示-曝光量
    private static final String ID_IM_ASK_BUTTON_CLICK = "im_ask_click_count";//游戏群聊-提问-点击数
    private static final String ID_IM_TITLE_PROMPT_CLICK = "im_message_titileprompt_click_count";//游戏群聊-公屏消息-头衔提示-点击量
    private static final String ID_IM_GAME_DOWNLOAD_CANCEL_CLICK = "im_messgae_link_cancelDownload_click_count";//游戏群聊-消息详情-游戏链接-取消下载量
    private static final String ID_IM_VOTE_POPUPS_CANCEL_CLICK = "im_messgae_link_cancelVote_Popups_click_count";//游戏群聊-消息详情-取消投票-确认弹窗-点击量
    private static final String ID_IM_EMOTICON_CLICK = "im_messgae_Emoticons_click_count";//游戏群聊-公屏消息-表情包-点击量
    private static final String ID_IM_DELETE_CLICK = "im_delete_click_count";// 游戏群聊-删除消息-点击数
    // 个人中心
    private static final String ID_PERSONAL_RETRIEVE_PAGER_ENTER_VIEW = "personal_recovery_view";//个人中心-小号回收页-浏览量
    private static final String ID_PERSONAL_RETRIEVE_PAGER_EXCHNAGE_CLICK = "personal_recovery_exchange_click_count";//个人中心-小号回收页-兑换按钮-点击数
    private static final String ID_PERSONAL_RETRIEVE_PAGER_TRANSFER_CENTER_CLICK = "personal_recovery_transfer_click";//个人中心-小号回收页-转游中心按钮-点击数
    private static final String ID_PERSONAL_RETRIEVE_PAGER_GAME_RECYCLE_CLICK = "personal_recovery_recycle_click_count";//个人中心-小号回收页-回收-点击数
    // 省钱卡
    //    省钱卡-支付页-支付按钮-点击数
    private static final String ID_CARD_PAY_BUTTON_CLICK = "card_pay_button_pageview";
    // 游戏详情页
    //    游戏详情页-充值返利入口-点击数
    private static final String ID_DETAIL_REBATE_CLICK = "detailspage_rebate_button_click_count";
    //    游戏详情页-关注按钮-点击数
    private static final String ID_DETAIL_FOLLOW_CLICK = "detailspage_follow_button_click_count";
    //    游戏详情页-分tab-点击数
    private static final String ID_DETAIL_TAB_CLICK = "detailspage_tab_button_click_count";
    //    游戏视频全屏按钮、游戏视频声音按钮点击数
    private static final String ID_VIDEO_FULL_SCREEN_CLICK = "detailspage_video_full_screen_click";
    private static final String ID_VIDEO_SOUND_CLICK = "detailspage_video_sound_click";
    private static final String ID_DETAIL_PAGE_VIEW = "new_detailspage_pageview_count";//新游戏详情页浏览量
    private static final String ID_DETAIL_LOAD_SUCCESS = "new_detailspage_loadsuc_button_click_count";//新游戏下载安装-下载成功
    private static final String ID_DETAIL_INSTALL_SUCCESS = "new_detailspage_installsuc_button_click_count";//新游戏下载安装-安装成功
    private static final String ID_DETAIL_CONTINUE_DOWNLOAD = "new_gameload_goonload_button_click_count";//新游戏下载安装-继续下载
    private static final String ID_DETAIL_START_INSTALL = "new_detailspage_startinstall_button_click_count";//新游戏下载安装-开始安装
    //    游戏详情页-写评价-点击数
    private static final String ID_DETAIL_WRITE_CLICK = "detailspage_writecomment_button_click_count";
    private static final String ID_WRITE_PAGE_VIEW = "detailspage_writecomment_pageview_count";//游戏详情页-写评价页-浏览量
    private static final String ID_WRITE_RELEASE_CLICK = "detailspage_writecomment_release_click_count";//游戏详情页-写评价页-发表-点击数
    // 分享
    private static final String ID_SHARE_TYPE_CLICK = "share_type_click_count";//分享-分享浮层-选择分享方式-点击数
    private static final String ID_SHARE_COPY_CLICK = "share_shareCopy_click_count";//分享-分享链接复制成功-点击数
    private static final String ID_LIST_SHARE_TYPE_CLICK = "listShare_type_click_count";//列表分享-分享类型-点击数
    /**
     * Used by reportLoginLegalClick for the register agreement status.
     */
    private static final String ID_LOAD_STATUS_CLICK = "login_account_register__legal_button_click_count";

    public static void reportPersonalProfileClick() {
        trackEvent(ID_PERSONAL_PROFILE_CLICK, "个人中心-个人主页-点击量");
    }

    // 找游戏页-精选游戏-点击量
    public static void reportChoiceGameClick(String gameName, int gameId) {
        // The keys come from the KEY_ constants; their strings match the literal game_name and
        // game_ID used elsewhere.
        JSONObject json = new JSONObject();
        try {
            json.put(KEY_AM_GAME_NAME, gameName);
            json.put(KEY_RAM_GAME_ID, gameId);
        } catch (Exception e) {
        }
        trackEventWithJson(ID_CHOICE_GAME_CLICK, json, "找游戏页-精选游戏-点击量");
    }

    // 找游戏页-精选游戏-浏览量
    public static void reportChoicePageView(int choiceType) {
        JSONObject json = new JSONObject();
        try {
            json.put(KEY_AM_CHOICE_TYPE, choiceType);
        } catch (Exception e) {
        }
        trackEventWithJson(ID_CHOICE_PAGE_VIEW, json, "找游戏页-精选游戏-浏览量");
    }

    // 游戏详情页-充值返利入口-点击数
    public static void reportRechargeRebateClick(String gameName, int gameId, int welfareAmount) {
        // game_welfare_amount is the caller's int.
        JSONObject json = new JSONObject();
        try {
            json.put(KEY_AM_WELFARE_AMOUNT, welfareAmount);
            json.put(KEY_RAM_GAME_ID, gameId);
            json.put(KEY_AM_GAME_NAME, gameName);
        } catch (Exception e) {
        }
        trackEventWithJson(ID_DETAIL_REBATE_CLICK, json, "游戏详情页-充值返利入口-点击数");
    }

    //    游戏详情页-关注按钮-点击数
    public static void reportFollowClick(String gameName, int gameId) {
        JSONObject json = new JSONObject();
        try {
            json.put(KEY_RAM_GAME_ID, gameId);
            json.put(KEY_AM_GAME_NAME, gameName);
        } catch (Exception e) {
        }
        trackEventWithJson(ID_DETAIL_FOLLOW_CLICK, json, "游戏详情页-关注按钮-点击数");
    }

    //    游戏详情页-分tab-点击数
    public static void reportDetailTabClick(String gameName, int gameId, int tabName) {
        // tabName is an int under game_tab_name; login_state is "1" or "2" from AppSettings.
        JSONObject json = new JSONObject();
        try {
            json.put(KEY_AM_TAB_NAME, tabName);
            json.put(KEY_RAM_GAME_ID, gameId);
            json.put(KEY_AM_GAME_NAME, gameName);
            json.put(KEY_RAM_LOGIN_STATE, AppSettings.isLogin() ? "1" : "2");
        } catch (Exception e) {
        }
        trackEventWithJson(ID_DETAIL_TAB_CLICK, json, "游戏详情页-分tab-点击数");
    }

    //    游戏详情页-游戏视频全屏按钮
    public static void reportVideoFullScreenClick(Integer gameId, String gameName) {
        JSONObject json = new JSONObject();
        try {
            json.put(KEY_PAGE_GAME_ID, gameId);
            json.put(KEY_AM_GAME_NAME, gameName);

        } catch (Exception e) {
            e.printStackTrace();
        }
        trackEventWithJson(ID_VIDEO_FULL_SCREEN_CLICK, json, "游戏详情页-游戏视频全屏-点击数");
    }

    //    游戏详情页-游戏视频声音按钮
    public static void reportVideoSoundClick(Integer gameId, String gameName) {
        // This Integer/String overload sends the detail-page video sound event with page_game_ID.
        // The no-argument reportVideoSoundClick further down sends a different event with no
        // payload.
        JSONObject json = new JSONObject();
        try {
            json.put(KEY_PAGE_GAME_ID, gameId);
            json.put(KEY_AM_GAME_NAME, gameName);

        } catch (Exception e) {
            e.printStackTrace();
        }
        trackEventWithJson(ID_VIDEO_SOUND_CLICK, json, "游戏详情页-游戏视频声音-点击数");
    }

    //    游戏详情页-写评价按钮
    public static void reportWriteCommentClick(String gameId, String gameName) {
        // gameId is a string here, so game_ID is sent as text.
        JSONObject json = new JSONObject();
        try {
            json.put(KEY_AM_GAME_NAME, gameName);
            json.put(KEY_RAM_GAME_ID, gameId);
        } catch (Exception e) {
        }
        trackEventWithJson(ID_DETAIL_WRITE_CLICK, json, "游戏详情页-写评价-点击数");
    }

    //    游戏详情页-写评价页面-页面浏览量
    public static void reportWriteCommentPageView(String gameId, String gameName) {
        JSONObject json = new JSONObject();
        try {
            json.put(KEY_AM_GAME_NAME, gameName);
            json.put(KEY_RAM_GAME_ID, gameId);
        } catch (Exception e) {
        }
        trackEventWithJson(ID_WRITE_PAGE_VIEW, json, "游戏详情页-写评价页-浏览量");
    }

    //    游戏详情页-写评价-发表按钮
    public static void reportWriteCommentRelease(String gameId, String gameName, String picCount, String evaluateId, int publishStatus) {
        // picCount is a string here, whereas reportDetailReplyReleaseClick and
        // reportTopicReplyPublishClick put pic_count as an int.
        JSONObject json = new JSONObject();
        try {
            json.put(KEY_AM_GAME_NAME, gameName);
            json.put(KEY_RAM_GAME_ID, gameId);
            json.put(KEY_AM_PIC_COUNT, picCount);
            json.put(KEY_AM_EVALUATE_ID, evaluateId);
            json.put(KEY_AM_PUBLISH_STATUS, publishStatus);
        } catch (Exception e) {
        }
        trackEventWithJson(ID_WRITE_RELEASE_CLICK, json, "游戏详情页-写评价页-发表-点击数");
    }

    // 首页—卡片列表区-曝光量
    public static void reportHomeCardExposure(RecommendResultBean bean, int cardType, String cardName, int cardId) {
        // cardType is written twice, under card_type and home_card_type. putGameInfo runs outside
        // the try because it catches its own exceptions.
        JSONObject json = new JSONObject();
        try {
            json.put(KEY_AM_CARD_TYPE, cardType);
            json.put(KEY_AM_HOME_CARD_TYPE, cardType);
            json.put(KEY_AM_CARD_NAME, cardName);
            json.put(KEY_AM_CARD_ID, cardId);
        } catch (Exception e) {
        }
        putGameInfo(bean, json);
        trackEventWithJson(ID_HOME_CARD_EXPOSURE, json, "首页-卡片列表区-曝光量");
    }

    // 卡片类型为20时取单个游戏，为21时取游戏列表的第一个，写入游戏ID与名称
    public static void putGameInfo(RecommendResultBean bean, JSONObject json) {
        // A null bean throws on getType(); the catch prints it and leaves json as it was. Any
        // other type also leaves json untouched, as does an empty or null game list. Existing game
        // keys are overwritten when a game is found.
        try {
            if (bean.getType() == 20) {
                RecommendResultBean.SingleGameVoBean singleGameVo = bean.getSingleGameVo();
                if (singleGameVo != null) {
                    json.put(KEY_RAM_GAME_ID, singleGameVo.getGameId());
                    json.put(KEY_AM_GAME_NAME, singleGameVo.getGameName());
                }
            } else if (bean.getType() == 21) {
                List<RecommendResultBean.CardGameListBean> cardGameList = bean.getCardGameList();
                if (cardGameList != null && cardGameList.size() > 0) {
                    json.put(KEY_RAM_GAME_ID, cardGameList.get(0).getGameId());
                    json.put(KEY_AM_GAME_NAME, cardGameList.get(0).getGameName());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 卡片列表区-点击数
    public static void reportCardListClick(int homeCardType, int cardId, String cardName,
                                           String pageId, String pageLink, int pageSkipType,
                                           String gameId, String gameName, int pageType) {
        // pageskip_type picks which target keys are added: 1 writes pageLink under both page_ID
        // and page_link, 2 writes the game id and name, and 3 writes pageId and pageLink. Any
        // other value adds no target keys.
        JSONObject json = new JSONObject();
        try {
            json.put(KEY_AM_HOME_CARD_TYPE, homeCardType);
            json.put(KEY_AM_PAGESKIP_TYPE, pageSkipType);
            switch (pageSkipType) {
                case 1:
                    json.put(KEY_AM_PAGE_ID, pageLink);
                    json.put(KEY_AM_PAGE_LINK, pageLink);
                    break;
                case 2:
                    json.put(KEY_RAM_GAME_ID, gameId);
                    json.put(KEY_AM_GAME_NAME, gameName);
                    break;
                case 3:
                    json.put(KEY_AM_PAGE_ID, pageId);
                    json.put(KEY_AM_PAGE_LINK, pageLink);
                    break;
            }
            json.put(KEY_AM_CARD_ID, cardId);
            json.put(KEY_AM_CARD_NAME, cardName);
        } catch (Exception e) {
        }
        // pageType chooses the event: 1 sends the find-game card event, 2 the home card event, and
        // any other value sends nothing, even though the payload was built.
        if (pageType == 1) {
            trackEventWithJson("classify_prefer_cardlist_game_click_count", json, "找游戏页-优选-卡片区-游戏-点击数");
        } else if (pageType == 2) {
            trackEventWithJson(ID_HOME_CARD_CLICK, json, "首页-卡片列表区-点击数");
        }
    }

    // 首页-单游戏详情-跳转游戏详情页-点击数
    public static void reportHomeGameDetailJumpClick(int gameId, String gameName, int gamePackType) {
        // There is no popup_type here, unlike the start-download click.
        JSONObject json = new JSONObject();
        try {
            json.put(KEY_RAM_GAME_ID, gameId);
            json.put(KEY_AM_GAME_NAME, gameName);
            json.put(KEY_GAME_PACK_TYPE, gamePackType);
        } catch (Exception e) {
        }
        trackEventWithJson(ID_HOME_GAME_DETAIL_JUMP_CLICK, json, "首页-单游戏详情-跳转游戏详情页-点击数");
    }

    // 首页-单游戏详情-开始下载-点击数
    public static void reportStartDownloadClick(int gameId, String gameName, int gamePackType, int popupType) {
        JSONObject json = new JSONObject();
        try {
            json.put(KEY_RAM_GAME_ID, gameId);
            json.put(KEY_AM_GAME_NAME, gameName);
            json.put(KEY_GAME_PACK_TYPE, gamePackType);
            json.put(KEY_POPUP_TYPE, popupType);
        } catch (Exception e) {
        }
        trackEventWithJson(ID_HOME_START_DOWNLOAD, json, "首页-单游戏详情-开始下载-点击数");
    }

    // 首页-单游戏详情-下载后-648跳转-点击数
    public static void reportLoad648Click() {
        trackEvent(ID_HOME_LOAD_648_CLICK, "首页-单游戏详情-下载后-648跳转-点击数");
    }

    // 首页-BANNER-换一换点击数
    public static void reportBannerChangeClick(RecomTopResult.BannerListBean bean) {
        // The payload comes from buildBannerJson, the same as for the banner click.
        trackEventWithJson(ID_HOME_BANNER_CHANGE_CLICK, buildBannerJson(bean), "首页-BANNER-换一换点击数");
    }

    // 游戏群聊-群聊公告-浏览数
    public static void reportImBulletinView(String imName, String imId, String bulletinName) {
        // Bulletin view, click and close share the same three keys; bulletinName is stored under
        // bulletin_name.
        JSONObject json = new JSONObject();
        try {
            json.put(KEY_AM_IM_NAME, imName);
            json.put(KEY_AM_IM_ID, imId);
            json.put(KEY_AM_BULLETIN_NAME, bulletinName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        trackEventWithJson(ID_IM_BULLETIN_VIEW, json, "游戏群聊-群聊公告-浏览数");
    }

    // 游戏群聊-群聊公告-点击数
    public static void reportImBulletinClick(String imName, String imId, String bulletinName) {
        JSONObject json = new JSONObject();
        try {
            json.put(KEY_AM_IM_NAME, imName);
            json.put(KEY_AM_IM_ID, imId);
            json.put(KEY_AM_BULLETIN_NAME, bulletinName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        trackEventWithJson(ID_IM_BULLETIN_CLICK, json, "游戏群聊-群聊公告-点击数");
    }

    // 游戏群聊-群聊公告-关闭-点击数
    public static void reportImBulletinCloseClick(String imName, String imId, String bulletinName) {
        JSONObject json = new JSONObject();
        try {
            json.put(KEY_AM_IM_NAME, imName);
            json.put(KEY_AM_IM_ID, imId);
            json.put(KEY_AM_BULLETIN_NAME, bulletinName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        trackEventWithJson(ID_IM_BULLETIN_CLOSE_CLICK, json, "游戏群聊-群聊公告-关闭-点击数");
    }

    // 游戏群聊-复制-点击数
    public static void reportCopyClick() {
        JSONObject json = new JSONObject();
        // Sent through trackEvent, so the event has no properties.
        trackEvent(ID_IM_COPY_CLICK, "游戏群聊-复制-点击数");
    }

    // 游戏群聊-公屏消息-头衔提示-曝光量
    public static void reportImTitlePromptView() {
        // The account ID and room name are read from the NIM manager each time the event fires,
        // not supplied by the caller.
        String imAccountId = NimManager.Companion.getInstance().getAccountId();
        String imName = getNimRoomName();
        JSONObject json = new JSONObject();
        // addImInfo swallows its own JSONException, so no try is needed around it here.
        addImInfo(imAccountId, imName, json);
        trackEventWithJson(ID_IM_TITLE_PROMPT_VIEW, json, "游戏群聊-公屏消息-头衔提示-曝光量");
    }

    // 游戏群聊-提问-点击数
    public static void reportImAskClick(String imId, String imName) {
        // The ask click takes the group pair from the caller, not from NimManager.
        JSONObject json = new JSONObject();
        try {
            json.put(KEY_AM_IM_ID, imId);
            json.put(KEY_AM_IM_NAME, imName);
        } catch (Exception e) {
        }
        trackEventWithJson(ID_IM_ASK_BUTTON_CLICK, json, "游戏群聊-提问-点击数");
    }

    // 游戏群聊-公屏消息-头衔提示-点击量
    public static void reportImTitlePromptClick() {
        // Same NimManager-sourced pair as the title-prompt view.
        String imAccountId = NimManager.Companion.getInstance().getAccountId();
        String imName = getNimRoomName();
        JSONObject json = new JSONObject();
        addImInfo(imAccountId, imName, json);
        trackEventWithJson(ID_IM_TITLE_PROMPT_CLICK, json, "游戏群聊-公屏消息-头衔提示-点击量");
    }

    // 游戏群聊-消息详情-游戏链接-取消下载量
    public static void reportCancelDownloadClick(NimGameShareInfo shareInfo) {
        // buildShareInfoJson catches all exceptions, so a null share info sends an empty payload.
        JSONObject json = buildShareInfoJson(shareInfo);
        trackEventWithJson(ID_IM_GAME_DOWNLOAD_CANCEL_CLICK, json, "游戏群聊-消息详情-游戏链接-取消下载量");
    }

    // 游戏群聊-消息详情-取消投票-确认弹窗-点击量
    public static void reportCancelVotePopupClick(VotePostBean votePostBean) {
        JSONObject json = buildVotePostJson(votePostBean);
        trackEventWithJson(ID_IM_VOTE_POPUPS_CANCEL_CLICK, json, "游戏群聊-消息详情-取消投票-确认弹窗-点击量");
    }

    // 游戏群聊-公屏消息-表情包-点击量
    public static void reportEmoticonClick(int emoticonId) {
        JSONObject json = new JSONObject();
        try {
            json.put(KEY_AM_EMOTICON_ID, emoticonId);
            putImInfo(json, getNimAccountId(), getNimRoomName());
            addSourceType(json);
        } catch (Exception e) {
        }
        trackEventWithJson(ID_IM_EMOTICON_CLICK, json, "游戏群聊-公屏消息-表情包-点击量");
    }

    // 个人中心-小号回收页-浏览量
    public static void reportRecoveryView() {
        // An empty object is tracked rather than calling trackEvent.
        JSONObject json = new JSONObject();
        trackEventWithJson(ID_PERSONAL_RETRIEVE_PAGER_ENTER_VIEW, json, "个人中心-小号回收页-浏览量");
    }

    // 个人中心-小号回收页-兑换按钮-点击数
    public static void reportRecoveryExchangeClick(String gameId, String gameName) {
        // Both values pass through buildGameInfo as strings.
        trackEventWithJson(ID_PERSONAL_RETRIEVE_PAGER_EXCHNAGE_CLICK, buildGameInfo(gameId, gameName), "个人中心-小号回收页-兑换按钮-点击数");
    }

    // 个人中心-小号回收页-转游中心按钮-点击数
    public static void reportTransferClick() {
        // Empty object, as in reportRecoveryView.
        JSONObject json = new JSONObject();
        trackEventWithJson(ID_PERSONAL_RETRIEVE_PAGER_TRANSFER_CENTER_CLICK, json, "个人中心-小号回收页-转游中心按钮-点击数");
    }

    // 个人中心-小号回收页-回收-点击数
    public static void reportRecoveryRecycleClick(String gameId, String gameName) {
        trackEventWithJson(ID_PERSONAL_RETRIEVE_PAGER_GAME_RECYCLE_CLICK, buildGameInfo(gameId, gameName), "个人中心-小号回收页-回收-点击数");
    }

    // 游戏群聊-删除消息-点击数
    public static void reportDeleteMessageClick() {
        trackEvent(ID_IM_DELETE_CLICK, "游戏群聊-删除消息-点击数");
    }

    // 一键登录页-其他账号-点击数
    public static void reportOtherAccountClick() {
        trackEvent("login_otheraccount_button_click_count", "一键登录页-其他账号-点击数");
    }

    // 小游戏-游戏右上角-关闭按钮-点击量
    public static void reportSmallGameCloseClick(int gameId, String gameName) {
        // Close and minimize on the small-game corner send the same two keys.
        JSONObject json = new JSONObject();
        try {
            json.put(KEY_RAM_GAME_ID, gameId);
            json.put(KEY_AM_GAME_NAME, gameName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        trackEventWithJson("smallgame_rightCorner_close_count", json, "小游戏-游戏右上角-关闭按钮-点击量");
    }
    //账号注册页-注册按钮协议状态
    public static void reportLoginLegalClick(boolean agree) {
        // agree true gives the first label and false the second. The verification-code and one-key
        // login methods below use the same key and labels.
        JSONObject json = new JSONObject();
        try {
            json.put(KEY_LEGAL_TERMS_STATUS,agree?"已选":"未选");
        } catch (Exception e) {
            e.printStackTrace();
        }
        trackEventWithJson(ID_LOAD_STATUS_CLICK, json, "账号注册页-注册按钮协议状态-点击数");
    }
    //手机验证码登录
    public static void reportVerificationLegalClick(boolean agree) {
        JSONObject json = new JSONObject();
        try {
            json.put(KEY_LEGAL_TERMS_STATUS,agree?"已选":"未选");
        } catch (Exception e) {
            e.printStackTrace();
        }
        trackEventWithJson("login_verificationcode_legal_button_click_count",json,"手机验证码登录页-获取验证码协议状态-点击数");
    }
    //一键登录协议
    public static void reportOneKeyLoginLegalClick(boolean agree) {
        JSONObject json = new JSONObject();
        try {
            json.put(KEY_LEGAL_TERMS_STATUS,agree?"已选":"未选");
        } catch (Exception e) {
            e.printStackTrace();
        }
        trackEventWithJson("login_authentication_legal_button_click_count",json,"一键登录页-一键登录协议状态-点击数");
    }

    // 游戏右上角-最小化按钮-点击量
    public static void reportSmallGameMinimizeClick(int gameId, String gameName) {
        JSONObject json = new JSONObject();
        try {
            json.put(KEY_RAM_GAME_ID, gameId);
            json.put(KEY_AM_GAME_NAME, gameName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        trackEventWithJson("smallgame_rightCorner_min_count", json, "小游戏-游戏右上角-最小化按钮-点击量");
    }

    // 直接玩-启动按钮-点击量
    public static void reportSmallGameStartClick(int gameId, String gameName, String loadSourceCurrent, String downloadLinkResult) {
        // game_pack_type is fixed at 3 for this start button, against 2 in h5StartGameClick; the
        // other keys match that method.
        JSONObject json = new JSONObject();
        try {
            json.put(KEY_RAM_GAME_ID, gameId);
            json.put(KEY_AM_GAME_NAME, gameName);
            json.put(KEY_GAME_PACK_TYPE, 3);
            json.put(KEY_AM_IM_USER_STATUS, UserManager.Companion.getInstance().isLogin() ? 2 : 1);
            json.put(KEY_DOWNLOAD_LINK_RESULT, downloadLinkResult);
            json.put(KEY_LOAD_SOURCE_CURRENT, loadSourceCurrent);
            json.put(KEY_NETWORK_ENV, NetworkUtils.getNetworkType(BTApp.getContext()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        trackEventWithJson("smallgame_startGame_click_count", json, "小游戏-直接玩-按钮-点击量");
    }

    // 分享-分享浮层-选择分享方式-点击数
    public static void reportShareTypeClick(int shareType, String shareContent, int shareContentType) {
        // shareType is an int here but a string in reportListShareTypeClick, under the same
        // share_type key.
        JSONObject json = new JSONObject();
        try {
            json.put(KEY_SHARE_TYPE, shareType);
            json.put(KEY_SHARE_CONTENT, shareContent);
            json.put(KEY_AM_SHARE_CONTENT_TYPE, shareContentType);
        } catch (Exception e) {
        }
        trackEventWithJson(ID_SHARE_TYPE_CLICK, json, "分享-分享浮层-选择分享方式-点击数");
    }

    // 分享-分享链接复制成功-点击数
    public static void reportShareCopyClick(int shareType, String shareContent, int shareContentType) {
        // Same three keys as the share-type click.
        JSONObject json = new JSONObject();
        try {
            json.put(KEY_SHARE_TYPE, shareType);
            json.put(KEY_SHARE_CONTENT, shareContent);
            json.put(KEY_AM_SHARE_CONTENT_TYPE, shareContentType);
        } catch (Exception e) {
        }
        trackEventWithJson(ID_SHARE_COPY_CLICK, json, "分享-分享链接复制成功-点击数");
    }

    // 列表分享-分享类型-点击数
    public static void reportListShareTypeClick(String shareType) {
        JSONObject json = new JSONObject();
        try {
            json.put(KEY_SHARE_TYPE, shareType);
        } catch (Exception e) {
        }
        trackEventWithJson(ID_LIST_SHARE_TYPE_CLICK, json, "列表分享-分享类型-点击数");
    }

    /**
     * 省钱卡-支付页-支付按钮-点击数
     *
     * @param payType  支付方式
     * @param cardType 卡片类型
     */
    public static void reportCardPayButtonView(int payType, String cardType) {
        JSONObject json = new JSONObject();
        try {
            // The incoming code is remapped: payType 1 is sent as 2 and every other value as 1, so
            // 0 and 2 both become 1.
            if (payType == 1) {
                json.put(KEY_AM_PAY_TYPE, 2);
            } else {
                json.put(KEY_AM_PAY_TYPE, 1);
            }
            json.put(KEY_AM_CARD_TYPE, cardType);
        } catch (Exception e) {
        }
        trackEventWithJson(ID_CARD_PAY_BUTTON_CLICK, json, "省钱卡-支付页-支付按钮-点击数");
    }

    //    分类-开服-游戏卡片-曝光量
    public static void reportCategoryGameCardExposure(int gameId, String gameName) {
        JSONObject json = new JSONObject();
        try {
            json.put(KEY_RAM_GAME_ID, gameId);
            json.put(KEY_AM_GAME_NAME, gameName);
        } catch (Exception e) {
        }
        trackEventWithJson(ID_CATEGORY_GAME_CARD_EXPOSURE, json, "分类-开服-游戏卡片-曝光量");
    }

    // 平台币充值-支付结果-点击数
    public static void reportPayResultClick(int result) {
        // result is the caller's int, stored under pay_result.
        JSONObject json = new JSONObject();
        try {
            json.put(KEY_PAY_RESULT, result);
        } catch (Exception e) {

        }
        trackEventWithJson("moneyrecharge_pay_result_click_count", json, "p平台币充值-支付结果-点击数");
    }

    /**
     * The five new-detail events send a JSONObject built by the caller. Only the load-success
     * event adds anything to it.
     */
    public static void reportNewDetailPageView(JSONObject json) {
        trackEventWithJson(ID_DETAIL_PAGE_VIEW, json, "新游戏详情页浏览量");
    }
    public static void reportNewDetailLoadSuccess(JSONObject json) {
        // putNetworkEnv writes into the caller's object, so that object keeps network_env after
        // this call returns.
        putNetworkEnv(json);
        trackEventWithJson(ID_DETAIL_LOAD_SUCCESS, json, "新游戏下载安装-下载成功");
    }
    public static void reportNewDetailInstallSuccess(JSONObject json) {
        trackEventWithJson(ID_DETAIL_INSTALL_SUCCESS, json, "新游戏下载安装-安装成功");
    }
    public static void reportContinueDownloadClick(JSONObject json) {
        trackEventWithJson(ID_DETAIL_CONTINUE_DOWNLOAD, json, "新游戏下载安装-继续下载");
    }
    public static void reportStartInstallClick(JSONObject json) {
        trackEventWithJson(ID_DETAIL_START_INSTALL, json, "新游戏下载安装-开始安装");
    }


    public static void reportImLinkCancelVoteClick(VotePostBean bean) {
        trackEventWithJson("im_messgae_link_cancelVote_click_count", buildVotePostJson(bean),
                "\u6e38\u620f\u7fa4\u804a-\u6d88\u606f\u8be6\u60c5-\u53d6\u6d88\u6295\u7968-\u70b9\u51fb\u91cf");
    }

    /**
     * Same timeout_count and login_jupm_type keys as loginAuthTimeout, under a different event.
     */
    public static void reportLoginVerificationQuickButtonClick(String timeoutCount, String loginJumpType) {
        JSONObject params = new JSONObject();
        try {
            params.put("timeout_count", timeoutCount);
            params.put("login_jupm_type", loginJumpType);
        } catch (Exception ex) {}
        trackEventWithJson("login_verificationcode_quick__button_click_count", params,
                "\u624b\u673a\u9a8c\u8bc1\u7801\u767b\u5f55\u9875-\u4e00\u952e\u767b\u5f55-\u70b9\u51fb\u6570");
    }

    public static void reportDownloadButtonClick(String gameName, int gameId) {
        // Delegates with no GrowingData, and that method in turn calls
        // reportDownloadButtonClickDetailed with newcomersTips false.
        reportDownloadButtonClickWithData(gameName, gameId, null);
    }

    /**
     * Sent exactly as the caller built it. No network type is added, unlike the start-download
     * event.
     */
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
        // Used only for delivery_method when there is no InitModel, so that property then becomes
        // an empty string instead of a number.
        Object emptyValue = "";
        JSONObject params = new JSONObject();
        // Visitor variables: channel, login, device and delivery data collected into one object
        // and then handed to setVisitor.
        try {
            params.put("data_test", "\u5f00\u59cb\u4e0a\u62a5");
            params.put("guest_ID", guestId);
            // Both channel properties read the same AppSettings.getChannel() value.
            params.put("spring_channel", AppSettings.getChannel());
            params.put("spread_channel", AppSettings.getChannel());
            boolean loggedIn = AppSettings.isLogin();
            int pulledUpValue = 1;
            // login_state is a number here, 1 or 2, unlike the string form used by the detail tab
            // events.
            params.put("login_state", loggedIn ? 1 : 2);
            // optString returns "" when the channel info has no channel entry.
            params.put("install_bag_family_code", AppSettings.getChannelInfo().optString("channel", ""));
            params.put("device_imei", imei);
            params.put("device_oaid", PrefUtils.getString(BTApp.getContext(), AppConstants.oaidKey, ""));
            params.put("operation_time", getCurrentTimeString());
            // getLocalIpAddress returns null when no non-loopback address is found, and putting
            // null removes the key, so guest_IP is then absent.
            params.put("guest_IP", getLocalIpAddress());
            params.put("device_type", isNewDevice ? 1 : 2);
            InitModel model = InitDataManager.Companion.getInitModel();
            String deliveryGameId = "no";
            int guestidType;
            // Without an InitModel, delivery_game_id stays "no" and guestidType becomes -1. With
            // one, the game id is used only when the delivery method is 2: method 2 with game 15
            // gives "15", and method 1 gives "no".
            if (model != null) {
                if (model.getDeleveryMethod() == 2) {
                    deliveryGameId = "" + model.getGameId();
                }
                guestidType = model.getGuestidType();
            } else {
                guestidType = -1;
            }
            params.put("delivery_game_id", deliveryGameId);
            // ad_platform is filled from getSpreadType() and spread_type from getAdPlatform().
            // reportPeopleVariables uses the same pairing, so the two methods have to change
            // together.
            params.put("ad_platform", model == null ? "" : model.getSpreadType());
            params.put("delivery_method", model != null ? Integer.valueOf(model.getDeleveryMethod()) : emptyValue);
            params.put("spread_type", model == null ? Integer.valueOf(0) : model.getAdPlatform());
            params.put("package_name", BTApp.getContext().getPackageName());
            // pullUp_type is 0 when not pulled up and otherwise pulledUpValue, which is 1.
            params.put("pullUp_type", !pulledUp ? 0 : pulledUpValue);
            // -1 marks the missing model; a model that itself reports -1 is treated the same way
            // and the key is skipped.
            if (guestidType != -1) {
                params.put("guestid_type", guestidType);
            }
            putAccessAppName(params);
        } catch (Exception ex) {
            // On any exception the message and the params filled so far go to CrashReport.
            // Execution then continues, so setVisitor below still runs with a partial object.
            CrashReport.postCatchedException(new ReportException(ex.getMessage() + "\t\u8bbf\u95ee\u53d8\u91cf\t"
                    + params.toString()));
        }
        AbstractGrowingIO.getInstance().setVisitor(params);
    }

    /**
     * attribution_type plus sourceType. The three other keyboard emoji events build the same
     * payload.
     */
    public static void reportCommentKeyboardEmojiPanelClick(int attributionType) {
        JSONObject params = new JSONObject();
        try {
            params.put("attribution_type", attributionType);
            addSourceType(params);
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

    /**
     * cardId is a string here, unlike the int card ids of the coupon card events.
     */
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
            putImInfo(params, imId, imName);
            addSourceType(params);
        } catch (Exception ex) {}
        trackEventWithJson("im_delete_icon_click_count", params,
                "\u6e38\u620f\u7fa4\u804a-\u5e95\u90e8\u680f\u5220\u9664icon-\u70b9\u51fb\u91cf");
    }

    public static void reportImMessageLinkClick(String imId, String imName, String messageId, String senderAccid,
            String senderNickname, String senderId, int shareContentType, String shareContent, int shareWay,
            Integer redEnvelopeState) {
        // The Integer redEnvelopeState may be null, in which case red_envelope_state is left out.
        // im_user_status uses UserManager.Companion.get(): 2 when logged in and 1 otherwise.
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
            params.put("im_user_status", UserManager.Companion.get().isLogin() ? 2 : 1);
            params.put("share_way", shareWay);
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
        // growingData may be null, and newcomersTips is always false on this path.
        reportDownloadButtonClickDetailed(gameName, gameId, growingData, false);
    }

    public static void reportNewGameStartDownloadClick(JSONObject params) {
        // putNetworkEnv adds to the caller's own JSONObject before it is sent. The caller's
        // object keeps those keys afterwards, unlike the pause event, which sends params as given.
        putNetworkEnv(params);
        trackEventWithJson("new_gameload_startload_button_click_count", params,
                "\u65b0\u6e38\u620f\u4e0b\u8f7d\u5b89\u88c5-\u5f00\u59cb\u4e0b\u8f7d\u6570");
    }

    public static void reportPersonalSecurityClick() {
        trackEvent("personal_security_click_count",
                "\u4e2a\u4eba\u4e2d\u5fc3-\u8d26\u53f7\u4e0e\u5b89\u5168-\u70b9\u51fb\u6570");
    }

    /**
     * A new SimpleDateFormat per call means no instance is shared between threads. The pattern
     * gives a four-digit year, month, day and 24-hour time, in the device's default time zone.
     */
    public static String getCurrentTimeString() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        long currentTimeMillis = System.currentTimeMillis();
        return format.format(new Date(currentTimeMillis));
    }

    public static void reportOnlineMessageView(String imId, String imName, Integer pushType, Integer redEnvelopeType,
            Integer redEnvelopeState, Integer redEnvelopeId, Integer subRedEnvelopeId) {
        // All ids are Integers, and any null among them leaves its key out of the payload.
        JSONObject params = new JSONObject();
        try {
            params.put("im_ID", imId);
            params.put("im_name", imName);
            params.put("push_type", pushType);
            params.put("red_envelope_type", redEnvelopeType);
            params.put("red_envelope_state", redEnvelopeState);
            params.put("red_envelope_id", redEnvelopeId);
            params.put("rsub_ed_envelope_id", subRedEnvelopeId);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        trackEventWithJson("Onlinemessage_view", params, "\u7cfb\u7edf\u6d88\u606f\u6a2a\u5e45\u63a8\u9001-\u66dd\u5149\u91cf");
    }

    public static void reportCommentKeyboardEmojiIconClick(int attributionType) {
        JSONObject params = new JSONObject();
        try {
            params.put("attribution_type", attributionType);
            addSourceType(params);
        } catch (Exception ex) {}
        trackEventWithJson("comment_Openkeyboard_emojiIcon_click", params,
                "\u8bc4\u8bba-\u8c03\u8d77\u952e\u76d8-\u8f93\u5165\u6846\u65c1\u8868\u60c5\u56fe\u6807-\u70b9\u51fb\u91cf");
    }

    public static void reportEmoticonAddClick(int dataStatus) {
        // This int overload sends data_status with the current NimManager group. The overload that
        // takes an id and a boolean sends a different add event.
        JSONObject params = new JSONObject();
        try {
            params.put("data_status", dataStatus);
            putImInfo(params, getNimAccountId(), getNimRoomName());
            addSourceType(params);
        } catch (Exception ex) {}
        trackEventWithJson("Emoticons_add_click_count", params,
                "\u6dfb\u52a0\u7684\u8868\u60c5\u5305-\u6dfb\u52a0\u81ea\u5b9a\u4e49\u8868\u60c5-\u70b9\u51fb\u91cf");
    }

    public static void reportHomeCouponCardClick(int cardId, String cardName, int gameId, String gameName,
            int pageSkipType) {
        // cardId is an int here, while reportHomeContentCardClick takes a string card id under the
        // same card_ID key.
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
        // Discuss-message click and view send the same four keys.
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
            // A share_way of 0 is sent as 1; any other value, such as 2, goes as given.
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
        // The base fields are written first, and the GrowingData fields only when growingData is
        // non-null, so the event-specific data is absent on the plain path.
        JSONObject params = new JSONObject();
        try {
            params.put("game_ID", gameId);
            params.put("game_name", gameName);
            // guestStatus is the value sent for a logged-out user; logged-in users get 2.
            int guestStatus = 1;
            // newcomers_tips is 1 when newcomersTips is true and 2 otherwise.
            params.put("newcomers_tips", newcomersTips ? 1 : 2);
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
            params.put("save_card_is_show", saveCardShown ? 1 : 2);
        } catch (Exception ex) {}
        trackEventWithJson("newcard_Cardtype_click_count", params, "\u65b0\u7701\u94b1\u5361-\u5361\u7c7b\u578b-\u70b9\u51fb\u91cf");
    }

    /**
     * game_download_type is 1 when the setting is enabled and 2 when it is disabled.
     */
    public static void reportAutoDownloadSettingClick(boolean enabled) {
        JSONObject params = new JSONObject();
        try {
            params.put("game_download_type", enabled ? 1 : 2);
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
        trackEventWithJson("personal_set_push_download_click_count", params,
                "\u4e2a\u4eba\u4e2d\u5fc3-\u8bbe\u7f6e-\u670d\u52a1\u901a\u77e5-\u81ea\u52a8\u4e0b\u8f7d-\u70b9\u51fb\u6570");
    }

    /**
     * buildAdData returns an empty object for a null ADData, so the event is still tracked.
     */
    public static void reportSplashJumpInteractionClick(ADData adData) {
        trackEventWithJson("startpage_jump_interaction_type_click", buildAdData(adData),
                "\u95ea\u5c4f\u9875-\u5f15\u5bfc\u8df3\u8f6c-\u4ea4\u4e92\u7c7b\u578b-\u70b9\u51fb\u6570");
    }

    /**
     * calendarType is stored under getcalendar_type.
     */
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
            addSourceType(params);
        } catch (Exception ex) {}
        trackEventWithJson("comment_Openkeyboard_emoji_click", params,
                "\u8bc4\u8bba-\u8c03\u8d77\u952e\u76d8-\u5feb\u6377emoji-\u70b9\u51fb\u91cf");
    }

    /**
     * pic_type and pic_mark come from the caller; the group is the current NimManager account and
     * room name.
     */
    public static void reportAddToMyEmoticonsClick(int picType, String picMark, boolean added) {
        JSONObject params = new JSONObject();
        try {
            params.put("pic_type", picType);
            params.put("pic_mark", picMark);
            params.put("add_status", added ? 1 : 0);
            putImInfo(params, getNimAccountId(), getNimRoomName());
            addSourceType(params);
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
        trackEventWithJson("im_messgae_link_download_click_count", buildShareInfoJson(shareInfo),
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

    /**
     * pay_type is an int here, whereas the platform-coin recharge events send it as a string.
     */
    public static void reportNewCardPayClick(int payType, String newCardType) {
        JSONObject params = new JSONObject();
        try {
            params.put("newcard_type", newCardType);
            params.put("pay_type", payType);
        } catch (Exception ex) {}
        trackEventWithJson("newcard_Pay_button_click_count", params,
                "\u65b0\u7701\u94b1\u5361-\u652f\u4ed8\u6309\u94ae-\u70b9\u51fb\u91cf");
    }

    /**
     * Shares the event name personal_tab_click_count with the int/String/boolean overload but
     * sends only personal_tab.
     */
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
        trackEventWithJson("startpage_skip_click_count", buildAdData(adData), "\u95ea\u5c4f\u9875-\u8df3\u8fc7-\u70b9\u51fb\u6570");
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
            addSourceType(params);
        } catch (Exception ex) {}
        trackEventWithJson("comment_Openkeyboard_keyboard_click", params,
                "\u8bc4\u8bba-\u8c03\u8d77\u952e\u76d8-\u8f93\u5165\u6846\u65c1\u952e\u76d8\u56fe\u6807-\u70b9\u51fb\u91cf");
    }

    /**
     * emoticonId is a string here; click_result is 1 when confirmed and 2 otherwise.
     */
    public static void reportEmoticonDeleteConfirmClick(String emoticonId, boolean confirmed) {
        JSONObject params = new JSONObject();
        try {
            params.put("emoticon_id", emoticonId);
            params.put("click_result", confirmed ? 1 : 2);
            putImInfo(params, getNimAccountId(), getNimRoomName());
            addSourceType(params);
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
            // For type 1 this method writes pageId under page_ID, while reportCardListClick and
            // reportSlideCardClick write pageLink there for type 1. Type 2 writes only game_ID,
            // type 3 writes the page pair, and any other value adds nothing beyond pageskip_type.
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

    /**
     * buildImJson gives the group pair plus sourceType, which is the whole payload.
     */
    public static void reportImEmojiPromptClick(String imId, String imName) {
        trackEventWithJson("im_emojiPrompt_click", buildImJson(imId, imName),
                "\u6e38\u620f\u7fa4\u804a-\u8868\u60c5\u56de\u590d\u63d0\u793a-\u70b9\u51fb\u91cf");
    }

    /**
     * Share-info payload, as for the download and open events.
     */
    public static void reportImGameLinkInstallClick(NimGameShareInfo shareInfo) {
        trackEventWithJson("im_messgae_link_install_click_count", buildShareInfoJson(shareInfo),
                "\u6e38\u620f\u7fa4\u804a-\u6d88\u606f\u8be6\u60c5-\u6e38\u620f\u94fe\u63a5-\u5b89\u88c5\u91cf");
    }

    /**
     * 数据统计工具
     */

    // Gift event reporting
    public static void reportGiftReceiveClick(String gameName, int gameId, int giftId, boolean result) {
        // game_gift_receive_result is 1 on success and 2 otherwise; the gift-details receive event
        // uses the same mapping.
        JSONObject json = new JSONObject();
        try {
            json.put("game_ID", gameId);
            json.put("game_name", gameName);
            json.put("game_gift_ID", giftId);
            json.put("game_gift_receive_result", result ? 1 : 2);
        } catch (Exception e) {}
        trackEventWithJson("detailspage_giftpage_receive_button_click_count", json,
                "游戏详情页-礼包页-领取礼包-点击数");
    }

    // Rebate event reporting
    public static void reportRebateApplyClick(String gameName, int gameId, int rebateId,
                                               int postbarId, int buttonType) {
        // postbarId is stored as rebate_list_type and buttonType as rebate_button_type.
        JSONObject json = new JSONObject();
        try {
            json.put("game_ID", gameId);
            json.put("game_name", gameName);
            json.put("game_welfare_ID", rebateId);
            json.put("rebate_list_type", postbarId);
            json.put("rebate_button_type", buttonType);
        } catch (Exception e) {}
        trackEventWithJson("detailspage_rebatepage_apply_button_count", json,
                "游戏详情页-福利页-申请福利-点击数");
    }

    // Holding card report
    public static void reportPayHoldingClick() {
        trackEvent("newcard_Pay_button_holding_click_count", "新省钱卡-支付按钮-达到持卡上线-点击量");
    }

    // Novice guide
    public static void reportNoviceGuideClick(boolean result) {
        // click_result is 1 when result is true and 2 otherwise.
        JSONObject json = new JSONObject();
        try {
            json.put("click_result", result ? 1 : 2);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        trackEventWithJson("personal_title_noviceguide_click_count", json,
                "个人中心-头衔等级-新手引导弹窗-点击量");
    }

    // Auto download event reporting
    public static void reportAutoDownloadClick(String gameName, String gameId) {
        // buildGameInfo takes the id first, so gameName here lands under game_ID and gameId under
        // game_name. The reservation popup methods further down pass their arguments in the same
        // positions.
        trackEventWithJson("suc_reservation_auto_download_popup_click",
                buildGameInfo(gameName, gameId),
                "预约成功-自动下载功能弹窗-点击量");
    }

    // Ad data JSON building
    public static JSONObject buildAdData(ADData adData) {
        // A null ADData returns an empty object without throwing; otherwise title, id, link type
        // and interaction type are copied.
        JSONObject json = new JSONObject();
        if (adData != null) {
            try {
                json.put("startpage_name", adData.getTitle());
                json.put("startpage_ID", adData.getId());
                json.put("pageskip_type", adData.getLinkType());
                json.put("startpage_interaction_type", adData.getInteractionType());
            } catch (Exception e) {}
        }
        return json;
    }

    // Banner JSON building; the extra fields depend on the banner's link type
    public static JSONObject buildBannerJson(RecomTopResult.BannerListBean bean) {
        // The link type decides the target keys: 1 and 3 write the jump URL under both page_ID and
        // page_link, 2 writes it under game_ID with the banner's game name, and other types add
        // none. banner_type is written after the switch for every type. A null bean ends in the
        // catch with an empty object.
        JSONObject json = new JSONObject();
        try {
            json.put("banner_ID", bean.getId());
            json.put("banner_name", bean.getTitle());
            json.put("pageskip_type", bean.getLinkType());
            int linkType = bean.getLinkType();
            switch (linkType) {
                case 1:
                    json.put("page_ID", bean.getJumpurl());
                    json.put("page_link", bean.getJumpurl());
                    break;
                case 2:
                    json.put("game_ID", bean.getJumpurl());
                    json.put("game_name", bean.getGamename());
                    break;
                case 3:
                    json.put("page_ID", bean.getJumpurl());
                    json.put("page_link", bean.getJumpurl());
                    break;
            }
            json.put("banner_type", bean.getType());
        } catch (Exception e) {}
        return json;
    }

    // Game JSON building
    public static JSONObject buildGameJson(String pageName, String pageId, int gameId, String gameName) {
        // pageName and pageId go through addImInfo, so they end up under im_ID and im_name
        // respectively; gameId and gameName fill the game keys.
        JSONObject json = new JSONObject();
        try {
            // The page fields are written first.
            addImInfo(pageName, pageId, json);
            json.put("game_ID", gameId);
            json.put("game_name", gameName);
        } catch (Exception e) {}
        return json;
    }

    // App state flags: 1 when in background / screen off, else 0
    public static JSONObject putAppState(JSONObject json, boolean inBackground, boolean screenOff) {
        // Writes into and returns the given object; both flags map true to 1 and false to 0.
        try {
            json.put("backstage", inBackground ? 1 : 0);
            json.put("close_screen", !screenOff ? 0 : 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Writes the same sourceType value as addSourceType, and likewise leaves the JSONException to
     * the caller.
     */
    public static JSONObject putAppSourceType(JSONObject json) throws JSONException {
        json.put("sourceType", "app");
        return json;
    }

    // Comment picture events
    public static void reportCommentAddPictures(int forumId, String gameId) {
        // forumId is stored as attribution_type and gameId as attribution_content_id; the
        // delete-pictures event uses the same mapping.
        JSONObject json = new JSONObject();
        try {
            json.put("attribution_type", forumId);
            json.put("attribution_content_id", gameId);
        } catch (Exception e) {}
        trackEventWithJson("comment_add_pictures_click_count", json,
                "评论&回复-添加图片-点击量");
    }

    // Emoticons events
    public static void reportEmoticonsDelete(int count) {
        JSONObject json = new JSONObject();
        try {
            json.put("pic_count", count);
            // The IM account id and room name are read at call time, so each event carries the
            // values current when it fires.
            putImInfo(json, getNimAccountId(), getNimRoomName());
            addSourceType(json);
        } catch (Exception e) {}
        trackEventWithJson("Emoticons_delete_click_count", json, "添加的表情包-删除-点击量");
    }

    public static void reportEmoticonsManage() {
        // There is no count for the manage action, only the current group and sourceType.
        JSONObject json = new JSONObject();
        try {
            putImInfo(json, getNimAccountId(), getNimRoomName());
            addSourceType(json);
        } catch (Exception e) {}
        trackEventWithJson("Emoticons_manage_click_count", json, "添加的表情包-管理-点击量");
    }

    public static void reportEmoticonsFinish() {
        JSONObject json = new JSONObject();
        try {
            putImInfo(json, getNimAccountId(), getNimRoomName());
            addSourceType(json);
        } catch (Exception e) {}
        trackEventWithJson("Emoticons_finish_click_count", json, "添加的表情包-完成-点击量");
    }

    public static void reportEmoticonsTopClick(int count) {
        JSONObject json = new JSONObject();
        try {
            json.put("pic_count", count);
            putImInfo(json, getNimAccountId(), getNimRoomName());
            addSourceType(json);
        } catch (Exception e) {}
        trackEventWithJson("Emoticons_top_click_count", json, "添加的表情包-置顶-点击量");
    }

    public static void reportEmoticonsView(int status) {
        // data_status is the caller's int, unlike myEmoticonsAddClick, which derives 1 or 0 from a
        // boolean.
        JSONObject json = new JSONObject();
        try {
            json.put("data_status", status);
            putImInfo(json, getNimAccountId(), getNimRoomName());
            addSourceType(json);
        } catch (Exception e) {}
        trackEventWithJson("Emoticons_view", json, "添加的表情包-曝光量");
    }

    // Home page float rail and card events
    public static void reportFloatRailClick(int bannerId, String bannerName) {
        // bannerId and bannerName are stored as activity_id and activity_name.
        JSONObject json = new JSONObject();
        try {
            json.put("activity_id", bannerId);
            json.put("activity_name", bannerName);
        } catch (Exception e) {}
        trackEventWithJson("home_float_rail_click_count", json, "首页-浮栏-点击数");
    }

    public static void reportSlideCardClick(int cardId, String cardName, String pageId,
                                             String pageLink, int linkType, String gameId) {
        // Type 1 writes pageLink under both page keys, 2 writes only game_ID, 3 writes pageId and
        // pageLink, and other values add nothing.
        JSONObject json = new JSONObject();
        try {
            json.put("pageskip_type", linkType);
            switch (linkType) {
                case 1:
                    json.put("page_ID", pageLink);
                    json.put("page_link", pageLink);
                    break;
                case 2:
                    json.put("game_ID", gameId);
                    break;
                case 3:
                    json.put("page_ID", pageId);
                    json.put("page_link", pageLink);
                    break;
            }
            json.put("card_ID", cardId);
            json.put("card_name", cardName);
        } catch (Exception e) {}
        trackEventWithJson("home_cardlist_slide_card_click_count", json,
                "首页-卡片列表区-活动类卡片（滑动）-点击数");
    }

    public static void reportNewGameCardClick(String bannerId, String bannerName, int gameId,
                                               String gameName, int linkType) {
        // bannerId and bannerName fill the card keys, and the game pair follows.
        JSONObject json = new JSONObject();
        try {
            json.put("card_ID", bannerId);
            json.put("card_name", bannerName);
            json.put("game_name", gameName);
            json.put("game_ID", gameId);
            json.put("pageskip_type", linkType);
        } catch (Exception e) {}
        trackEventWithJson("home_cardlist_newgame_card_click_count", json,
                "首页-卡片列表区-新游卡片-点击数");
    }

    // Emoji reporting
    public static void reportEmojiClick(String gameId, String gameName) {
        // gameId and gameName are stored under the group keys im_ID and im_name, with no
        // sourceType.
        JSONObject json = new JSONObject();
        try {
            json.put("im_ID", gameId);
            json.put("im_name", gameName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        trackEventWithJson("im_emoji_click_count", json, "游戏群聊-表情-点击数");
    }

    public static void reportEmojiIconClick(String gameId, String gameName) {
        JSONObject json = new JSONObject();
        try {
            // gameId and gameName are handed to putImInfo here, whereas the emoticon events pass
            // the IM account id and room name.
            putImInfo(json, gameId, gameName);
            addSourceType(json);
        } catch (Exception e) {}
        trackEventWithJson("im_emoji_icon_click_count", json, "游戏群聊-底部栏emoji-点击量");
    }

    public static void reportEmojiExpandClick(String gameId, String gameName) {
        trackEventWithJson("im_emoji_reply_allEmoji_click", buildImJson(gameId, gameName),
                "游戏群聊-emoji快捷回复-展开-点击量");
    }

    public static void reportEmojiReplyClick(String gameId, String gameName, int emojiId, String messageId) {
        // emojiId is an int here, while reportImMessageEmojiClick puts it as a string. Unlike that
        // method, the event is sent even if a put fails.
        JSONObject json = buildImJson(gameId, gameName);
        try {
            json.put("emoji_id", emojiId);
            json.put("message_id", messageId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        trackEventWithJson("im_emoji_reply_click", json, "游戏群聊-emoji快捷回复-点击量");
    }

    public static void reportEmojiPromptExposure(String gameId, String gameName) {
        trackEventWithJson("im_emojiPrompt_view", buildImJson(gameId, gameName),
                "游戏群聊-表情回复提示-曝光量");
    }

    // Share/vote reporting
    public static void reportMessageLinkOpen(NimGameShareInfo shareInfo) {
        trackEventWithJson("im_messgae_link_open_click_count", buildShareInfoJson(shareInfo),
                "游戏群聊-消息详情-游戏链接-下载后打开量");
    }

    public static void reportVoteButtonClick(VotePostBean votePostBean) {
        // The vote button, option and view-all clicks all send buildVotePostJson unchanged.
        trackEventWithJson("im_messgae_link_voteButton_click_count", buildVotePostJson(votePostBean),
                "游戏群聊-消息详情-投票按钮-点击量");
    }

    public static void reportVoteOptionClick(VotePostBean votePostBean) {
        trackEventWithJson("im_messgae_link_voteOptions_click_count", buildVotePostJson(votePostBean),
                "游戏群聊-消息详情-投票选项-点击量");
    }

    public static void reportVoteAllOptionsClick(VotePostBean votePostBean) {
        trackEventWithJson("im_messgae_link_vote_allOptionsclick_count", buildVotePostJson(votePostBean),
                "游戏群聊-消息详情-投票-查看全部-点击量");
    }

    // Gift details events
    public static void reportGiftDetailsReceiveClick(String gameName, int gameId, int giftId, boolean result) {
        JSONObject json = new JSONObject();
        try {
            json.put("game_ID", gameId);
            json.put("game_name", gameName);
            json.put("game_gift_ID", giftId);
            json.put("game_gift_receive_result", result ? 1 : 2);
        } catch (Exception e) {}
        trackEventWithJson("detailspage_giftdetails_receive_button_click_count", json,
                "礼包详情页-领取礼包-点击数");
    }

    public static void reportGiftDetailsCopyClick(String gameName, int gameId, int giftId) {
        JSONObject json = new JSONObject();
        try {
            json.put("game_ID", gameId);
            json.put("game_name", gameName);
            json.put("game_gift_ID", giftId);
        } catch (Exception e) {}
        trackEventWithJson("detailspage_giftdetails_copy_button_click_count", json,
                "礼包详情页-礼包领取弹框复制按钮-点击数");
    }

    // Rebate details events
    public static void reportRebateDetailsPageView(String gameName, int gameId, int giftId) {
        // giftId is stored under game_welfare_ID here.
        JSONObject json = new JSONObject();
        try {
            json.put("game_ID", gameId);
            json.put("game_name", gameName);
            json.put("game_welfare_ID", giftId);
        } catch (Exception e) {}
        trackEventWithJson("detailspage_rebatedetails_pageview_count", json, "福利详情页浏览量");
    }

    public static void reportRebateDetailsApplyClick(String gameName, int gameId, int welfareId, int returnRateId) {
        // returnRateId is stored under rebate_button_type.
        JSONObject json = new JSONObject();
        try {
            json.put("game_ID", gameId);
            json.put("game_name", gameName);
            json.put("game_welfare_ID", welfareId);
            json.put("rebate_button_type", returnRateId);
        } catch (Exception e) {}
        trackEventWithJson("detailspage_rebatedetails_apply_button_click_count", json,
                "福利详情页-申请按钮-点击数");
    }

    // Gift page view events
    public static void reportGiftDetailsPageView(String gameName, int gameId, int giftId) {
        JSONObject json = new JSONObject();
        try {
            json.put("game_ID", gameId);
            json.put("game_name", gameName);
            json.put("game_gift_ID", giftId);
        } catch (Exception e) {}
        trackEventWithJson("detailspage_giftdetails_pageview_count", json, "礼包详情页浏览量");
    }

    // Rebate page events
    public static void reportRebatePageView(String gameName, int gameId) {
        JSONObject json = new JSONObject();
        try {
            json.put("game_ID", gameId);
            json.put("game_name", gameName);
        } catch (Exception e) {}
        trackEventWithJson("detailspage_rebatepage_pageview_count", json,
                "游戏详情页-福利页浏览量");
    }

    public static void reportRebateApplyPageView(String gameName, int gameId, int giftId) {
        JSONObject json = new JSONObject();
        try {
            json.put("game_ID", gameId);
            json.put("game_name", gameName);
            json.put("game_welfare_ID", giftId);
        } catch (Exception e) {}
        trackEventWithJson("detailspage_rebateapplydetails_pageview_count", json, "福利申请页浏览量");
    }

    // Detail events
    public static void reportDetails648UsedClick(int gameId, String gameName) {
        trackEventWithJson("detailspage_648_used_click", buildGameInfo("" + gameId, gameName),
                "游戏详情页-648去使用-点击数");
    }

    // Continue game
    public static void reportContinueGameClick(String gameName, String gameId) {
        // gameId is a string here.
        JSONObject json = new JSONObject();
        try {
            json.put("game_name", gameName);
            json.put("game_ID", gameId);
        } catch (Exception e) {}
        trackEventWithJson("continuegame_button_click_count", json, "返回游戏按钮-点击数");
    }

    public static void reportAdvertisementClick(int actId) {
        JSONObject json = new JSONObject();
        try {
            json.put("advertisement_id", actId);
        } catch (Exception e) {}
        trackEventWithJson("newcard_advertisement_click_count", json,
                "新省钱卡-广告点击-点击量");
    }

    public static void reportVipButtonClick() {
        trackEvent("personal_vip_button_click_count", "个人中心-会员体系入口-点击量");
    }

    public static void reportFloatingBallClick(String cardLuckdrawId) {
        // This String overload sends the card lottery floating-ball event; the no-argument
        // reportFloatingBallClick sends the H5 floating-ball event.
        JSONObject json = new JSONObject();
        try {
            json.put("card_luckdraw_ID", cardLuckdrawId);
        } catch (Exception e) {}
        trackEventWithJson("newcard_icon_pay_pick_click", json, "省钱卡抽奖-悬浮球-点击量");
    }

    public static void reportFloatingBallPageView(String cardLuckdrawId) {
        JSONObject json = new JSONObject();
        try {
            json.put("card_luckdraw_ID", cardLuckdrawId);
        } catch (Exception e) {}
        trackEventWithJson("newcard_icon_pay_pageview_count", json, "省钱卡抽奖-悬浮球-浏览量");
    }

    // Gift copy event
    public static void reportGiftCopyClick(String gameName, int gameId, int welfareId) {
        JSONObject json = new JSONObject();
        try {
            json.put("game_ID", gameId);
            json.put("game_name", gameName);
            json.put("game_gift_ID", welfareId);
        } catch (Exception e) {}
        trackEventWithJson("detailspage_giftpage_copy_button_click_count", json,
                "游戏详情页-礼包页-礼包领取弹框复制按钮-点击数");
    }

    // Comment events
    public static void reportCommentDeletePictures(int forumId, String gameId) {
        // Same mapping as the add-pictures event.
        JSONObject json = new JSONObject();
        try {
            json.put("attribution_type", forumId);
            json.put("attribution_content_id", gameId);
        } catch (Exception e) {}
        trackEventWithJson("comment_delete_pictures_click_count", json,
                "评论&回复-删除图片-点击量");
    }

    public static void reportTopicExposure(String topicName, int topicId, String gameUuid, String gameName) {
        // Values are stored by position: topicName fills card_name, topicId card_ID, gameUuid
        // topic_ID and gameName topic_name.
        JSONObject json = new JSONObject();
        try {
            json.put("card_name", topicName);
            json.put("card_ID", topicId);
            json.put("topic_ID", gameUuid);
            json.put("topic_name", gameName);
        } catch (Exception e) {}
        trackEventWithJson("home_cardlist_topicpage_Exposure_count", json,
                "首页-内容卡片-专题-曝光量");
    }

    public static void reportChartsCardExposure(String bannerPage, String bannerName, String bannerType) {
        // bannerPage fills card_ranking_name, bannerName card_name and bannerType card_ID.
        JSONObject json = new JSONObject();
        try {
            json.put("card_ranking_name", bannerPage);
            json.put("card_name", bannerName);
            json.put("card_ID", bannerType);
        } catch (Exception e) {}
        trackEventWithJson("home_chartscard_list_exposure_count", json,
                "排行榜卡片-排行榜列表-曝光量");
    }

    public static void reportCommentDetailsClick(int forumId, int subForumId, String gameId) {
        // forumId fills comment_ID, subForumId game_ID and the string gameId game_name; the
        // game-details event below uses the same mapping.
        JSONObject json = new JSONObject();
        try {
            json.put("comment_ID", forumId);
            json.put("game_ID", subForumId);
            json.put("game_name", gameId);
        } catch (Exception e) {}
        trackEventWithJson("profile_comment_commentDetails_click", json,
                "个人主页-游戏评价-进入评价详情-点击量");
    }

    public static void reportGameDetailsClick(int forumId, int subForumId, String gameId) {
        // Same positional mapping as reportCommentDetailsClick.
        JSONObject json = new JSONObject();
        try {
            json.put("comment_ID", forumId);
            json.put("game_ID", subForumId);
            json.put("game_name", gameId);
        } catch (Exception e) {}
        trackEventWithJson("profile_comment_gameDetails_click", json,
                "个人主页-游戏评价-进入游戏详情-点击量");
    }

    public static void reportExchangeClick(int type) {
        JSONObject json = new JSONObject();
        try {
            json.put("newcard_click_result", type);
        } catch (Exception e) {}
        trackEventWithJson("newcard_exchange_click_count", json,
                "新省钱卡-补领卡兑换-点击量");
    }

    // Download popup events
    public static void reportDownloadPopupView(String gameName, String pkgName) {
        // As in reportAutoDownloadClick, buildGameInfo receives gameName in the id position and
        // pkgName in the name position.
        trackEventWithJson("suc_reservation_download_popup_view",
                buildGameInfo(gameName, pkgName), "预约成功-下载功能弹窗-浏览量");
    }

    public static void reportDownloadButtonClick(String gameName, String pkgName) {
        // Unrelated to reportDownloadButtonClick(String, int): this String overload sends the
        // reservation download-popup event.
        trackEventWithJson("suc_reservation_download_popup_button_click",
                buildGameInfo(gameName, pkgName), "预约成功-下载功能弹窗-下载按钮点击量");
    }

    public static void reportDownloadPopupCancel(String gameName, String pkgName) {
        // Same argument positions as the other reservation popup methods.
        trackEventWithJson("suc_reservation_download_popup_cancel_click",
                buildGameInfo(gameName, pkgName), "预约成功-下载功能弹窗-取消点击量");
    }

    public static void reportAutoDownloadPopupView(String gameName, String pkgName) {
        trackEventWithJson("suc_reservation_auto_download_popup_view",
                buildGameInfo(gameName, pkgName), "预约成功-自动下载功能弹窗-浏览量");
    }

    public static void reportIntroUpdateClick(String gameName, String pkgName, String object) {
        // Adds the third argument under the_title through buildGameInfoWithTitle.
        trackEventWithJson("detailspage_Introd_update_content_click",
                buildGameInfoWithTitle(gameName, pkgName, object),
                "游戏详情页-简介更新内容-点击数");
    }

    public static void reportEvent(String content, String title) {
        // Generic event: the caller supplies both the event name and the label, and only
        // pullUp_event is added.
        JSONObject json = new JSONObject();
        addPullUpFlag(json);
        trackEventWithJson(content, json, title);
    }


	/**
	 * Event-name constants, each paired with a *_TITLE label that only reaches the debug log
	 * through trackEventWithJson or trackEvent.
	 */
	private static final String KEY_VIDEO_SOUND_CLICK_COUNT = "video_sound_click_count";

	private static final String VIDEO_SOUND_CLICK_COUNT_TITLE = "视频控件——声音组件点击数";

	private static final String KEY_HOME_MINIGAM_FLO_BALL_CLICK = "home_minigam_flo_ball_click";

	private static final String HOME_MINIGAM_FLO_BALL_CLICK_TITLE = "首页-小游戏悬浮球-点击数";

	private static final String KEY_CLASSIFY_LABEL_PAGEVIEW_COUNT = "classify_label_pageview_count";

	private static final String CLASSIFY_LABEL_PAGEVIEW_COUNT_TITLE = "找游戏页-标签浏览量";

	private static final String KEY_CLASSIFY_GAMELIST_CLICK_COUNT = "classify_gamelist_click_count";

	private static final String CLASSIFY_GAMELIST_CLICK_COUNT_TITLE = "找游戏页-点击进入游戏详情页-点击数";

	private static final String KEY_LEADERBOARD_LABEL_PAGEVIEW_COUNT =
			"leaderboard_label_pageview_count";

	private static final String LEADERBOARD_LABEL_PAGEVIEW_COUNT_TITLE = "排行榜-标签浏览量";

	private static final String KEY_LEADERBOARD_GAMELIST_CLICK_COUNT =
			"leaderboard_gamelist_click_count";

	private static final String LEADERBOARD_GAMELIST_CLICK_COUNT_TITLE =
			"排行榜-点击进入游戏详情页-点击数";

	private static final String KEY_NEWTASK_VIEW = "home_newtask_view";

	private static final String NEWTASK_VIEW_TITLE = "首页-新人任务-浏览量";


	private static final String KEY_HOME_NEW_TASK_CLICK = "home_newtask_click";

	private static final String HOME_NEW_TASK_CLICK_TITLE = "首页-新人任务-点击量";

	private static final String KEY_NEWTASK_CONDITIONS_VIEW = "newtask_conditions_view";

	private static final String NEWTASK_CONDITIONS_VIEW_TITLE = "新人任务-不满足条件弹窗-浏览量";

	private static final String KEY_NEWTASK_RECEIVEWINDOW_VIEW = "newtask_receivewindow_view";

	private static final String NEWTASK_RECEIVEWINDOW_VIEW_TITLE = "新人任务-领取弹窗-浏览量";
	private static final String KEY_NEWTASK_RECEIVEWINDOW_CLICK = "newtask_receivewindow_click";

	private static final String NEWTASK_RECEIVEWINDOW_CLICK_TITLE = "新人任务-领取弹窗-点击量";

	private static final String KEY_HOME_NEWCONTENT_CARD_EXPOSURE_COUNT =
			"home_newcontent_card_exposure_count";

	private static final String HOME_NEWCONTENT_CARD_EXPOSURE_COUNT_TITLE = "首页-新内容卡片-游戏-曝光量";

	private static final String KEY_PROFILE_MODIDYSIGNATURE_CLICK = "profile_modifySignature_click";
	private static final String PROFILE_MODIDYSIGNATURE_CLICK_TITLE = "个人主页-修改个性签名-点击量";

	private static final String KEY_PROFILE_MODIDYSIGNATURE_POPUP_SAVE_CLICK =
			"profile_modifySignature_popup_save_click";
	private static final String PROFILE_MODIDYSIGNATURE_POPUP_SAVE_CLICK_TITLE =
			"个人主页-修改个性签名弹窗-保存-点击量";

	private static final String KEY_PROFILE_MORE_CLICK = "profile_more_click";
	private static final String PROFILE_MORE_CLICK_TITLE = "个人主页-更多-点击量";

	private static final String KEY_PROFILING_GROUP_CLICK = "profile_group_click";
	private static final String PROFILING_GROUP_CLICK_TITLE = "个人主页-加入的群聊-点击量";

	// 评论规则
	private static final String DETAILSPAGE_COMMENTRULE_BUTTON_CLICK_COUNT =
			"detailspage_commentrule_button_click_count";

	private static final String DETAILSPAGE_COMMENTRULE_BUTTON_CLICK_COUNT_TITLE = "游戏详情页-看评价页-评分规则-点击数";

	// 礼包入口
	private static final String KEY_DETAILSPAGE_GIFT_BUTTON_CLICK_COUNT =
			"detailspage_gift_button_click_count";

	private static final String DETAILSPAGE_GIFT_BUTTON_CLICK_COUNT_TITLE = "游戏详情页-礼包入口-点击数";

	// 优惠券入口
	private static final String KEY_DETAILSPAGE_VOUCHER_BUTTON_CLICK_COUNT =
			"detailspage_voucher_button_click_count";

	private static final String DETAILSPAGE_VOUCHER_BUTTON_CLICK_COUNT_TITLE = "游戏详情页-优惠券入口-点击数";

	// 评论排序
	private static final String DETAILSPAGE_COMMENTSORT_BUTTON_CLICK_COUNT =
			"detailspage_commentsort_button_click_count";

	private static final String DETAILSPAGE_COMMENTSORT_BUTTON_CLICK_COUNT_TITLE = "游戏详情页-看评价页-排序-点击数";

	// 社区查看全部点击量
	private static final String KEY_DETAILSPAGE_COMMUNITY_POST_ALL_CLICK =
			"detailspage_community_posts_all_click";
	private static final String DETAILSPAGE_COMMUNITY_POST_ALL_CLICK_TITLE = "游戏详情页-社区查看全部-点击数";

	// 社区活动点击量
	private static final String KEY_DETAILSPAGE_COMMUNITY_ACTIVITY_CLICK =
			"detailspage_community_ctivities_click";

	private static final String DETAILSPAGE_COMMUNITY_ACTIVITY_CLICK_TITLE = "游戏详情页-社区活动-点击数";

	// 评论用户信息点击量
	private static final String DETAILSPAGE_COMMENT_USER_CLICK_COUNT =
			"detailspage_commentsort_comment_user_click_count";

	private static final String DETAILSPAGE_COMMENT_USER_CLICK_COUNT_TITLE = "游戏详情页-评价列表-用户信息-点击量";

	// 游戏组页浏览量
	private static final String KEY_GAME_GROUPLIST_PAGE_VIEW = "game_groupList_page_view";
	private static final String GAME_GROUPLIST_PAGE_VIEW_TITLE = "游戏组页-浏览量";

	private static final String KEY_TOPICPAGE_SHARE_CLICK = "topicpage_share_click_count";
	private static final String TOPICPAGE_SHARE_CLICK_TITLE = "专题页-分享-点击量";

	private static final String KEY_TOPICPAGE_GAME_DOWNLOAD_CLICK =
			"topicpage_game_download_click_count";
	private static final String TOPICPAGE_GAME_DOWNLOAD_CLICK_TITLE = "专题页-具体游戏-下载按钮-点击数";

	private static final String KEY_TOPICPAGE_REPLY_CLICK_COUNT = "topicpage_reply_click_count";

	private static final String TOPICPAGE_REPLY_CLICK_COUNT_TITLE = "专题页-留言及回复-发布按钮-点击量";

	private static final String KEY_TOPICPAGE_TEXT_CLICK_COUNT = "topicpage_text_click_count";

	private static final String TOPICPAGE_TEXT_CLICK_COUNT_TITLE = "专题页-图片/文字-点击数";

	private static final String KEY_NEWCARD_POPUP_PAYMENT_PICK_CLICK =
			"newcard_popup_payment_pick_click";
	private static final String NEWCARD_POPUP_PAYMENT_PICK_CLICK_TITLE = "省钱卡抽奖-抽奖弹窗-切换支付方式-点击量";

	private static final String KEY_NEWCARD_POPUP_PAY_PICK_CLICK = "newcard_popup_pay_pick_click";
	private static final String NEWCARD_POPUP_PAY_PICK_CLICK_TITLE = "省钱卡抽奖-抽奖弹窗-立即购买-点击量";

	private static final String KEY_IM_REPORT_CLICK_COUNT = "im_report_click_count";
	private static final String IM_REPORT_CLICK_COUNT_TITLE = "游戏群聊-消息举报-点击数";

	private static final String KEY_IM_REPLY_COUNT = "im_reply_count";
	private static final String IM_REPLY_COUNT_TITLE = "游戏群聊-回复-点击数";

	private static final String KEY_IM_GUIDE_COUNT = "im_game_guide_count";
	private static final String IM_GUIDE_COUNT_TITLE = "游戏群聊-橱窗引导曝光量";

	private static final String KEY_IM_GUIDE_CLICK_COUNT = "im_game_guide_click_count";
	private static final String IM_GUIDE_CLICK_COUNT_TITLE = "游戏群聊-橱窗引导点击量";

	private static final String KEY_IM_REMIND_PAGEVIEW_COUNT =
			"im_remind_pageview_count";
	private static final String IM_REMIND_PAGEVIEW_COUNT_TITLE = "游戏群聊-消息提醒-浏览量";

	private static final String KEY_IM_SEND_CLICK_COUNT = "im_send_click_count";
	private static final String IM_SEND_CLICK_COUNT_TITLE = "游戏群聊-发送-点击数";

	private static final String KEY_IM_SAVE_IMAGE_CLICK_COUNT = "im_save_image_click_count";
	private static final String IM_SAVE_IMAGE_CLICK_COUNT_TITLE = "游戏群聊-保存图片-点击数";

	private static final String KEY_IM_GAME_TC_GAME_COUNT = "im_gameTc_game_count";
	private static final String IM_GAME_TC_GAME_COUNT_TITLE = "游戏群聊-好游橱窗-游戏-曝光量";

	private static final String KEY_IM_GAME_TCC_GAME_COUNT = "im_gameTcc_game_click_count";
	private static final String IM_GAME_TCC_GAME_COUNT_TITLE = "游戏群聊-好游橱窗-游戏-点击量";

	private static final String KEY_IM_GAME_TC_ENTRANCE_COUNT = "im_gameTc_entrance_click_count";
	private static final String IM_GAME_TC_ENTRANCE_COUNT_TITLE = "游戏群聊-好游橱窗入口-点击量";

	private static final String KEY_GAME_REVERSE_BUTTON_COUNT = "game_reserve_button_click_count";
	private static final String GAME_REVERSE_BUTTON_COUNT_TITLE = "游戏预约-点击预约";

	private static final String KEY_DETAILSPAGE_COMMUNITY_LINKACCOUNT_TIE_CLICK_COUNT =
			"linkaccount_tie_click_count";

	private static final String DETAILSPAGE_COMMUNITY_LINKACCOUNT_TIE_CLICK_COUNT_TITLE = "绑定账号页-绑定-点击数";

	// 首页H5代金券立即领取按钮点击数
	private static final String KEY_HOME_GAME_H5_DETAILS_RECEIVE_BUTTON_CLICK =
			"home_game_H5_details_receive_button_clicks";
	private static final String HOME_GAME_H5_DETAILS_RECEIVE_BUTTON_CLICK_TITLE = "首页-单游推广H5详情页-代金券-立即领取-点击数";

	// 游戏下载，继续下载点击量
	private static final String KEY_GAMELOAD_GOONLOAD_BUTTON_CLICK_COUNT =
			"gameload_goonload_button_click_count";
	private static final String GAMELOAD_GOONLOAD_BUTTON_CLICK_COUNT_TITLE = "游戏下载安装-继续下载";

	// 游戏下载，暂停下载点击量
	private static final String KEY_GAMELOAD_PAUSELOAD_BUTTON_CLICK_COUNT =
			"gameload_pauseload_button_click_count";
	private static final String GAMELOAD_PAUSELOAD_BUTTON_CLICK_COUNT_TITLE = "游戏下载安装-暂停下载";
	// 游戏下载，疑似下载失败
	private static final String KEY_GAMEDOWNLOAD_POSSIBLY_DOWNFAIL = "gamedownload_possibly_downfail_count";
	private static final String GAMEDOWNLOAD_POSSIBLY_DOWNFAIL_TITLE = "游戏下载安装-疑似下载失败";

	// 搜索列表搜索次数
	private static final String KEY_SEARCHLIST_COUNT = "search_resultlist_count";
	private static final String SEARCH_TITLE = "搜索-搜索列表-搜索次数";


	/**
	 * Key under which buildGameInfoWithTitle stores the title.
	 */
	private static final String ACTIVITY_NAME = "the_title";

	/**
	 * emoji and emoji_id keys for the topic reply and group send events.
	 */
	private static final String EMOJI = "emoji";
	private static final String EMOJI_ID = "emoji_id";

	/**
	 * Same strings as KEY_RAM_GAME_ID and KEY_AM_GAME_NAME above; both sets of constants are in
	 * use.
	 */
	private static final String GAME_ID = "game_ID";

	private static final String GAME_NAME = "game_name";

	private static final String SEARCH_KEYWORD = "search_keyword";

	private static final String SEARCH_RESULT = "search_result";

	private static final String POSSIBLY_DOWNFAIL_TIPS = "possibly_downfail_tips";

	/**
	 * @param comment_id      评论id
	 * @param game_id         游戏id
	 * @param game_name       游戏名称
	 * @param user_openId     用户openId
	 * @param user_nickName   用户昵称
	 * @param isAuth          是否认证
	 * @param isHasFrameDress 是否佩戴头像框
	 */
	public static void reportCommentUserClick2(int comment_id, int game_id, String game_name,
	                                       String user_openId, String user_nickName, boolean isAuth, boolean isHasFrameDress) {
		// Same keys as trackCommentUserClick but a different event name; both map isAuth and
		// isHasFrameDress true to 1 and false to 2.
		JSONObject jsonObject = new JSONObject();

		try {
			jsonObject.put("comment_ID", comment_id);
			jsonObject.put("game_ID", game_id);
			jsonObject.put(GAME_NAME, game_name);
			jsonObject.put("user_openID", user_openId);
			jsonObject.put("user_nickname", user_nickName);
			jsonObject.put("authenticate_status", isAuth ? 1 : 2);
			jsonObject.put("frame_dress_status", isHasFrameDress ? 1 : 2);
		} catch (Exception e) {

		}
		trackEventWithJson(DETAILSPAGE_COMMENT_USER_CLICK_COUNT, jsonObject,
				DETAILSPAGE_COMMENT_USER_CLICK_COUNT_TITLE);
	}

    /**
     * @param gameId   游戏id
     * @param gameName 游戏名称
     */
    public static void reportCommunityActivityClick(String gameId, String gameName, String activityId, String activityType, String activityTitle) {
        // buildActivityParams adds activity_id, activity_type and activity_name to the game pair,
        // taking them in that argument order.
        trackEventWithJson(KEY_DETAILSPAGE_COMMUNITY_ACTIVITY_CLICK,
                buildActivityParams(gameId, gameName, activityId, activityType, activityTitle),
                DETAILSPAGE_COMMUNITY_ACTIVITY_CLICK_TITLE);
    }

	/**
	 * 首页-新人任务-点击量
	 *
	 */
	public static void reportHomeNewTaskClick(long money) {
		// money is a long under the money key; the new-task view and receive events share it.
		JSONObject jsonObject = new JSONObject();

		try {
			jsonObject.put("money", money);
		} catch (Exception e) {

		}
		trackEventWithJson(KEY_HOME_NEW_TASK_CLICK, jsonObject, HOME_NEW_TASK_CLICK_TITLE);
	}

    /**
     * @param gameId         游戏id
     * @param gameName       游戏名称
     * @param comment_sort 排序方式
     */
    public static void reportCommentSortClick(String gameId, String gameName, String comment_sort) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(GAME_NAME, gameName);
            jsonObject.put(GAME_ID, gameId);
            jsonObject.put("comment_sort", comment_sort);
        } catch (Exception e) {
        }
        trackEventWithJson(DETAILSPAGE_COMMENTSORT_BUTTON_CLICK_COUNT, jsonObject,
                DETAILSPAGE_COMMENTSORT_BUTTON_CLICK_COUNT_TITLE);
    }

    /**
     * @param gameId         游戏id
     * @param gameName       游戏名称
     * @param game_gift_amount 礼包个数
     */
    public static void reportGiftEntranceClick(String gameName, int gameId, int game_gift_amount) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("game_gift_amount", game_gift_amount);
            jsonObject.put(GAME_ID, gameId);
            jsonObject.put(GAME_NAME, gameName);
        } catch (Exception e) {
        }
        trackEventWithJson(KEY_DETAILSPAGE_GIFT_BUTTON_CLICK_COUNT, jsonObject,
                DETAILSPAGE_GIFT_BUTTON_CLICK_COUNT_TITLE);
    }

    /**
     * @param gameId         游戏id
     * @param gameName       游戏名称
     * @param voucher_amount 优惠券个数
     */
    public static void reportVoucherEntranceClick(String gameName, int gameId, int voucher_amount) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("game_voucher_amount", voucher_amount);
            jsonObject.put(GAME_ID, gameId);
            jsonObject.put(GAME_NAME, gameName);
        } catch (Exception e) {
        }
        trackEventWithJson(KEY_DETAILSPAGE_VOUCHER_BUTTON_CLICK_COUNT, jsonObject,
                DETAILSPAGE_VOUCHER_BUTTON_CLICK_COUNT_TITLE);
    }


	/**
	 * 上报游戏组页浏览量
	 */
	public static void reportGroupListView(String game_group_name) {
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("game_group_name", game_group_name);
		} catch (Exception e) {
		}
		trackEventWithJson(KEY_GAME_GROUPLIST_PAGE_VIEW, jsonObject, GAME_GROUPLIST_PAGE_VIEW_TITLE);
	}

    /**
     * @param comment_id     评论id
     * @param attribution_content_id    回复的内容id
     * @param pic_count 图片个数
     */
    public static void reportTopicReplyPublishClick(int comment_id, String attribution_content_id, int replyType,
                                                    int pic_count, boolean emoji, String emoji_id) {
        // emoji is 1 or 0 from the flag, and emoji_id is stored as given even when emoji is false.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("comment_ID", comment_id);
            jsonObject.put("attribution_content_id", attribution_content_id);
            jsonObject.put("reply_type", replyType);
            jsonObject.put("pic_count", pic_count);
            jsonObject.put(EMOJI, emoji ? 1 : 0);
            jsonObject.put(EMOJI_ID, emoji_id);
        } catch (Exception e) {
        }
        trackEventWithJson(KEY_TOPICPAGE_REPLY_CLICK_COUNT, jsonObject,
                TOPICPAGE_REPLY_CLICK_COUNT_TITLE);
    }
    /**
     * @param topic_type  专题类型
     * @param top_id      专题ID
     * @param top_tname   专题名称
     */
    public static void reportTopicShareClick(int topic_type, int top_id, String top_tname) {
        // topic_ID is an int here, as in topicPageView.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("topic_type", topic_type);
            jsonObject.put("topic_ID", top_id);
            jsonObject.put("topic_name", top_tname);
        } catch (Exception e) {

        }
        trackEventWithJson(KEY_TOPICPAGE_SHARE_CLICK, jsonObject, TOPICPAGE_SHARE_CLICK_TITLE);
    }

	/**
	 * @param pageskip_type 跳转类型
	 * @param page_id       页面ID
	 * @param page_link     页面链接
	 */
	public static void reportTopicTextClick(String pageskip_type, String page_id,
	                                        String page_link) {
		// pageskip_type is a string here, whereas the home card events put it as an int.
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("pageskip_type", pageskip_type);
			jsonObject.put("page_ID", page_id);
			jsonObject.put("page_link", page_link);
		} catch (Exception e) {

		}
		trackEventWithJson(KEY_TOPICPAGE_TEXT_CLICK_COUNT, jsonObject,
				TOPICPAGE_TEXT_CLICK_COUNT_TITLE);
	}


    /**
     * @param game_id         游戏id
     * @param game_name         游戏名称
     */
    public static void reportTopicGameDownloadClick(int game_id, String game_name, int topic_id, String topic_name) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(GAME_ID, game_id);
            jsonObject.put(GAME_NAME, game_name);
            jsonObject.put("topic_ID", topic_id);
            jsonObject.put("topic_name", topic_name);
         } catch (Exception e) {
            e.printStackTrace();
        }
        trackEventWithJson(KEY_TOPICPAGE_GAME_DOWNLOAD_CLICK, jsonObject,
                TOPICPAGE_GAME_DOWNLOAD_CLICK_TITLE);
    }


	/**
	 * @param game_id    游戏id
	 * @param game_name  游戏名称
	 * @param title_name 标题名称
	 */
	public static JSONObject buildGameInfoWithTitle(String game_id, String game_name,
	                                                String title_name) {
		// Starts from buildGameInfo, so both id and name are strings, then adds the title. A
		// failure on that put leaves the game pair intact.
		JSONObject jsonObject = buildGameInfo(game_id, game_name);
		try {
			jsonObject.put(ACTIVITY_NAME, title_name);
		} catch (Exception e) {

		}
		return jsonObject;
	}

	/**
	 * 游戏群聊-好游橱窗入口-点击量
	 *
	 * @param im_id   群ID
	 * @param im_name 群名字
	 */
	public static void reportImGameTcEntranceClick(String im_id, String im_name) {
		JSONObject jsonObject = new JSONObject();

		try {
			jsonObject.put("im_ID", im_id);
			jsonObject.put("im_name", im_name);
			jsonObject.put("im_user_status", UserManager.Companion.getInstance().isLogin() ? 2 : 1);
		} catch (Exception e) {

		}
		trackEventWithJson(KEY_IM_GAME_TC_ENTRANCE_COUNT, jsonObject,
				IM_GAME_TC_ENTRANCE_COUNT_TITLE);
	}

	/**
	 * 游戏群聊-好游橱窗-游戏-点击量
	 *
	 * @param im_id     群ID
	 * @param im_name   群名字
	 * @param game_id   游戏id
	 * @param game_name 游戏名称
	 */
	public static void reportImGameTcGameClick(String im_id, String im_name, int game_id,
	                                           String game_name) {
		JSONObject jsonObject = new JSONObject();

		try {
			jsonObject.put("im_ID", im_id);
			jsonObject.put("im_name", im_name);
			jsonObject.put(GAME_ID, game_id);
			jsonObject.put(GAME_NAME, game_name);
			jsonObject.put("im_user_status", UserManager.Companion.getInstance().isLogin() ? 2 : 1);
		} catch (Exception e) {

		}
		trackEventWithJson(KEY_IM_GAME_TCC_GAME_COUNT, jsonObject,
				IM_GAME_TCC_GAME_COUNT_TITLE);
	}

	/**
	 * 游戏群聊-好游橱窗-游戏-曝光量
	 *
	 * @param im_id     群ID
	 * @param im_name   群名字
	 * @param game_id   游戏id
	 * @param game_name 游戏名称
	 */
	public static void reportImGameTcGameExposure(String im_id, String im_name, int game_id,
	                                              String game_name) {
		JSONObject jsonObject = new JSONObject();

		try {
			jsonObject.put("im_ID", im_id);
			jsonObject.put("im_name", im_name);
			jsonObject.put(GAME_ID, game_id);
			jsonObject.put(GAME_NAME, game_name);
			jsonObject.put("im_user_status", UserManager.Companion.getInstance().isLogin() ? 2 : 1);
		} catch (Exception e) {

		}
		trackEventWithJson(KEY_IM_GAME_TC_GAME_COUNT, jsonObject, IM_GAME_TC_GAME_COUNT_TITLE);
	}

	/**
	 * 上传提醒页面浏览量
	 *
	 * @param type 提醒类型
	 */
	public static void reportRemindPageView(int type) {
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("remind_type", type);
		} catch (Exception e) {
			e.printStackTrace();
		}
		trackEventWithJson(KEY_IM_REMIND_PAGEVIEW_COUNT, jsonObject,
				IM_REMIND_PAGEVIEW_COUNT_TITLE);
	}

	/**
	 * 游戏群聊-回复-点击数
	 *
	 * @param im_name    群聊名称
	 * @param im_id      群聊ID
	 * @param message_id 消息ID
	 * @param send_id    发送者ID
	 * @param send_name  发送者昵称
	 */
	public static void reportImReplyClick(String im_name, String im_id, String message_id,
	                                      String send_id, String send_name) {
		// Parameter order is name then id; the keys are the same as in reportImAnswerClick.
		JSONObject jsonObject = new JSONObject();

		try {
			jsonObject.put("im_name", im_name);
			jsonObject.put("im_ID", im_id);
			jsonObject.put("yunxin_message_ID", message_id);
			jsonObject.put("sender_ACCID", send_id);
			jsonObject.put("sender_nickname", send_name);
		} catch (Exception e) {

		}
		trackEventWithJson(KEY_IM_REPLY_COUNT, jsonObject, IM_REPLY_COUNT_TITLE);
	}

	/**
	 * 游戏群聊-保存图片-点击数
	 *
	 * @param title_id   群ID
	 * @param title_name 群名字
	 */
	public static void reportImSaveImageClick(String title_id, String title_name) {
		JSONObject jsonObject = new JSONObject();

		try {
			jsonObject.put("im_ID", title_id);
			jsonObject.put("im_name", title_name);
		} catch (Exception e) {

		}
		trackEventWithJson(KEY_IM_SAVE_IMAGE_CLICK_COUNT, jsonObject,
				IM_SAVE_IMAGE_CLICK_COUNT_TITLE);
	}

	/**
	 * 游戏群聊-发送-点击数
	 *
	 * @param im_send_id 群ID
	 * @param isEmoji    是否emoji
	 * @param emojiId    emojiId
	 */
	public static void reportImSendClick(String im_send_id, String im_send_name, boolean isEmoji,
	                                     String emojiId) {
		// addSourceType runs inside the try. Any JSON failure is printed, and the event is still
		// sent with whatever was written.
		JSONObject jsonObject = new JSONObject();

		try {
			jsonObject.put("im_ID", im_send_id);
			jsonObject.put("im_name", im_send_name);
			jsonObject.put(EMOJI, isEmoji ? 1 : 0);
			jsonObject.put(EMOJI_ID, emojiId);
			addSourceType(jsonObject);
		} catch (Exception e) {
			e.printStackTrace();
		}
		trackEventWithJson(KEY_IM_SEND_CLICK_COUNT, jsonObject, IM_SEND_CLICK_COUNT_TITLE);
	}

	/**
	 * 游戏群聊-消息举报-点击数
	 *
	 * @param report_type 举报类型
	 */
	public static void reportImReportClick(int report_type) {
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("report_type", report_type);
		} catch (Exception e) {
			e.printStackTrace();
		}
		trackEventWithJson(KEY_IM_REPORT_CLICK_COUNT, jsonObject, IM_REPORT_CLICK_COUNT_TITLE);
	}

	/**
	 * 游戏群聊-橱窗引导点击量
	 *
	 * @param session_id_type 群ID
	 * @param title_name      群名字
	 */
	public static void reportImGuideClick(String session_id_type, String title_name) {
		// The group id parameter is stored as im_ID and the name as im_name. Guide exposure below
		// is the same payload under another event.
		JSONObject jsonObject = new JSONObject();

		try {
			jsonObject.put("im_ID", session_id_type);
			jsonObject.put("im_name", title_name);
			jsonObject.put("im_user_status", UserManager.Companion.getInstance().isLogin() ? 2 : 1);
		} catch (Exception e) {

		}
		trackEventWithJson(KEY_IM_GUIDE_CLICK_COUNT, jsonObject, IM_GUIDE_CLICK_COUNT_TITLE);
	}

	/**
	 * 游戏群聊-橱窗引导曝光量
	 *
	 * @param im_guide_id   群ID
	 * @param im_guide_name 群名字
	 */
	public static void reportImGuideExposure(String im_guide_id, String im_guide_name) {
		JSONObject jsonObject = new JSONObject();

		try {
			jsonObject.put("im_ID", im_guide_id);
			jsonObject.put("im_name", im_guide_name);
			jsonObject.put("im_user_status", UserManager.Companion.getInstance().isLogin() ? 2 : 1);
		} catch (Exception e) {

		}
		trackEventWithJson(KEY_IM_GUIDE_COUNT, jsonObject, IM_GUIDE_COUNT_TITLE);
	}

	/**
	 * 首页-新人任务-浏览量
	 */
	public static void reportHomeNewTaskView(int newtask_type, int count_down, long money) {
		// Three caller values: count_down is an int and money a long.
		JSONObject jsonObject = new JSONObject();

		try {
			jsonObject.put("newtask_type", newtask_type);
			jsonObject.put("count_down", count_down);
			jsonObject.put("money", money);
		} catch (Exception e) {

		}
		trackEventWithJson(KEY_NEWTASK_VIEW, jsonObject, NEWTASK_VIEW_TITLE);
	}

	/**
	 * 新人任务领取弹窗浏览量
	 *
	 * @param money 奖励金额
	 */
	public static void reportNewTaskReceiveWindowView(long money) {
		JSONObject jsonObject = new JSONObject();

		try {
			jsonObject.put("money", money);
		} catch (Exception e) {

		}
		trackEventWithJson(KEY_NEWTASK_RECEIVEWINDOW_VIEW, jsonObject,
				NEWTASK_RECEIVEWINDOW_VIEW_TITLE);
	}

	/**
	 * 新人任务领取弹窗点击量
	 *
	 * @param receive_click_type 点击类型
	 * @param money              奖励金额
	 */
	public static void reportNewTaskReceiveClick(int receive_click_type, long money) {
		JSONObject jsonObject = new JSONObject();

		try {
			jsonObject.put("money", money);
			jsonObject.put("receive_click_type", receive_click_type);
		} catch (Exception e) {

		}
		trackEventWithJson(KEY_NEWTASK_RECEIVEWINDOW_CLICK, jsonObject,
				NEWTASK_RECEIVEWINDOW_CLICK_TITLE);
	}

	/**
	 * 不满足条件弹窗浏览量
	 *
	 */
	public static void reportNewTaskConditionsView(String message) {
		// message is stored as given under the message key.
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("message", message);
		} catch (Exception e) {

		}
		trackEventWithJson(KEY_NEWTASK_CONDITIONS_VIEW, jsonObject,
				NEWTASK_CONDITIONS_VIEW_TITLE);
	}

	/**
	 * @param card_id          卡片ID
	 * @param newcontent_title 卡片标题
	 * @param game_name        游戏名称
	 * @param game_id          游戏ID
	 */
	public static void reportNewContentCardExposure(int card_id, String newcontent_title,
	                                                String game_name, int game_id) {
		// newcontent_title fills card_name.
		JSONObject jsonObject = new JSONObject();

		try {
			jsonObject.put("game_ID", game_id);
			jsonObject.put("game_name", game_name);
			jsonObject.put("card_ID", card_id);
			jsonObject.put("card_name", newcontent_title);
		} catch (Exception e) {

		}
		trackEventWithJson(KEY_HOME_NEWCONTENT_CARD_EXPOSURE_COUNT, jsonObject,
				HOME_NEWCONTENT_CARD_EXPOSURE_COUNT_TITLE);
	}

	/**
	 * 游戏预约-点击预约
	 *
	 * @param game_id 游戏ID
	 */
	public static void reportGameReserveClick(int game_id, String game_name, String event_id,
	                                          String event_type, String sub_type,
	                                          String event_name) {
		// The reservation fields go in as strings; im_user_status uses the 2 logged-in, 1
		// logged-out convention.
		JSONObject jsonObject = new JSONObject();

		try {
			jsonObject.put(GAME_ID, game_id);
			jsonObject.put(GAME_NAME, game_name);
			jsonObject.put("reservation_event_id", event_id);
			jsonObject.put("reservation_event_type", event_type);
			jsonObject.put("reservation_sub_type", sub_type);
			jsonObject.put("reservation_event_name", event_name);
			jsonObject.put("im_user_status", UserManager.Companion.getInstance().isLogin() ? 2 : 1);
		} catch (Exception e) {

		}
		trackEventWithJson(KEY_GAME_REVERSE_BUTTON_COUNT, jsonObject,
				GAME_REVERSE_BUTTON_COUNT_TITLE);
	}

	/**
	 * 个人主页-加入的群聊-点击量
	 *
	 * @param group_count 加入的群数量
	 */
	public static void reportProfileGroupClick(int group_count) {
		JSONObject jsonObject = new JSONObject();

		try {
			jsonObject.put("joinGroup_count", group_count);
		} catch (Exception e) {
		}
		trackEventWithJson(KEY_PROFILING_GROUP_CLICK, jsonObject, PROFILING_GROUP_CLICK_TITLE);
	}

	/**
	 * 个人主页-更多-点击量
	 */
	public static void reportProfileMoreClick() {
		trackEvent(KEY_PROFILE_MORE_CLICK, PROFILE_MORE_CLICK_TITLE);
	}

	/**
	 * 个人主页-修改个性签名-点击量
	 */
	public static void reportProfileModidySignatureClick() {
		trackEvent(KEY_PROFILE_MODIDYSIGNATURE_CLICK, PROFILE_MODIDYSIGNATURE_CLICK_TITLE);
	}

	/**
	 * 个人主页-修改个性签名弹窗-保存-点击量
	 *
	 * @param isTobe 为true时点击结果上报0，否则上报1
	 */
	public static void reportProfilePopupSaveClick(boolean isTobe) {
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("button_click_result", isTobe ? 0 : 1);
		} catch (Exception e) {
		}
		trackEventWithJson(KEY_PROFILE_MODIDYSIGNATURE_POPUP_SAVE_CLICK, jsonObject,
				PROFILE_MODIDYSIGNATURE_POPUP_SAVE_CLICK_TITLE);
	}

	/**
	 * 游戏详情页-社区查看全部-点击数
	 *
	 * @param game_id   游戏id
	 * @param game_name 游戏名称
	 */
	public static void reportCommunityPostsAllClick(String game_id, String game_name) {
		JSONObject jsonObject = buildGameInfo(game_id, game_name);
		trackEventWithJson(KEY_DETAILSPAGE_COMMUNITY_POST_ALL_CLICK, jsonObject
				, DETAILSPAGE_COMMUNITY_POST_ALL_CLICK_TITLE);
	}

	public static void reportLinkAccountTieClick() {
		trackEvent(KEY_DETAILSPAGE_COMMUNITY_LINKACCOUNT_TIE_CLICK_COUNT,
				DETAILSPAGE_COMMUNITY_LINKACCOUNT_TIE_CLICK_COUNT_TITLE);
	}

	/**
	 * 写入群聊ID和名称，并补充来源信息
	 *
	 * @param gameid   群ID
	 * @param gamename 群名字
	 */
	public static void addImFieldsAndReport(String gameid, String gamename, JSONObject jsonObject)
			throws JSONException {
		// Fills only; nothing is tracked, so the caller must pass the object to trackEventWithJson
		// itself. The JSONException propagates to that caller.
		jsonObject.put("im_ID", gameid);
		jsonObject.put("im_name", gamename);

		addSourceType(jsonObject);
	}

	/**
	 * 游戏ID和名称
	 */
	public static JSONObject buildGameInfo(String gameId, String gameName) {
		// Both values are stored as given, so game_ID is a string; null arguments leave their keys
		// out.
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put(GAME_ID, gameId);
			jsonObject.put(GAME_NAME, gameName);
		} catch (Exception e) {
		}
		return jsonObject;
	}

	/**
	 * 游戏详情页参数，附带用户认证状态
	 */
	public static JSONObject buildGameDetailInfo(int gameId, String gameName) {
		// The int id is concatenated into a string first. identify_status is 1 only when user data
		// exists and isAuth() is true, so a user with no data gets 2. Only JSONException is
		// caught.
		JSONObject jsonObject = buildGameInfo(gameId + "", gameName);
		try {
			UserData userData = UserManager.Companion.getInstance().getUserData();
			jsonObject.put("identify_status", userData != null && userData.isAuth() ? 1 : 2);
			jsonObject.put("current_page_name", "游戏详情页");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return jsonObject;
	}

	/**
	 * 搜索-搜索列表-搜索次数
	 */
	public static void reportSearchResultCount(boolean isNodata, String search_keyword) {
		// search_result is 2 when there is no data and 1 when there is.
		JSONObject jsonObject = new JSONObject();

		try {
			jsonObject.put(SEARCH_KEYWORD, search_keyword);
			jsonObject.put(SEARCH_RESULT, isNodata ? 2 : 1);
		} catch (Exception e) {

		}
		trackEventWithJson(KEY_SEARCHLIST_COUNT, jsonObject, SEARCH_TITLE);
	}

	/**
	 * 游戏下载安装-继续下载
	 */
	public static void reportContinueDownloadClick(DownloadEntity downloadEntity) {
		// This DownloadEntity overload sends the older continue-download event; the JSONObject
		// overload sends the new-detail one.
		trackEventWithJson(KEY_GAMELOAD_GOONLOAD_BUTTON_CLICK_COUNT,
				buildDownloadParams(downloadEntity), GAMELOAD_GOONLOAD_BUTTON_CLICK_COUNT_TITLE);
	}

	/**
	 * 游戏下载安装-暂停下载
	 */
	public static void reportPauseDownloadClick(DownloadEntity downloadEntity) {
		// Pause shares the download payload with continue; only the event differs.
		trackEventWithJson(KEY_GAMELOAD_PAUSELOAD_BUTTON_CLICK_COUNT,
				buildDownloadParams(downloadEntity), GAMELOAD_PAUSELOAD_BUTTON_CLICK_COUNT_TITLE);
	}

	/**
	 * 游戏下载安装-疑似下载失败
	 * @param game_id   游戏id
	 * @param game_name 游戏名称
	 * @param tips      提示内容
	 */
	public static void reportDownloadFailTipsView(String game_id, String game_name, String tips) {
		// tips is added under possibly_downfail_tips.
		JSONObject jsonObject = buildGameInfo(game_id, game_name);
		try {
			jsonObject.put(POSSIBLY_DOWNFAIL_TIPS, tips);
		} catch (Exception e) {

		}
		trackEventWithJson(KEY_GAMEDOWNLOAD_POSSIBLY_DOWNFAIL, jsonObject, GAMEDOWNLOAD_POSSIBLY_DOWNFAIL_TITLE);
	}

	/**
	 * 首页-小游戏悬浮球-点击数
	 */
	public static void reportMinigameBallClick(int appId) {
		// appId is stored under game_ID as a number.
		JSONObject jsonObject = new JSONObject();

		try {
			jsonObject.put(GAME_ID, appId);
		} catch (Exception e) {

		}

		trackEventWithJson(KEY_HOME_MINIGAM_FLO_BALL_CLICK, jsonObject,
				HOME_MINIGAM_FLO_BALL_CLICK_TITLE);
	}

	/**
	 * 首页-单游推广H5详情页-代金券-立即领取-点击数
	 */
	public static void reportH5GiftReceiveClick(int appId, String app_name, String fragment_id) {
		// fragment_id is stored under game_gift_ID.
		JSONObject jsonObject = new JSONObject();

		try {
			jsonObject.put(GAME_ID, appId);
			jsonObject.put(GAME_NAME, app_name);
			jsonObject.put("game_gift_ID", fragment_id);
		} catch (Exception e) {

		}

		trackEventWithJson(KEY_HOME_GAME_H5_DETAILS_RECEIVE_BUTTON_CLICK, jsonObject,
				HOME_GAME_H5_DETAILS_RECEIVE_BUTTON_CLICK_TITLE);
	}

	/**
	 * 视频控件——声音组件点击量
	 */
	public static void reportVideoSoundClick() {
		// No-argument overload that sends only the event name, unlike the Integer/String
		// reportVideoSoundClick.
		trackEvent(KEY_VIDEO_SOUND_CLICK_COUNT, VIDEO_SOUND_CLICK_COUNT_TITLE);
	}

	/**
	 * 评论规则说明
	 *
	 */
	public static void reportCommentRuleClick(String game_id, String game_name) {
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put(GAME_NAME, game_name);
			jsonObject.put(GAME_ID, game_id);
		} catch (Exception e) {
		}
		trackEventWithJson(DETAILSPAGE_COMMENTRULE_BUTTON_CLICK_COUNT, jsonObject,
				DETAILSPAGE_COMMENTRULE_BUTTON_CLICK_COUNT_TITLE);
	}

	/**
	 * The label view stores the label id as an int, while the game list click stores it as a
	 * string.
	 */
	public static void reportClassifyLabelView(String classify_label_name, int classify_label_id) {
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("classify_label_name", classify_label_name);
			jsonObject.put("classify_label_ID", classify_label_id);
		} catch (Exception e) {

		}
		trackEventWithJson(KEY_CLASSIFY_LABEL_PAGEVIEW_COUNT, jsonObject,
				CLASSIFY_LABEL_PAGEVIEW_COUNT_TITLE);
	}

	public static void reportClassifyGameEnter(String game_name, int game_id, int classify_tab) {
		// Passes an empty label id and name, which the next method skips, so only tab, id and name
		// are sent.
		reportClassifyGameListClick(game_name, game_id, classify_tab, "", "");
	}

	public static void reportClassifyGameListClick(String game_name, int game_id, int classify_tab,
	                                               String classify_label_id,
	                                               String classify_label_name) {
		JSONObject jsonObject = new JSONObject();
		try {
			// classify_tab is an int written under classify_tab_name.
			jsonObject.put("classify_tab_name", classify_tab);
			jsonObject.put(GAME_ID, game_id);
			jsonObject.put(GAME_NAME, game_name);
			// TextUtils.isEmpty is true for both null and "", so either value leaves the label key
			// out.
			if (!TextUtils.isEmpty(classify_label_name)) {
				jsonObject.put("classify_label_name", classify_label_name);
			}
			if (!TextUtils.isEmpty(classify_label_id)) {
				jsonObject.put("classify_label_ID", classify_label_id);
			}
		} catch (Exception e) {

		}
		trackEventWithJson(KEY_CLASSIFY_GAMELIST_CLICK_COUNT, jsonObject,
				CLASSIFY_GAMELIST_CLICK_COUNT_TITLE);
	}

	public static void reportLeaderboardLabelView(RankTagBean.DataList dataList) {
		// A null dataList throws on getId(), and the catch leaves an empty payload that is still
		// sent.
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("leaderboard_ID", dataList.getId());
			jsonObject.put("leaderboard_name", dataList.getName());
		} catch (Exception e) {

		}
		trackEventWithJson(KEY_LEADERBOARD_LABEL_PAGEVIEW_COUNT, jsonObject,
				LEADERBOARD_LABEL_PAGEVIEW_COUNT_TITLE);
	}

	public static void reportLeaderboardGameClick(int leaderboard_id, String leaderboard_name,
	                                              int game_id, String game_name) {
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put(GAME_ID, game_id);
			jsonObject.put("leaderboard_ID", leaderboard_id);
			jsonObject.put("leaderboard_name", leaderboard_name);
			jsonObject.put(GAME_NAME, game_name);
		} catch (Exception e) {

		}
		trackEventWithJson(KEY_LEADERBOARD_GAMELIST_CLICK_COUNT, jsonObject,
				LEADERBOARD_GAMELIST_CLICK_COUNT_TITLE);
	}

	/**
	 * 省钱卡抽奖-抽奖弹窗-立即购买-点击量
	 *
	 * @param card_luckdraw_id 抽奖ID
	 */
	public static void reportLuckdrawPayPickClick(String card_luckdraw_id) {
		JSONObject jsonObject = new JSONObject();

		try {
			jsonObject.put("card_luckdraw_ID", card_luckdraw_id);
		} catch (Exception e) {

		}
		trackEventWithJson(KEY_NEWCARD_POPUP_PAY_PICK_CLICK, jsonObject,
				NEWCARD_POPUP_PAY_PICK_CLICK_TITLE);
	}

	/**
	 * 省钱卡抽奖-抽奖弹窗-切换支付方式-点击量
	 *
	 */
	public static void reportLuckdrawPaymentSwitchClick(int paytype, String card_luckdraw_id) {
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("pay_type", paytype);
			jsonObject.put("card_luckdraw_ID", card_luckdraw_id);
		} catch (Exception e) {

		}
		trackEventWithJson(KEY_NEWCARD_POPUP_PAYMENT_PICK_CLICK, jsonObject,
				NEWCARD_POPUP_PAYMENT_PICK_CLICK_TITLE);
	}

    public static JSONObject buildPopInfo(PopBean bean) {
        JSONObject jsonObject = new JSONObject();
        // A null bean or null data returns an empty object, which the home voucher events send as
        // is. getData() is called again for each field.
        if (bean != null && bean.getData() != null) {
            try {
                jsonObject.put("app_popup_ID", bean.getData().getId());
                jsonObject.put("app_popup_tpye", bean.getData().getPopType());
                jsonObject.put("activity_name", bean.getData().getTitle());
            } catch (Exception e) {
            }
        }
        return jsonObject;
    }

    // Event-tracking helpers that build JSON payloads for analytics events and send them to the tracking SDK.

    public static void putInstallDuration(JSONObject params, DownloadEntity download) {
        // A null download leaves params unchanged. The recorded install duration for the download
        // URL is divided by 1000 before it is stored.
        if (download != null) {
            try {
                params.put("game_install_duration", DownloadRecordHelper.getInstance(BTApp.getContext()).getInstallDuration(download.getUrl()) / 1000);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes the current network type into the given object; JSON errors are printed, not thrown.
     */
    public static void putNetworkEnv(JSONObject params) {
        try {
            params.put("network_env", NetworkUtils.getNetworkType(BTApp.getContext()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Read at each call, so every event carries the account id that is current at that moment.
     */
    public static String getNimAccountId() {
        return NimManager.Companion.getInstance().getAccountId();
    }

    /**
     * Returns the NimManager token as is; no payload in this class includes it.
     */
    public static String getNimToken() {
        return NimManager.Companion.getInstance().getToken();
    }

    /**
     * The only private helper; the emoticon and title-prompt events use it for im_name.
     */
    private static String getNimRoomName() {
        return NimManager.Companion.getInstance().getRoomName();
    }

    // Prefers the event id over the game id when the download belongs to an event.
    public static int getReportGameId(DownloadEntity download) {
        // A null download gives 0. A non-zero event id wins, so eventId 37 with gameId 5 reports
        // 37, while eventId 0 falls back to the game id.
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
        // A null download gives an empty string. An event name that StringUtils2.isNotEmpty
        // accepts wins; otherwise the game name is returned.
        if (download == null) {
            return "";
        }
        String eventName = download.getEventName();
        if (StringUtils2.isNotEmpty(eventName)) {
            return eventName;
        }
        return download.getGameName();
    }

    /**
     * Creates a new object with the group pair and sourceType in one step, for events that need
     * nothing else or add to it afterwards.
     */
    public static JSONObject buildImJson(String accId, String nickName) {
        JSONObject params = new JSONObject();
        try {
            params.put("im_ID", accId);
            params.put("im_name", nickName);
            params.put("sourceType", "app");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params;
    }

    /**
     * Object first, then id and name, the reverse of addImInfo. The JSONException is thrown to the
     * caller.
     */
    public static JSONObject putImInfo(JSONObject params, String accId, String nickName) throws JSONException {
        params.put("im_ID", accId);
        params.put("im_name", nickName);
        return params;
    }

    /**
     * Copies seven share fields from the info. A null info or any failure leaves the object partly
     * or wholly empty, and it is still returned.
     */
    public static JSONObject buildShareInfoJson(NimGameShareInfo info) {
        JSONObject params = new JSONObject();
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

    public static void trackEvent(String event, String doc) {
        // Sends only the event name; doc goes to the debug log under the tag GGSMD and nowhere
        // else.
        AbstractGrowingIO.getInstance().track(event);
        LogUtils.debug("GGSMD", "track: " + event + '\n' + doc);
    }

    public static void trackEventWithJson(String event, JSONObject jsonData, String doc) {
        // The event is tracked before logging, so the log line runs only after track has been
        // called. jsonData must be non-null, because toString() is called on it for the log.
        AbstractGrowingIO.getInstance().track(event, jsonData);
        LogUtils.debug("GGSMD", "track: " + event + '\n' + doc + '\n' + jsonData.toString());
    }

    public static void trackProfilePageView() {
        trackEvent("profile_pageview", "个人主页-浏览量");
    }

    public static void trackProfileTabClick(String tab) {
        JSONObject params = new JSONObject();
        try {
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

    /**
     * Game card exposure, click and close share these five keys; only the event name differs.
     */
    public static void trackImGameCardExposure(String toAccId, String toAccName, int gameId, String gameName) {
        JSONObject params = new JSONObject();
        try {
            params.put("im_ID", toAccId);
            params.put("im_name", toAccName);
            params.put("game_ID", gameId);
            params.put("game_name", gameName);
            params.put("im_user_status", UserManager.Companion.getInstance().isLogin() ? 2 : 1);
        } catch (Exception ignored) {
        }
        trackEventWithJson("im_gamecard_count", params, "群聊游戏-游戏卡片-曝光量");
    }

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

    /**
     * Unanswered list view, view click and shutdown send the same three keys.
     */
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
            e.printStackTrace();
        }
        trackEventWithJson("im_shortcutbar_click_count", params, "游戏群聊-快捷栏-点击数");
    }

    public static void trackGameLoadStart(DownloadEntity download, String start) {
        // buildDownloadParams first, then the start source, then the network type; the start
        // source string is stored as given.
        JSONObject params = buildDownloadParams(download);
        try {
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

    /**
     * version_status is one of two text labels.
     */
    public static void trackVersionCheckClick(boolean latestVersion) {
        JSONObject params = new JSONObject();
        try {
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

    /**
     * loginreg_result is the caller's int, signin_jupm_type is a text label, and addPullUpFlag
     * adds pullUp_event. The sign-in and register methods below follow the same layout.
     */
    public static void trackAuthLoginClick(int result, boolean pullUpAuth) {
        JSONObject params = new JSONObject();
        try {
            params.put("loginreg_result", result);
            params.put("signin_jupm_type", pullUpAuth ? "是" : "否");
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

    /**
     * replyId is an int under evaluate_id.
     */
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
        // Arguments go to buildActivityParams by position: type becomes activity_id, title
        // activity_type and eventId activity_name.
        JSONObject params = buildActivityParams(gameId, gameName, type, title, eventId);
        trackEventWithJson("detailspage_exclusive_event_click", params, "游戏详情页-独家活动-点击数");
    }

    public static void trackHomeVoucherView(PopBean popBean) {
        // buildPopInfo returns an empty object when the bean or its data is null, so the event is
        // still sent.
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
        // String.valueOf turns the id into a string before buildGameInfo stores it.
        JSONObject params = buildGameInfo(String.valueOf(gameId), gameName);
        trackEventWithJson("recovery_transfer_recommend_click_count", params, "小号回收-转游推荐-点击量");
    }

    /**
     * popup_type is fixed at 4 for this button.
     */
    public static void trackDownloadReceiveClick(int gameId, String gameName, String couponId) {
        JSONObject params = new JSONObject();
        try {
            params.put("game_ID", gameId);
            params.put("game_name", gameName);
            params.put("coupon_ID", couponId);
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

    /**
     * accId is stored as user_openID; the follow and unfollow events use the same pair.
     */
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

    /**
     * Same payload as reportCommentUserClick2, under a different event.
     */
    public static void trackCommentUserClick(int commentId, int gameId, String gameName, String openId, String nickname, boolean auth, boolean avatar) {
        JSONObject params = new JSONObject();
        try {
            params.put("comment_ID", commentId);
            params.put("game_ID", gameId);
            params.put("game_name", gameName);
            params.put("user_openID", openId);
            params.put("user_nickname", nickname);
            params.put("authenticate_status", auth ? 1 : 2);
            params.put("frame_dress_status", avatar ? 1 : 2);
        } catch (Exception ignored) {
        }
        trackEventWithJson("detailspage_detail_comment_user_click_count", params, "游戏详情页-详情-游戏评价-用户信息-点击量");
    }

    public static void trackOnlineMessagePush(String accId, String nickName, Integer msgId, Integer roomId, Integer roomIdUser, Integer roomIdManager, Integer subMsgId) {
        // Values go in by position: msgId as push_type, roomId as red_envelope_type, roomIdUser as
        // red_envelope_state, roomIdManager as red_envelope_id and subMsgId as the sub-envelope
        // id. Null Integers drop their keys. reportOnlineMessageView sends the view event with the
        // same keys.
        JSONObject params = new JSONObject();
        try {
            params.put("im_ID", accId);
            params.put("im_name", nickName);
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

    /**
     * Type 1 writes pageIdName under both page keys, 2 adds nothing, 3 writes pageId and
     * pageIdName, and other types add nothing beyond pageskip_type.
     */
    public static void trackHomeIconClick(int iconId, int position, String name, int appType, String pageId, String pageIdName) {
        JSONObject params = new JSONObject();
        try {
            params.put("icon_ID", iconId);
            params.put("icon_place", position);
            params.put("icon_name", name);
            params.put("pageskip_type", appType);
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

    /**
     * 埋点
     */

    //设置用户变量
    public static void reportPeopleVariables() {
        // Builds GrowingIO user variables rather than an event. Whatever was filled is set, even
        // if an exception stops the filling part-way.
        JSONObject userJson__ = new JSONObject();
        try {
            String familyCode = AppSettings.getChannel();
            // TextUtils.isEmpty treats null and "" alike, so an absent channel is sent as
            // no_channel.
            if (TextUtils.isEmpty(familyCode)) {
                familyCode = "no_channel";
            }
            userJson__.put("login_bag_famliy_code", familyCode);

            UserData userData = AppSettings.getUserData();
            // card_type is written only when user data and its card status exist: last card type 1
            // gives the first label, 2 the second, and any other value the third.
            if (userData != null && userData.getInvestCardUserStatus() != null) {
                int type = userData.getInvestCardUserStatus().getLastCardType();
                if (type == 1) {
                    userJson__.put("card_type", "周卡");
                } else if (type == 2) {
                    userJson__.put("card_type", "月卡");
                } else {
                    userJson__.put("card_type", "未开通");
                }
            }

            if (userData != null) {
                // The recent and final variants receive the same level and score values.
                userJson__.put("user_vipLevel_recent", userData.getLevel());
                userJson__.put("user_vipLevel_final", userData.getLevel());
                userJson__.put("user_vipValue_recent", userData.getScore());
                userJson__.put("user_vipValue_final", userData.getScore());
                userJson__.put("user_type", userData.getGioUserType());
            }

            InitModel initData = InitDataManager.Companion.getInitModel();
            String deliveryId = "no";
            // Same delivery rule as setVisitorInfo: the game id only for delivery method 2,
            // otherwise "no". Without an InitModel, delivery_method becomes an empty string.
            if (initData != null && initData.getDeleveryMethod() == 2) {
                deliveryId = "" + initData.getGameId();
            }
            userJson__.put("delivery_method", initData == null ? "" : Integer.valueOf(initData.getDeleveryMethod()));
            userJson__.put("delivery_game_id", deliveryId);
            userJson__.put("ad_platform", initData != null ? initData.getSpreadType() : "");
            userJson__.put("spread_type", initData == null ? Integer.valueOf(0) : initData.getAdPlatform());
            userJson__.put("package_name", BTApp.getContext().getPackageName());
            userJson__.put("spread_channel_logging", AppSettings.getSpreadChannel());
            putAccessAppName(userJson__);

            //首次登陆 app 1:true  2:false
            LoginData loginData = UserManager.Companion.getInstance().getLoginData();
            // first_login is 1 only when login data exists and getFirstLoginApp() returns 1;
            // otherwise it is 2.
            userJson__.put("first_login", loginData != null && loginData.getFirstLoginApp() == 1 ? 1 : 2);
        } catch (Exception e) {
            // The error and the partial variables go to CrashReport, and setPeopleVariable below
            // runs anyway.
            CrashReport.postCatchedException(new ReportException(e.getMessage() + "\t用户变量\t" + userJson__.toString()));
        }

        AbstractGrowingIO.getInstance().setPeopleVariable(userJson__);
    }

    /**
     * Id first, then name, then the target object. It catches its own JSONException and returns
     * the same object, so it can be used inline.
     */
    public static JSONObject addImInfo(String imId, String imName, JSONObject object) {
        try {
            object.put("im_ID", imId);
            object.put("im_name", imName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object;
    }

    /**
     * 游戏详情-进群入口-点击数
     */
    public static void reportGroupEntranceClick(int gameId, String gameName, int receiveResult, boolean isInputAccessNick) {
        // isInputAccessNick true is sent as 1 under is_download and false as 2.
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("game_ID", gameId);
            jsonObject.put("game_name", gameName);
            jsonObject.put("groupentrance_receive_result", receiveResult);
            jsonObject.put("is_download", isInputAccessNick ? 1 : 2);
        } catch (Exception e) {
            e.printStackTrace();
        }

        trackEventWithJson("detailspage_groupentrance_click_count", jsonObject, "游戏详情-进群入口-点击数");
    }

    /**
     * 第一个非回环地址，没有则返回 null
     */
    public static String getLocalIpAddress() {
        // Walks every interface in enumeration order and returns the first address that is not
        // loopback, which may be IPv4 or IPv6. It returns null when none is found or a
        // SocketException occurs.
        try {
            Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
            while (interfaces.hasMoreElements()) {
                NetworkInterface networkInterface = interfaces.nextElement();
                Enumeration<InetAddress> inetAddresses = networkInterface.getInetAddresses();
                while (inetAddresses.hasMoreElements()) {
                    InetAddress inetAddress = inetAddresses.nextElement();
                    if (!inetAddress.isLoopbackAddress()) {
                        return inetAddress.getHostAddress().toString();
                    }
                }
            }
        } catch (SocketException ex) {
            ex.printStackTrace();
        }
        return null;
    }

    public static void ignoreGrowingFragment(Activity activity, Fragment fragment) {
        // Tells GrowingIO to ignore the fragment within that activity; no event is sent.
        AbstractGrowingIO.getInstance().ignoreFragment(activity, fragment);
    }

    /**
     * 游戏群聊-群成员列表-浏览量
     */
    public static void reportGroupMemberDetailsPageView(String imId, String imName) {
        JSONObject object = new JSONObject();
        try {
            object.put("im_ID", imId);
            object.put("im_name", imName);
        } catch (Exception e) {
        }

        trackEventWithJson("im_group_member_details_pageview_count", object, "游戏群聊-群成员列表-浏览量");
    }

    /**
     * 游戏群聊-查看图片-点击数
     *
     * @param imId      群id
     * @param imName    群名称
     * @param imageType 图片类型
     * @param imageUrl  图片地址
     * @param isShare   分享方式
     */
    public static void reportViewImageClick(String imId, String imName, int imageType, String imageUrl, int isShare) {
        // isShare is an int stored under share_way, and imageUrl is sent as given.
        JSONObject object = new JSONObject();
        try {
            object.put("im_ID", imId);
            object.put("im_name", imName);
            object.put("image_type", imageType);
            object.put("image_url", imageUrl);
            object.put("share_way", isShare);
        } catch (Exception e) {
            e.printStackTrace();
        }


        trackEventWithJson("im_view_image_click_count", object, "游戏群聊-查看图片-点击数");
    }

    /**
     * 首页-重点游戏区-点击数
     *
     * @param type 跳转类型 pageskip_type
     */
    public static void reportKeyGameClick(int gameId, String gameName, int type,
                                          String pageId, String pageLink) {
        JSONObject object = new JSONObject();
        try {
            // Type 1 writes pageLink under both page keys, 2 the game id and name, 3 pageId and
            // pageLink. Case 3 has no break and falls into default, which only breaks, so the
            // result is the same.
            object.put("pageskip_type", type);
            switch (type) {
                case 1:
                    object.put("page_ID", pageLink);
                    object.put("page_link", pageLink);
                    break;
                case 2:
                    object.put("game_ID", gameId);
                    object.put("game_name", gameName);
                    break;
                case 3:
                    object.put("page_ID", pageId);
                    object.put("page_link", pageLink);
                default:
                    break;
            }
        } catch (Exception e) {
        }

        trackEventWithJson("home_keygame_click_count", object, "首页-重点游戏区-点击数");
    }

    /**
     * 消息中心-新粉丝-取消关注-点击量
     */
    public static void reportNewFansUnfollowClick(String userOpenId, String userNickname) {
        JSONObject object = new JSONObject();
        try {
            object.put("user_openID", userOpenId);
            object.put("user_nickname", userNickname);
        } catch (Exception e) {
        }
        trackEventWithJson("message_newFans_unfollow_click", object, "消息中心-新粉丝-取消关注-点击量");
    }

    /**
     * 个人中心-账号信息-聊天气泡-点击量
     *
     * @param isDressed 聊天气泡是否有在使用
     */
    public static void reportChatBubbleClick(boolean isDressed) {
        JSONObject object = new JSONObject();
        try {
            object.put("chatBubble_dress_status", isDressed ? 1 : 2);
        } catch (Exception e) {

        }
        trackEventWithJson("personal_account_chatBubble_click_count", object,
                "个人中心-账号信息-聊天气泡-点击量");
    }

    /**
     * 小号回收-转游推荐-浏览量
     */
    public static void reportRecoveryTransferRecommendView(int gameId, String gameName) {
        trackEventWithJson("recovery_transfer_recommend_pageview_count",
                buildGameInfo("" + gameId, gameName),
                "小号回收-转游推荐-浏览量");
    }

    /**
     * 版本更新弹窗-取消-按钮-点击数
     */
    public static void reportVersionPopupCloseClick(CheckVerData checkVerData) {
        trackEventWithJson("version_popup_close_button_click_count",
                buildVersionUpdateJson(checkVerData), "版本更新弹窗-取消-按钮-点击数");
    }

    /**
     * 游戏包大小，单位兆
     */
    public static void putGamePackageSize(JSONObject jsonObject, Long gamePageSize) {
        // Writes formatPackageSize of the byte count. gamePageSize must not be null, since
        // formatPackageSize unboxes it.
        try {
            jsonObject.put("game_package_size", formatPackageSize(gamePageSize));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 游戏下载-安装成功-点击
     */
    public static void reportInstallSuccess(DownloadEntity downloadEntity) {
        // downloadEntity must be non-null for getTotal(), even though the two helpers accept null.
        JSONObject jsonObject = buildDownloadParams(downloadEntity);

        //拼接安装记录
        putInstallDuration(jsonObject, downloadEntity);

        //拼接包大小
        putGamePackageSize(jsonObject, downloadEntity.getTotal());

        trackEventWithJson("detailspage_installsuc_button_click_count", jsonObject, "游戏下载安装-安装成功");
    }

    /**
     * 转换字节数到MB，保留两位小数
     */
    public static String formatPackageSize(Long packageSize) {
        // Converts bytes to megabytes in float by dividing by 1024 twice, then formats two
        // decimals with an "m" suffix: 5242880 gives "5.00m" and 1572864 gives "1.50m". The
        // default locale may render the decimal point as a comma.
        float kb = packageSize / 1024f;
        float mb = kb / 1024f;

        return String.format(Locale.getDefault(), "%.2fm", mb);
    }

    /**
     * 游戏群聊-查看表情包大图-添加到我的表情包-点击量
     */
    public static void reportEmoticonAddClick(int expressionId, boolean addSuc) {
        // This overload sends the large-image add event with add_status 1 or 0 and the current
        // NimManager group.
        JSONObject object = new JSONObject();
        try {
            object.put("add_status", addSuc ? 1 : 0);
            object.put("emoticon_id", expressionId);
            String imId = getNimAccountId();
            String imName = getNimRoomName();
            putImInfo(object, imId, imName);
            addSourceType(object);
        } catch (Exception e) {

        }
        trackEventWithJson("im_Emo_largerImage_add_myEmoticons_click_count", object, "游戏群聊-查看表情包大图-添加到我的表情包-点击量");
    }

    /**
     * 游戏群聊-群成员列表-用户信息
     *
     * @param imName    群名称
     * @param imId      群id
     * @param openId    用户的openid
     * @param nickname  用户的真实昵称
     * @param groupName 用户在此群的昵称
     */
    public static void reportGroupUserInfoClick(String imName, String imId, String openId, String nickname, String groupName) {
        JSONObject object = new JSONObject();
        try {
            object.put("im_name", imName);
            object.put("im_ID", imId);
            object.put("user_openID", openId);
            object.put("user_nickname", nickname);
            object.put("group_user_nickname", groupName);
        } catch (Exception e) {
        }

        trackEventWithJson("im_group_member_details_uesr_click_count", object, "游戏群聊-群成员列表-用户信息-点击量");
    }

    /**
     * 游戏群聊-撤回-点击数
     */
    public static void reportWithdrawClick() {
        trackEvent("im_withdraw_click_count", "游戏群聊-撤回-点击数");
    }

    /**
     * 首页-卡片列表区-单游戏卡片-点击数
     *
     * @param pageskipType 跳转类型 pageskip_type
     */
    public static void reportSingleGameCardClick(int cardId, final String cardName,
                                                 final String pageId, final String pageLink,
                                                 final int pageskipType, final String gameId,
                                                 final String gameName) {
        // Same target rule as reportCardListClick: type 1 puts pageLink under both page keys, 2
        // the game id and name, 3 pageId and pageLink.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("pageskip_type", pageskipType);
            switch (pageskipType) {
                case 1:
                    jsonObject.put("page_ID", pageLink);
                    jsonObject.put("page_link", pageLink);
                    break;
                case 2:
                    jsonObject.put("game_ID", gameId);
                    jsonObject.put("game_name", gameName);
                    break;
                case 3:
                    jsonObject.put("page_ID", pageId);
                    jsonObject.put("page_link", pageLink);
                    break;
            }
            jsonObject.put("card_ID", cardId);
            jsonObject.put("card_name", cardName);
        } catch (Exception e) {
        }

        trackEventWithJson("home_cardlist_singlegame_click_count", jsonObject, "首页-卡片列表区-单游戏卡片-点击数");
    }

    /**
     * 消息中心-浏览量
     * 消息首页 浏览量
     */
    public static void reportMessagePageView() {
        trackEvent("message_pageview_count", "消息中心-浏览量");
    }

    /**
     * 个人中心-账号信息-头像框-点击量
     *
     * @param isDressed 头像框佩戴状态
     */
    public static void reportFrameDressClick(int isDressed) {
        // Unlike the other dress flags, isDressed is an int sent as given.
        JSONObject object = new JSONObject();
        try {
            object.put("frame_dress_status", isDressed);
        } catch (Exception e) {

        }

        trackEventWithJson("personal_account_frame_click_count", object, "个人中心-账号信息-头像框-点击量");
    }

    /**
     * 回收确认弹窗-点击数
     */
    public static void reportRecycleWindowClick(String id, String gameName, int windowType, String incomeTwo, int recoveryResult) {
        // id and gameName come through buildGameInfo as strings; window type, income and result
        // follow.
        JSONObject jsonObject = buildGameInfo(id, gameName);
        try {
            //弹窗类型
            jsonObject.put("recycle_window_type", windowType);
            jsonObject.put("recovery_income_two", incomeTwo);
            //回收结果
            jsonObject.put("recovery_result_two", recoveryResult);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        trackEventWithJson("recycle_window_click_count", jsonObject, "回收确认弹窗-点击数");
    }

    /**
     * 版本更新弹窗-浏览量
     */
    public static void reportVersionPopupView(CheckVerData checkVerData) {
        trackEventWithJson("version_popup_pageview_count", buildVersionUpdateJson(checkVerData), "版本更新弹窗-浏览量");
    }

    /**
     * 标题标签参数，holder 为空时返回空对象
     */
    public static JSONObject buildTitleLabelJson(Triple<Integer, Integer, String> holder) {
        // Returns an empty object for a null holder.
        JSONObject jsonObject = new JSONObject();

        if (holder == null) {
            return jsonObject;
        }

        try {
            jsonObject.put("title_label_source", holder.getFirst());
            // The second element is shifted by one, so Triple(3, 0, "x") gives title_label_type 1.
            // It is unboxed for the addition, so a null second element throws a
            // NullPointerException that this JSONException catch does not handle.
            jsonObject.put("title_label_type", holder.getSecond() + 1);
            jsonObject.put("title_label_name", holder.getThird());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObject;
    }

    /**
     * 游戏简介-更多-点击数
     */
    public static void reportIntroduceMoreClick(int gameId, String gameName) {

        JSONObject jsonObject = buildGameInfo("" + gameId, gameName);

        trackEventWithJson("detailspage_introduce_more_button_click", jsonObject, "游戏详情页-简介-更多点击数");
    }

    /**
     * 点击领取-点击数 (648礼包)
     */
    public static void reportGift648ReceiveClick(int gameId, String gameName) {
        // buildGameDetailInfo adds identify_status and current_page_name to the game pair.
        JSONObject jsonObject = buildGameDetailInfo(gameId, gameName);

        trackEventWithJson("gift_648_receive_button_click", jsonObject, "648礼包-点击领取");
    }

    /**
     * 游戏群聊-查看表情包大图-右上角更多-点击量
     */
    public static void reportEmoticonMoreClick(int expressionId) {
        JSONObject object = new JSONObject();
        try {
            object.put("emoticon_id", expressionId);
            String imId = getNimAccountId();
            String imName = getNimRoomName();
            putImInfo(object, imId, imName);
            addSourceType(object);
        } catch (Exception e) {

        }
        trackEventWithJson("im_Emo_largerImage_more_click_count", object, "游戏群聊-查看表情包大图-右上角更多-点击量");
    }

    /**
     * 游戏群聊-我在本群的昵称-完成-点击量
     */
    public static void reportNicknameCompleteClick(String imId, String imName) {
        JSONObject object = new JSONObject();
        try {
            object.put("im_ID", imId);
            object.put("im_name", imName);
        } catch (Exception e) {
        }
        trackEventWithJson("im_group_myNickname_complete_click_count", object, "游戏群聊-我在本群的昵称-完成-点击量");
    }

    /**
     * 【群聊详情-清空聊天记录-点击数】
     */
    public static void reportClearMessageClick(String imId, String imName, String receiveResult) {
        // receiveResult is a string here; reportDropoutClick writes the same key.
        JSONObject object = new JSONObject();
        try {
            object.put("im_ID", imId);
            object.put("im_name", imName);
            object.put("clearmessage_receive_result", receiveResult);
        } catch (Exception e) {
            e.printStackTrace();
        }
        trackEventWithJson("imdetails_clearmessage_click_count", object, "群聊详情-清空聊天记录-点击数");
    }

    /**
     * 首页-卡片列表区-活动类卡片-点击数
     *
     * @param type 跳转类型 pageskip_type
     */
    public static void reportActivityCardClick(int cardId, String cardName, int gameId, String pageId, int type) {
        // Types 1 and 3 both write pageId under page_ID and page_link; any other type, including
        // 2, writes only pageskip_type.
        JSONObject jsonObject = new JSONObject();
        try {
            //跳转类型
            jsonObject.put("pageskip_type", type);
            switch (type) {
                case 1:
                    jsonObject.put("page_ID", pageId);
                    jsonObject.put("page_link", pageId);
                    break;
                case 3:
                    //路由id link
                    jsonObject.put("page_ID", pageId);
                    jsonObject.put("page_link", pageId);
                    break;
            }
            jsonObject.put("card_ID", cardId);
            jsonObject.put("card_name", cardName);
        } catch (Exception e) {
        }

        trackEventWithJson("home_cardlist_activity_card_click_count", jsonObject, "首页-卡片列表区-活动类卡片-点击数");
    }

    /**
     * 消息中心-设置-点击量
     */
    public static void reportMessageSetupClick() {
        trackEvent("message_setup_click_count", "消息中心-设置-点击量");
    }

    /**
     * 个人中心-账号信息-实名认证-浏览量
     *
     * @param isIdentify 认证状态 identify_status
     */
    public static void reportIdentifyPageView(int isIdentify) {
        JSONObject object = new JSONObject();
        try {
            object.put("identify_status", isIdentify);
        } catch (Exception e) {

        }
        trackEventWithJson("personal_account_identity_pageview_count", object,
                "个人中心-账号信息-实名认证-浏览量");
    }

    /**
     * 预约游戏详情页-预约按钮-点击量
     *
     * @param type 预约按钮类型 Reservation_Button
     */
    public static void reportReservationButtonClick(int type, String reservationEventId, String reservationEventType,
                                                    String reservationSubType, String reservationEventName,
                                                    int gameId, String gameName) {
        // Reservation_Button keeps its capitalised spelling; the other fields match
        // reportGameReserveClick, including im_user_status.
        JSONObject object = new JSONObject();
        try {
            object.put("Reservation_Button", type);
            object.put("reservation_event_id", reservationEventId);
            object.put("reservation_event_type", reservationEventType);
            object.put("reservation_sub_type", reservationSubType);
            object.put("reservation_event_name", reservationEventName);
            object.put("game_ID", gameId);
            object.put("game_name", gameName);
            object.put("im_user_status", UserManager.Companion.getInstance().isLogin() ? 2 : 1);
        } catch (Exception e) {

        }

        trackEventWithJson("Reservation_Reservationbutton_click_count", object, "预约游戏详情页-预约按钮-点击量");
    }


    /**
     * 版本更新弹窗-立即更新-按钮-点击数
     */
    public static void reportVersionUpdateButtonClick(CheckVerData checkVerData) {
        trackEventWithJson("version_popup_pupdate_button_click_count",
                buildVersionUpdateJson(checkVerData), "版本更新弹窗-立即更新-按钮-点击数");
    }

    /**
     * 访问来源参数
     */
    public static void putAccessAppName(JSONObject json) {
        // Adds Access_app_name = 2 only when AccessChannel.isPartnerApp() is true; otherwise the
        // object is left as it was.
        if (AccessChannel.isPartnerApp()) {
            try {
                json.put("Access_app_name", 2);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 游戏详情页-游戏简介弹窗-浏览量
     */
    public static void reportIntroductionPopupView(String id, String gameName, String pageTitle) {

        JSONObject gameInfoJson = buildGameInfoWithTitle(id, gameName, pageTitle);

        trackEventWithJson("detailspage_introduction_popup_view", gameInfoJson, "游戏简介弹窗-浏览量");
    }

    /**
     * 领取成功弹窗-按钮-点击数(648)
     */
    public static void reportGift648ConfirmButtonClick(int gameId, String gameName, boolean isCollected) {

        JSONObject jsonObject = buildGameDetailInfo(gameId, gameName);
        try {
            //游戏下载情况 未下载 已下载
            jsonObject.put("game_download_status", isCollected ? "未下载" : "已下载");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        trackEventWithJson("gift_648_suc_received_confirm_popup_button_click", jsonObject, "648-领取成功弹窗-按钮点击数");
    }

    /**
     * 游戏群聊-查看表情包大图-举报-点击量
     */
    public static void reportEmoticonReportClick(int expressionId) {
        JSONObject object = new JSONObject();
        try {
            object.put("emoticon_id", expressionId);
            String imId = getNimAccountId();
            String imName = getNimRoomName();
            putImInfo(object, imId, imName);
            addSourceType(object);
        } catch (Exception e) {

        }
        trackEventWithJson("im_Emo_largerImage_report_click_count", object, "游戏群聊-查看表情包大图-举报-点击量");
    }

    /**
     * 游戏群聊-我在本群的昵称-使用游戏角色名称-点击量
     *
     * @param nameUse true 记为 1，false 记为 2
     */
    public static void reportCharacterNameSearchClick(String imId, String imName, boolean nameUse) {
        JSONObject object = new JSONObject();
        try {
            object.put("im_ID", imId);
            object.put("im_name", imName);
            object.put("search_result", nameUse ? 1 : 2);
        } catch (Exception e) {

        }
        trackEventWithJson("im_group_myNickname_gameCharacter_click_count", object, "游戏群聊-我在本群的昵称-使用游戏角色名称-点击量");
    }

    /**
     * 【群聊详情-退出群聊-点击数】
     */
    public static void reportDropoutClick(String imId, String imName, String receiveResult) {
        // Uses the clearmessage_receive_result key, the same key as the clear-history event.
        JSONObject object = new JSONObject();
        try {
            object.put("im_ID", imId);
            object.put("im_name", imName);
            object.put("clearmessage_receive_result", receiveResult);
        } catch (Exception e) {
            e.printStackTrace();
        }
        trackEventWithJson("imdetails_dropout_click_count", object, "群聊详情-退出群聊-点击数");
    }

    /**
     * 登录-验证码登录页-获取验证码-点击数
     *
     * @param result         loginreg_result
     * @param registerOrNull 是/否
     */
    public static void reportLoginCodeButtonClick(int result, boolean registerOrNull) {
        // Same loginreg_result, signin_jupm_type and pullUp_event layout as the sign-in methods.
        JSONObject object = new JSONObject();
        try {
            object.put("loginreg_result", result);
            object.put("signin_jupm_type", registerOrNull ? "是" : "否");
            addPullUpFlag(object);
        } catch (Exception e) {
        }
        trackEventWithJson("login_verificationcode_getcode_button_click_count", object, "手机验证码登录页-获取验证码-点击数");
    }

    /**
     * 消息中心-消息类型-具体内容-点击量
     */
    public static void reportMessageContentClick(int type, int id) {
        JSONObject object = new JSONObject();
        try {
            object.put("message_type", type);
            object.put("message_id", id);
        } catch (Exception e) {

        }

        trackEventWithJson("message_type_content_pageview_click_count", object, "消息中心-消息类型-具体内容-点击量");
    }

    public static void reportIdentitySubmitClick() {
        trackEvent("personal_account_identity_sub_click_count", "个人中心-账号信息-实名认证-提交-点击数");
    }

    /**
     * 预约游戏详情页-浏览量
     *
     * @param name   游戏名称
     * @param gameId 游戏id
     */
    public static void reportReservationDetailView(String name, int gameId, String eventId, String eventType,
                                                   String subType, String eventName
    ) {
        JSONObject object = new JSONObject();
        try {
            object.put("game_name", name);
            object.put("game_ID", gameId);
            object.put("reservation_event_id", eventId);
            object.put("reservation_event_type", eventType);
            object.put("reservation_sub_type", subType);
            object.put("reservation_event_name", eventName);
            object.put("im_user_status", UserManager.Companion.getInstance().isLogin() ? 2 : 1);
        } catch (Exception e) {
        }
        trackEventWithJson("Reservation_click_count", object, "预约游戏详情页-浏览量");
    }

    /**
     * 版本更新-完成下载
     */
    public static void reportDownloadCompleteClick(CheckVerData checkVerData) {
        trackEventWithJson("version_update_popup_complete_download",
                buildVersionUpdateJson(checkVerData), "版本更新弹窗-完成下载");
    }

    /**
     * Never throws for a null download, because the two helpers return 0 and "" in that case.
     */
    public static JSONObject buildDownloadParams(DownloadEntity download) {
        JSONObject params = new JSONObject();
        try {
            params.put("game_ID", getReportGameId(download));
            params.put("game_name", getReportGameName(download));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params;
    }

    /**
     * A null download leaves params unchanged. The recorded load duration for the URL is divided
     * by 1000 before it is stored.
     */
    public static void putGameLoadDuration(JSONObject params, DownloadEntity download) {
        if (download != null) {
            try {
                params.put("game_load_duration", DownloadRecordHelper.getInstance(BTApp.getContext()).getLoadDuration(download.getUrl()) / 1000);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * A null bean ends in the catch and returns an empty object.
     */
    public static JSONObject buildGameBeanInfo(GameInfoResult.DataBean bean) {
        JSONObject json = new JSONObject();
        try {
            json.put("game_ID", bean.getGameId());
            json.put("game_name", bean.getGameName());
        } catch (Exception e) {
        }
        return json;
    }

    /**
     * Starts from buildGameInfo and adds the three activity values in the order given.
     */
    public static JSONObject buildActivityParams(String gameId, String gameName, String activityId,
                                                 String activityType, String activityTitle) {
        JSONObject json = buildGameInfo(gameId, gameName);
        try {
            json.put("activity_id", activityId);
            json.put("activity_type", activityType);
            json.put("activity_name", activityTitle);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    public static void clickSearchResult(String gameName, int gameId) {
        trackEventWithJson("search_resultlist_click_count", buildGameInfo("" + gameId, gameName), "搜索-搜索列表-游戏-点击数");
    }

    public static void reportEmojiFoldClick(String imId, String imName) {
        trackEventWithJson("im_emoji_reply_foldEmoji_click", buildImJson(imId, imName), "游戏群聊-emoji快捷回复-收起-点击量");
    }

    public static void reportEnterRoom(String imId, String imName, int mute, boolean visitor) {
        // addImInfo returns the object it filled, so it is created and filled in one expression.
        // mute is sent as given; visitor_status is 1 for a visitor and 2 otherwise.
        JSONObject params = addImInfo(imId, imName, new JSONObject());
        try {
            params.put("mute_status", mute);
            params.put("visitor_status", visitor ? 1 : 2);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        trackEventWithJson("im_pageview_count", params, "游戏群聊-浏览量");
    }

    public static void reportGameTcExposure(String imId, String imName, int type) {
        // exposure_method and the login-based im_user_status, as in reportImActivityTcExpose,
        // under the showcase popup event.
        JSONObject params = addImInfo(imId, imName, new JSONObject());
        try {
            params.put("exposure_method", type);
            params.put("im_user_status", UserManager.Companion.getInstance().isLogin() ? 2 : 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        trackEventWithJson("im_gameTc_count", params, "游戏群聊-好游橱窗弹窗-曝光量");
    }

    public static void reportLinkAccountPageView() {
        trackEvent("linkaccount_pageview_count", "绑定账号页-浏览量");
    }

    public static void reportShareGameDownloadComplete(NimGameShareInfo shareInfo) {
        trackEventWithJson("im_messgae_link_loadsuc_count", buildShareInfoJson(shareInfo), "游戏群聊-消息详情-游戏链接-下载成功量");
    }
}
