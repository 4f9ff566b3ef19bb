/*
 * Declares the HTTP contract between the app and its backend as a Retrofit service interface. Each
 * abstract method pairs an HTTP verb and path with a response type, and Retrofit builds the
 * implementation at runtime. Callers fill a parameter map or a prepared `RequestBody`, call the
 * method, and get back an `RxCall` from whatever call adapter the Retrofit instance is built with.
 * Relative paths resolve against that instance's base URL. The full https addresses on the welfare
 * methods go to their own host, and the one `@Url` method takes its whole address from the caller.
 * The interface keeps no state, so methods can be called in any order.
 */
package app.core.net.api;

import com.dalsalor.yiyuan.bean.advert.AdvertDataBean;
import com.dalsalor.yiyuan.bean.advert.AdvertListBean;
import com.dalsalor.yiyuan.bean.base.BaseDataListModel;
import com.dalsalor.yiyuan.bean.base.BaseDataModel;
import com.dalsalor.yiyuan.bean.base.BasePageModel;
import com.dalsalor.yiyuan.bean.base.PageData;
import com.dalsalor.yiyuan.bean.card.MoneyCardBean;
import com.dalsalor.yiyuan.bean.card.UserCardBean;
import com.dalsalor.yiyuan.bean.category.CategoryGameBean;
import com.dalsalor.yiyuan.bean.category.GameTagBean;
import com.dalsalor.yiyuan.bean.category.UserTypeBean;
import com.dalsalor.yiyuan.bean.chart.AnswerCountBean;
import com.dalsalor.yiyuan.bean.chart.CheckInRoomBean;
import com.dalsalor.yiyuan.bean.chart.EmoReplyNoticeInfo;
import com.dalsalor.yiyuan.bean.chart.EnterChartBean;
import com.dalsalor.yiyuan.bean.chart.GameAccountsBean;
import com.dalsalor.yiyuan.bean.chart.GetImGameCardBean;
import com.dalsalor.yiyuan.bean.chart.MuteTimeBean;
import com.dalsalor.yiyuan.bean.chart.NimNoticeBean;
import com.dalsalor.yiyuan.bean.chart.NimOnlineUserListBean;
import com.dalsalor.yiyuan.bean.chart.NimQuickBean;
import com.dalsalor.yiyuan.bean.chart.NimTeamMemberBean;
import com.dalsalor.yiyuan.bean.chart.NinGroupDetailBean;
import com.dalsalor.yiyuan.bean.chart.OpenIdBean;
import com.dalsalor.yiyuan.bean.chart.RecEnvelopeResultBean;
import com.dalsalor.yiyuan.bean.chart.RedEnvelopeBean;
import com.dalsalor.yiyuan.bean.chart.RedEnvelopeDetailsBean;
import com.dalsalor.yiyuan.bean.chart.ReplyEmojiListBean;
import com.dalsalor.yiyuan.bean.chart.ReportAitAllBean;
import com.dalsalor.yiyuan.bean.chart.TopRedEnvelopeTipsBean;
import com.dalsalor.yiyuan.bean.chart.VisitorBean;
import com.dalsalor.yiyuan.bean.chart.emoji.CollectEmojiBean;
import com.dalsalor.yiyuan.bean.chart.emoji.NetworkEmojiBean;
import com.dalsalor.yiyuan.bean.chart.emoji.NetworkEmojiTabBean;
import com.dalsalor.yiyuan.bean.chart.emoji.OnLineEmojiBean;
import com.dalsalor.yiyuan.bean.chart.emoji.OnLineEmojiDetailBean;
import com.dalsalor.yiyuan.bean.chart.emoji.SysEmojiBean;
import com.dalsalor.yiyuan.bean.chart.nick.GiftUserAccountsBean;
import com.dalsalor.yiyuan.bean.chart.share.ShareInfoResult;
import com.dalsalor.yiyuan.bean.chart.share.VoteInfoBean;
import com.dalsalor.yiyuan.bean.classifyGame.ClassifyModel;
import com.dalsalor.yiyuan.bean.config.ChoiceConfigBean;
import com.dalsalor.yiyuan.bean.details.CommentIdBean;
import com.dalsalor.yiyuan.bean.details.FollowGameResult;
import com.dalsalor.yiyuan.bean.details.GameCommentBean;
import com.dalsalor.yiyuan.bean.details.GameInfoResult;
import com.dalsalor.yiyuan.bean.details.GameRelateResult;
import com.dalsalor.yiyuan.bean.details.GameTopicBean;
import com.dalsalor.yiyuan.bean.details.GameWelfareCommunityBean;
import com.dalsalor.yiyuan.bean.details.Gift648Code;
import com.dalsalor.yiyuan.bean.details.Gift648InfoBean;
import com.dalsalor.yiyuan.bean.details.GroupGameBean;
import com.dalsalor.yiyuan.bean.details.OpenServerBean;
import com.dalsalor.yiyuan.bean.details.RecomTopResult;
import com.dalsalor.yiyuan.bean.details.RecommendListResult;
import com.dalsalor.yiyuan.bean.details.ReserveRusult;
import com.dalsalor.yiyuan.bean.details.TopicCommentBean;
import com.dalsalor.yiyuan.bean.details.TopicLikeBean;
import com.dalsalor.yiyuan.bean.download.DownloadDefaultBean;
import com.dalsalor.yiyuan.bean.game.HomeReserveGame;
import com.dalsalor.yiyuan.bean.game.MyFollowGamesResult;
import com.dalsalor.yiyuan.bean.game.MyGameResult;
import com.dalsalor.yiyuan.bean.game.MyPlayingGameResult;
import com.dalsalor.yiyuan.bean.game.MyReserveGamesResult;
import com.dalsalor.yiyuan.bean.gift.GetGiftBean;
import com.dalsalor.yiyuan.bean.gift.GiftBean;
import com.dalsalor.yiyuan.bean.gift.GiftDetailBean;
import com.dalsalor.yiyuan.bean.gift.MyGiftBean;
import com.dalsalor.yiyuan.bean.init.AppDeviceInitBean;
import com.dalsalor.yiyuan.bean.init.BlackDataBean;
import com.dalsalor.yiyuan.bean.init.GamePackageName;
import com.dalsalor.yiyuan.bean.init.InitModel;
import com.dalsalor.yiyuan.bean.init.MainBubbleBean;
import com.dalsalor.yiyuan.bean.init.MyOptionsBean;
import com.dalsalor.yiyuan.bean.init.WelfareIconBean;
import com.dalsalor.yiyuan.bean.login.LoginBean;
import com.dalsalor.yiyuan.bean.login.LoginData;
import com.dalsalor.yiyuan.bean.login.VerifyIMGCodeBean;
import com.dalsalor.yiyuan.bean.logout.LogoutResultBean;
import com.dalsalor.yiyuan.bean.main.CheckVerBean;
import com.dalsalor.yiyuan.bean.main.H5GameBean;
import com.dalsalor.yiyuan.bean.main.MessageRedPointBean;
import com.dalsalor.yiyuan.bean.main.NewUserGiftBean;
import com.dalsalor.yiyuan.bean.main.PopBean;
import com.dalsalor.yiyuan.bean.main.PopReserveBean;
import com.dalsalor.yiyuan.bean.main.RankListBean;
import com.dalsalor.yiyuan.bean.main.RankTagBean;
import com.dalsalor.yiyuan.bean.main.RedPointBean;
import com.dalsalor.yiyuan.bean.main.ReserveGameTagBean;
import com.dalsalor.yiyuan.bean.main.SingleSpreadGameBean;
import com.dalsalor.yiyuan.bean.message.MessageBean;
import com.dalsalor.yiyuan.bean.message.MessageCenterBean;
import com.dalsalor.yiyuan.bean.message.MessageConfigBean;
import com.dalsalor.yiyuan.bean.message.MessageDetailBean;
import com.dalsalor.yiyuan.bean.message.NewMessageDetailBean;
import com.dalsalor.yiyuan.bean.messagereplay.MessageReplayBean;
import com.dalsalor.yiyuan.bean.moneycard.MoneyCardLimitActivitiesBean;
import com.dalsalor.yiyuan.bean.moneycard.MoneyCardLuckyDrawBean;
import com.dalsalor.yiyuan.bean.moneycard.MoneyCardMemberInfoBean;
import com.dalsalor.yiyuan.bean.moneycard.MoneyCardRuleBean;
import com.dalsalor.yiyuan.bean.other.GDTokenBean;
import com.dalsalor.yiyuan.bean.personal.MemberTitleBean;
import com.dalsalor.yiyuan.bean.personal.PersonalDetailResult;
import com.dalsalor.yiyuan.bean.personal.PersonalFilesResult;
import com.dalsalor.yiyuan.bean.personal.PersonalPublishArticleResult;
import com.dalsalor.yiyuan.bean.personal.PersonalPublishCommentResult;
import com.dalsalor.yiyuan.bean.protcol.ProtocolBean;
import com.dalsalor.yiyuan.bean.recharge.RechargeData;
import com.dalsalor.yiyuan.bean.recharge.TBBListBean;
import com.dalsalor.yiyuan.bean.sdklogin.TokenBean;
import com.dalsalor.yiyuan.bean.search.SearchBean;
import com.dalsalor.yiyuan.bean.splash.ADData;
import com.dalsalor.yiyuan.bean.synthesize.ChartRoomTypeBean;
import com.dalsalor.yiyuan.bean.userinfo.CheckBean;
import com.dalsalor.yiyuan.bean.userinfo.OpenOnLineTimeResult;
import com.dalsalor.yiyuan.bean.userinfo.OpenPlayGamesResult;
import com.dalsalor.yiyuan.bean.userinfo.UserBubbleBean;
import com.dalsalor.yiyuan.bean.userinfo.UserData;
import com.dalsalor.yiyuan.bean.userinfo.UserFrameBean;
import com.dalsalor.yiyuan.bean.userinfo.UserRegcheckBean;
import com.dalsalor.yiyuan.bean.voucher.SmallAccountBean;
import com.dalsalor.yiyuan.bean.voucher.UserVoucherBean;
import com.dalsalor.yiyuan.bean.voucher.Voucher;
import com.dalsalor.yiyuan.bean.voucher.VoucherBase;
import com.dalsalor.yiyuan.bean.web.DisCountBean;
import com.dalsalor.yiyuan.bean.web.GiftCodeBean;
import com.dalsalor.yiyuan.bean.welfare.CheckApplyInfoResult;
import com.dalsalor.yiyuan.bean.welfare.CheckOpenServerTimeResult;
import com.dalsalor.yiyuan.bean.welfare.CheckPriceResult;
import com.dalsalor.yiyuan.bean.welfare.CommitRebateResult;
import com.dalsalor.yiyuan.bean.welfare.GameWelfareResult;
import com.dalsalor.yiyuan.bean.welfare.GetAccountResult;
import com.dalsalor.yiyuan.bean.welfare.JoinRebateInfoResult;
import com.dalsalor.yiyuan.bean.welfare.RebateInfoResult;
import com.dalsalor.yiyuan.bean.welfare.RebateListResult;
import com.dalsalor.yiyuan.bean.welfare.RoleBean;
import com.dalsalor.yiyuan.bean.wiki.InterceptModel;
import com.dalsalor.yiyuan.bean.wiki.UriIdentifyResult;
import com.dalsalor.yiyuan.bean.wiki.WikiData;
import com.dalsalor.yiyuan.bean.wiki.WikiSearchBean;
import com.dalsalor.yiyuan.bean.xiaohao.GuideGameBean;
import com.dalsalor.yiyuan.bean.xiaohao.XHBean;
import com.dalsalor.yiyuan.bean.xiaohao.XHHSBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.core.net.model.EmptyResponse;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

import rx.core.RxCall;

public interface ApiService {
    /**
     * 删除消息类型
     */
    @POST("messageType/deleteMessagesType")
    RxCall<BaseDataModel<MessageCenterBean>> deleteMessageTypes(@Body RequestBody body);

    /**
     * 更新消息命令
     */
    @POST("messageType/updateMessageCommand")
    RxCall<BaseDataModel<Integer>> updateMessageCommand(@Body RequestBody body);

    /**
     * Posts the caller-built body to the mute endpoint under the relative `yunXinImApp` path. The
     * `RequestBody` passes through untouched, so its encoding and fields come entirely from the
     * caller. The result is declared as `EmptyResponse` rather than a typed data wrapper, so the
     * call carries no payload type for the caller to read back. Whether a mute was applied has to
     * be judged from that response alone. Like every method here, each invocation yields a fresh
     * `RxCall`.
     */
    @POST("yunXinImApp/userMuteManagement")
    RxCall<EmptyResponse> manageUserMute(@Body RequestBody body);

    /**
     * Sends the caller-built body to the `emojiTop` endpoint. The reply is typed as
     * `BaseDataModel<String>`, the same shape used by `collectEmoji` and `deleteEmoji`. Code that
     * handles emoji edit results can therefore treat all three alike. Any string payload is
     * deserialized as-is, with no further typing.
     */
    @POST("yunXinImApp/emojiTop")
    RxCall<BaseDataModel<String>> topEmoji(@Body RequestBody body);

    /**
     * 获取分发渠道信息
     */
    @GET("spread/getSpreadChannelInfo")
    RxCall<BaseDataModel<String>> getSpreadChannelInfo(@QueryMap Map<String, Object> urlParam);

    /**
     * 点击首页banner 上报
     */
    @POST("homeBannerRecommend/report")
    RxCall<BaseDataModel> reportHomeBanner(@Body RequestBody body);

    /**
     * 获取游戏社区活动
     */
    @GET("game/gameDetail/getActivityList")
    RxCall<BaseDataListModel<GameWelfareCommunityBean>> getGameActivityList(@QueryMap Map<String, Object> params);

    /**
     * 预约游戏开服提醒
     */
    @POST("gamedetail/reserveGameOpenServer")
    RxCall<BaseDataModel> reserveGameOpenServer(@Body RequestBody body);

    /**
     * 校验开服时间
     */
    @POST("https://api.welfare.example/api/activity/checkOpenserverTime")
    RxCall<CheckOpenServerTimeResult> checkOpenServerTime(@QueryMap Map<String, Object> params);

    /**
     * 判断福利申请信息
     */
    @GET("https://api.welfare.example/api/activity/judge")
    RxCall<CheckApplyInfoResult> judgeApplyInfo(@QueryMap Map<String, Object> params);

    /**
     * 获取福利申请详情
     */
    @GET("https://api.welfare.example/api/activity/applyDetail")
    RxCall<BaseDataModel<JoinRebateInfoResult>> getApplyDetail(@QueryMap Map<String, Object> params);

    /**
     * 用户申请的游戏福利
     */
    @POST("https://api.welfare.example/api/activity/userApplyPage")
    RxCall<RebateListResult> getUserApplyPage(@QueryMap Map<String, Object> params);

    /**
     * 检查福利消息
     */
    @GET("https://api.welfare.example/api/activity/checkWelfareMsg")
    RxCall<RebateInfoResult> checkWelfareMessage(@QueryMap Map<String, Object> params);

    /**
     * 领取福利选择
     */
    @POST("https://api.welfare.example/api/activity/choiceAward")
    RxCall<EmptyResponse> awardChoice(@Body RequestBody body);

    /**
     * 领取福利选择 v2
     */
    @POST("https://api.welfare.example/api/activity/choiceAwardV2")
    RxCall<EmptyResponse> awardChoiceV2(@Body RequestBody body);

    @GET("https://api.welfare.example/api/activity/getRoleInfo")
    RxCall<BaseDataListModel<RoleBean>> getRoleInfo(@QueryMap Map<String, Object> urlParam);

    /**
     * 再次申请
     */
    @GET("https://api.welfare.example/api/activity/applyAgain")
    RxCall<EmptyResponse> applyAgain(@QueryMap Map<String, Object> urlParam);

    /**
     * 获取我的代金券
     */
    @GET("voucher/getmyvoucher")
    RxCall<UserVoucherBean> getMyVouchers(@QueryMap Map<String, Object> params);

    /**
     * 获取sdk登录token
     */
    @POST("user/getsdklogintoken")
    RxCall<TokenBean> getSdkLoginToken(@QueryMap Map<String, Object> params, @Body RequestBody requestBody);

    /**
     * 校验福利金额
     */
    @GET("https://api.welfare.example/api/activity/validateAmount")
    RxCall<CheckPriceResult> validateAmount(@QueryMap Map<String, Object> urlParam);

    /**
     * 申请福利
     */
    @POST("https://api.welfare.example/api/activity/applyWelfare")
    RxCall<CommitRebateResult> applyWelfare(@Body RequestBody body);

    /**
     * Another absolute-URL GET to the welfare host, outside the base URL. Unlike `getApplyDetail`,
     * which wraps its data in `BaseDataModel`, this method declares the bare `GameWelfareResult`
     * as the top-level type. That class must therefore model the whole response body, including
     * any status fields, for deserialization to fill it. The caller's parameter map is sent as the
     * query string, and null values are not allowed.
     */
    @GET("https://api.welfare.example/api/activity/activityWelfareYiYuanList")
    RxCall<GameWelfareResult> getActivityWelfareList(@QueryMap Map<String, Object> params);

    /**
     * 消息列表 v2
     */
    @GET("message/listv2")
    RxCall<MessageBean> listMessagesV2(@QueryMap Map<String, Object> params);

    /**
     * 获取消息详情
     */
    @GET("message/get")
    RxCall<MessageDetailBean> getMessage(@QueryMap Map<String, Object> params);

    /**
     * 手机号登录
     */
    @POST("user/applogin/mobile/new")
    RxCall<LoginBean> loginByMobile(@Body RequestBody body);

    /**
     * 用户名登录
     */
    @POST("user/applogin/username/new")
    RxCall<LoginBean> loginByUsername(@Body RequestBody body);

    /**
     * 一键登录
     */
    @POST("user/applogin/onekey/new")
    RxCall<LoginBean> loginByOneKey(@Body RequestBody body);

    /**
     * 获取appToken
     */
    @POST("user/getapptokenbyst")
    RxCall<BaseDataModel<LoginData>> getAppTokenBySt(@Body RequestBody body);

    /**
     * 用户名注册
     */
    @POST("user/appreg/username/new")
    RxCall<LoginBean> registerByUsername(@Body RequestBody body);

    /**
     * 注册校验
     */
    @POST("user/regCheck")
    RxCall<BaseDataModel<UserRegcheckBean>> checkRegister(@Body RequestBody body);

    /**
     * 上报下载信息
     */
    @POST("activity/downgameevent")
    RxCall<BaseDataModel> reportDownGameEvent(@Body RequestBody body);

    /**
     * 发送登录手机验证码
     */
    @POST("sms/applogin/getcode")
    RxCall<EmptyResponse> getLoginSmsCode(@Body RequestBody body);

    /**
     * 校验短信验证码
     */
    @POST("user/sms/check")
    RxCall<CheckBean> checkSmsCode(@Body RequestBody body);

    /**
     * 查询代金券列表
     */
    @GET("voucher/qvoucherlist")
    RxCall<BaseDataModel<List<VoucherBase>>> getVoucherList(@QueryMap Map<String, Object> params);

    /**
     * 删除消息
     */
    @GET("message/remove")
    RxCall<MessageBean> removeMessage(@QueryMap Map<String, Object> params);

    /**
     * 消息列表 v3
     */
    @GET("message/listv3")
    RxCall<MessageBean> listMessagesV3(@QueryMap Map<String, Object> params);

    /**
     * 设备初始化
     */
    @POST("appdevice/init")
    RxCall<BaseDataModel<AppDeviceInitBean>> initAppDevice(@Body RequestBody body);

    /**
     * 获取wiki协议
     */
    @GET("gameWiki/getProtocol")
    RxCall<InterceptModel> getWikiProtocol(@QueryMap Map<String, Object> params);

    /**
     * 校验图形验证码
     */
    @POST("captcha/verify")
    RxCall<VerifyIMGCodeBean> verifyCaptcha(@QueryMap Map<String, Object> params, @Body RequestBody requestBody);

    /**
     * 获取排行榜标签游戏列表
     */
    @GET("rankinglist/tag/gamepage")
    RxCall<RankListBean> getRankTagGamePage(@QueryMap Map<String, Object> params);

    /**
     * 获取排行榜标签
     */
    @GET("rankinglist/tag/list")
    RxCall<RankTagBean> getRankTags(@QueryMap Map<String, Object> params);

    /**
     * 心跳包
     */
    @POST("user/appheartbeat")
    RxCall<EmptyResponse> sendHeartbeat(@Body RequestBody body);

    /**
     * 埋点统计
     */
    @POST("statistics/collectburiedpoint")
    RxCall<BaseDataModel> collectBuriedPoint(@Body RequestBody body);

    /**
     * 获取默认游戏小号
     */
    @GET("user/getGameUsers/default")
    RxCall<BaseDataListModel<SmallAccountBean>> getDefaultGameUsers(@QueryMap Map<String, Object> params);

    /**
     * 点击wiki弹窗
     */
    @POST("gameWiki/clickPopUp")
    RxCall<EmptyResponse> clickWikiPopUp(@Body RequestBody body);

    /**
     * 解析收藏链接
     */
    @POST("gameWiki/identifyUrl")
    RxCall<UriIdentifyResult> identifyWikiUrl(@Body RequestBody body);

    /**
     * 获取用户游戏账号
     */
    @GET("user/getGameUsers")
    RxCall<GetAccountResult> getGameAccounts(@QueryMap Map<String, Object> urlParam);

    /**
     * 关注游戏
     */
    @GET("game/follow")
    RxCall<FollowGameResult> followGame(@QueryMap Map<String, Object> params);

    /**
     * 重置密码
     */
    @POST("user/login/password/update")
    RxCall<EmptyResponse> updateLoginPassword(@Body RequestBody body);

    /**
     * 绑定手机号
     */
    @POST("user/mobile/bind")
    RxCall<EmptyResponse> bindMobile(@Body RequestBody body);

    /**
     * 更新用户信息
     */
    @POST("user/updateappuser")
    RxCall<BaseDataModel> updateAppUser(@Body RequestBody body);

    /**
     * 修改实名认证
     */
    @POST("user/change/nameauth")
    RxCall<EmptyResponse> changeNameAuth(@Body RequestBody body);

    /**
     * 实名认证
     */
    @POST("user/realnameauth")
    RxCall<EmptyResponse> realNameAuth(@Body RequestBody body);

    /**
     * 根据st获取用户信息
     */
    @POST("user/getuserinfobyst")
    RxCall<BaseDataModel<UserData>> getUserInfoBySt(@Body RequestBody body);

    /**
     * Fetches the same `UserData` wrapper as `getUserInfoBySt`, `getMemberData` and
     * `getMemberInfo`. This one is a GET that carries its parameters in the query string, while
     * those three POST a body. Code consuming any of the four can share one
     * `BaseDataModel<UserData>` handler. The choice between them only changes how the request is
     * sent and which path is hit.
     */
    @GET("user/getuserinfo")
    RxCall<BaseDataModel<UserData>> getUserInfo(@QueryMap Map<String, Object> params);

    /**
     * 根据accid获取用户id
     */
    @POST("user/accidgetuserid")
    RxCall<BaseDataModel<String>> getUserIdByAccid(@Body RequestBody body);

    /**
     * 发送语音验证码
     */
    @POST("sms/app/sendVoiceVerifyCode")
    RxCall<EmptyResponse> sendVoiceVerifyCode(@QueryMap Map<String, Object> urlParam, @Body RequestBody body);

    /**
     * 发送验证码
     */
    @POST("sms/app/getcode")
    RxCall<EmptyResponse> getAppSmsCode(@QueryMap Map<String, Object> urlParam, @Body RequestBody body);

    /**
     * Token加密
     */
    @POST("user/tokenencode")
    RxCall<GDTokenBean> encodeToken(@Body RequestBody body);

    /**
     * 初始化配置
     */
    @POST("user/init")
    RxCall<InitModel> initUser(@Body RequestBody body);

    /**
     * 获取协议版本
     */
    @POST("version/ysversion")
    RxCall<ProtocolBean> getProtocolVersion(@Body RequestBody body);

    /**
     * 上传业务图片
     */
    @POST("upload/uploadImgForBusiness")
    RxCall<BaseDataListModel<String>> uploadBusinessImages(@Body RequestBody body);

    /**
     * 图片上传
     */
    @POST("upload/images")
    RxCall<BaseDataListModel<String>> uploadImages(@Body RequestBody body);

    /**
     * 图片上传
     */
    @POST("upload/imagesv2")
    RxCall<BaseDataListModel<String>> uploadImagesV2(@Body RequestBody body);

    /**
     * 退出登录
     */
    @POST("user/loginout")
    RxCall<BaseDataModel> logout(@QueryMap Map<String, Object> urlParam, @Body RequestBody body);

    /**
     * 用户注销
     */
    @POST("user/accountlogoff")
    RxCall<BaseDataModel<LogoutResultBean>> applyAccountLogoff(@Body RequestBody body);

    /**
     * 获取会员信息
     */
    @POST("user/memberInfo")
    RxCall<BaseDataModel<UserData>> getMemberData(@Body RequestBody body);

    /**
     * 获取会员信息
     */
    @POST("user/memberInfo")
    RxCall<BaseDataModel<UserData>> getMemberInfo(@Body RequestBody body);

    /**
     * 获取qy用户信息
     */
    @GET("members/qyuserinfo2")
    RxCall<BaseDataModel<Object>> getQyUserInfo(@QueryMap Map<String, Object> params);

    /**
     * 更新在线时长公开设置
     */
    @POST("user/updateopenonlinetime")
    RxCall<BaseDataModel<OpenOnLineTimeResult>> updateOpenOnlineTime();

    /**
     * 更新在玩游戏展示设置
     */
    @POST("membersinfo/updateUserPlayGameShow")
    RxCall<BaseDataModel<OpenPlayGamesResult>> updateUserPlayGameShow(@Body RequestBody body);

    /**
     * 抖音账号绑定
     */
    @POST("tikTokBinding/tikTokUserBinding")
    RxCall<BaseDataModel> bindTikTokUser(@Body RequestBody body);

    /**
     * 修改密码
     */
    @POST("user/password/update")
    RxCall<EmptyResponse> updatePassword(@QueryMap Map<String, Object> urlParam, @Body RequestBody body);

    /**
     * 在玩的H5游戏列表
     */
    @GET("gamesort/playingh5gameslist")
    RxCall<BasePageModel<H5GameBean>> getPlayingH5Games(@QueryMap Map<String, Object> params);

    /**
     * 获取精选卡片
     */
    @GET("chosenCard/getChosenCards")
    RxCall<RecommendListResult> getChosenCards(@QueryMap Map<String, Object> urlParam);

    /**
     * 红点显示
     */
    @POST("redPoint/appRedPointShow")
    RxCall<RedPointBean> showAppRedPoint(@Body RequestBody body);

    /**
     * 获取我的选项配置
     */
    @GET("setting/getByCode")
    RxCall<BaseDataModel<List<MyOptionsBean>>> getMyOptions(@QueryMap Map<String, Object> params);

    /**
     * 预约游戏
     */
    @GET("game/reserve")
    RxCall<ReserveRusult> reserveGame(@QueryMap Map<String, Object> urlParam);

    /**
     * 获取预约弹窗
     */
    @GET("game/userreservepopup/get")
    RxCall<BaseDataListModel<PopReserveBean>> getReservePopups(@QueryMap Map<String, Object> params);

    /**
     * 获取转游引导
     */
    @GET("exchangegame/getExchangeGameGuide")
    RxCall<BaseDataModel<GuideGameBean>> getExchangeGameGuide(@QueryMap Map<String, Object> params);

    /**
     * 兑换积分
     */
    @POST("exchangegame/exchangescore")
    RxCall<EmptyResponse> exchangeScore(@QueryMap Map<String, Object> params);

    /**
     * 获取我的回收游戏列表
     */
    @GET("gameuser/recyclelist")
    RxCall<XHBean> getRecycleList(@QueryMap Map<String, Object> params);

    /**
     * 获取回收记录列表
     */
    @GET("gameuser/recordlist")
    RxCall<XHHSBean> getGameUserRecords(@QueryMap Map<String, Object> params);

    /**
     * 回收游戏账号
     */
    @POST("gameuser/recycle")
    RxCall<EmptyResponse> recycleGameUser(@Body RequestBody body);

    /**
     * 设置默认游戏小号
     */
    @GET("user/setGameUsers/default")
    RxCall<BaseDataModel> setDefaultGameUser(@QueryMap Map<String, Object> params);

    /**
     * 兑换游戏账号
     */
    @POST("gameuser/redeem")
    RxCall<EmptyResponse> redeemGameUser(@Body RequestBody body);

    /**
     * 领取新手礼包
     */
    @POST("activity/drawnewpersongift")
    RxCall<BaseDataModel> drawNewPersonGift(@Body RequestBody body);

    /**
     * 获取首页配置
     */
    @GET("home/getTemplates")
    RxCall<RecomTopResult> getHomeTemplates(@QueryMap Map<String, Object> params);

    /**
     * 获取首页配置
     */
    @POST("home/gethomepagedata")
    RxCall<RecomTopResult> getHomePageData(@Body RequestBody body);

    /**
     * 获取首页配置
     */
    @POST("home/gethomecardpage")
    RxCall<RecommendListResult> getHomeCardPage(@Body RequestBody body);

    /**
     * 获取启动数据
     */
    @GET("screen/getscreen")
    RxCall<BaseDataModel<ADData>> getSplashScreen(@QueryMap Map<String, Object> params);

    /**
     * 检查app更新
     */
    @POST("version/check")
    RxCall<CheckVerBean> checkVersion(@Body RequestBody body);

    /**
     * 获取广告列表
     */
    @GET("appadvert/getadvertlist")
    RxCall<BaseDataModel<AdvertListBean>> getAdvertList(@QueryMap Map<String, Object> urlParam);

    /**
     * 获取指定位置广告
     */
    @GET("appadvert/getadvertbypos")
    RxCall<BaseDataModel<AdvertDataBean>> getAdvertByPosition(@QueryMap Map<String, Object> urlParam);

    /**
     * 获取配置
     */
    @GET("setting/getByCode")
    RxCall<BaseDataModel<List<ChoiceConfigBean>>> getChoiceConfigs(@QueryMap Map<String, Object> urlParam);


    /**
     * 获取分类标签
     */
    @GET("category/tag/list")
    RxCall<BaseDataListModel<GameTagBean>> getCategoryTags(@QueryMap Map<String, Object> params);

    /**
     * 按标签获取分类游戏
     */
    @GET("category/tag/gamepage")
    RxCall<BaseDataModel<PageData<CategoryGameBean>>> getCategoryTagGamePage(@QueryMap Map<String, Object> params);

    /**
     * 获取kc分类游戏
     */
    @GET("category/kc/gamepage")
    RxCall<BaseDataModel<PageData<CategoryGameBean>>> getKcGamePage(@QueryMap Map<String, Object> params);

    /**
     * 获取开测游戏
     */
    @GET("category/starttest/gamepage")
    RxCall<BaseDataModel<PageData<CategoryGameBean>>> getStartTestGamePage(@QueryMap Map<String, Object> params);

    /**
     * 获取开服游戏
     */
    @GET("category/startservice/gamepage")
    RxCall<BaseDataModel<PageData<CategoryGameBean>>> getServiceGamePage(@QueryMap Map<String, Object> params);

    /**
     * 获取我的游戏列表
     */
    @GET("gamesort/mygamelist")
    RxCall<BasePageModel<MyGameResult>> getMyGames(@QueryMap Map<String, Object> params);

    /**
     * 获取在玩游戏列表
     */
    @POST("gamesort/playinggameslist")
    RxCall<BaseDataModel<MyPlayingGameResult>> getPlayingGames(@Body RequestBody body);

    /**
     * 获取我的关注游戏列表
     */
    @GET("gamesort/getfollowgamelist")
    RxCall<BasePageModel<MyFollowGamesResult>> getFollowGames(@QueryMap Map<String, Object> params);

    /**
     * 获取我的预约游戏列表
     */
    @GET("gamesort/myreserve")
    RxCall<BasePageModel<MyReserveGamesResult>> getMyReserveGames(@QueryMap Map<String, Object> params);

    /**
     * 获取合集游戏
     */
    @GET("game/getGroupGames")
    RxCall<BasePageModel<GroupGameBean>> getGroupGames(@QueryMap Map<String, Object> params);

    /**
     * 获取用户所有游戏包名
     */
    @GET("game/getGameUserAllPackageName")
    RxCall<BaseDataListModel<GamePackageName>> getGameUserPackageNames(@QueryMap Map<String, Object> params);

    /**
     * 搜索热门游戏
     */
    @GET("search/hotgame")
    RxCall<BasePageModel<SearchBean>> searchHotGames(@QueryMap Map<String, Object> params);

    /**
     * 搜索游戏
     */
    @GET("search/searchgame")
    RxCall<BasePageModel<SearchBean>> searchGames(@QueryMap Map<String, Object> params);

    /**
     * 相关搜索游戏
     */
    @GET("/appapi/search/hotgame")
    RxCall<GameRelateResult> getRelatedSearchGames(@QueryMap Map<String, Object> params);

    /**
     * 搜索点击上报
     */
    @POST("search/reportclickevent")
    RxCall<EmptyResponse> reportSearchClick(@Body RequestBody body);

    /**
     * 游戏详情
     */
    @GET("game/getGameDetail")
    RxCall<GameInfoResult> getGameDetail(@QueryMap Map<String, Object> urlParam);

    /**
     * 获取ttb列表
     */
    @POST("recharge/ttblist")
    RxCall<TBBListBean> getTtbList(@Body RequestBody body);

    /**
     * 绑定账号
     */
    @POST("user/bdaccount")
    RxCall<LoginBean> bindAccount(@Body RequestBody body);

    /**
     * 获取游戏预约的信息
     */
    @GET("game/getGameReserve")
    RxCall<BaseDataModel<GameInfoResult.DataBean>> getGameReserve(@QueryMap Map<String, Object> params);

    /**
     * 游戏的专题tab
     */
    @GET("subjectfront/newgetappsubjectrelbyid")
    RxCall<GameTopicBean> getSubjectRelById(@QueryMap Map<String, Object> params);

    /**
     * 专题点赞
     */
    @GET("subjectfront/praise")
    RxCall<TopicLikeBean> praiseSubject(@QueryMap Map<String, Object> params);

    /**
     * 获取开服列表
     */
    @GET("gamedetail/getnewopenserverlist")
    RxCall<OpenServerBean> getNewOpenServerList(@QueryMap Map<String, Object> params);

    /**
     * 游戏的评论列表
     */
    @GET("comment/getgamecomment")
    RxCall<GameCommentBean> getGameComments(@QueryMap Map<String, Object> params);

    /**
     * 评论点赞
     */
    @GET("comment/praise")
    RxCall<TopicLikeBean> praiseComment(@QueryMap Map<String, Object> params);

    /**
     * 评论详情
     */
    @GET("comment/getcommentdetail")
    RxCall<MessageReplayBean> getCommentDetail(@QueryMap Map<String, Object> params);

    /**
     * 专题评论
     */
    @GET("comment/getsubjectcomment")
    RxCall<TopicCommentBean> getSubjectComments(@QueryMap Map<String, Object> params);

    /**
     * 删除评论
     */
    @GET("comment/deletecomment")
    RxCall<EmptyResponse> deleteComment(@QueryMap Map<String, Object> params);

    /**
     * 添加或修改评论
     */
    @POST("comment/addorupdatecomment")
    RxCall<BaseDataModel<CommentIdBean>> addOrUpdateComment(@Body RequestBody body);


    /**
     * 新游预约列表
     */
    @GET("newGameReserve/getGameList")
    RxCall<BasePageModel<HomeReserveGame>> getReserveGameList(@QueryMap Map<String, Object> params);

    /**
     * 新游预约标签
     */
    @GET("newGameReserve/getLabelList")
    RxCall<BaseDataListModel<ReserveGameTagBean>> getReserveLabels(@QueryMap Map<String, Object> params);

    /**
     * 获取单个推广游戏
     */
    @GET("game/getSingleSpreadGame")
    RxCall<BaseDataModel<SingleSpreadGameBean>> getSingleSpreadGame(@QueryMap Map<String, Object> params);


    /**
     * 获取wiki弹窗
     */
    @GET("gameWiki/getGameWikiPopUp")
    RxCall<BaseDataModel<WikiData>> getGameWikiPopUp(@QueryMap Map<String, Object> params);

    /**
     * 检查wiki收藏
     */
    @GET("gameWiki/checkCollect")
    RxCall<WikiSearchBean> checkWikiCollect(@QueryMap Map<String, Object> params);

    /**
     * 收藏/取消收藏
     */
    @POST("gameWiki/wikiUserCollect")
    RxCall<EmptyResponse> collectWiki(@Body RequestBody body);

    /**
     * 编辑个人简介
     */
    @POST("membersinfo/updatemembersdesc")
    RxCall<BaseDataModel> updateMembersDesc(@Body RequestBody body);

    /**
     * 关注or取消关注
     */
    @POST("membersinfo/focusmembers")
    RxCall<EmptyResponse> focusMembers(@Body RequestBody body);

    /**
     * 获取用户简介
     */
    @GET("membersinfo/getuserresume")
    RxCall<BaseDataModel<OpenIdBean>> getUserResume(@QueryMap Map<String, Object> urlParam);

    /**
     * 获取用户信息
     */
    @GET("membersinfo/details")
    RxCall<BaseDataModel<PersonalDetailResult>> getMemberDetails(@QueryMap Map<String, Object> urlParam);

    /**
     * 获取用户档案记录
     */
    @GET("membersinfo/getmembersinforecordlist")
    RxCall<BaseDataModel<PersonalFilesResult>> getMemberRecordList(@QueryMap Map<String, Object> urlParam);

    /**
     * 获取用户动态
     */
    @GET("membersinfo/getuserpublisharticlelist")
    RxCall<BasePageModel<PersonalPublishArticleResult>> getUserPublishArticles(@QueryMap Map<String, Object> urlParam);

    /**
     * 获取用户评价
     */
    @GET("membersinfo/getuserpublishcommentlist")
    RxCall<BasePageModel<PersonalPublishCommentResult>> getUserPublishComments(@QueryMap Map<String, Object> urlParam);

    /**
     * 购买充值卡
     */
    @POST("investcard/investCardBuy")
    RxCall<RechargeData> buyInvestCard(@Body RequestBody body);

    /**
     * 获取充值卡列表
     */
    @POST("investcard/getinvestcard")
    RxCall<BasePageModel<MoneyCardBean>> getInvestCards(@Body RequestBody body);


    /**
     * 获取充值卡列表
     */
    @POST("investcard/getInvestCardList")
    RxCall<BaseDataModel<List<MoneyCardBean>>> getInvestCardList(@Body RequestBody body);

    /**
     * 用户领取奖励
     */
    @POST("investcard/receiveaward")
    RxCall<RechargeData> receiveInvestCardAward(@Body RequestBody body);

    /**
     * 获取充值卡用户信息
     */
    @GET("investcard/getuserinfo")
    RxCall<BaseDataModel<UserCardBean>> getInvestCardUserInfo(@QueryMap Map<String, Object> params);

    /**
     * 获取充值卡会员信息
     */
    @GET("investcard/getmemberinfonew")
    RxCall<BaseDataModel<MoneyCardMemberInfoBean>> getMoneyCardMemberInfo(@QueryMap Map<String, Object> params);

    /**
     * 获取充值卡规则
     */
    @POST("game/getTtbBlackdata")
    RxCall<MoneyCardRuleBean> getTtbBlackData(@Body RequestBody body);

    /**
     * 查询充值卡订单状态
     */
    @POST("investcard/investCardOrderStatus")
    RxCall<EmptyResponse> getInvestCardOrderStatus(@Body RequestBody body);

    /**
     * 获取限时活动详情
     */
    @GET("investCardLimit/getActivityDetail")
    RxCall<BaseDataModel<MoneyCardLimitActivitiesBean>> getLimitActivityDetail(@QueryMap Map<String, Object> params);

    /**
     * 限时活动抽奖
     */
    @POST("investCardLimit/drawLottery")
    RxCall<BaseDataModel<MoneyCardLuckyDrawBean>> drawLimitLottery(@Body RequestBody body);

    /**
     * 我的礼包列表
     */
    @GET("gift/getgiftlist")
    RxCall<BasePageModel<MyGiftBean>> getMyGiftList(@QueryMap Map<String, Object> params);

    /**
     * 礼包详情
     */
    @POST("gift/getgiftdetail")
    RxCall<GiftDetailBean> getGiftDetail(@Body RequestBody body);

    /**
     * 获取折扣游戏展示
     */
    @GET("gameconversion/getgameshow")
    RxCall<BaseDataModel<DisCountBean>> getConversionGameShow(@QueryMap Map<String, Object> urlParam);

    /**
     * 领取兑换奖励
     */
    @POST("gameconversion/receiveaward")
    RxCall<BaseDataModel> receiveConversionAward(@Body RequestBody body);

    /**
     * 获取消息公告类型
     */
    @GET("messageType/getMessageTypeList")
    RxCall<BaseDataListModel<MessageCenterBean>> getMessageTypeList(@QueryMap Map<String, Object> params);

    /**
     * 根据类型获取公告
     */
    @GET("messageType/getSpecificMessageTypeList")
    RxCall<BaseDataModel<PageData<NewMessageDetailBean>>> getSpecificMessageTypes(@QueryMap Map<String, Object> params);

    /**
     * 全部消息已读
     */
    @POST("messageType/readAllMessages")
    RxCall<BaseDataModel> readAllMessages(@Body RequestBody body);

    /**
     * 获取消息类型指令
     */
    @GET("messageType/getMessageCommand")
    RxCall<BaseDataListModel<MessageConfigBean>> getMessageCommands(@QueryMap Map<String, Object> params);

    /**
     * 获取应用弹窗
     */
    @GET("popup/getAppPopupV2")
    RxCall<PopBean> getAppPopup(@QueryMap Map<String, Object> params);

    /**
     * 申请礼包码
     */
    @GET
    RxCall<BaseDataModel<GiftCodeBean>> getGiftCodeByUrl(@Url String dizalUrl);

    /**
     * 领取礼包
     */
    @POST("gift/getGift/new")
    RxCall<GetGiftBean> getNewGift(@Body RequestBody body);

    /**
     * 应用统计时长
     */
    @GET("community/appstat/time")
    RxCall<EmptyResponse> getAppStatTime(@QueryMap Map<String, Object> params);

    /**
     * 获取礼包可用游戏账号
     */
    @GET("gift/getGiftUserAccounts")
    RxCall<GiftUserAccountsBean<GameAccountsBean>> getGiftUserAccounts(@QueryMap Map<String, Object> params);

    /**
     * 获取游戏认证活动
     */
    @GET("activity/getGameAuthActivity")
    RxCall<BaseDataModel<Gift648InfoBean>> getGameAuthActivity(@QueryMap Map<String, Object> params);

    /**
     * 参与认证活动
     */
    @POST("activity/joinauthactivityv2")
    RxCall<BaseDataModel<Gift648Code>> joinAuthActivity(@Body RequestBody body);

    /**
     * 我的代金券详情
     */
    @GET("voucher/getmyvoucherdetail")
    RxCall<BaseDataModel<Voucher>> getMyVoucherDetail(@QueryMap Map<String, Object> params);


    /**
     * 代金券详情
     */
    @GET("voucher/getvoucherdetail")
    RxCall<BaseDataModel<Voucher>> getVoucherDetail(@QueryMap Map<String, Object> params);

    /**
     * 保存游戏下载记录
     */
    @POST("gamedownload/savegamedownrecord")
    RxCall<EmptyResponse> saveGameDownloadRecord(@Body RequestBody body);

    /**
     * 上报下载错误信息
     */
    @POST("gamedownload/error/msg")
    RxCall<EmptyResponse> reportDownloadError(@Body RequestBody body);

    /**
     * 预约自动下载
     */
    @POST("autoDownloadGame/reserve")
    RxCall<BaseDataModel> reserveAutoDownload(@Body RequestBody body);

    /**
     * 获取自动下载数据
     */
    @GET("autoDownloadGame/getDownloadData")
    RxCall<BaseDataModel<DownloadDefaultBean>> getAutoDownloadData(@QueryMap Map<String, Object> params);

    /**
     * 领取代金券
     */
    @POST("voucher/getvoucher/new")
    RxCall<BaseDataModel> getNewVoucher(@Body RequestBody body);

    /**
     * 获取新手礼包数据
     */
    @GET("activity/getnewpersongift")
    RxCall<BaseDataModel<NewUserGiftBean>> getNewPersonGift(@QueryMap Map<String, Object> params);

    /**
     * 礼包列表
     */
    @POST("gift/list")
    RxCall<GiftBean> listGifts(@Body RequestBody body);

    /**
     * 用户设置佩戴的头像框
     */
    @POST("user/setframe")
    RxCall<BaseDataModel> setUserFrame(@Body RequestBody body);

    /**
     * 获取用户数据之头像框
     */
    @GET("user/getframe")
    RxCall<BaseDataListModel<UserFrameBean>> getUserFrames(@QueryMap Map<String, Object> urlParam);


    /**
     * 获取黑名单数据
     */
    @POST("game/getAppTtbBlackdata")
    RxCall<BaseDataModel<BlackDataBean>> getAppTtbBlackData(@Body RequestBody body);

    /**
     * 获取用户气泡框
     */
    @GET("user/getUserBubbleFrame")
    RxCall<BaseDataListModel<UserBubbleBean>> getUserBubbleFrames(@QueryMap Map<String, Object> urlParams);

    /**
     * 获取福利气泡
     */
    @GET("welfare/getWfcBubble")
    RxCall<BaseDataModel<MainBubbleBean>> getWelfareBubble(@QueryMap Map<String, Object> urlParams);

    /**
     * 设置用户气泡框
     */
    @POST("user/setUserBubbleFrame")
    RxCall<BaseDataModel> setUserBubbleFrame(@Body RequestBody body);

    /**
     * 福利icon
     */
    @POST("welfare/geticon")
    RxCall<BaseDataModel<WelfareIconBean>> getWelfareIcon(@Body RequestBody body);

    /**
     * 上报sdk事件
     */
    @POST("spread/reportsdkevent")
    RxCall<EmptyResponse> reportSdkEvent(@Body RequestBody body);

    /**
     * 内容类型校验
     */
    @GET("spread/contentTypeCheck")
    RxCall<BaseDataModel> checkContentType(@QueryMap Map<String, Object> params);

    /**
     * 活动事件上报
     */
    @GET("activity/reportevent")
    RxCall<EmptyResponse> reportActivityEvent(@QueryMap Map<String, Object> params);

    /**
     * 查询ttb订单状态
     */
    @GET("recharge/ttborderstatus")
    RxCall<EmptyResponse> getTtbOrderStatus(@QueryMap Map<String, Object> params);


    /**
     * ttb充值
     */
    @POST("recharge/appttb")
    RxCall<RechargeData> rechargeTtb(@Body RequestBody body);

    /**
     * 获取消息红点
     */
    @GET("messageType/getRedPoint")
    RxCall<BaseDataModel<MessageRedPointBean>> getMessageRedPoint(@QueryMap Map<String, Object> params);

    /**
     * Posts the caller's body to the red-point update endpoint. `showAppRedPoint` reads from the
     * sibling path `redPoint/appRedPointShow` and gets back a `RedPointBean`, but this call
     * declares only `EmptyResponse`. The caller therefore gets no updated red-point data in the
     * reply and must fetch it again if it needs fresh values.
     */
    @POST("redPoint/updateAppRedPoint")
    RxCall<EmptyResponse> updateAppRedPoint(@Body RequestBody body);

    /**
     * Posts to the template red-point clearing endpoint in the same `redPoint` group. It also
     * returns `EmptyResponse`, so nothing describing the cleared state comes back. Which template
     * is cleared depends entirely on the contents of the caller-built body, because the interface
     * adds no parameters of its own.
     */
    @POST("redPoint/clearTemplateRedPoint")
    RxCall<EmptyResponse> clearTemplateRedPoint(@Body RequestBody body);

    /***************************************** 场景会话 *****************************************/

    /**
     * 获取用户所在群id
     */
    @GET("yunXinImApp/getUserRoomTid")
    RxCall<BaseDataModel<List<String>>> getUserRoomTids(@QueryMap Map<String, Object> params);

    /**
     * 获取用户群信息
     */
    @GET("yunXinImApp/getImUserRoomInfo")
    RxCall<BaseDataModel<NimTeamMemberBean>> getImUserRoomInfo(@QueryMap Map<String, Object> params);

    /**
     * 进入群聊
     */
    @POST("yunXinImApp/enterRoom")
    RxCall<EnterChartBean> enterRoom(@Body RequestBody body);

    /**
     * 获取场景会话id获取对应详情
     */
    @GET("yunXinImApp/getRoomDetailByTid")
    RxCall<BaseDataModel<ChartRoomTypeBean>> getRoomDetailByTid(@QueryMap Map<String, Object> params);

    /**
     * 场景推荐
     */
    @GET("yunXinImApp/imGoodRecommend")
    RxCall<ClassifyModel> getGoodRecommend(@QueryMap Map<String, Object> params);

    /**
     * 场景快捷栏
     */
    @GET("yunXinImApp/getShortcutBarList")
    RxCall<BaseDataModel<List<NimQuickBean>>> getShortcutBar(@QueryMap Map<String, Object> params);

    /**
     * 场景获取在线成员
     */
    @GET("yunXinImApp/getImRoomOnlineUsers")
    RxCall<BaseDataModel<NimOnlineUserListBean>> getImRoomOnlineUsers(@QueryMap Map<String, Object> params);

    /**
     * 场景获取问答数量
     */
    @POST("yunXinImApp/getQuestionAnswerCount")
    RxCall<BaseDataListModel<AnswerCountBean>> getQuestionAnswerCounts(@Body RequestBody body);

    /**
     * 场景通知
     */
    @POST("yunXinImApp/noticeEli")
    RxCall<BaseDataModel<Object>> sendEliNotice(@Body RequestBody body);

    /**
     * 场景获取@全体次数
     */
    @GET("yunXinImApp/getATAllCount")
    RxCall<BaseDataModel<Integer>> getAtAllCount(@QueryMap Map<String, Object> params);

    /**
     * 场景获取群公告
     */
    @GET("yunXinImApp/getRoomNoticeList")
    RxCall<BaseDataModel<PageData<NimNoticeBean>>> getRoomNotices(@QueryMap Map<String, Object> params);

    /**
     * 场景获取红包红点
     */
    @GET("yunXinImApp/getHbRedPoint")
    RxCall<BaseDataModel<List<String>>> getHbRedPoint(@QueryMap Map<String, Object> params);

    /**
     * 场景获取游戏卡片
     */
    @POST("yunXinImApp/imGameCard")
    RxCall<BaseDataModel<GetImGameCardBean>> getImGameCard(@QueryMap Map<String, Object> params);

    /**
     * 场景校验游客
     */
    @POST("yunXinImApp/checkImRoomVisitor")
    RxCall<BaseDataModel<CheckInRoomBean>> checkRoomVisitor(@Body RequestBody body);

    /**
     * 表情回复通知
     */
    @POST("yunXinImApp/emoReplyNotice")
    RxCall<BaseDataModel<List<EmoReplyNoticeInfo>>> getEmoReplyNotice(@Body RequestBody body);

    /**
     * 获取使用中的表情
     */
    @GET("yunXinImApp/emojiCommonInUseList")
    RxCall<BaseDataListModel<OnLineEmojiDetailBean>> getEmojiCommonInUse(@QueryMap Map<String, Object> params);

    /**
     * 获取表情tab
     */
    @GET("yunXinImApp/emojiTabList")
    RxCall<BaseDataListModel<NetworkEmojiTabBean>> getEmojiTabs(@QueryMap Map<String, Object> params);

    /**
     * 获取表情tab图片
     */
    @GET("yunXinImApp/emojiTabJoinImageList")
    RxCall<BaseDataListModel<NetworkEmojiBean>> getEmojiTabJoinImages(@QueryMap Map<String, Object> params);

    /**
     * 获取表情列表
     */
    @GET("yunXinImApp/emojicommon/getlist")
    RxCall<BaseDataListModel<SysEmojiBean>> getSysEmojis(@QueryMap Map<String, Object> params);

    /**
     * 获取表情回复列表
     */
    @POST("yunXinImApp/emojicommon/replylist")
    RxCall<BaseDataListModel<ReplyEmojiListBean>> getEmojiReplyList(@Body RequestBody body);

    /**
     * 举报
     */
    @POST("yunXinImApp/reportUser")
    RxCall<EmptyResponse> reportUser(@Body RequestBody body);

    /**
     * 表情回复
     */
    @POST("yunXinImApp/emojiCommonReply")
    RxCall<BaseDataModel<Object>> replyCommonEmoji(@Body RequestBody body);

    /**
     * 游客信息
     */
    @GET("yunXinImApp/getVistorInfo")
    RxCall<BaseDataModel<VisitorBean>> getVisitorInfo(@QueryMap Map<String, Object> params);

    /**
     * 收藏表情
     */
    @POST("yunXinImApp/emojiCollect")
    RxCall<BaseDataModel<String>> collectEmoji(@Body RequestBody body);

    /**
     * 删除表情
     */
    @POST("yunXinImApp/emojiDel")
    RxCall<BaseDataModel<String>> deleteEmoji(@Body RequestBody body);

    /**
     * 获取收藏表情列表
     */
    @GET("yunXinImApp/emojiCollectList")
    RxCall<BaseDataListModel<CollectEmojiBean>> getEmojiCollectList(@QueryMap Map<String, Object> params);

    /**
     * 添加表情
     */
    @POST("yunXinImApp/emojiAdd")
    RxCall<BaseDataModel<CollectEmojiBean>> addEmoji(@Body RequestBody body);

    /**
     * 下载表情包
     */
    @POST("yunXinImApp/emojiCommonPackDownload")
    RxCall<BaseDataModel<OnLineEmojiBean>> downloadEmojiPack(@Body RequestBody body);

    /**
     * 替换表情
     */
    @POST("yunXinImApp/emojiCommonInUseCover")
    RxCall<BaseDataModel> coverEmojiCommonInUse(@Body RequestBody body);

    /**
     * 更新云信扩展信息
     */
    @POST("yunXinImApp/updateYunXinExt")
    RxCall<BaseDataModel> updateYunXinExt(@Body RequestBody body);

    /**
     * 群消息统计
     */
    @POST("yunXinImApp/roomMessageCount")
    RxCall<EmptyResponse> countRoomMessages(@Body RequestBody body);


    /**
     * 设置红包提醒
     */
    @POST("yunXinImApp/setHbRemind")
    RxCall<BaseDataModel<String>> setHbRemind(@Body RequestBody body);

    /**
     * 撤回消息
     */
    @POST("yunXinImApp/messageRecall")
    RxCall<EmptyResponse> recallMessage(@Body RequestBody body);

    /**
     * 获取群详情
     */
    @GET("yunXinImApp/getRoomDetail")
    RxCall<BaseDataModel<NinGroupDetailBean>> getRoomDetail(@QueryMap Map<String, Object> params);

    /**
     * 红包列表
     */
    @GET("yunXinImApp/getImHbList")
    RxCall<TopRedEnvelopeTipsBean> getImRedEnvelopeList(@QueryMap Map<String, Object> params);

    /**
     * 红包领取记录
     */
    @GET("yunXinImApp/getImHbRecord")
    RxCall<BaseDataModel<RedEnvelopeDetailsBean>> getImRedEnvelopeRecord(@QueryMap Map<String, Object> params);

    /**
     * 红包详情
     */
    @GET("yunXinImApp/getImHbDetail")
    RxCall<BaseDataModel<RedEnvelopeBean>> getImRedEnvelopeDetail(@QueryMap Map<String, Object> params);

    /**
     * 领取红包
     */
    @POST("yunXinImApp/receiveImHb")
    RxCall<BaseDataModel<RecEnvelopeResultBean>> receiveImRedEnvelope(@Body RequestBody body);


    /**
     * @全体成员上报
     */
    @POST("yunXinImApp/ATAllReport")
    RxCall<BaseDataModel<ReportAitAllBean>> reportAtAll(@Body RequestBody body);

    /**
     * 获取用户类型
     */
    @GET("members/getusertype")
    RxCall<UserTypeBean> getUserType(@QueryMap Map<String, Object> params);

    /**
     * 获取分享信息
     */
    @GET("appShare/get")
    RxCall<BaseDataModel<ShareInfoResult>> getShareInfo(@QueryMap Map<String, Object> params);

    /**
     * 获取分享文案
     */
    @GET("appShare/getShareText")
    RxCall<BaseDataModel<String>> getShareText(@QueryMap Map<String, Object> params);

    /**
     * 获取投票详情
     */
    @GET("vote/getVoteDetail")
    RxCall<BaseDataModel<VoteInfoBean>> getVoteDetail(@QueryMap Map<String, Object> params);

    /**
     * 投票
     */
    @POST("vote/increaseUserVote")
    RxCall<BaseDataModel<VoteInfoBean>> increaseUserVote(@Body RequestBody body);

    /**
     * 取消投票
     */
    @POST("vote/cancelUserVote")
    RxCall<BaseDataModel<VoteInfoBean>> cancelUserVote(@Body RequestBody body);

    /**
     * 获取禁言时长配置
     */
    @GET("setting/getByCode")
    RxCall<BaseDataModel<ArrayList<MuteTimeBean>>> getMuteTimes(@QueryMap Map<String, Object> params);

    /**
     * 新会员引导
     */
    @GET("memberTitleLevel/getNewMemberGuide")
    RxCall<BaseDataModel<Integer>> getNewMemberGuide(@QueryMap Map<String, Object> params);

    /**
     * 荣誉称号详情
     */
    @GET("memberTitleLevel/getMemberTitleDetail")
    RxCall<BaseDataModel<MemberTitleBean>> getMemberTitleDetail(@QueryMap Map<String, Object> params);

    /**
     * 检查分享状态
     */
    @GET("appShare/checkShareStatus")
    RxCall<BaseDataModel> checkShareStatus(@QueryMap Map<String, Object> params);

}
