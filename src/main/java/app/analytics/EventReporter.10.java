package app.analytics;

import android.app.Activity;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.dalsalor.common.db.entity.DownloadEntity;
import com.dalsalor.yiyuan.app.BTApp;
import com.dalsalor.yiyuan.bean.init.InitModel;
import com.dalsalor.yiyuan.bean.login.LoginData;
import com.dalsalor.yiyuan.bean.main.CheckVerData;
import com.dalsalor.yiyuan.bean.userinfo.UserData;
import com.dalsalor.yiyuan.main.download.report.ReportException;
import com.dalsalor.yiyuan.manager.InitDataManager;
import com.dalsalor.yiyuan.manager.UserManager;
import com.growingio.android.sdk.collection.AbstractGrowingIO;
import com.tencent.bugly.crashreport.CrashReport;

import app.common.config.channel.AccessChannel;
import app.common.helpers.AppSettings;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.Locale;

import kotlin.Triple;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 埋点
 */
public class EventReporter {

    //设置用户变量
    public static void reportPeopleVariables() {
        // Built outside the try so the catch can log what was collected so far, and so whatever
        // was put before a failure is still sent at the end.
        JSONObject userJson__ = new JSONObject();
        try {
            String familyCode = AppSettings.getChannel();
            // A null or empty channel is sent as "no_channel", so this key is never blank.
            if (TextUtils.isEmpty(familyCode)) {
                familyCode = "no_channel";
            }
            userJson__.put("login_bag_famliy_code", familyCode);

            UserData userData = AppSettings.getUserData();
            // card_type is only set when the card status object exists. 1 maps to the weekly card,
            // 2 to the monthly card, and any other value to "not opened".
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
                // The recent and final keys carry the same level and score values.
                userJson__.put("user_vipLevel_recent", userData.getLevel());
                userJson__.put("user_vipLevel_final", userData.getLevel());
                userJson__.put("user_vipValue_recent", userData.getScore());
                userJson__.put("user_vipValue_final", userData.getScore());
                userJson__.put("user_type", userData.getGioUserType());
            }

            InitModel initData = InitDataManager.Companion.getInitModel();
            // This stays "no" unless init data exists with delivery method 2. In that case it
            // becomes the game id as a string, for example 123 becomes "123".
            String deliveryId = "no";
            if (initData != null && initData.getDeleveryMethod() == 2) {
                deliveryId = "" + initData.getGameId();
            }
            // The value type varies: an empty string when init data is missing, otherwise the
            // delivery method boxed as an Integer.
            userJson__.put("delivery_method", initData == null ? "" : Integer.valueOf(initData.getDeleveryMethod()));
            userJson__.put("delivery_game_id", deliveryId);
            userJson__.put("ad_platform", initData != null ? initData.getSpreadType() : "");
            userJson__.put("spread_type", initData == null ? Integer.valueOf(0) : initData.getAdPlatform());
            userJson__.put("package_name", BTApp.getContext().getPackageName());
            userJson__.put("spread_channel_logging", AppSettings.getSpreadChannel());
            putAccessAppName(userJson__);

            //首次登陆 app 1:true  2:false
            LoginData loginData = UserManager.Companion.getInstance().getLoginData();
            // 1 means first login to the app. 2 covers every other case, including when no login
            // data is available.
            userJson__.put("first_login", loginData != null && loginData.getFirstLoginApp() == 1 ? 1 : 2);
        } catch (Exception e) {
            // An exception skips every put after it. The report carries the message plus the JSON
            // built up to that point.
            CrashReport.postCatchedException(new ReportException(e.getMessage() + "\t用户变量\t" + userJson__.toString()));
        }

        // This runs outside the try, so people variables are set even after a failure, possibly
        // with only some of the keys.
        AbstractGrowingIO.getInstance().setPeopleVariable(userJson__);
    }

    /**
     * The passed object is changed in place and returned. A JSONException is logged, and the
     * object is returned without the keys that failed.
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
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("game_ID", gameId);
            jsonObject.put("game_name", gameName);
            jsonObject.put("groupentrance_receive_result", receiveResult);
            // Follows the 1/2 convention used here for booleans: true becomes 1, false becomes 2.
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
        try {
            Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
            while (interfaces.hasMoreElements()) {
                NetworkInterface networkInterface = interfaces.nextElement();
                Enumeration<InetAddress> inetAddresses = networkInterface.getInetAddresses();
                // This returns the first non-loopback address in enumeration order. That can be an
                // IPv6 address if one comes first on an earlier interface.
                while (inetAddresses.hasMoreElements()) {
                    InetAddress inetAddress = inetAddresses.nextElement();
                    if (!inetAddress.isLoopbackAddress()) {
                        // getHostAddress already returns a String, so the toString call returns
                        // the same text.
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
        AbstractGrowingIO.getInstance().ignoreFragment(activity, fragment);
    }

    /**
     * 游戏群聊-群成员列表-浏览量
     */
    public static void reportGroupMemberDetailsPageView(String imId, String imName) {
        JSONObject object = new JSONObject();
        try {
            // Exceptions are swallowed here and in similar methods, so the event is always
            // tracked, possibly with only some keys.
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
            // pageskip_type is always sent. Only types 1 to 3 add page or game keys, so any other
            // type sends the type alone.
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
                // Falling from case 3 into default adds nothing, because default only breaks.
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
            // 1 when a chat bubble is being worn, 2 when it is not.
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
        try {
            // Changes the passed object in place. Only JSONException is caught here, so an
            // exception from formatPackageSize still reaches the caller.
            jsonObject.put("game_package_size", formatPackageSize(gamePageSize));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 游戏下载-安装成功-点击
     */
    public static void reportInstallSuccess(DownloadEntity downloadEntity) {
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
        // The byte count is divided twice by 1024. For example, 1572864 bytes gives 1536 kb, then
        // 1.5 mb, formatted as "1.50m". A null Long throws NullPointerException when unboxed here.
        float kb = packageSize / 1024f;
        float mb = kb / 1024f;

        // The default locale controls the decimal separator, so some locales produce "1,50m"
        // instead of "1.50m".
        return String.format(Locale.getDefault(), "%.2fm", mb);
    }

    /**
     * 游戏群聊-查看表情包大图-添加到我的表情包-点击量
     */
    public static void reportEmoticonAddClick(int expressionId, boolean addSuc) {
        JSONObject object = new JSONObject();
        try {
            // This key uses 1 for success and 0 for failure, unlike the 1/2 booleans elsewhere in
            // this class.
            object.put("add_status", addSuc ? 1 : 0);
            object.put("emoticon_id", expressionId);
            String imId = getNimAccountId();
            String imName = getNimToken();
            putImInfo(object, imId, imName);
            // This runs inside the try, so an exception in an earlier put skips both the IM info
            // and the source type.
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
        JSONObject jsonObject = new JSONObject();
        try {
            // pageskip_type is always put. Types outside 1 to 3 add no page or game keys before
            // the card id and name.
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
        JSONObject jsonObject = buildGameInfo(id, gameName);
        // The window type and result are added to the game info object. A JSONException stops the
        // remaining puts, but the event is still sent.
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
        JSONObject jsonObject = new JSONObject();

        // A null holder gives an empty object, never null, so callers can add keys to the result.
        if (holder == null) {
            return jsonObject;
        }

        try {
            // A JSONException here leaves any keys already put in place, and the partial object is
            // returned.
            jsonObject.put("title_label_source", holder.getFirst());
            // The second value is shifted by one before sending, so 0 is sent as 1 and 1 as 2.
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

        // The int id is converted to a string because buildGameInfo takes the id as a string.
        JSONObject jsonObject = buildGameInfo("" + gameId, gameName);

        trackEventWithJson("detailspage_introduce_more_button_click", jsonObject, "游戏详情页-简介-更多点击数");
    }

    /**
     * 点击领取-点击数 (648礼包)
     */
    public static void reportGift648ReceiveClick(int gameId, String gameName) {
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
            String imName = getNimToken();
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
        JSONObject jsonObject = new JSONObject();
        try {
            //跳转类型
            jsonObject.put("pageskip_type", type);
            // Only types 1 and 3 add page keys, and both send pageId as the ID and the link. Type
            // 2 and other types send only the card keys.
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
            // The status int is passed through unchanged as identify_status.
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
        JSONObject object = new JSONObject();
        try {
            object.put("Reservation_Button", type);
            object.put("reservation_event_id", reservationEventId);
            object.put("reservation_event_type", reservationEventType);
            object.put("reservation_sub_type", reservationSubType);
            object.put("reservation_event_name", reservationEventName);
            object.put("game_ID", gameId);
            object.put("game_name", gameName);
            // 2 when logged in, 1 when not. The same mapping is used in
            // reportReservationDetailView.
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
        // Access_app_name is only added, as 2, for the partner app. Otherwise the key is left out
        // entirely.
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

        // The download status is appended to the object from buildGameDetailInfo. If the put
        // fails, the event is sent without it.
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
            String imName = getNimToken();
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
        JSONObject object = new JSONObject();
        try {
            object.put("loginreg_result", result);
            // Sent as the strings "是" (yes) or "否" (no), not as 1/2 numbers.
            object.put("signin_jupm_type", registerOrNull ? "是" : "否");
            // addPullUpFlag runs inside the try, so an exception from the puts before it means the
            // flag is not added.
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
}
