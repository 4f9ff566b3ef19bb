package app.analytics;

import com.dalsalor.common.db.entity.DownloadEntity;
import com.dalsalor.yiyuan.bean.details.GameInfoResult;
import com.dalsalor.yiyuan.bean.details.RecomTopResult;
import com.dalsalor.yiyuan.manager.UserManager;
import app.common.helpers.AppSettings;
import java.text.DecimalFormat;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every method here sends one analytics event through trackEventWithJson or trackEvent, using a
 * fixed event key and a Chinese description. The JSON keys and event names are sent exactly as
 * written, so renaming one changes what gets reported. Failures from put are caught and swallowed,
 * so the event is still sent with whatever fields were added before the failure.
 */
public class EventReporter {
    /**
     * 单游戏投放H5成功打开
     */

    public static void reportH5DeliverySuccess(int gameId,
                                               String promoteH5PageName,
                                               String pageName,
                                               int promoteH5Type){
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
            // addImInfo takes the IM name and id before the target object. putImInfo below takes
            // the object first. Keep the argument order of each helper as it is.
            addImInfo(imName, imID, params);
            params.put("red_envelope_type",redEnvelopeType);
            params.put("red_envelope_state",redEnvelopeState);
            params.put("red_envelope_id",redEnvelopeID);
            // The key spelling rsub_ed_envelope_id is what gets sent. The value is the String
            // redEnvelopedID, separate from the int red_envelope_id above.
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
        // The payload comes entirely from buildGameParams for the given bean.
        trackEventWithJson("index_bookingGame_gameInstore_click",
                buildGameParams(dataBean),
                "首页-预约榜-游戏下载-安装-点击数");
    }

    /**
     * SDK调起中间页状态
     */
    public static void reportSdkMiddlePageStatus(boolean isLogin){
        JSONObject json = new JSONObject();

        try {
            // The login status is sent as the Chinese yes/no string, not as a boolean or a number.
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
        JSONObject params = new JSONObject();
        try {
            params.put("networkpicType_id",networkpicTypeId);
            params.put("emoticon_id",emoticonId);
            // Here the IM fields are added after the type and emoticon ids, and before
            // addSourceType.
            putImInfo(params, imName, imId);
            // addSourceType runs after the IM fields in every network-pic event, inside the same
            // try block.
            addSourceType(params);
        }catch (Exception ignored){

        }
        trackEventWithJson("networkpic_largerImage_click_count",
                params,
                "网络热图页面-长按查看大图-点击量");
    }

    public static void reportMyGameBookingClick(int mygame_name){
        JSONObject params = new JSONObject();
        try {
            // The value is an int, although the key reads as a name, so it is sent as a JSON
            // number.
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
        // buildGameJson receives the id before the name, then the type and the content. This event
        // adds no fields of its own.
        JSONObject params = buildGameJson(imId, imName, baikeType, baikeContent);
        trackEventWithJson("baike_tc_view", params, "百科推送弹窗-曝光量");
    }

    /**
     * 游戏详情页-游戏截图-点击数
     * @param gameId
     * @param gameName
     */
    public static void reportScreenshotClick(Integer gameId, String gameName) {
        JSONObject params = new JSONObject();
        try {
            // gameId is a boxed Integer. With org.json, putting a null value removes the key
            // rather than storing null, so a null id drops page_game_ID from the event.
            params.put("page_game_ID", gameId);
            params.put("game_name", gameName);
        } catch (Exception e) {
            // The failure is printed, but the event is still sent.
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
        JSONObject params = new JSONObject();
        try {
            params.put("im_ID", imId);
            params.put("im_name", imName);
            // The caller's type value is sent as exposure_method.
            params.put("exposure_method", type);
            // im_user_status uses 2 for logged in and 1 for not logged in, read from UserManager.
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
            putImInfo(params, imName, imId);
            // Same order as the network-pic events: IM fields first, then the source type.
            addSourceType(params);
        } catch (Exception e) {

        }
        trackEventWithJson("im_manageEmoticons_icon_click_count", params, "游戏群聊-底部栏管理表情icon-点击量");
    }

    /**
     * 游戏下载安装-开始安装
     */
    public static void reportDetailsStartInstallClick(DownloadEntity downloadEntity) {
        // The payload comes entirely from buildDownloadParams for the entity.
        trackEventWithJson("detailspage_startinstall_button_click_count",
                buildDownloadParams(downloadEntity),
                "游戏下载安装-开始安装");
    }

    /**
     * 首页-预约榜-游戏下载-暂停下载-点击数
     */
    public static void reportBookingGamePauseClick(GameInfoResult.DataBean dataBean){
        trackEventWithJson("index_bookingGame_gamePause_click",
                buildGameParams(dataBean),
                "首页-预约榜-游戏下载-暂停下载-点击数");
    }

    /**
     * 开屏页-授权状态
     * @param isAccept
     */
    public static void reportOpenPageAuthorizeStatus(boolean isAccept){
        JSONObject json = new JSONObject();

        try {
            // The authorize status uses the same yes/no strings, sent under an event key that
            // reads as a page view.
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
        JSONObject params = new JSONObject();
        try {
            params.put("networkpicType_id",networkpicTypeId);
            putImInfo(params, imName, imId);
            // If an earlier put throws, addSourceType is skipped, but the event is still sent.
            addSourceType(params);
        }catch (Exception ignored){

        }
        trackEventWithJson("networkpic_tab_click_count",
                params,
                "网络热图页面-分类tab-点击量");
    }

    public static void reportMyGameBookingDownloadClick(String game_name,int game_id,int mygame_download){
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
        JSONObject params = new JSONObject();
        try {
            // game_ID is a string in this event, while most other events put it as a number. The
            // JSON type therefore differs across events for the same key.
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
        JSONObject params = new JSONObject();
        try {
            params.put("game_ID",gameId);
            params.put("game_name",gameName);
            // The mapping is inverted: true is sent as 0 and false as 1. Keep this encoding if the
            // flag's meaning changes.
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
        // This event carries only the IM fields built by buildImJson.
        JSONObject params = buildImJson(imId, imName);
        trackEventWithJson("im_message_emojiIcon_click", params, "游戏群聊-消息-表情图标-点击量");
    }

    /**
     * 首页-资讯BANNER-点击量
     * @param infoBannerBean
     */
    public static void reportInfoBannerClick(RecomTopResult.BannerListBean infoBannerBean){
        // The payload comes entirely from buildBannerJson for the banner bean.
        trackEventWithJson("index_infoBanner_click", buildBannerJson(infoBannerBean),"首页-资讯BANNER-点击量");
    }

    /**
     * 省钱卡-未开通页-卡类型-点击数
     * @param cardType  卡类型
     */
    public static void reportCardNotOpenTypeClick(String cardType) {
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
            putImInfo(params, imName, imId);
            addSourceType(params);
        }catch (Exception ignored){

        }
        trackEventWithJson("networkpic_view",
                params,
                "网络热图页面-曝光量");
    }

    public static void reportMyGameBookingPageview() {

        // No parameters are sent; trackEvent takes only the key and description.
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
            // Same as the remind click: game_ID is sent as a string here.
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
        // The IM base object comes from buildImJson, and the emoji and message ids are added on
        // top of it.
        JSONObject params = buildImJson(imId, imName);
        try {
            params.put("emoji_id", emojiId);
            params.put("message_id", messageId);
            // Here the track call is inside the try. If a put fails, this event is not sent at
            // all, unlike the other methods, which always send.
            trackEventWithJson("im_message_emoji_click", params, "游戏群聊-消息-表情-点击量");
        } catch (Exception e) {

        }
    }

    /**
     * 重点活动-通知气泡-浏览量
     */
    public static void reportKeyActivityBubbleView(String keyActivityName, int activityType, int bubbleType) {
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
        // The game id is turned into a string with "" + so it fits buildGameInfo, which takes
        // string ids (see reportDetailsTabMoreButtonClick). A null downloadEntity throws here,
        // outside the try. Only JSONException is caught below, so other exceptions from the entity
        // propagate to the caller.
        JSONObject params = buildGameInfo("" + downloadEntity.getGameId(), downloadEntity.getGameName());
        try {
            putDownloadState(params, firstState, secondState);
            // The package size is formatted by formatSize from the raw total. load_progress below
            // uses the same total.
            params.put("game_package_size", formatSize(Long.valueOf(downloadEntity.getTotal())));
            long total = downloadEntity.getTotal();
            String progress = "0";
            // This guard avoids division by zero when the total size is zero. In that case
            // load_progress stays the plain string "0", not "0.00%", so consumers see two formats.
            // Example: offset 512 and total 2048 give a ratio of 0.25, which is sent as "25.00%".
            if (total != 0L) {
                long percent = downloadEntity.getOffset() * 100L / total;
                // Multiplying by 1.0F forces float division. Integer division would give 0 for any
                // partial download.
                float ratio = downloadEntity.getOffset() * 1.0F / total;
                // The "0.00%" pattern multiplies by 100 and keeps two decimals, so a ratio of
                // 0.1234 becomes "12.34%".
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
        JSONObject params = new JSONObject();
        try {
            // game_tab_name carries an int, not a display name.
            params.put("game_tab_name",gameTabName);
            params.put("game_ID",gameId);
            params.put("game_name",gameName);

            boolean isLogin = AppSettings.isLoggedIn();
            // login_state uses the opposite encoding to im_user_status: "1" for logged in and "2"
            // for not. It is sent as a string, and the login check comes from AppSettings, not
            // UserManager.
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
        // No parameters are sent with this page view.
        trackEvent("listShare_pageview_count", "列表分享-弹窗-浏览量");
    }

    /**
     * 省钱卡-已开通-卡类型-点击数
     * @param cardType
     */
    public static void reportCardBoughtTypeClick(String cardType) {
        trackEventWithJson("card_bought_cardtype_click_count", new JSONObject(), "省钱卡-已开通-卡类型-点击数");
    }

    public static void reportNewDetailsDownloadButtonClick(JSONObject jsonObject){
        // The caller-built object is forwarded unchanged, so the caller decides every field in it.
        trackEventWithJson("new_detailspage_download_button_click_count",jsonObject, "新游戏详情页-下载按钮-点击数");
    }

    //个人中心-我的群聊-点击数
    public static void reportMyImClick(int newmessage_type,int newmessage_count,String prompt_type) {
        JSONObject params = new JSONObject();
        try {
            params.put("newmessage_type",newmessage_type);
            params.put("newmessage_count",newmessage_count);
            // prompt_type is a string, while the two message fields above are ints.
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
        // The id is already a string here and goes straight to buildGameInfo.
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
}
