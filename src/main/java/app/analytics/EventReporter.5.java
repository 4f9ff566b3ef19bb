package app.analytics;

import com.dalsalor.yiyuan.app.BTApp;
import com.dalsalor.yiyuan.bean.chart.report.bean.VotePostBean;
import com.dalsalor.yiyuan.bean.details.RecomTopResult;
import com.dalsalor.yiyuan.bean.details.RecommendResultBean;
import com.dalsalor.yiyuan.bean.ggsm.NimGameShareInfo;
import com.dalsalor.yiyuan.manager.NimManager;
import com.dalsalor.yiyuan.manager.UserManager;

import app.common.helpers.NetworkUtils;
import app.common.helpers.AppSettings;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

// Analytics event reporting: each method builds a JSON payload for one screen or action and
// sends it through the event tracking helpers.
public class EventReporter {
    /**
     * These are the field names written into the payloads. Changing a string renames that field in
     * every event that uses it.
     */
    private static final String KEY_AM_GAME_NAME = "game_name";
    private static final String KEY_RAM_GAME_ID = "game_ID";
    private static final String KEY_RAM_LOGIN_STATE = "login_state";
    /**
     * Only the two video button events use this key. Every other game event uses game_ID.
     */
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
    private static final String KEY_PAY_RESULT = "pay_result";
    private static final String KEY_AM_CARD_ID = "card_ID";
    private static final String KEY_AM_CARD_NAME = "card_name";
    private static final String KEY_AM_PAGESKIP_TYPE = "pageskip_type";
    private static final String KEY_AM_PAGE_ID = "page_ID";
    private static final String KEY_AM_PAGE_LINK = "page_link";
    private static final String KEY_GAME_PACK_TYPE = "game_pack_type";
    private static final String KEY_POPUP_TYPE = "popup_type";
    private static final String KEY_AM_EMOTICON_ID = "emoticon_id";
    private static final String KEY_AM_IM_USER_STATUS = "im_user_status";
    private static final String KEY_DOWNLOAD_LINK_RESULT = "download_link_result";
    private static final String KEY_LOAD_SOURCE_CURRENT = "load_source_current";
    private static final String KEY_NETWORK_ENV = "network_env";
    private static final String KEY_SHARE_TYPE = "share_type";
    private static final String KEY_SHARE_CONTENT = "share_content";
    private static final String KEY_AM_SHARE_CONTENT_TYPE = "share_content_type";
    private static final String KEY_LEGAL_TERMS_STATUS = "legal_terms_status";

    // 首页
    private static final String ID_HOME_CARD_EXPOSURE = "home_cardlist_Exposure_count";//首页—卡片列表区-曝光量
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
     * This ID is used by the registration-page agreement event.
     */
    private static final String ID_LOAD_STATUS_CLICK = "login_account_register__legal_button_click_count";

    public static void reportPersonalProfileClick() {
        trackEvent(ID_PERSONAL_PROFILE_CLICK, "个人中心-个人主页-点击量");
    }

    // 找游戏页-精选游戏-点击量
    public static void reportChoiceGameClick(String gameName, int gameId) {
        JSONObject json = new JSONObject();
        // JSONObject.put removes the key when the value is null, so a null name leaves game_name
        // out of the payload. Any failure here is swallowed, and the event is still sent with
        // whatever fields were added before it.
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
        JSONObject json = new JSONObject();
        try {
            json.put(KEY_AM_TAB_NAME, tabName);
            json.put(KEY_RAM_GAME_ID, gameId);
            json.put(KEY_AM_GAME_NAME, gameName);
            // Login state is sent as the string "1" when logged in and "2" otherwise.
            json.put(KEY_RAM_LOGIN_STATE, AppSettings.isLoggedIn() ? "1" : "2");
        } catch (Exception e) {
        }
        trackEventWithJson(ID_DETAIL_TAB_CLICK, json, "游戏详情页-分tab-点击数");
    }

    //    游戏详情页-游戏视频全屏按钮
    public static void reportVideoFullScreenClick(Integer gameId, String gameName) {
        JSONObject json = new JSONObject();
        try {
            // Both video button events use page_game_ID instead of game_ID. A null gameId leaves
            // the key out.
            json.put(KEY_PAGE_GAME_ID, gameId);
            json.put(KEY_AM_GAME_NAME, gameName);

        } catch (Exception e) {
            // The failure is printed here instead of being dropped silently, but the event is sent
            // either way.
            e.printStackTrace();
        }
        trackEventWithJson(ID_VIDEO_FULL_SCREEN_CLICK, json, "游戏详情页-游戏视频全屏-点击数");
    }

    //    游戏详情页-游戏视频声音按钮
    public static void reportVideoSoundClick(Integer gameId, String gameName) {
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
        JSONObject json = new JSONObject();
        try {
            json.put(KEY_AM_GAME_NAME, gameName);
            // gameId is a String in the comment events, so game_ID goes out as a JSON string here.
            // The events that take an int gameId send it as a number.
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
        JSONObject json = new JSONObject();
        try {
            json.put(KEY_AM_GAME_NAME, gameName);
            json.put(KEY_RAM_GAME_ID, gameId);
            // The picture count is taken and sent as a string, not a number.
            json.put(KEY_AM_PIC_COUNT, picCount);
            json.put(KEY_AM_EVALUATE_ID, evaluateId);
            json.put(KEY_AM_PUBLISH_STATUS, publishStatus);
        } catch (Exception e) {
        }
        trackEventWithJson(ID_WRITE_RELEASE_CLICK, json, "游戏详情页-写评价页-发表-点击数");
    }

    // 首页—卡片列表区-曝光量
    public static void reportHomeCardExposure(RecommendResultBean bean, int cardType, String cardName, int cardId) {
        JSONObject json = new JSONObject();
        try {
            json.put(KEY_AM_CARD_TYPE, cardType);
            // The same card type goes out under both card_type and home_card_type.
            json.put(KEY_AM_HOME_CARD_TYPE, cardType);
            json.put(KEY_AM_CARD_NAME, cardName);
            json.put(KEY_AM_CARD_ID, cardId);
        } catch (Exception e) {
        }
        // This runs outside the try above, so game fields are still added even if a card field
        // failed to go in.
        putGameInfo(bean, json);
        trackEventWithJson(ID_HOME_CARD_EXPOSURE, json, "首页-卡片列表区-曝光量");
    }

    // 卡片类型为20时取单个游戏，为21时取游戏列表的第一个，写入游戏ID与名称
    public static void putGameInfo(RecommendResultBean bean, JSONObject json) {
        // A null bean throws inside this try and is caught, so the payload simply goes out without
        // game fields. Any card type other than 20 or 21 also adds nothing.
        try {
            if (bean.getType() == 20) {
                RecommendResultBean.SingleGameVoBean singleGameVo = bean.getSingleGameVo();
                if (singleGameVo != null) {
                    json.put(KEY_RAM_GAME_ID, singleGameVo.getGameId());
                    json.put(KEY_AM_GAME_NAME, singleGameVo.getGameName());
                }
            } else if (bean.getType() == 21) {
                List<RecommendResultBean.CardGameListBean> cardGameList = bean.getCardGameList();
                // Only the first game of a list card is reported. A null or empty list adds no
                // game fields.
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
        JSONObject json = new JSONObject();
        try {
            json.put(KEY_AM_HOME_CARD_TYPE, homeCardType);
            json.put(KEY_AM_PAGESKIP_TYPE, pageSkipType);
            // Skip types other than 1, 2 and 3 add neither page nor game fields. The card ID and
            // name below are written for every skip type.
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
        // Only page types 1 and 2 send anything, each under its own event ID. Any other value
        // builds the payload and then drops it without sending.
        if (pageType == 1) {
            trackEventWithJson("classify_prefer_cardlist_game_click_count", json, "找游戏页-优选-卡片区-游戏-点击数");
        } else if (pageType == 2) {
            trackEventWithJson(ID_HOME_CARD_CLICK, json, "首页-卡片列表区-点击数");
        }
    }

    // 首页-单游戏详情-跳转游戏详情页-点击数
    public static void reportHomeGameDetailJumpClick(int gameId, String gameName, int gamePackType) {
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
        trackEventWithJson(ID_HOME_BANNER_CHANGE_CLICK, buildBannerJson(bean), "首页-BANNER-换一换点击数");
    }

    // 游戏群聊-群聊公告-浏览数
    public static void reportImBulletinView(String imName, String imId, String bulletinName) {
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
        trackEvent(ID_IM_COPY_CLICK, "游戏群聊-复制-点击数");
    }

    // 游戏群聊-公屏消息-头衔提示-曝光量
    public static void reportImTitlePromptView() {
        // The account ID and token are read from the NIM manager each time the event fires, not
        // supplied by the caller.
        String imAccountId = NimManager.Companion.getInstance().getImAccountId();
        String imToken = NimManager.Companion.getInstance().getImToken();
        JSONObject json = new JSONObject();
        addImInfo(imAccountId, imToken, json);
        trackEventWithJson(ID_IM_TITLE_PROMPT_VIEW, json, "游戏群聊-公屏消息-头衔提示-曝光量");
    }

    // 游戏群聊-提问-点击数
    public static void reportImAskClick(String imId, String imName) {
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
        String imAccountId = NimManager.Companion.getInstance().getImAccountId();
        String imToken = NimManager.Companion.getInstance().getImToken();
        JSONObject json = new JSONObject();
        addImInfo(imAccountId, imToken, json);
        trackEventWithJson(ID_IM_TITLE_PROMPT_CLICK, json, "游戏群聊-公屏消息-头衔提示-点击量");
    }

    // 游戏群聊-消息详情-游戏链接-取消下载量
    public static void reportCancelDownloadClick(NimGameShareInfo shareInfo) {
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
            // A failure in any of these three steps skips the steps after it, but the event is
            // still sent.
            json.put(KEY_AM_EMOTICON_ID, emoticonId);
            putImInfo(json, getNimAccountId(), getNimToken());
            addSourceType(json);
        } catch (Exception e) {
        }
        trackEventWithJson(ID_IM_EMOTICON_CLICK, json, "游戏群聊-公屏消息-表情包-点击量");
    }

    // 个人中心-小号回收页-浏览量
    public static void reportRecoveryView() {
        // This page view still goes through the JSON path, but with an empty payload.
        JSONObject json = new JSONObject();
        trackEventWithJson(ID_PERSONAL_RETRIEVE_PAGER_ENTER_VIEW, json, "个人中心-小号回收页-浏览量");
    }

    // 个人中心-小号回收页-兑换按钮-点击数
    public static void reportRecoveryExchangeClick(String gameId, String gameName) {
        trackEventWithJson(ID_PERSONAL_RETRIEVE_PAGER_EXCHNAGE_CLICK, buildGameInfo(gameId, gameName), "个人中心-小号回收页-兑换按钮-点击数");
    }

    // 个人中心-小号回收页-转游中心按钮-点击数
    public static void reportTransferClick() {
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
        JSONObject json = new JSONObject();
        try {
            // The agreement state is sent as one of two text labels, not as a boolean.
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
        JSONObject json = new JSONObject();
        try {
            json.put(KEY_RAM_GAME_ID, gameId);
            json.put(KEY_AM_GAME_NAME, gameName);
            // The pack type is fixed at 3 for every start from this button, whatever the game.
            json.put(KEY_GAME_PACK_TYPE, 3);
            // This status uses the opposite numbering to login_state: 2 when logged in, 1 when
            // not. It is also a number, while login_state is a string.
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
            // Here share_type is sent as a string, while the share-sheet and copy events send it
            // as an int.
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
            // The pay type is remapped, not passed through. Input 1 is sent as 2, and every other
            // value, including 0, is sent as 1.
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
        JSONObject json = new JSONObject();
        try {
            json.put(KEY_PAY_RESULT, result);
        } catch (Exception e) {

        }
        trackEventWithJson("moneyrecharge_pay_result_click_count", json, "p平台币充值-支付结果-点击数");
    }

    /**
     * The new-detail events send a payload built by the caller and add nothing to it. The only
     * exception is load success, which first passes the payload to putNetworkEnv.
     */
    public static void reportNewDetailPageView(JSONObject json) {
        trackEventWithJson(ID_DETAIL_PAGE_VIEW, json, "新游戏详情页浏览量");
    }
    public static void reportNewDetailLoadSuccess(JSONObject json) {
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
}
