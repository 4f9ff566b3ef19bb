package app.analytics;

import android.text.TextUtils;

import com.dalsalor.common.db.entity.DownloadEntity;
import com.dalsalor.yiyuan.bean.main.PopBean;
import com.dalsalor.yiyuan.bean.main.RankTagBean;
import com.dalsalor.yiyuan.bean.userinfo.UserData;
import com.dalsalor.yiyuan.manager.UserManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Static helpers for analytics events. Each event has a key string (most named KEY_, some not) and
 * a Chinese title. Each method builds a JSON payload and passes key, payload and title to
 * trackEventWithJson, or only key and title to trackEvent when there are no fields. Changing a key
 * or field string changes what is reported under that event.
 */
public class EventReporter {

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
	 * The field key under which buildGameInfoWithTitle writes the title.
	 */
	private static final String ACTIVITY_NAME = "the_title";

	private static final String EMOJI = "emoji";
	private static final String EMOJI_ID = "emoji_id";

	/**
	 * Some methods write the literal "game_ID" and "game_name" instead of these constants. Both
	 * spellings must stay identical for the fields to line up across events.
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
		JSONObject jsonObject = new JSONObject();

		// JSONObject.put only fails on a null name or a non-finite number, and neither can occur
		// with these constant keys and int, long or String values. The same holds for every try
		// block in this class. If a put did fail, the event would still be sent with the fields
		// set before it.
		try {
			jsonObject.put("comment_ID", comment_id);
			jsonObject.put("game_ID", game_id);
			// In org.json a null value removes the key instead of storing null, so a null name or
			// ID here and in the other reporters leaves that field out of the payload.
			jsonObject.put(GAME_NAME, game_name);
			jsonObject.put("user_openID", user_openId);
			jsonObject.put("user_nickname", user_nickName);
			// Here 1 means authenticated and 2 means not, and frame_dress_status uses the same 1/2
			// coding. The emoji flags use 1/0 instead.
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
        // The payload comes entirely from buildActivityParams built from all five arguments;
        // nothing else is added here.
        trackEventWithJson(DETAILSPAGE_COMMUNITY_ACTIVITY_CLICK,
                buildActivityParams(gameId, gameName, activityId, activityType, activityTitle),
                DETAILSPAGE_COMMUNITY_ACTIVITY_CLICK_TITLE);
    }

	/**
	 * 首页-新人任务-点击量
	 *
	 */
	public static void reportHomeNewTaskClick(long money) {
		JSONObject jsonObject = new JSONObject();

		try {
			// money is stored as a long with no conversion or rounding.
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
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("comment_ID", comment_id);
            jsonObject.put("attribution_content_id", attribution_content_id);
            jsonObject.put("reply_type", replyType);
            jsonObject.put("pic_count", pic_count);
            // The emoji flag is 1 or 0. emoji_id is sent as given, and dropped from the payload
            // when null.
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
            // The stack trace is printed, but the event is still sent with whatever fields were
            // set.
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
		JSONObject jsonObject = buildGameInfo(game_id, game_name);
		try {
			// the_title is added on top of game_ID and game_name. A null title_name leaves that
			// key out.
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
			// im_user_status is 2 when logged in and 1 when not, the reverse of the 1-means-yes
			// flags such as authenticate_status. Login is read at call time, so the value reflects
			// the state when the event fires.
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
		JSONObject jsonObject = new JSONObject();

		try {
			jsonObject.put("im_name", im_name);
			jsonObject.put("im_ID", im_id);
			// The keys differ from the parameter names: message_id goes out as yunxin_message_ID
			// and send_id as sender_ACCID.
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
			// title_id and title_name go out as im_ID and im_name.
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
		JSONObject jsonObject = new JSONObject();

		try {
			jsonObject.put("im_ID", im_send_id);
			jsonObject.put("im_name", im_send_name);
			jsonObject.put(EMOJI, isEmoji ? 1 : 0);
			jsonObject.put(EMOJI_ID, emojiId);
			// addSourceType runs inside the try. Any exception it throws is printed and swallowed,
			// and the send event still goes out with the fields written before it.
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
		JSONObject jsonObject = new JSONObject();

		try {
			// session_id_type is written as im_ID.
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
		JSONObject jsonObject = new JSONObject();

		try {
			jsonObject.put("newtask_type", newtask_type);
			jsonObject.put("count_down", count_down);
			// count_down and money are sent as given; no unit conversion happens here.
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
		JSONObject jsonObject = new JSONObject();
		try {
			// A null message leaves the key out, so the event is sent with an empty payload.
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
		JSONObject jsonObject = new JSONObject();

		try {
			// These literals equal GAME_ID and GAME_NAME; keep them in step if either changes.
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
		JSONObject jsonObject = new JSONObject();

		try {
			jsonObject.put(GAME_ID, game_id);
			jsonObject.put(GAME_NAME, game_name);
			jsonObject.put("reservation_event_id", event_id);
			jsonObject.put("reservation_event_type", event_type);
			jsonObject.put("reservation_sub_type", sub_type);
			jsonObject.put("reservation_event_name", event_name);
			// Same im_user_status coding as the group-chat events: 2 when logged in, 1 when not.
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
			// group_count goes out under the key joinGroup_count.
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
		// game_ID here is the string given by the caller, not an int as in the int-based
		// reporters.
		JSONObject jsonObject = buildGameInfo(game_id, game_name);
		trackEventWithJson(KEY_DETAILSPAGE_COMMUNITY_POST_ALL_CLICK, jsonObject
				, DETAILSPAGE_COMMUNITY_POST_ALL_CLICK_TITLE);
	}

	/**
	 * No fields are attached; only the key and title are passed.
	 */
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
		// Writes into the caller's object and sends nothing itself. JSONException is declared, so
		// the caller must handle it. The im_ID and im_name keys match those used by the group-chat
		// reporters.
		jsonObject.put("im_ID", gameid);
		jsonObject.put("im_name", gamename);

		addSourceType2(jsonObject);
	}

	/**
	 * 游戏ID和名称
	 */
	public static JSONObject buildGameInfo(String gameId, String gameName) {
		// Always returns a new object, never null, so each caller can add its own fields without
		// affecting others. game_ID is the string as given.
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
		// Unlike most reporters here, game_ID is stored as a string: gameId 1024 becomes "1024".
		// Events that put game_ID as an int therefore carry a different JSON type under the same
		// key.
		JSONObject jsonObject = buildGameInfo(gameId + "", gameName);
		try {
			// A null userData counts as not authenticated, so identify_status is 1 only when a
			// user exists and isAuth() is true, and 2 otherwise.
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
		JSONObject jsonObject = new JSONObject();

		try {
			jsonObject.put(SEARCH_KEYWORD, search_keyword);
			// 1 means the search returned results, 2 means the list was empty.
			jsonObject.put(SEARCH_RESULT, isNodata ? 2 : 1);
		} catch (Exception e) {

		}
		trackEventWithJson(KEY_SEARCHLIST_COUNT, jsonObject, SEARCH_TITLE);
	}

	/**
	 * 游戏下载安装-继续下载
	 */
	public static void reportContinueDownloadClick(DownloadEntity downloadEntity) {
		// The payload comes entirely from buildDownloadParams; this method adds no fields of its
		// own.
		trackEventWithJson(KEY_GAMELOAD_GOONLOAD_BUTTON_CLICK_COUNT,
				buildDownloadParams(downloadEntity), GAMELOAD_GOONLOAD_BUTTON_CLICK_COUNT_TITLE);
	}

	/**
	 * 游戏下载安装-暂停下载
	 */
	public static void reportPauseDownloadClick(DownloadEntity downloadEntity) {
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
		// tips is added to the game fields from buildGameInfo. A null tips leaves
		// possibly_downfail_tips out.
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
		JSONObject jsonObject = new JSONObject();

		try {
			// appId is written under game_ID as an int.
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
		JSONObject jsonObject = new JSONObject();

		try {
			jsonObject.put(GAME_ID, appId);
			jsonObject.put(GAME_NAME, app_name);
			// fragment_id goes out as game_gift_ID.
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
		// Reports a game entry with no label: the empty label strings are dropped by the callee,
		// so only the tab and game fields are sent.
		reportClassifyGameListClick(game_name, game_id, classify_tab, "", "");
	}

	public static void reportClassifyGameListClick(String game_name, int game_id, int classify_tab,
	                                               String classify_label_id,
	                                               String classify_label_name) {
		JSONObject jsonObject = new JSONObject();
		try {
			// classify_tab_name carries the int classify_tab unchanged.
			jsonObject.put("classify_tab_name", classify_tab);
			jsonObject.put(GAME_ID, game_id);
			jsonObject.put(GAME_NAME, game_name);
			// Label fields are added only when non-empty. TextUtils.isEmpty treats null and ""
			// alike, so the "" arguments from reportClassifyGameEnter leave both keys out.
			// classify_label_ID is a string here but an int in reportClassifyLabelView.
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

	/**
	 * A null dataList throws NullPointerException inside the try. The catch-all swallows it and
	 * the event is still sent, with an empty payload.
	 */
	public static void reportLeaderboardLabelView(RankTagBean.DataList dataList) {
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
			// leaderboard_ID is an int here; its type in reportLeaderboardLabelView follows
			// whatever getId() returns.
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
			// paytype is sent as the int given, next to the luck-draw ID.
			jsonObject.put("pay_type", paytype);
			jsonObject.put("card_luckdraw_ID", card_luckdraw_id);
		} catch (Exception e) {

		}
		trackEventWithJson(KEY_NEWCARD_POPUP_PAYMENT_PICK_CLICK, jsonObject,
				NEWCARD_POPUP_PAYMENT_PICK_CLICK_TITLE);
	}

    /**
     * Returns an empty object, never null, when the bean or its data is missing, so callers can
     * add to it or report it without a null check.
     */
    public static JSONObject buildPopInfo(PopBean bean) {
        JSONObject jsonObject = new JSONObject();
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

}
