package app.analytics;

import com.dalsalor.yiyuan.bean.chart.report.bean.VotePostBean;
import com.dalsalor.yiyuan.bean.details.RecomTopResult;
import com.dalsalor.yiyuan.bean.ggsm.NimGameShareInfo;
import com.dalsalor.yiyuan.bean.splash.ADData;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 数据统计工具
 */
public class EventReporter {

    // Gift event reporting
    public static void reportGiftReceiveClick(String gameName, int gameId, int giftId, boolean result) {
        // The catch swallows every exception, so the event is still tracked with whatever fields
        // were put before the failure. A receive result is sent as 1 for success and 2 for
        // failure, never 0.
        Object json = new JSONObject();
        try {
            ((JSONObject)json).put("game_ID", gameId);
            ((JSONObject)json).put("game_name", gameName);
            ((JSONObject)json).put("game_gift_ID", giftId);
            ((JSONObject)json).put("game_gift_receive_result", result ? 1 : 2);
        } catch (Exception e) {}
        // The arguments are the event key, the payload, and a readable label for the same event.
        trackEventWithJson("detailspage_giftpage_receive_button_click_count", (JSONObject)json,
                "游戏详情页-礼包页-领取礼包-点击数");
    }

    // Rebate event reporting
    public static void reportRebateApplyClick(String gameName, int gameId, int rebateId,
                                               int postbarId, int buttonType) {
        Object json = new JSONObject();
        try {
            ((JSONObject)json).put("game_ID", gameId);
            ((JSONObject)json).put("game_name", gameName);
            ((JSONObject)json).put("game_welfare_ID", rebateId);
            ((JSONObject)json).put("rebate_list_type", postbarId);
            ((JSONObject)json).put("rebate_button_type", buttonType);
        } catch (Exception e) {}
        // postbarId is sent under rebate_list_type and buttonType under rebate_button_type.
        trackEventWithJson("detailspage_rebatepage_apply_button_count", (JSONObject)json,
                "游戏详情页-福利页-申请福利-点击数");
    }

    // Holding card report
    public static void reportPayHoldingClick() {
        // This event has no payload, so trackEvent is used instead of trackEventWithJson.
        trackEvent("newcard_Pay_button_holding_click_count", "新省钱卡-支付按钮-达到持卡上线-点击量");
    }

    // Novice guide
    public static void reportNoviceGuideClick(boolean result) {
        // Only JSONException is caught and printed. A click result is 1 for true and 2 for false.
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
        // The payload comes entirely from buildGameInfo, with gameName first and gameId second.
        trackEventWithJson("suc_reservation_auto_download_popup_click",
                buildGameInfo(gameName, gameId),
                "预约成功-自动下载功能弹窗-点击量");
    }

    // Ad data JSON building
    public static JSONObject buildAdData(ADData adData) {
        // A new object is built on every call, so callers may modify the returned value freely.
        JSONObject json = new JSONObject();
        // A null adData yields an empty object rather than null, so callers can always attach the
        // result.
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
        // If bean is null, the first getter throws and the catch swallows it. The method then
        // returns an empty object instead of failing.
        JSONObject json = new JSONObject();
        try {
            json.put("banner_ID", bean.getId());
            json.put("banner_name", bean.getTitle());
            json.put("pageskip_type", bean.getLinkType());
            int linkType = bean.getLinkType();
            // For link types 1 and 3, jumpurl is recorded as both page_ID and page_link. For type
            // 2, jumpurl is sent as game_ID together with the game name. Any other type adds no
            // extra fields.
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
            // This put comes after the switch, so banner_type is sent for every link type,
            // including ones the switch does not handle.
            json.put("banner_type", bean.getType());
        } catch (Exception e) {}
        return json;
    }

    // Game JSON building
    public static JSONObject buildGameJson(String pageName, String pageId, int gameId, String gameName) {
        JSONObject json = new JSONObject();
        try {
            // The page fields are written first. If putPageInfo throws, the game fields are
            // skipped and the object is returned with only what was already added.
            putPageInfo(pageName, pageId, json);
            json.put("game_ID", gameId);
            json.put("game_name", gameName);
        } catch (Exception e) {}
        return json;
    }

    // App state flags: 1 when in background / screen off, else 0
    public static JSONObject putAppState(JSONObject json, boolean inBackground, boolean screenOff) {
        // This mutates the caller's object and returns the same instance so calls can be chained.
        // Both flags are 1 or 0. For example, foreground with the screen on gives backstage 0 and
        // close_screen 0.
        try {
            json.put("backstage", inBackground ? 1 : 0);
            // This is equivalent to screenOff ? 1 : 0.
            json.put("close_screen", !screenOff ? 0 : 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Unlike the other helpers, this lets JSONException propagate to the caller. It mutates the
     * given object and returns it.
     */
    public static JSONObject putAppSourceType(JSONObject json) throws JSONException {
        json.put("sourceType", "app");
        return json;
    }

    // Comment picture events
    public static void reportCommentAddPictures(int forumId, String gameId) {
        Object json = new JSONObject();
        try {
            ((JSONObject)json).put("attribution_type", forumId);
            ((JSONObject)json).put("attribution_content_id", gameId);
        } catch (Exception e) {}
        trackEventWithJson("comment_add_pictures_click_count", (JSONObject)json,
                "评论&回复-添加图片-点击量");
    }

    // Emoticons events
    public static void reportEmoticonsDelete(int count) {
        // pic_count is put before the IM info and source type, so it stays in the payload even if
        // a later step throws and is swallowed.
        Object json = new JSONObject();
        try {
            ((JSONObject)json).put("pic_count", count);
            // The IM account id and token are read at call time, so each event carries the values
            // current when it fires.
            putImInfo((JSONObject)json, getNimAccountId(), getNimToken());
            addSourceType((JSONObject)json);
        } catch (Exception e) {}
        trackEventWithJson("Emoticons_delete_click_count", (JSONObject)json, "添加的表情包-删除-点击量");
    }

    public static void reportEmoticonsManage() {
        Object json = new JSONObject();
        try {
            putImInfo((JSONObject)json, getNimAccountId(), getNimToken());
            addSourceType((JSONObject)json);
        } catch (Exception e) {}
        trackEventWithJson("Emoticons_manage_click_count", (JSONObject)json, "添加的表情包-管理-点击量");
    }

    public static void reportEmoticonsFinish() {
        Object json = new JSONObject();
        try {
            putImInfo((JSONObject)json, getNimAccountId(), getNimToken());
            addSourceType((JSONObject)json);
        } catch (Exception e) {}
        trackEventWithJson("Emoticons_finish_click_count", (JSONObject)json, "添加的表情包-完成-点击量");
    }

    public static void reportEmoticonsTopClick(int count) {
        Object json = new JSONObject();
        try {
            ((JSONObject)json).put("pic_count", count);
            putImInfo((JSONObject)json, getNimAccountId(), getNimToken());
            addSourceType((JSONObject)json);
        } catch (Exception e) {}
        trackEventWithJson("Emoticons_top_click_count", (JSONObject)json, "添加的表情包-置顶-点击量");
    }

    public static void reportEmoticonsView(int status) {
        Object json = new JSONObject();
        try {
            ((JSONObject)json).put("data_status", status);
            putImInfo((JSONObject)json, getNimAccountId(), getNimToken());
            addSourceType((JSONObject)json);
        } catch (Exception e) {}
        trackEventWithJson("Emoticons_view", (JSONObject)json, "添加的表情包-曝光量");
    }

    // Home page float rail and card events
    public static void reportFloatRailClick(int bannerId, String bannerName) {
        Object json = new JSONObject();
        try {
            ((JSONObject)json).put("activity_id", bannerId);
            ((JSONObject)json).put("activity_name", bannerName);
        } catch (Exception e) {}
        trackEventWithJson("home_float_rail_click_count", (JSONObject)json, "首页-浮栏-点击数");
    }

    public static void reportSlideCardClick(int cardId, String cardName, String pageId,
                                             String pageLink, int linkType, String gameId) {
        Object json = new JSONObject();
        try {
            ((JSONObject)json).put("pageskip_type", linkType);
            // Here type 1 sends pageLink under both page keys, while type 3 sends pageId as
            // page_ID. Any other type skips the link fields, but card_ID and card_name are still
            // added after the switch.
            switch (linkType) {
                case 1:
                    ((JSONObject)json).put("page_ID", pageLink);
                    ((JSONObject)json).put("page_link", pageLink);
                    break;
                case 2:
                    ((JSONObject)json).put("game_ID", gameId);
                    break;
                case 3:
                    ((JSONObject)json).put("page_ID", pageId);
                    ((JSONObject)json).put("page_link", pageLink);
                    break;
            }
            ((JSONObject)json).put("card_ID", cardId);
            ((JSONObject)json).put("card_name", cardName);
        } catch (Exception e) {}
        trackEventWithJson("home_cardlist_slide_card_click_count", (JSONObject)json,
                "首页-卡片列表区-活动类卡片（滑动）-点击数");
    }

    /**
     * bannerId is a String here, while the slide-card event takes cardId as an int for the same
     * card_ID key.
     */
    public static void reportNewGameCardClick(String bannerId, String bannerName, int gameId,
                                               String gameName, int linkType) {
        Object json = new JSONObject();
        try {
            ((JSONObject)json).put("card_ID", bannerId);
            ((JSONObject)json).put("card_name", bannerName);
            ((JSONObject)json).put("game_name", gameName);
            ((JSONObject)json).put("game_ID", gameId);
            ((JSONObject)json).put("pageskip_type", linkType);
        } catch (Exception e) {}
        trackEventWithJson("home_cardlist_newgame_card_click_count", (JSONObject)json,
                "首页-卡片列表区-新游卡片-点击数");
    }

    // Emoji reporting
    public static void reportEmojiClick(String gameId, String gameName) {
        Object json = new JSONObject();
        try {
            ((JSONObject)json).put("im_ID", gameId);
            ((JSONObject)json).put("im_name", gameName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        trackEventWithJson("im_emoji_click_count", (JSONObject)json, "游戏群聊-表情-点击数");
    }

    public static void reportEmojiIconClick(String gameId, String gameName) {
        Object json = new JSONObject();
        try {
            // gameId and gameName are handed to putImInfo here, whereas the emoticon events pass
            // the IM account id and token.
            putImInfo((JSONObject)json, gameId, gameName);
            addSourceType((JSONObject)json);
        } catch (Exception e) {}
        trackEventWithJson("im_emoji_icon_click_count", (JSONObject)json, "游戏群聊-底部栏emoji-点击量");
    }

    public static void reportEmojiExpandClick(String gameId, String gameName) {
        trackEventWithJson("im_emoji_reply_allEmoji_click", buildImJson(gameId, gameName),
                "游戏群聊-emoji快捷回复-展开-点击量");
    }

    public static void reportEmojiReplyClick(String gameId, String gameName, int emojiId, String messageId) {
        // Only JSONException is caught here, so a runtime exception from these puts reaches the
        // caller and the event is not tracked. This differs from the catch (Exception) blocks
        // elsewhere in this class.
        Object json = buildImJson(gameId, gameName);
        try {
            ((JSONObject)json).put("emoji_id", emojiId);
            ((JSONObject)json).put("message_id", messageId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        trackEventWithJson("im_emoji_reply_click", (JSONObject)json, "游戏群聊-emoji快捷回复-点击量");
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
        Object json = new JSONObject();
        try {
            ((JSONObject)json).put("game_ID", gameId);
            ((JSONObject)json).put("game_name", gameName);
            ((JSONObject)json).put("game_gift_ID", giftId);
            ((JSONObject)json).put("game_gift_receive_result", result ? 1 : 2);
        } catch (Exception e) {}
        trackEventWithJson("detailspage_giftdetails_receive_button_click_count", (JSONObject)json,
                "礼包详情页-领取礼包-点击数");
    }

    public static void reportGiftDetailsCopyClick(String gameName, int gameId, int giftId) {
        Object json = new JSONObject();
        try {
            ((JSONObject)json).put("game_ID", gameId);
            ((JSONObject)json).put("game_name", gameName);
            ((JSONObject)json).put("game_gift_ID", giftId);
        } catch (Exception e) {}
        trackEventWithJson("detailspage_giftdetails_copy_button_click_count", (JSONObject)json,
                "礼包详情页-礼包领取弹框复制按钮-点击数");
    }

    // Rebate details events
    public static void reportRebateDetailsPageView(String gameName, int gameId, int giftId) {
        Object json = new JSONObject();
        try {
            ((JSONObject)json).put("game_ID", gameId);
            ((JSONObject)json).put("game_name", gameName);
            ((JSONObject)json).put("game_welfare_ID", giftId);
        } catch (Exception e) {}
        trackEventWithJson("detailspage_rebatedetails_pageview_count", (JSONObject)json, "福利详情页浏览量");
    }

    public static void reportRebateDetailsApplyClick(String gameName, int gameId, int welfareId, int returnRateId) {
        Object json = new JSONObject();
        try {
            ((JSONObject)json).put("game_ID", gameId);
            ((JSONObject)json).put("game_name", gameName);
            ((JSONObject)json).put("game_welfare_ID", welfareId);
            ((JSONObject)json).put("rebate_button_type", returnRateId);
        } catch (Exception e) {}
        trackEventWithJson("detailspage_rebatedetails_apply_button_click_count", (JSONObject)json,
                "福利详情页-申请按钮-点击数");
    }

    // Gift page view events
    public static void reportGiftDetailsPageView(String gameName, int gameId, int giftId) {
        Object json = new JSONObject();
        try {
            ((JSONObject)json).put("game_ID", gameId);
            ((JSONObject)json).put("game_name", gameName);
            ((JSONObject)json).put("game_gift_ID", giftId);
        } catch (Exception e) {}
        trackEventWithJson("detailspage_giftdetails_pageview_count", (JSONObject)json, "礼包详情页浏览量");
    }

    // Rebate page events
    public static void reportRebatePageView(String gameName, int gameId) {
        Object json = new JSONObject();
        try {
            ((JSONObject)json).put("game_ID", gameId);
            ((JSONObject)json).put("game_name", gameName);
        } catch (Exception e) {}
        trackEventWithJson("detailspage_rebatepage_pageview_count", (JSONObject)json,
                "游戏详情页-福利页浏览量");
    }

    public static void reportRebateApplyPageView(String gameName, int gameId, int giftId) {
        Object json = new JSONObject();
        try {
            ((JSONObject)json).put("game_ID", gameId);
            ((JSONObject)json).put("game_name", gameName);
            ((JSONObject)json).put("game_welfare_ID", giftId);
        } catch (Exception e) {}
        trackEventWithJson("detailspage_rebateapplydetails_pageview_count", (JSONObject)json, "福利申请页浏览量");
    }

    // Detail events
    public static void reportDetails648UsedClick(int gameId, String gameName) {
        // "" + gameId turns the int into its decimal string, e.g. 1024 becomes "1024". That string
        // is passed as the first argument and gameName as the second.
        trackEventWithJson("detailspage_648_used_click", buildGameInfo("" + gameId, gameName),
                "游戏详情页-648去使用-点击数");
    }

    // Continue game
    public static void reportContinueGameClick(String gameName, String gameId) {
        Object json = new JSONObject();
        try {
            ((JSONObject)json).put("game_name", gameName);
            ((JSONObject)json).put("game_ID", gameId);
        } catch (Exception e) {}
        trackEventWithJson("continuegame_button_click_count", (JSONObject)json, "返回游戏按钮-点击数");
    }

    /**
     * actId is sent under advertisement_id. Any exception from put is swallowed, so the event is
     * still tracked even if the field is missing.
     */
    public static void reportAdvertisementClick(int actId) {
        Object json = new JSONObject();
        try {
            ((JSONObject)json).put("advertisement_id", actId);
        } catch (Exception e) {}
        trackEventWithJson("newcard_advertisement_click_count", (JSONObject)json,
                "新省钱卡-广告点击-点击量");
    }

    public static void reportVipButtonClick() {
        trackEvent("personal_vip_button_click_count", "个人中心-会员体系入口-点击量");
    }

    /**
     * The same card_luckdraw_ID key is shared with the floating ball page-view event, so click and
     * view payloads line up.
     */
    public static void reportFloatingBallClick(String cardLuckdrawId) {
        Object json = new JSONObject();
        try {
            ((JSONObject)json).put("card_luckdraw_ID", cardLuckdrawId);
        } catch (Exception e) {}
        trackEventWithJson("newcard_icon_pay_pick_click", (JSONObject)json, "省钱卡抽奖-悬浮球-点击量");
    }

    public static void reportFloatingBallPageView(String cardLuckdrawId) {
        Object json = new JSONObject();
        try {
            ((JSONObject)json).put("card_luckdraw_ID", cardLuckdrawId);
        } catch (Exception e) {}
        trackEventWithJson("newcard_icon_pay_pageview_count", (JSONObject)json, "省钱卡抽奖-悬浮球-浏览量");
    }

    // Gift copy event
    public static void reportGiftCopyClick(String gameName, int gameId, int welfareId) {
        Object json = new JSONObject();
        try {
            ((JSONObject)json).put("game_ID", gameId);
            ((JSONObject)json).put("game_name", gameName);
            ((JSONObject)json).put("game_gift_ID", welfareId);
        } catch (Exception e) {}
        trackEventWithJson("detailspage_giftpage_copy_button_click_count", (JSONObject)json,
                "游戏详情页-礼包页-礼包领取弹框复制按钮-点击数");
    }

    // Comment events
    public static void reportCommentDeletePictures(int forumId, String gameId) {
        Object json = new JSONObject();
        try {
            ((JSONObject)json).put("attribution_type", forumId);
            ((JSONObject)json).put("attribution_content_id", gameId);
        } catch (Exception e) {}
        trackEventWithJson("comment_delete_pictures_click_count", (JSONObject)json,
                "评论&回复-删除图片-点击量");
    }

    public static void reportTopicExposure(String topicName, int topicId, String gameUuid, String gameName) {
        Object json = new JSONObject();
        try {
            ((JSONObject)json).put("card_name", topicName);
            ((JSONObject)json).put("card_ID", topicId);
            ((JSONObject)json).put("topic_ID", gameUuid);
            ((JSONObject)json).put("topic_name", gameName);
        } catch (Exception e) {}
        trackEventWithJson("home_cardlist_topicpage_Exposure_count", (JSONObject)json,
                "首页-内容卡片-专题-曝光量");
    }

    public static void reportChartsCardExposure(String bannerPage, String bannerName, String bannerType) {
        Object json = new JSONObject();
        // bannerPage is sent as card_ranking_name and bannerType as card_ID.
        try {
            ((JSONObject)json).put("card_ranking_name", bannerPage);
            ((JSONObject)json).put("card_name", bannerName);
            ((JSONObject)json).put("card_ID", bannerType);
        } catch (Exception e) {}
        trackEventWithJson("home_chartscard_list_exposure_count", (JSONObject)json,
                "排行榜卡片-排行榜列表-曝光量");
    }

    public static void reportCommentDetailsClick(int forumId, int subForumId, String gameId) {
        Object json = new JSONObject();
        try {
            ((JSONObject)json).put("comment_ID", forumId);
            ((JSONObject)json).put("game_ID", subForumId);
            ((JSONObject)json).put("game_name", gameId);
        } catch (Exception e) {}
        trackEventWithJson("profile_comment_commentDetails_click", (JSONObject)json,
                "个人主页-游戏评价-进入评价详情-点击量");
    }

    public static void reportGameDetailsClick(int forumId, int subForumId, String gameId) {
        Object json = new JSONObject();
        try {
            ((JSONObject)json).put("comment_ID", forumId);
            ((JSONObject)json).put("game_ID", subForumId);
            ((JSONObject)json).put("game_name", gameId);
        } catch (Exception e) {}
        trackEventWithJson("profile_comment_gameDetails_click", (JSONObject)json,
                "个人主页-游戏评价-进入游戏详情-点击量");
    }

    /**
     * type is sent unchanged as newcard_click_result, with no mapping applied.
     */
    public static void reportExchangeClick(int type) {
        Object json = new JSONObject();
        try {
            ((JSONObject)json).put("newcard_click_result", type);
        } catch (Exception e) {}
        trackEventWithJson("newcard_exchange_click_count", (JSONObject)json,
                "新省钱卡-补领卡兑换-点击量");
    }

    // Download popup events
    public static void reportDownloadPopupView(String gameName, String pkgName) {
        // pkgName takes the second buildGameInfo slot, the one that reportAutoDownloadClick fills
        // with a game id.
        trackEventWithJson("suc_reservation_download_popup_view",
                buildGameInfo(gameName, pkgName), "预约成功-下载功能弹窗-浏览量");
    }

    public static void reportDownloadButtonClick(String gameName, String pkgName) {
        trackEventWithJson("suc_reservation_download_popup_button_click",
                buildGameInfo(gameName, pkgName), "预约成功-下载功能弹窗-下载按钮点击量");
    }

    public static void reportDownloadPopupCancel(String gameName, String pkgName) {
        trackEventWithJson("suc_reservation_download_popup_cancel_click",
                buildGameInfo(gameName, pkgName), "预约成功-下载功能弹窗-取消点击量");
    }

    public static void reportAutoDownloadPopupView(String gameName, String pkgName) {
        trackEventWithJson("suc_reservation_auto_download_popup_view",
                buildGameInfo(gameName, pkgName), "预约成功-自动下载功能弹窗-浏览量");
    }

    public static void reportIntroUpdateClick(String gameName, String pkgName, String object) {
        // object is passed through as the extra title-related value in the payload.
        trackEventWithJson("detailspage_Introd_update_content_click",
                buildGameInfoWithTitle(gameName, pkgName, object),
                "游戏详情页-简介更新内容-点击数");
    }

    public static void reportEvent(String content, String title) {
        JSONObject json = new JSONObject();
        // The pull-up flag is added before tracking, so every generic event sent through here
        // carries it. Apart from that flag, the payload is empty.
        addPullUpFlag(json);
        // content is used as the event key and title as its readable label.
        trackEventWithJson(content, json, title);
    }

}
