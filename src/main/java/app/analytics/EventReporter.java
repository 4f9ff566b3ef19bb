package app.analytics;

import com.dalsalor.common.db.entity.DownloadEntity;
import com.dalsalor.yiyuan.app.BTApp;
import com.dalsalor.yiyuan.bean.chart.RedEnvelopeBean;
import com.dalsalor.yiyuan.bean.chart.report.bean.VotePostBean;
import com.dalsalor.yiyuan.bean.details.RecomTopResult;
import com.dalsalor.yiyuan.bean.main.CheckVerData;
import com.dalsalor.yiyuan.manager.NimManager;
import com.dalsalor.yiyuan.manager.UserManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Static helpers that each report one analytics event. Most build a JSONObject, fill it inside a
 * try block and send it even if filling failed, so a failed put sends the keys added before it and
 * drops the ones after. With org.json, putting a null value removes that key, so a null argument
 * leaves its property out rather than sending null.
 */
public class EventReporter {

    /**
     * Adds the key to the given object and returns that same object so calls can be chained.
     * Unlike addPullUpFlag it lets JSONException reach the caller, so callers must catch it or
     * declare it.
     */
    public static JSONObject addSourceType(JSONObject props) throws JSONException {
        props.put("sourceType", "app");
        return props;
    }

    public static JSONObject addPullUpFlag(JSONObject props) {
        // Any exception, including one from the app instance lookup, is swallowed here. The caller
        // then gets the object back without "pullUp_event" rather than an error.
        try {
            // Sends 1 when the app was started by the SDK, 0 otherwise.
            props.put("pullUp_event", BTApp.getInstances().isStartBySdk() ? 1 : 0);
        } catch (Exception ignored) {
        }
        return props;
    }

    // ================================================================
    //  游戏下载安装
    // ================================================================

    public static void reportDownloadSuccess(DownloadEntity download) {
        // download must be non-null. It is dereferenced below for its total outside any try block,
        // so null throws out of this method.
        JSONObject props = buildDownloadParams(download);
        putNetworkEnv(props);
        putGameLoadDuration(props, download);
        // The package size comes from the entity's total.
        putGamePackageSize(props, download.getTotal());
        trackEventWithJson("detailspage_loadsuc_button_click_count", props, "游戏下载安装-下载成功");
    }

    // ================================================================
    //  首页
    // ================================================================

    public static void reportHomeBannerClick(RecomTopResult.BannerListBean banner) {
        trackEventWithJson("home_banner_click_count", buildBannerJson(banner), "首页-BANNER-点击数");
    }

    public static void reportSearchCardListClick() {
        trackEvent("search_home_cardlist_click_count", "搜索-搜索页-跳转首页卡片区按钮-点击数");
    }

    // ================================================================
    //  福利中心
    // ================================================================

    public static void reportWelfareCenterClick() {
        trackEvent("Welfare_click_count", "福利中心-点击量");
    }

    // ================================================================
    //  新手任务
    // ================================================================

    public static void reportLimitPopupCompleteClick() {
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
        JSONObject props = buildGameDetailInfo(gameId, gameName);
        // If the put fails, the event is still sent with only the game detail fields.
        try {
            // The value sent is a Chinese label string, not a boolean or number.
            props.put("game_download_status", isDownloadStatus ? "未下载" : "已下载");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        trackEventWithJson("gift_648_suc_received_confirm_popup_view", props, "648-领取成功弹窗-浏览量");
    }

    public static void reportGiftReceivedPopupClose(int gameId, String gameName, boolean isDownloadStatus) {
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
        JSONObject props = new JSONObject();
        try {
            props.put("recharge_count", payAmount);
            // pay_type is sent as a string (payMethod 3 becomes "3"), while recharge_count stays a
            // number. Keep the same types so values recorded by this event and the next stay
            // comparable.
            props.put("pay_type", String.valueOf(payMethod));
        } catch (Exception ignored) {
        }
        trackEventWithJson("moneyrecharge_pay_button_click_count", props, "平台币充值-支付-点击数");
    }

    public static void reportRechargePayTypeClick(int payMethod) {
        JSONObject props = new JSONObject();
        try {
            // Sent as a string, the same as in reportRechargePayClick.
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

    /**
     * Reports the label "成功" or "失败" rather than the boolean.
     */
    public static void reportGuestIdResult(boolean isSuccess) {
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
        JSONObject props = new JSONObject();
        try {
            // Only getMust() == 2 maps to "可选". Every other value, including 0, is reported as
            // "强更".
            props.put("verson_renew_type", data.getMust() == 2 ? "可选" : "强更");
            props.put("update_version_number", data.getVersionName());
            // 1 when isWifiStatus() is true, 2 otherwise.
            props.put("update_popup_type", data.isWifiStatus() ? 1 : 2);
        } catch (Exception ignored) {
        }
        return props;
    }

    public static void reportVersionUpdateInstallClick(CheckVerData data) {
        trackEventWithJson("version_update_popup_install_button_click_count",
                buildVersionUpdateJson(data), "版本更新弹窗-安装按钮-点击数");
    }

    // ================================================================
    //  群聊-页面浏览 / 点击
    // ================================================================

    public static void reportGroupMemberListPageView(String groupId, String groupName) {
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
     * Takes name before id, the reverse of reportGroupMemberListPageView. Check the argument order
     * at each call site.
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

    public static void reportOnlineMemberClick(String groupId, String groupName) {
        JSONObject props = new JSONObject();
        try {
            props.put("im_ID", groupId);
            props.put("im_name", groupName);
        } catch (Exception ignored) {
        }
        trackEventWithJson("imdetails_onlinemember_click_count", props, "群聊详情-在线成员-点击数");
    }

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
        JSONObject props = new JSONObject();
        try {
            // If addImInfo throws, the content card fields are skipped but the event is still
            // sent.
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
        JSONObject props = new JSONObject();
        try {
            props.put("im_ID", groupId);
            props.put("im_name", groupName);
            // Sends 0 when hasNickname is true and 1 when it is false.
            props.put("game_character_name_status", hasNickname ? 0 : 1);
        } catch (Exception ignored) {
        }
        trackEventWithJson("im_group_myNickname_pageview_count", props, "游戏群聊-我在本群的昵称-浏览量");
    }

    public static void reportGroupBaikeClick(String groupId, String groupName,
                                              int baikeGameId, String baikeGameName) {
        trackEventWithJson("group_baike_click_count",
                buildGameJson(groupId, groupName, baikeGameId, baikeGameName), "群聊-游戏百科-点击量");
    }

    // ================================================================
    //  群聊-红包
    // ================================================================

    public static JSONObject buildRedEnvelopeJson(RedEnvelopeBean bean) {
        JSONObject props = new JSONObject();
        NimManager manager = NimManager.Companion.getInstance();
        try {
            props.put("im_ID", manager.getImId());
            props.put("im_name", manager.getImName());
            props.put("red_envelope_type", bean.getType());
            props.put("red_envelope_state", bean.getStatus());
            props.put("red_envelope_id", bean.getId());
            props.put("rsub_ed_envelope_id", bean.getPollingId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return props;
    }

    /**
     * Uses the same keys as buildRedEnvelopeJson, but the type, state and id arrive here as ints
     * and the last key gets the content JSON string.
     */
    public static void reportRedEnvelopeClick(String imId, String imName, int messageType,
                                               int subMessageType, int messageId, String contentJson) {
        JSONObject props = new JSONObject();
        try {
            withImInfo(imId, imName, props);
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
        JSONObject props = new JSONObject();
        try {
            props.put("im_ID", bean.getIm_ID());
            props.put("im_name", bean.getIm_name());
            props.put("yunxin_message_ID", bean.getYunxin_message_ID());
            props.put("sender_ACCID", bean.getSender_ACCID());
            props.put("sender_nickname", bean.getSender_nickname());
            props.put("message_content", bean.getMessage_content());
            props.put("sender_id", bean.getSender_id());
            // Reports 2 when the current user is a manager and 1 otherwise. This is read at build
            // time, not taken from bean.
            props.put("im_user_status", UserManager.Companion.getInstance().isManager() ? 2 : 1);
            props.put("Operator_id", bean.getOperator_id());
            props.put("community_card_ID", bean.getCommunity_card_ID());
            // Optional vote fields are only sent when set
            String voteResult = bean.getVoteResult();
            if (voteResult != null) {
                props.put("vote_options_result", voteResult);
            }
            int voteCancel = bean.getVoteCancel();
            // 0 means "not set", so a real value of 0 can never be reported under "cancel_vote".
            if (voteCancel != 0) {
                props.put("cancel_vote", voteCancel);
            }
            int voteSelect = bean.getVoteSelect();
            // As with cancel_vote, 0 is treated as unset and the key is left out.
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
        JSONObject props = new JSONObject();
        try {
            props.put("emoticon_id", emoticonId);
            String groupId = getNimAccountId();
            String groupName = getNimToken();
            putImInfo(props, groupId, groupName);
            // Added last, so if anything before it throws, the event goes out without
            // "sourceType".
            addSourceType(props);
        } catch (Exception ignored) {
        }
        trackEventWithJson("im_Emo_largerImage_view", props, "游戏群聊-查看表情包大图-曝光量");
    }

    public static void reportEmoticonsAddSuccess(int addEntrance) {
        JSONObject props = new JSONObject();
        try {
            props.put("add_entrance", addEntrance);
            String groupId = getNimAccountId();
            String groupName = getNimToken();
            putImInfo(props, groupId, groupName);
            addSourceType(props);
        } catch (Exception ignored) {
        }
        trackEventWithJson("im_Emoticons_add_success_click_count", props, "游戏群聊-表情包-自定义上传-成功量");
    }

    /**
     * Unlike the two methods above, the group info comes from the arguments.
     */
    public static void reportMyEmoticonClick(String groupId, String groupName,
                                              int sendStatus, int emoticonId) {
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
        JSONObject props = new JSONObject();
        try {
            props.put("chatBubble_ID", bubbleId);
            props.put("chatBubble_name", bubbleName);
        } catch (Exception ignored) {
        }
        trackEventWithJson("personal_account_myChatBubble_takeoff_click_count", props, "个人中心-账号信息-我的聊天气泡浮层-取消装扮-点击量");
    }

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
            props.put("game_ID", popupType);
        } catch (Exception ignored) {
        }
        trackEventWithJson("minigam_welfare_popup_views", props, "小游戏-福利弹窗-浏览量");
    }

    // ================================================================
    //  专题页
    // ================================================================

    public static void reportTopicGameClick(int gameId, String gameName,
                                             String topicId, String topicName) {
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
        // Sends an empty property object instead of calling trackEvent.
        trackEventWithJson("h5game_floatingBall_click_count", new JSONObject(), "H5游戏-全局悬浮球-点击量");
    }

    // ================================================================
    //  游戏详情页 - 更多入口弹窗
    // ================================================================

    public static void reportMoreEntrancePopupView(String gameId, String gameName) {
        trackEventWithJson("detailspage_more_popup_view_count",
                buildGameInfo(gameId, gameName), "游戏详情页-更多入口弹窗-浏览量");
    }

    // ================================================================
    //  账号与安全
    // ================================================================

    public static void reportLogoutClick() {
        trackEvent("security_logout_click_count", "账号与安全-注销账号-点击数");
    }
}
