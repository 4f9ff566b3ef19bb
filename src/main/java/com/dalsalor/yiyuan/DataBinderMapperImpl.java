/*
 * Resolves Android layout resource ids and root-view tags to one binding class for each of 297
 * layouts, for the androidx data binding runtime. The inherited entry points first look the
 * resource id up in LAYOUT_ID_LOOKUP to get an internal index from 1 to 297. They then read the
 * root view's tag and pass the index to one of six helpers, each holding a switch over a block of
 * 50 indices. Every helper case builds its binding only when the tag equals that layout's
 * "layout/<name>_0" string, and throws IllegalArgumentException otherwise. getLayoutId goes the
 * other way through LayoutIdLookup.INTEGER_MAP, and convertBrIdToString reads
 * BindingNames.nameById. All three tables are filled in static initialisers, and the shown code
 * only reads them afterwards.
 */
package com.dalsalor.yiyuan;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.yiyuan.databinding.ASdkAtTipsPullBindingImpl;
import com.dalsalor.yiyuan.databinding.ActCouponListBindingImpl;
import com.dalsalor.yiyuan.databinding.ActEmojiCollectManagerBindingImpl;
import com.dalsalor.yiyuan.databinding.ActEmojiDetailBindingImpl;
import com.dalsalor.yiyuan.databinding.ActFullAdvertisingBindingImpl;
import com.dalsalor.yiyuan.databinding.ActGroupGamesBindingImpl;
import com.dalsalor.yiyuan.databinding.ActGroupNickSettingBindingImpl;
import com.dalsalor.yiyuan.databinding.ActMessageReplayBindingImpl;
import com.dalsalor.yiyuan.databinding.ActMyGroupBindingImpl;
import com.dalsalor.yiyuan.databinding.ActNimChartRoomBindingImpl;
import com.dalsalor.yiyuan.databinding.ActTopicParentBindingImpl;
import com.dalsalor.yiyuan.databinding.ActivityAccountSafeBindingImpl;
import com.dalsalor.yiyuan.databinding.ActivityDzhfBindingImpl;
import com.dalsalor.yiyuan.databinding.ActivityJoinRebateInfoBindingImpl;
import com.dalsalor.yiyuan.databinding.ActivityMainBindingImpl;
import com.dalsalor.yiyuan.databinding.ActivityMessageBindingImpl;
import com.dalsalor.yiyuan.databinding.ActivityMessageCenterBindingImpl;
import com.dalsalor.yiyuan.databinding.ActivityMessageDetailBindingImpl;
import com.dalsalor.yiyuan.databinding.ActivityMessageInteractiveBindingImpl;
import com.dalsalor.yiyuan.databinding.ActivityMessageOfficialBindingImpl;
import com.dalsalor.yiyuan.databinding.ActivityMessageSettingBindingImpl;
import com.dalsalor.yiyuan.databinding.ActivityNewOpenSerBindingImpl;
import com.dalsalor.yiyuan.databinding.ActivityPersonalCenterBindingImpl;
import com.dalsalor.yiyuan.databinding.ActivityRedEnvelopeDetailsBindingImpl;
import com.dalsalor.yiyuan.databinding.ActivitySettingBindingImpl;
import com.dalsalor.yiyuan.databinding.ActivitySettingServerNotfyBindingImpl;
import com.dalsalor.yiyuan.databinding.ActivitySplashBindingImpl;
import com.dalsalor.yiyuan.databinding.ActivityUserinfoBindingImpl;
import com.dalsalor.yiyuan.databinding.ActivityWechatWebPayBindingImpl;
import com.dalsalor.yiyuan.databinding.CommonRedEnvelopeLayoutBindingImpl;
import com.dalsalor.yiyuan.databinding.DialogAccountSwitchBindingImpl;
import com.dalsalor.yiyuan.databinding.DialogActLaunchGameBindingImpl;
import com.dalsalor.yiyuan.databinding.DialogBottomheadBindingImpl;
import com.dalsalor.yiyuan.databinding.DialogCommentBindingImpl;
import com.dalsalor.yiyuan.databinding.DialogCommonAlertBindingImpl;
import com.dalsalor.yiyuan.databinding.DialogCommonTipKnowBindingImpl;
import com.dalsalor.yiyuan.databinding.DialogCompleteNewUserTaskBindingImpl;
import com.dalsalor.yiyuan.databinding.DialogFullscreenVideoBindingImpl;
import com.dalsalor.yiyuan.databinding.DialogGameIntroductBindingImpl;
import com.dalsalor.yiyuan.databinding.DialogGetNewUserGiftBindingImpl;
import com.dalsalor.yiyuan.databinding.DialogLaunchGameBindingImpl;
import com.dalsalor.yiyuan.databinding.DialogLogoutConfirmBindingImpl;
import com.dalsalor.yiyuan.databinding.DialogMemberTitleCardBindingImpl;
import com.dalsalor.yiyuan.databinding.DialogNotJoinGameBindingImpl;
import com.dalsalor.yiyuan.databinding.DialogOneKeyAuthBindingImpl;
import com.dalsalor.yiyuan.databinding.DialogOpenPermissionTipBindingImpl;
import com.dalsalor.yiyuan.databinding.DialogOpenRedPacketBindingImpl;
import com.dalsalor.yiyuan.databinding.DialogPermissionAudioSettingBindingImpl;
import com.dalsalor.yiyuan.databinding.DialogPermissionAuthBindingImpl;
import com.dalsalor.yiyuan.databinding.DialogPriceProtectRulesBindingImpl;
import com.dalsalor.yiyuan.databinding.DialogProtocolUpdateBindingImpl;
import com.dalsalor.yiyuan.databinding.DialogQuestionBindingImpl;
import com.dalsalor.yiyuan.databinding.DialogRechargeGiftBindingImpl;
import com.dalsalor.yiyuan.databinding.DialogReqPermissionBindingImpl;
import com.dalsalor.yiyuan.databinding.DialogReserveBindTipBindingImpl;
import com.dalsalor.yiyuan.databinding.DialogReserveGameTipBindingImpl;
import com.dalsalor.yiyuan.databinding.DialogResult648GiftBindingImpl;
import com.dalsalor.yiyuan.databinding.DialogResultRedPacketBindingImpl;
import com.dalsalor.yiyuan.databinding.DialogSdkBackBindingImpl;
import com.dalsalor.yiyuan.databinding.DialogSelectAccountBindingImpl;
import com.dalsalor.yiyuan.databinding.DialogSelectRoleBindingImpl;
import com.dalsalor.yiyuan.databinding.DialogSetBubbleBindingImpl;
import com.dalsalor.yiyuan.databinding.DialogSetFrameBindingImpl;
import com.dalsalor.yiyuan.databinding.DialogSetSignatureBindingImpl;
import com.dalsalor.yiyuan.databinding.DialogShapeToGroupBindingImpl;
import com.dalsalor.yiyuan.databinding.DialogShareAppBindingImpl;
import com.dalsalor.yiyuan.databinding.DialogShareGroupBindingImpl;
import com.dalsalor.yiyuan.databinding.DialogShareGroupStatusBindingImpl;
import com.dalsalor.yiyuan.databinding.DialogSingleTitleBindingImpl;
import com.dalsalor.yiyuan.databinding.DialogSmallGameGiftCodeBindingImpl;
import com.dalsalor.yiyuan.databinding.DialogSplashBindingImpl;
import com.dalsalor.yiyuan.databinding.DialogTipEnterSmallGameBindingImpl;
import com.dalsalor.yiyuan.databinding.DialogTipPermissionSettingBindingImpl;
import com.dalsalor.yiyuan.databinding.EmojiSysModelItemBindingImpl;
import com.dalsalor.yiyuan.databinding.FloatDownViewBindingImpl;
import com.dalsalor.yiyuan.databinding.FloatSmallGameBindingImpl;
import com.dalsalor.yiyuan.databinding.FloatViewOnlineGameBindingImpl;
import com.dalsalor.yiyuan.databinding.FloatWebGameEntranceBindingImpl;
import com.dalsalor.yiyuan.databinding.FragmentChoiceGameBindingImpl;
import com.dalsalor.yiyuan.databinding.FragmentGameInfoBindingImpl;
import com.dalsalor.yiyuan.databinding.FragmentGameReserveBindingImpl;
import com.dalsalor.yiyuan.databinding.FragmentGiftDetailBindingImpl;
import com.dalsalor.yiyuan.databinding.FragmentGiftListBindingImpl;
import com.dalsalor.yiyuan.databinding.FragmentHome4BindingImpl;
import com.dalsalor.yiyuan.databinding.FragmentLogoutApplyBindingImpl;
import com.dalsalor.yiyuan.databinding.FragmentLogoutConfirmBindingImpl;
import com.dalsalor.yiyuan.databinding.FragmentLogoutResultBindingImpl;
import com.dalsalor.yiyuan.databinding.FragmentMoneyCardBindingImpl;
import com.dalsalor.yiyuan.databinding.FragmentNewFanBindingImpl;
import com.dalsalor.yiyuan.databinding.FragmentPersonalFilesBindingImpl;
import com.dalsalor.yiyuan.databinding.FragmentRecommendMainBindingImpl;
import com.dalsalor.yiyuan.databinding.FragmentStartVipBindingImpl;
import com.dalsalor.yiyuan.databinding.FragmentTopicBindingImpl;
import com.dalsalor.yiyuan.databinding.FragmentTopicFullBindingImpl;
import com.dalsalor.yiyuan.databinding.GameinfoAdvertisementBindingImpl;
import com.dalsalor.yiyuan.databinding.GameinfoCommentBindingImpl;
import com.dalsalor.yiyuan.databinding.GameinfoInfoV2BindingImpl;
import com.dalsalor.yiyuan.databinding.GameinfoItemBindingImpl;
import com.dalsalor.yiyuan.databinding.GameinfoItemTransferBindingImpl;
import com.dalsalor.yiyuan.databinding.GameinfoSublayoutBindingImpl;
import com.dalsalor.yiyuan.databinding.GameinfoSublayoutV2BindingImpl;
import com.dalsalor.yiyuan.databinding.GameinfoTopBarV2BindingImpl;
import com.dalsalor.yiyuan.databinding.IncludeRedEnvelopeScoreBindingImpl;
import com.dalsalor.yiyuan.databinding.IncludeRedEnvelopeVoucherBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemAccountSelectBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemAdvertBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemArticleCommentImgBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemArticleImgBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemChartBubbleDressBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemClassLayoutBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemClassLayoutTopBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemClassSelectedLayoutBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemCommentAddImgBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemCommunityNimBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemCustomNimCommonBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemCustomNimLinkMsgBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemCustomRichTextMsgBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemDiscountLabelBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemDiscountLabelProtectBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemDzhfBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemEmojiCommonBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemEmojiListMangerBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemExpendMoreBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemFocusGameBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemGameAccontBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemGameCommentImgBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemGameCommunityContentBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemGameRecommendTagBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemGameReserveBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemGameServerBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemGameServerContentBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemGameTagBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemGameTopicBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemGameTopicHeaderBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemGameTopicTopBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemGameWelfareContentBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemGameWelfareTitleBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemGameinfoCommentBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemGameinfoReplayBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemGift1BindingImpl;
import com.dalsalor.yiyuan.databinding.ItemGiftBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemGiftDetailCodeBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemHeadFrameDressBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemHomeExpressBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemImgBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemInteractiveBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemMemberTitleBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemMessageBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemMessageCenterBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemMessageReplayBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemMessageSettingBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemMoneyCardPurchasePriceBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemMoneyCardSignInBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemMuteTimeBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemMyFollowGamesBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemMyGameInfoBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemMyGameTopMergeBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemMyGiftBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemMyModuleBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemMyOptionBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemMyvoucherBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemNewFanBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemNewGameCardBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemNewGameSubCardBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemNewGameVideoSubCardBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemNewSelectClassLayoutBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemNewUserGiftBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemNimActiveMemberBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemNimQuestionBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemNimTabTipBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemOfficialBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemOfficialChoiceCardBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemOneGameAllImageBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemOneGameAllVideoBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemOpenServiceBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemOpenServiceGameBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemOpentestLayoutBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemPersonalArticleBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemPersonalCommentBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemPersonalFilesGroupBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemPersonalFilesPlayBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemPersonalTagBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemPopCommentBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemRankCardBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemRankGameBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemRankGroupBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemRecomGameListBottomItemBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemRecommendActiveCardBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemRecommendGameBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemRecommendHalfActiveBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemRecommendImageBannerBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemRecommendImageNewBannerBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemRecommendSingleGameBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemRecommendSingleGameVideoBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemRecommendVideoBannerBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemRecommendVideoNewBannerBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemRedEnvelopeDetailsBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemRelateGameBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemReserveGamesBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemRoleNameBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemRoleSelectBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemShareGroupBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemShareNimGameInfoBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemShowpBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemSlideCardContentBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemSubCommentAddImgBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemSwimMoreGameOpenTimeBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemTitleDialogBottomBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemTitleLevelEntranceBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemTopicMessageBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemVideoTopicBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemVipPriceBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemVoucherBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemVoucherdetailBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemWelfareAddImgBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemWelfareDetailImgBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemWelfarePrizeContentBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemWelfarePrizeTitleBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemWelfareTopicBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemXyflBindingImpl;
import com.dalsalor.yiyuan.databinding.LayoutBannerCardVideoViewBindingImpl;
import com.dalsalor.yiyuan.databinding.LayoutBehaviorManagerBindingImpl;
import com.dalsalor.yiyuan.databinding.LayoutCancelOkBindingImpl;
import com.dalsalor.yiyuan.databinding.LayoutCardRecommendGameInfoBindingImpl;
import com.dalsalor.yiyuan.databinding.LayoutCustomTabBindingImpl;
import com.dalsalor.yiyuan.databinding.LayoutDiscountLabelBindingImpl;
import com.dalsalor.yiyuan.databinding.LayoutDiscountLabelGameInfoBindingImpl;
import com.dalsalor.yiyuan.databinding.LayoutDiscountLabelNew4BindingImpl;
import com.dalsalor.yiyuan.databinding.LayoutDiscountLabelNewBindingImpl;
import com.dalsalor.yiyuan.databinding.LayoutDivE0e0e0BindingImpl;
import com.dalsalor.yiyuan.databinding.LayoutDivF4f4f5BindingImpl;
import com.dalsalor.yiyuan.databinding.LayoutDivFafafaBindingImpl;
import com.dalsalor.yiyuan.databinding.LayoutGameRecommendMsgBindingImpl;
import com.dalsalor.yiyuan.databinding.LayoutGameServerListItemBindingImpl;
import com.dalsalor.yiyuan.databinding.LayoutGameShareBindingImpl;
import com.dalsalor.yiyuan.databinding.LayoutGlobalRewardBindingImpl;
import com.dalsalor.yiyuan.databinding.LayoutH5GameBindingImpl;
import com.dalsalor.yiyuan.databinding.LayoutItemUserTitleBindingImpl;
import com.dalsalor.yiyuan.databinding.LayoutLevelSystemBindingImpl;
import com.dalsalor.yiyuan.databinding.LayoutMergeShareBindingImpl;
import com.dalsalor.yiyuan.databinding.LayoutReplyCommonEmojiItemBindingImpl;
import com.dalsalor.yiyuan.databinding.LayoutReplyEmojiBindingImpl;
import com.dalsalor.yiyuan.databinding.MoneyCardMainActivityBindingImpl;
import com.dalsalor.yiyuan.databinding.MoneyCardPurchaseFragmentBindingImpl;
import com.dalsalor.yiyuan.databinding.MoneyCardSignInFragmentBindingImpl;
import com.dalsalor.yiyuan.databinding.MyGameTopMergeBindingImpl;
import com.dalsalor.yiyuan.databinding.MyPlayingGameItemBindingImpl;
import com.dalsalor.yiyuan.databinding.MyPlayingGameTimeMergeBindingImpl;
import com.dalsalor.yiyuan.databinding.NetworkEmojiItemBindingImpl;
import com.dalsalor.yiyuan.databinding.NewCardCollectListBindingImpl;
import com.dalsalor.yiyuan.databinding.NewCardSwipeShellBindingImpl;
import com.dalsalor.yiyuan.databinding.NewLayoutMergeShareBindingImpl;
import com.dalsalor.yiyuan.databinding.NimActivityGroupMemberlistBindingImpl;
import com.dalsalor.yiyuan.databinding.NimActivityGroupNoticeListBindingImpl;
import com.dalsalor.yiyuan.databinding.NimActivityGroupSettingBindingImpl;
import com.dalsalor.yiyuan.databinding.NimChartBottomBindingImpl;
import com.dalsalor.yiyuan.databinding.NimChartEmojiBindingImpl;
import com.dalsalor.yiyuan.databinding.NimChartInputBarBindingImpl;
import com.dalsalor.yiyuan.databinding.NimChartKitBindingImpl;
import com.dalsalor.yiyuan.databinding.NimChartTitleBindingImpl;
import com.dalsalor.yiyuan.databinding.NimDialogEntergroupGifcopyBindingImpl;
import com.dalsalor.yiyuan.databinding.NimEmojiImgItemBindingImpl;
import com.dalsalor.yiyuan.databinding.NimFetchMoreItemBindingImpl;
import com.dalsalor.yiyuan.databinding.NimGoneItemBindingImpl;
import com.dalsalor.yiyuan.databinding.NimGroupItemBindingImpl;
import com.dalsalor.yiyuan.databinding.NimImgItemBindingImpl;
import com.dalsalor.yiyuan.databinding.NimItemEmojiBindingImpl;
import com.dalsalor.yiyuan.databinding.NimItemGroupBindingImpl;
import com.dalsalor.yiyuan.databinding.NimItemGroupMemberBindingImpl;
import com.dalsalor.yiyuan.databinding.NimItemGroupNoticeBindingImpl;
import com.dalsalor.yiyuan.databinding.NimItemKitBindingImpl;
import com.dalsalor.yiyuan.databinding.NimItemOperatorBindingImpl;
import com.dalsalor.yiyuan.databinding.NimItemReplyAddEmojiBindingImpl;
import com.dalsalor.yiyuan.databinding.NimItemReplyEmojiBindingImpl;
import com.dalsalor.yiyuan.databinding.NimItemReplyLoadEmojiBindingImpl;
import com.dalsalor.yiyuan.databinding.NimItemReportTypeBindingImpl;
import com.dalsalor.yiyuan.databinding.NimItemUserinfoLeftBindingImpl;
import com.dalsalor.yiyuan.databinding.NimItemUserinfoRightBindingImpl;
import com.dalsalor.yiyuan.databinding.NimItemVoteOptionBindingImpl;
import com.dalsalor.yiyuan.databinding.NimLinkItemBindingImpl;
import com.dalsalor.yiyuan.databinding.NimNotificationItemBindingImpl;
import com.dalsalor.yiyuan.databinding.NimPopMoreOperatorBindingImpl;
import com.dalsalor.yiyuan.databinding.NimSettingMemberItemBindingImpl;
import com.dalsalor.yiyuan.databinding.PersonalCenterTopBarBindingImpl;
import com.dalsalor.yiyuan.databinding.PopDownTipBindingImpl;
import com.dalsalor.yiyuan.databinding.PopSignInPaymentBindingImpl;
import com.dalsalor.yiyuan.databinding.PopStatusSelectOptionBindingImpl;
import com.dalsalor.yiyuan.databinding.RedEnvelopeMsgItemBindingImpl;
import com.dalsalor.yiyuan.databinding.RedEnvelopeTopNotificationBindingImpl;
import com.dalsalor.yiyuan.databinding.SearchLayoutBindingImpl;
import com.dalsalor.yiyuan.databinding.TbbItemBindingImpl;
import com.dalsalor.yiyuan.databinding.TopicFullMessageHeaderBindingImpl;
import com.dalsalor.yiyuan.databinding.TopicMessageHeaderBindingImpl;
import com.dalsalor.yiyuan.databinding.VideoPrepareCardBgBindingImpl;
import com.dalsalor.yiyuan.databinding.ViewChatQuestionGuideBindingImpl;
import com.dalsalor.yiyuan.databinding.ViewChatRecommendGameGuideBindingImpl;
import com.dalsalor.yiyuan.databinding.ViewNimQuestionBindingImpl;
import com.welvezo.youxiaofuksyz01.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends DataBinderMapper so the runtime can call it through the base type. Four things share one
 * numbering and must stay in step: LAYOUT_ID_LOOKUP, the LAYOUT_* constants, the case labels of
 * the six helpers and the block arithmetic in getDataBinder. The dispatcher chooses a helper by
 * dividing the index, not by searching, so an index moved into the wrong helper is never found and
 * yields null.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  // Maps each layout resource id to its binding index.
  public static final SparseIntArray LAYOUT_ID_LOOKUP = new SparseIntArray(297);

  static {
    // Indices start at 1 because SparseIntArray.get returns 0 for an absent key, and getDataBinder
    // treats 0 as "not handled here". A layout given index 0 could never be bound. The puts cover
    // 1 to 297 with no gap, which matches the initial capacity of 297 given to the array.
    LAYOUT_ID_LOOKUP.put(R.layout.a_sdk_at_tips_pull, 1);
    LAYOUT_ID_LOOKUP.put(R.layout.act_coupon_list, 2);
    LAYOUT_ID_LOOKUP.put(R.layout.act_emoji_collect_manager, 3);
    LAYOUT_ID_LOOKUP.put(R.layout.act_emoji_detail, 4);
    LAYOUT_ID_LOOKUP.put(R.layout.act_full_advertising, 5);
    LAYOUT_ID_LOOKUP.put(R.layout.act_group_games, 6);
    LAYOUT_ID_LOOKUP.put(R.layout.act_group_nick_setting, 7);
    LAYOUT_ID_LOOKUP.put(R.layout.act_message_replay, 8);
    LAYOUT_ID_LOOKUP.put(R.layout.act_my_group, 9);
    LAYOUT_ID_LOOKUP.put(R.layout.act_nim_chart_room, 10);
    LAYOUT_ID_LOOKUP.put(R.layout.act_topic_parent, 11);
    LAYOUT_ID_LOOKUP.put(R.layout.activity_account_safe, 12);
    LAYOUT_ID_LOOKUP.put(R.layout.activity_dzhf, 13);
    LAYOUT_ID_LOOKUP.put(R.layout.activity_join_rebate_info, 14);
    LAYOUT_ID_LOOKUP.put(R.layout.activity_main, 15);
    LAYOUT_ID_LOOKUP.put(R.layout.activity_message, 16);
    LAYOUT_ID_LOOKUP.put(R.layout.activity_message_center, 17);
    LAYOUT_ID_LOOKUP.put(R.layout.activity_message_detail, 18);
    LAYOUT_ID_LOOKUP.put(R.layout.activity_message_interactive, 19);
    LAYOUT_ID_LOOKUP.put(R.layout.activity_message_official, 20);
    LAYOUT_ID_LOOKUP.put(R.layout.activity_message_setting, 21);
    LAYOUT_ID_LOOKUP.put(R.layout.activity_new_open_ser, 22);
    LAYOUT_ID_LOOKUP.put(R.layout.activity_personal_center, 23);
    LAYOUT_ID_LOOKUP.put(R.layout.activity_red_envelope_details, 24);
    LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, 25);
    LAYOUT_ID_LOOKUP.put(R.layout.activity_setting_server_notfy, 26);
    LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, 27);
    LAYOUT_ID_LOOKUP.put(R.layout.activity_userinfo, 28);
    LAYOUT_ID_LOOKUP.put(R.layout.activity_wechat_web_pay, 29);
    LAYOUT_ID_LOOKUP.put(R.layout.common_red_envelope_layout, 30);
    LAYOUT_ID_LOOKUP.put(R.layout.dialog_account_switch, 31);
    LAYOUT_ID_LOOKUP.put(R.layout.dialog_act_launch_game, 32);
    LAYOUT_ID_LOOKUP.put(R.layout.dialog_bottomhead, 33);
    LAYOUT_ID_LOOKUP.put(R.layout.dialog_comment, 34);
    LAYOUT_ID_LOOKUP.put(R.layout.dialog_common_alert, 35);
    LAYOUT_ID_LOOKUP.put(R.layout.dialog_common_tip_know, 36);
    LAYOUT_ID_LOOKUP.put(R.layout.dialog_complete_new_user_task, 37);
    LAYOUT_ID_LOOKUP.put(R.layout.dialog_fullscreen_video, 38);
    LAYOUT_ID_LOOKUP.put(R.layout.dialog_game_introduct, 39);
    LAYOUT_ID_LOOKUP.put(R.layout.dialog_get_new_user_gift, 40);
    LAYOUT_ID_LOOKUP.put(R.layout.dialog_launch_game, 41);
    LAYOUT_ID_LOOKUP.put(R.layout.dialog_logout_confirm, 42);
    LAYOUT_ID_LOOKUP.put(R.layout.dialog_member_title_card, 43);
    LAYOUT_ID_LOOKUP.put(R.layout.dialog_not_join_game, 44);
    LAYOUT_ID_LOOKUP.put(R.layout.dialog_one_key_auth, 45);
    LAYOUT_ID_LOOKUP.put(R.layout.dialog_open_permission_tip, 46);
    LAYOUT_ID_LOOKUP.put(R.layout.dialog_open_red_packet, 47);
    LAYOUT_ID_LOOKUP.put(R.layout.dialog_permission_audio_setting, 48);
    LAYOUT_ID_LOOKUP.put(R.layout.dialog_permission_auth, 49);
    // Index 50 is the last one for the first helper: (50 - 1) / 50 = 0, so
    // dialog_price_protect_rules is still built by createBindingForFirstLayouts.
    LAYOUT_ID_LOOKUP.put(R.layout.dialog_price_protect_rules, 50);
    // Index 51 opens the second block: (51 - 1) / 50 = 1, which the dispatcher sends to the
    // four-argument getDataBinder.
    LAYOUT_ID_LOOKUP.put(R.layout.dialog_protocol_update, 51);
    LAYOUT_ID_LOOKUP.put(R.layout.dialog_question, 52);
    LAYOUT_ID_LOOKUP.put(R.layout.dialog_recharge_gift, 53);
    LAYOUT_ID_LOOKUP.put(R.layout.dialog_req_permission, 54);
    LAYOUT_ID_LOOKUP.put(R.layout.dialog_reserve_bind_tip, 55);
    LAYOUT_ID_LOOKUP.put(R.layout.dialog_reserve_game_tip, 56);
    LAYOUT_ID_LOOKUP.put(R.layout.dialog_result_648_gift, 57);
    LAYOUT_ID_LOOKUP.put(R.layout.dialog_result_red_packet, 58);
    LAYOUT_ID_LOOKUP.put(R.layout.dialog_sdk_back, 59);
    LAYOUT_ID_LOOKUP.put(R.layout.dialog_select_account, 60);
    LAYOUT_ID_LOOKUP.put(R.layout.dialog_select_role, 61);
    LAYOUT_ID_LOOKUP.put(R.layout.dialog_set_bubble, 62);
    LAYOUT_ID_LOOKUP.put(R.layout.dialog_set_frame, 63);
    LAYOUT_ID_LOOKUP.put(R.layout.dialog_set_signature, 64);
    LAYOUT_ID_LOOKUP.put(R.layout.dialog_shape_to_group, 65);
    LAYOUT_ID_LOOKUP.put(R.layout.dialog_share_app, 66);
    LAYOUT_ID_LOOKUP.put(R.layout.dialog_share_group, 67);
    LAYOUT_ID_LOOKUP.put(R.layout.dialog_share_group_status, 68);
    LAYOUT_ID_LOOKUP.put(R.layout.dialog_single_title, 69);
    LAYOUT_ID_LOOKUP.put(R.layout.dialog_small_game_gift_code, 70);
    LAYOUT_ID_LOOKUP.put(R.layout.dialog_splash, 71);
    LAYOUT_ID_LOOKUP.put(R.layout.dialog_tip_enter_small_game, 72);
    LAYOUT_ID_LOOKUP.put(R.layout.dialog_tip_permission_setting, 73);
    LAYOUT_ID_LOOKUP.put(R.layout.emoji_sys_model_item, 74);
    LAYOUT_ID_LOOKUP.put(R.layout.float_down_view, 75);
    LAYOUT_ID_LOOKUP.put(R.layout.float_small_game, 76);
    LAYOUT_ID_LOOKUP.put(R.layout.float_view_online_game, 77);
    LAYOUT_ID_LOOKUP.put(R.layout.float_web_game_entrance, 78);
    LAYOUT_ID_LOOKUP.put(R.layout.fragment_choice_game, 79);
    LAYOUT_ID_LOOKUP.put(R.layout.fragment_game_info, 80);
    LAYOUT_ID_LOOKUP.put(R.layout.fragment_game_reserve, 81);
    LAYOUT_ID_LOOKUP.put(R.layout.fragment_gift_detail, 82);
    LAYOUT_ID_LOOKUP.put(R.layout.fragment_gift_list, 83);
    // The layout name already ends in a digit. The index stays a plain 84, and the tag compared
    // later becomes "layout/fragment_home_4_0", where only the final _0 is the suffix.
    LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_4, 84);
    LAYOUT_ID_LOOKUP.put(R.layout.fragment_logout_apply, 85);
    LAYOUT_ID_LOOKUP.put(R.layout.fragment_logout_confirm, 86);
    LAYOUT_ID_LOOKUP.put(R.layout.fragment_logout_result, 87);
    LAYOUT_ID_LOOKUP.put(R.layout.fragment_money_card, 88);
    LAYOUT_ID_LOOKUP.put(R.layout.fragment_new_fan, 89);
    LAYOUT_ID_LOOKUP.put(R.layout.fragment_personal_files, 90);
    LAYOUT_ID_LOOKUP.put(R.layout.fragment_recommend_main, 91);
    LAYOUT_ID_LOOKUP.put(R.layout.fragment_start_vip, 92);
    LAYOUT_ID_LOOKUP.put(R.layout.fragment_topic, 93);
    LAYOUT_ID_LOOKUP.put(R.layout.fragment_topic_full, 94);
    LAYOUT_ID_LOOKUP.put(R.layout.gameinfo_advertisement, 95);
    LAYOUT_ID_LOOKUP.put(R.layout.gameinfo_comment, 96);
    LAYOUT_ID_LOOKUP.put(R.layout.gameinfo_info_v2, 97);
    LAYOUT_ID_LOOKUP.put(R.layout.gameinfo_item, 98);
    LAYOUT_ID_LOOKUP.put(R.layout.gameinfo_item_transfer, 99);
    // Index 100 closes the second block: (100 - 1) / 50 = 1, so gameinfo_sublayout is built by the
    // four-argument getDataBinder, not by the helper that starts at 101.
    LAYOUT_ID_LOOKUP.put(R.layout.gameinfo_sublayout, 100);
    // Index 101 opens the third block: (101 - 1) / 50 = 2, so internalGetViewDataBinding0 handles
    // it through the constant LAYOUT_GAMEINFOSUBLAYOUTV2, which must hold the same 101.
    LAYOUT_ID_LOOKUP.put(R.layout.gameinfo_sublayout_v2, 101);
    LAYOUT_ID_LOOKUP.put(R.layout.gameinfo_top_bar_v2, 102);
    LAYOUT_ID_LOOKUP.put(R.layout.include_red_envelope_score, 103);
    LAYOUT_ID_LOOKUP.put(R.layout.include_red_envelope_voucher, 104);
    LAYOUT_ID_LOOKUP.put(R.layout.item_account_select, 105);
    LAYOUT_ID_LOOKUP.put(R.layout.item_advert, 106);
    LAYOUT_ID_LOOKUP.put(R.layout.item_article_comment_img, 107);
    LAYOUT_ID_LOOKUP.put(R.layout.item_article_img, 108);
    LAYOUT_ID_LOOKUP.put(R.layout.item_chart_bubble_dress, 109);
    LAYOUT_ID_LOOKUP.put(R.layout.item_class_layout, 110);
    LAYOUT_ID_LOOKUP.put(R.layout.item_class_layout_top, 111);
    LAYOUT_ID_LOOKUP.put(R.layout.item_class_selected_layout, 112);
    LAYOUT_ID_LOOKUP.put(R.layout.item_comment_add_img, 113);
    LAYOUT_ID_LOOKUP.put(R.layout.item_community_nim, 114);
    LAYOUT_ID_LOOKUP.put(R.layout.item_custom_nim_common, 115);
    LAYOUT_ID_LOOKUP.put(R.layout.item_custom_nim_link_msg, 116);
    LAYOUT_ID_LOOKUP.put(R.layout.item_custom_rich_text_msg, 117);
    LAYOUT_ID_LOOKUP.put(R.layout.item_discount_label, 118);
    LAYOUT_ID_LOOKUP.put(R.layout.item_discount_label_protect, 119);
    LAYOUT_ID_LOOKUP.put(R.layout.item_dzhf, 120);
    LAYOUT_ID_LOOKUP.put(R.layout.item_emoji_common, 121);
    LAYOUT_ID_LOOKUP.put(R.layout.item_emoji_list_manger, 122);
    LAYOUT_ID_LOOKUP.put(R.layout.item_expend_more, 123);
    LAYOUT_ID_LOOKUP.put(R.layout.item_focus_game, 124);
    LAYOUT_ID_LOOKUP.put(R.layout.item_game_accont, 125);
    LAYOUT_ID_LOOKUP.put(R.layout.item_game_comment_img, 126);
    LAYOUT_ID_LOOKUP.put(R.layout.item_game_community_content, 127);
    LAYOUT_ID_LOOKUP.put(R.layout.item_game_recommend_tag, 128);
    LAYOUT_ID_LOOKUP.put(R.layout.item_game_reserve, 129);
    LAYOUT_ID_LOOKUP.put(R.layout.item_game_server, 130);
    LAYOUT_ID_LOOKUP.put(R.layout.item_game_server_content, 131);
    LAYOUT_ID_LOOKUP.put(R.layout.item_game_tag, 132);
    LAYOUT_ID_LOOKUP.put(R.layout.item_game_topic, 133);
    LAYOUT_ID_LOOKUP.put(R.layout.item_game_topic_header, 134);
    LAYOUT_ID_LOOKUP.put(R.layout.item_game_topic_top, 135);
    LAYOUT_ID_LOOKUP.put(R.layout.item_game_welfare_content, 136);
    LAYOUT_ID_LOOKUP.put(R.layout.item_game_welfare_title, 137);
    LAYOUT_ID_LOOKUP.put(R.layout.item_gameinfo_comment, 138);
    LAYOUT_ID_LOOKUP.put(R.layout.item_gameinfo_replay, 139);
    // item_gift and item_gift1 are separate layouts with adjacent indices 140 and 141. Each has
    // its own constant and its own tag, so swapping the two numbers would make both tag checks
    // fail.
    LAYOUT_ID_LOOKUP.put(R.layout.item_gift, 140);
    LAYOUT_ID_LOOKUP.put(R.layout.item_gift1, 141);
    LAYOUT_ID_LOOKUP.put(R.layout.item_gift_detail_code, 142);
    LAYOUT_ID_LOOKUP.put(R.layout.item_head_frame_dress, 143);
    LAYOUT_ID_LOOKUP.put(R.layout.item_home_express, 144);
    LAYOUT_ID_LOOKUP.put(R.layout.item_img, 145);
    LAYOUT_ID_LOOKUP.put(R.layout.item_interactive, 146);
    LAYOUT_ID_LOOKUP.put(R.layout.item_member_title, 147);
    LAYOUT_ID_LOOKUP.put(R.layout.item_message, 148);
    LAYOUT_ID_LOOKUP.put(R.layout.item_message_center, 149);
    LAYOUT_ID_LOOKUP.put(R.layout.item_message_replay, 150);
    // Index 151 opens the fourth block: (151 - 1) / 50 = 3, which routes to getDataBinder3 and its
    // literal case labels.
    LAYOUT_ID_LOOKUP.put(R.layout.item_message_setting, 151);
    LAYOUT_ID_LOOKUP.put(R.layout.item_money_card_purchase_price, 152);
    LAYOUT_ID_LOOKUP.put(R.layout.item_money_card_sign_in, 153);
    LAYOUT_ID_LOOKUP.put(R.layout.item_mute_time, 154);
    LAYOUT_ID_LOOKUP.put(R.layout.item_my_follow_games, 155);
    LAYOUT_ID_LOOKUP.put(R.layout.item_my_game_info, 156);
    LAYOUT_ID_LOOKUP.put(R.layout.item_my_game_top_merge, 157);
    LAYOUT_ID_LOOKUP.put(R.layout.item_my_gift, 158);
    LAYOUT_ID_LOOKUP.put(R.layout.item_my_module, 159);
    LAYOUT_ID_LOOKUP.put(R.layout.item_my_option, 160);
    LAYOUT_ID_LOOKUP.put(R.layout.item_myvoucher, 161);
    LAYOUT_ID_LOOKUP.put(R.layout.item_new_fan, 162);
    LAYOUT_ID_LOOKUP.put(R.layout.item_new_game_card, 163);
    LAYOUT_ID_LOOKUP.put(R.layout.item_new_game_sub_card, 164);
    LAYOUT_ID_LOOKUP.put(R.layout.item_new_game_video_sub_card, 165);
    LAYOUT_ID_LOOKUP.put(R.layout.item_new_select_class_layout, 166);
    LAYOUT_ID_LOOKUP.put(R.layout.item_new_user_gift, 167);
    LAYOUT_ID_LOOKUP.put(R.layout.item_nim_active_member, 168);
    LAYOUT_ID_LOOKUP.put(R.layout.item_nim_question, 169);
    LAYOUT_ID_LOOKUP.put(R.layout.item_nim_tab_tip, 170);
    LAYOUT_ID_LOOKUP.put(R.layout.item_official, 171);
    LAYOUT_ID_LOOKUP.put(R.layout.item_official_choice_card, 172);
    LAYOUT_ID_LOOKUP.put(R.layout.item_one_game_all_image, 173);
    LAYOUT_ID_LOOKUP.put(R.layout.item_one_game_all_video, 174);
    LAYOUT_ID_LOOKUP.put(R.layout.item_open_service, 175);
    LAYOUT_ID_LOOKUP.put(R.layout.item_open_service_game, 176);
    LAYOUT_ID_LOOKUP.put(R.layout.item_opentest_layout, 177);
    LAYOUT_ID_LOOKUP.put(R.layout.item_personal_article, 178);
    LAYOUT_ID_LOOKUP.put(R.layout.item_personal_comment, 179);
    LAYOUT_ID_LOOKUP.put(R.layout.item_personal_files_group, 180);
    LAYOUT_ID_LOOKUP.put(R.layout.item_personal_files_play, 181);
    LAYOUT_ID_LOOKUP.put(R.layout.item_personal_tag, 182);
    LAYOUT_ID_LOOKUP.put(R.layout.item_pop_comment, 183);
    LAYOUT_ID_LOOKUP.put(R.layout.item_rank_card, 184);
    LAYOUT_ID_LOOKUP.put(R.layout.item_rank_game, 185);
    LAYOUT_ID_LOOKUP.put(R.layout.item_rank_group, 186);
    LAYOUT_ID_LOOKUP.put(R.layout.item_recom_game_list_bottom_item, 187);
    LAYOUT_ID_LOOKUP.put(R.layout.item_recommend_active_card, 188);
    LAYOUT_ID_LOOKUP.put(R.layout.item_recommend_game, 189);
    LAYOUT_ID_LOOKUP.put(R.layout.item_recommend_half_active, 190);
    LAYOUT_ID_LOOKUP.put(R.layout.item_recommend_image_banner, 191);
    LAYOUT_ID_LOOKUP.put(R.layout.item_recommend_image_new_banner, 192);
    LAYOUT_ID_LOOKUP.put(R.layout.item_recommend_single_game, 193);
    LAYOUT_ID_LOOKUP.put(R.layout.item_recommend_single_game_video, 194);
    LAYOUT_ID_LOOKUP.put(R.layout.item_recommend_video_banner, 195);
    LAYOUT_ID_LOOKUP.put(R.layout.item_recommend_video_new_banner, 196);
    LAYOUT_ID_LOOKUP.put(R.layout.item_red_envelope_details, 197);
    LAYOUT_ID_LOOKUP.put(R.layout.item_relate_game, 198);
    // Index 199 shows the boundary arithmetic inside a block: (199 - 1) / 50 = 3, the same helper
    // as 151 and 200.
    LAYOUT_ID_LOOKUP.put(R.layout.item_reserve_games, 199);
    LAYOUT_ID_LOOKUP.put(R.layout.item_role_name, 200);
    // Index 201 opens the fifth block: (201 - 1) / 50 = 4, which routes to
    // internalGetViewDataBinding2.
    LAYOUT_ID_LOOKUP.put(R.layout.item_role_select, 201);
    LAYOUT_ID_LOOKUP.put(R.layout.item_share_group, 202);
    LAYOUT_ID_LOOKUP.put(R.layout.item_share_nim_game_info, 203);
    LAYOUT_ID_LOOKUP.put(R.layout.item_showp, 204);
    LAYOUT_ID_LOOKUP.put(R.layout.item_slide_card_content, 205);
    LAYOUT_ID_LOOKUP.put(R.layout.item_sub_comment_add_img, 206);
    LAYOUT_ID_LOOKUP.put(R.layout.item_swim_more_game_open_time, 207);
    LAYOUT_ID_LOOKUP.put(R.layout.item_title_dialog_bottom, 208);
    LAYOUT_ID_LOOKUP.put(R.layout.item_title_level_entrance, 209);
    LAYOUT_ID_LOOKUP.put(R.layout.item_topic_message, 210);
    LAYOUT_ID_LOOKUP.put(R.layout.item_video_topic, 211);
    LAYOUT_ID_LOOKUP.put(R.layout.item_vip_price, 212);
    LAYOUT_ID_LOOKUP.put(R.layout.item_voucher, 213);
    LAYOUT_ID_LOOKUP.put(R.layout.item_voucherdetail, 214);
    LAYOUT_ID_LOOKUP.put(R.layout.item_welfare_add_img, 215);
    LAYOUT_ID_LOOKUP.put(R.layout.item_welfare_detail_img, 216);
    LAYOUT_ID_LOOKUP.put(R.layout.item_welfare_prize_content, 217);
    LAYOUT_ID_LOOKUP.put(R.layout.item_welfare_prize_title, 218);
    LAYOUT_ID_LOOKUP.put(R.layout.item_welfare_topic, 219);
    LAYOUT_ID_LOOKUP.put(R.layout.item_xyfl, 220);
    LAYOUT_ID_LOOKUP.put(R.layout.layout_banner_card_video_view, 221);
    LAYOUT_ID_LOOKUP.put(R.layout.layout_behavior_manager, 222);
    // layout_cancel_ok at 223 is one of four layouts whose binding constructor takes an array of
    // views. The single-view helper wraps the root in a one-element array, and the View[] overload
    // of getDataBinder also accepts this index through LAYOUT_LAYOUTCANCELOK.
    LAYOUT_ID_LOOKUP.put(R.layout.layout_cancel_ok, 223);
    LAYOUT_ID_LOOKUP.put(R.layout.layout_card_recommend_game_info, 224);
    LAYOUT_ID_LOOKUP.put(R.layout.layout_custom_tab, 225);
    LAYOUT_ID_LOOKUP.put(R.layout.layout_discount_label, 226);
    LAYOUT_ID_LOOKUP.put(R.layout.layout_discount_label_game_info, 227);
    LAYOUT_ID_LOOKUP.put(R.layout.layout_discount_label_new, 228);
    LAYOUT_ID_LOOKUP.put(R.layout.layout_discount_label_new_4, 229);
    LAYOUT_ID_LOOKUP.put(R.layout.layout_div_e0e0e0, 230);
    LAYOUT_ID_LOOKUP.put(R.layout.layout_div_f4f4f5, 231);
    LAYOUT_ID_LOOKUP.put(R.layout.layout_div_fafafa, 232);
    LAYOUT_ID_LOOKUP.put(R.layout.layout_game_recommend_msg, 233);
    // The resource name keeps its double underscore, and so does the tag
    // "layout/layout_game_server_list__item_0" that the fifth helper compares against. Only the
    // binding class name collapses it to LayoutGameServerListItemBindingImpl.
    LAYOUT_ID_LOOKUP.put(R.layout.layout_game_server_list__item, 234);
    LAYOUT_ID_LOOKUP.put(R.layout.layout_game_share, 235);
    LAYOUT_ID_LOOKUP.put(R.layout.layout_global_reward, 236);
    LAYOUT_ID_LOOKUP.put(R.layout.layout_h5_game, 237);
    LAYOUT_ID_LOOKUP.put(R.layout.layout_item_user_title, 238);
    LAYOUT_ID_LOOKUP.put(R.layout.layout_level_system, 239);
    LAYOUT_ID_LOOKUP.put(R.layout.layout_merge_share, 240);
    LAYOUT_ID_LOOKUP.put(R.layout.layout_reply_common_emoji_item, 241);
    LAYOUT_ID_LOOKUP.put(R.layout.layout_reply_emoji, 242);
    LAYOUT_ID_LOOKUP.put(R.layout.money_card_main_activity, 243);
    LAYOUT_ID_LOOKUP.put(R.layout.money_card_purchase_fragment, 244);
    LAYOUT_ID_LOOKUP.put(R.layout.money_card_sign_in_fragment, 245);
    LAYOUT_ID_LOOKUP.put(R.layout.my_game_top_merge, 246);
    LAYOUT_ID_LOOKUP.put(R.layout.my_playing_game_item, 247);
    LAYOUT_ID_LOOKUP.put(R.layout.my_playing_game_time_merge, 248);
    LAYOUT_ID_LOOKUP.put(R.layout.network_emoji_item, 249);
    // Index 250 closes the fifth block: (250 - 1) / 50 = 4, so new_card_collect_list is built by
    // internalGetViewDataBinding2.
    LAYOUT_ID_LOOKUP.put(R.layout.new_card_collect_list, 250);
    // Index 251 opens the last block: (251 - 1) / 50 = 5, which routes to createBinding2 by way of
    // the constant LAYOUT_NEWCARDSWIPESHELL.
    LAYOUT_ID_LOOKUP.put(R.layout.new_card_swipe_shell, 251);
    LAYOUT_ID_LOOKUP.put(R.layout.new_layout_merge_share, 252);
    LAYOUT_ID_LOOKUP.put(R.layout.nim_activity_group_memberlist, 253);
    LAYOUT_ID_LOOKUP.put(R.layout.nim_activity_group_notice_list, 254);
    LAYOUT_ID_LOOKUP.put(R.layout.nim_activity_group_setting, 255);
    LAYOUT_ID_LOOKUP.put(R.layout.nim_chart_bottom, 256);
    LAYOUT_ID_LOOKUP.put(R.layout.nim_chart_emoji, 257);
    LAYOUT_ID_LOOKUP.put(R.layout.nim_chart_input_bar, 258);
    LAYOUT_ID_LOOKUP.put(R.layout.nim_chart_kit, 259);
    LAYOUT_ID_LOOKUP.put(R.layout.nim_chart_title, 260);
    LAYOUT_ID_LOOKUP.put(R.layout.nim_dialog_entergroup_gifcopy, 261);
    // nim_emoji_img_item at 262 is the second layout with an array-of-views binding. It has a case
    // both in createBinding2, where the root is wrapped, and in the View[] overload of
    // getDataBinder.
    LAYOUT_ID_LOOKUP.put(R.layout.nim_emoji_img_item, 262);
    LAYOUT_ID_LOOKUP.put(R.layout.nim_fetch_more_item, 263);
    LAYOUT_ID_LOOKUP.put(R.layout.nim_gone_item, 264);
    LAYOUT_ID_LOOKUP.put(R.layout.nim_group_item, 265);
    // nim_img_item at 266 is the third array-of-views layout. Like 262, it appears in
    // createBinding2 and in the View[] overload, under the constant LAYOUT_NIMIMGITEM.
    LAYOUT_ID_LOOKUP.put(R.layout.nim_img_item, 266);
    LAYOUT_ID_LOOKUP.put(R.layout.nim_item_emoji, 267);
    LAYOUT_ID_LOOKUP.put(R.layout.nim_item_group, 268);
    LAYOUT_ID_LOOKUP.put(R.layout.nim_item_group_member, 269);
    LAYOUT_ID_LOOKUP.put(R.layout.nim_item_group_notice, 270);
    LAYOUT_ID_LOOKUP.put(R.layout.nim_item_kit, 271);
    LAYOUT_ID_LOOKUP.put(R.layout.nim_item_operator, 272);
    LAYOUT_ID_LOOKUP.put(R.layout.nim_item_reply_add_emoji, 273);
    LAYOUT_ID_LOOKUP.put(R.layout.nim_item_reply_emoji, 274);
    LAYOUT_ID_LOOKUP.put(R.layout.nim_item_reply_load_emoji, 275);
    LAYOUT_ID_LOOKUP.put(R.layout.nim_item_report_type, 276);
    LAYOUT_ID_LOOKUP.put(R.layout.nim_item_userinfo_left, 277);
    LAYOUT_ID_LOOKUP.put(R.layout.nim_item_userinfo_right, 278);
    LAYOUT_ID_LOOKUP.put(R.layout.nim_item_vote_option, 279);
    // nim_link_item at 280 is the fourth and last array-of-views layout. Its constant
    // LAYOUT_NIMLINKITEM labels a case in both createBinding2 and the View[] overload.
    LAYOUT_ID_LOOKUP.put(R.layout.nim_link_item, 280);
    LAYOUT_ID_LOOKUP.put(R.layout.nim_notification_item, 281);
    LAYOUT_ID_LOOKUP.put(R.layout.nim_pop_more_operator, 282);
    LAYOUT_ID_LOOKUP.put(R.layout.nim_setting_member_item, 283);
    LAYOUT_ID_LOOKUP.put(R.layout.personal_center_top_bar, 284);
    LAYOUT_ID_LOOKUP.put(R.layout.pop_down_tip, 285);
    LAYOUT_ID_LOOKUP.put(R.layout.pop_sign_in_payment, 286);
    LAYOUT_ID_LOOKUP.put(R.layout.pop_status_select_option, 287);
    LAYOUT_ID_LOOKUP.put(R.layout.red_envelope_msg_item, 288);
    LAYOUT_ID_LOOKUP.put(R.layout.red_envelope_top_notification, 289);
    LAYOUT_ID_LOOKUP.put(R.layout.search_layout, 290);
    LAYOUT_ID_LOOKUP.put(R.layout.tbb_item, 291);
    LAYOUT_ID_LOOKUP.put(R.layout.topic_full_message_header, 292);
    LAYOUT_ID_LOOKUP.put(R.layout.topic_message_header, 293);
    LAYOUT_ID_LOOKUP.put(R.layout.video_prepare_card_bg, 294);
    LAYOUT_ID_LOOKUP.put(R.layout.view_chat_question_guide, 295);
    LAYOUT_ID_LOOKUP.put(R.layout.view_chat_recommend_game_guide, 296);
    // 297 is the highest index, and (297 - 1) / 50 = 5 keeps it in createBinding2. An index of 298
    // to 300 would also compute 5, so any layout added here needs a case in createBinding2; 301
    // and above would need a new helper and a new dispatcher case.
    LAYOUT_ID_LOOKUP.put(R.layout.view_nim_question, 297);
  }

  /**
   * Creates the binding for the layouts numbered 1 to 50; returns null for any other number
   * and throws when the view's tag does not match the layout.
   */
  public final ViewDataBinding createBindingForFirstLayouts(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
      // The index is expected to come from LAYOUT_ID_LOOKUP; no range check is made here beyond
      // the switch itself. The tag is compared by calling equals on the string literal, so a tag
      // that is not a String, or is a String for another layout, just fails the check: no
      // ClassCastException or NullPointerException is raised.
      switch(localizedLayoutId) {
        // Trace: the resource id of a_sdk_at_tips_pull maps to 1, and (1 - 1) / 50 = 0 sends it
        // here. A root tagged "layout/a_sdk_at_tips_pull_0" yields a new ASdkAtTipsPullBindingImpl
        // built on that root. Any other tag reaches the throw below.
        case 1: {
          if ("layout/a_sdk_at_tips_pull_0".equals(tag)) {
            return new ASdkAtTipsPullBindingImpl(component, view);
          }
          // The message adds the received tag by string concatenation, so a null tag prints as
          // "null". The public three-argument getDataBinder rejects a null tag earlier with a
          // RuntimeException, so only a direct call to this helper can reach this line with null.
          throw new IllegalArgumentException("The tag for a_sdk_at_tips_pull is invalid. Received: " + tag);
        }
        case 2: {
          if ("layout/act_coupon_list_0".equals(tag)) {
            return new ActCouponListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_coupon_list is invalid. Received: " + tag);
        }
        case 3: {
          if ("layout/act_emoji_collect_manager_0".equals(tag)) {
            return new ActEmojiCollectManagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_emoji_collect_manager is invalid. Received: " + tag);
        }
        case 4: {
          if ("layout/act_emoji_detail_0".equals(tag)) {
            return new ActEmojiDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_emoji_detail is invalid. Received: " + tag);
        }
        case 5: {
          if ("layout/act_full_advertising_0".equals(tag)) {
            return new ActFullAdvertisingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_full_advertising is invalid. Received: " + tag);
        }
        case 6: {
          if ("layout/act_group_games_0".equals(tag)) {
            return new ActGroupGamesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_group_games is invalid. Received: " + tag);
        }
        // Each case block is self-contained: it either returns a binding or throws. That is why no
        // break statements are needed, and why no case falls through into the next layout's check.
        case 7: {
          if ("layout/act_group_nick_setting_0".equals(tag)) {
            return new ActGroupNickSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_group_nick_setting is invalid. Received: " + tag);
        }
        case 8: {
          if ("layout/act_message_replay_0".equals(tag)) {
            return new ActMessageReplayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_message_replay is invalid. Received: " + tag);
        }
        case 9: {
          if ("layout/act_my_group_0".equals(tag)) {
            return new ActMyGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_my_group is invalid. Received: " + tag);
        }
        case 10: {
          if ("layout/act_nim_chart_room_0".equals(tag)) {
            return new ActNimChartRoomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_nim_chart_room is invalid. Received: " + tag);
        }
        case 11: {
          if ("layout/act_topic_parent_0".equals(tag)) {
            return new ActTopicParentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_topic_parent is invalid. Received: " + tag);
        }
        case 12: {
          if ("layout/activity_account_safe_0".equals(tag)) {
            return new ActivityAccountSafeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_account_safe is invalid. Received: " + tag);
        }
        case 13: {
          if ("layout/activity_dzhf_0".equals(tag)) {
            return new ActivityDzhfBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_dzhf is invalid. Received: " + tag);
        }
        case 14: {
          if ("layout/activity_join_rebate_info_0".equals(tag)) {
            return new ActivityJoinRebateInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_join_rebate_info is invalid. Received: " + tag);
        }
        // Trace for a common screen: R.layout.activity_main maps to 15, and (15 - 1) / 50 = 0
        // selects this helper. The tag must read exactly "layout/activity_main_0"; a tag differing
        // only in case or suffix throws.
        case 15: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case 16: {
          if ("layout/activity_message_0".equals(tag)) {
            return new ActivityMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_message is invalid. Received: " + tag);
        }
        case 17: {
          if ("layout/activity_message_center_0".equals(tag)) {
            return new ActivityMessageCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_message_center is invalid. Received: " + tag);
        }
        case 18: {
          if ("layout/activity_message_detail_0".equals(tag)) {
            return new ActivityMessageDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_message_detail is invalid. Received: " + tag);
        }
        case 19: {
          if ("layout/activity_message_interactive_0".equals(tag)) {
            return new ActivityMessageInteractiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_message_interactive is invalid. Received: " + tag);
        }
        case 20: {
          if ("layout/activity_message_official_0".equals(tag)) {
            return new ActivityMessageOfficialBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_message_official is invalid. Received: " + tag);
        }
        case 21: {
          if ("layout/activity_message_setting_0".equals(tag)) {
            return new ActivityMessageSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_message_setting is invalid. Received: " + tag);
        }
        case 22: {
          if ("layout/activity_new_open_ser_0".equals(tag)) {
            return new ActivityNewOpenSerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_open_ser is invalid. Received: " + tag);
        }
        case 23: {
          if ("layout/activity_personal_center_0".equals(tag)) {
            return new ActivityPersonalCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_personal_center is invalid. Received: " + tag);
        }
        case 24: {
          if ("layout/activity_red_envelope_details_0".equals(tag)) {
            return new ActivityRedEnvelopeDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_red_envelope_details is invalid. Received: " + tag);
        }
        case 25: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case 26: {
          if ("layout/activity_setting_server_notfy_0".equals(tag)) {
            return new ActivitySettingServerNotfyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting_server_notfy is invalid. Received: " + tag);
        }
        case 27: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case 28: {
          if ("layout/activity_userinfo_0".equals(tag)) {
            return new ActivityUserinfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_userinfo is invalid. Received: " + tag);
        }
        case 29: {
          if ("layout/activity_wechat_web_pay_0".equals(tag)) {
            return new ActivityWechatWebPayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wechat_web_pay is invalid. Received: " + tag);
        }
        // common_red_envelope_layout at index 30 shows that the layout name is copied unchanged
        // into both the tag literal and the thrown message. Renaming the layout file means editing
        // the tag literal, the message, LAYOUT_ID_LOOKUP and INTEGER_MAP together.
        case 30: {
          if ("layout/common_red_envelope_layout_0".equals(tag)) {
            return new CommonRedEnvelopeLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_red_envelope_layout is invalid. Received: " + tag);
        }
        case 31: {
          if ("layout/dialog_account_switch_0".equals(tag)) {
            return new DialogAccountSwitchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_account_switch is invalid. Received: " + tag);
        }
        case 32: {
          if ("layout/dialog_act_launch_game_0".equals(tag)) {
            return new DialogActLaunchGameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_act_launch_game is invalid. Received: " + tag);
        }
        case 33: {
          if ("layout/dialog_bottomhead_0".equals(tag)) {
            return new DialogBottomheadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_bottomhead is invalid. Received: " + tag);
        }
        case 34: {
          if ("layout/dialog_comment_0".equals(tag)) {
            return new DialogCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_comment is invalid. Received: " + tag);
        }
        case 35: {
          if ("layout/dialog_common_alert_0".equals(tag)) {
            return new DialogCommonAlertBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_common_alert is invalid. Received: " + tag);
        }
        case 36: {
          if ("layout/dialog_common_tip_know_0".equals(tag)) {
            return new DialogCommonTipKnowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_common_tip_know is invalid. Received: " + tag);
        }
        case 37: {
          if ("layout/dialog_complete_new_user_task_0".equals(tag)) {
            return new DialogCompleteNewUserTaskBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_complete_new_user_task is invalid. Received: " + tag);
        }
        case 38: {
          if ("layout/dialog_fullscreen_video_0".equals(tag)) {
            return new DialogFullscreenVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fullscreen_video is invalid. Received: " + tag);
        }
        case 39: {
          if ("layout/dialog_game_introduct_0".equals(tag)) {
            return new DialogGameIntroductBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_game_introduct is invalid. Received: " + tag);
        }
        case 40: {
          if ("layout/dialog_get_new_user_gift_0".equals(tag)) {
            return new DialogGetNewUserGiftBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_get_new_user_gift is invalid. Received: " + tag);
        }
        case 41: {
          if ("layout/dialog_launch_game_0".equals(tag)) {
            return new DialogLaunchGameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_launch_game is invalid. Received: " + tag);
        }
        case 42: {
          if ("layout/dialog_logout_confirm_0".equals(tag)) {
            return new DialogLogoutConfirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_logout_confirm is invalid. Received: " + tag);
        }
        case 43: {
          if ("layout/dialog_member_title_card_0".equals(tag)) {
            return new DialogMemberTitleCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_member_title_card is invalid. Received: " + tag);
        }
        case 44: {
          if ("layout/dialog_not_join_game_0".equals(tag)) {
            return new DialogNotJoinGameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_not_join_game is invalid. Received: " + tag);
        }
        case 45: {
          if ("layout/dialog_one_key_auth_0".equals(tag)) {
            return new DialogOneKeyAuthBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_one_key_auth is invalid. Received: " + tag);
        }
        case 46: {
          if ("layout/dialog_open_permission_tip_0".equals(tag)) {
            return new DialogOpenPermissionTipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_open_permission_tip is invalid. Received: " + tag);
        }
        case 47: {
          if ("layout/dialog_open_red_packet_0".equals(tag)) {
            return new DialogOpenRedPacketBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_open_red_packet is invalid. Received: " + tag);
        }
        case 48: {
          if ("layout/dialog_permission_audio_setting_0".equals(tag)) {
            return new DialogPermissionAudioSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_permission_audio_setting is invalid. Received: " + tag);
        }
        case 49: {
          if ("layout/dialog_permission_auth_0".equals(tag)) {
            return new DialogPermissionAuthBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_permission_auth is invalid. Received: " + tag);
        }
        // Case 50 is the last one here. A valid index from 51 upward matches nothing in this
        // switch and gets null, because it belongs to the next helper; calling the wrong helper
        // directly silently yields null rather than an error.
        case 50: {
          if ("layout/dialog_price_protect_rules_0".equals(tag)) {
            return new DialogPriceProtectRulesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_price_protect_rules is invalid. Received: " + tag);
        }
      }
    // Reached only when the index has no case in this block. The dispatcher returns this null to
    // the runtime as is, with no retry in the other helpers.
    return null;
  }

  // Creates the binding for layout indices 51 to 100, checking the root view's tag first.
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId, Object tag) {
    // This method overloads the three-argument getDataBinder by arity. The dispatcher's call with
    // a fourth Object argument resolves here at compile time, so it does not recurse into itself.
    switch(layoutId) {
      // Trace: dialog_protocol_update maps to 51, (51 - 1) / 50 = 1, and case 51 here builds
      // DialogProtocolUpdateBindingImpl once the tag equals "layout/dialog_protocol_update_0".
      case 51: {
        if ("layout/dialog_protocol_update_0".equals(tag)) {
          return new DialogProtocolUpdateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_protocol_update is invalid. Received: " + tag);
      }
      case 52: {
        if ("layout/dialog_question_0".equals(tag)) {
          return new DialogQuestionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_question is invalid. Received: " + tag);
      }
      case 53: {
        if ("layout/dialog_recharge_gift_0".equals(tag)) {
          return new DialogRechargeGiftBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_recharge_gift is invalid. Received: " + tag);
      }
      case 54: {
        if ("layout/dialog_req_permission_0".equals(tag)) {
          return new DialogReqPermissionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_req_permission is invalid. Received: " + tag);
      }
      case 55: {
        if ("layout/dialog_reserve_bind_tip_0".equals(tag)) {
          return new DialogReserveBindTipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_reserve_bind_tip is invalid. Received: " + tag);
      }
      case 56: {
        if ("layout/dialog_reserve_game_tip_0".equals(tag)) {
          return new DialogReserveGameTipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_reserve_game_tip is invalid. Received: " + tag);
      }
      case 57: {
        // Digits in a layout name are kept as they are: dialog_result_648_gift gives the tag
        // "layout/dialog_result_648_gift_0" and the class DialogResult648GiftBindingImpl. Only the
        // trailing _0 is added by the tag format.
        if ("layout/dialog_result_648_gift_0".equals(tag)) {
          return new DialogResult648GiftBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_result_648_gift is invalid. Received: " + tag);
      }
      case 58: {
        if ("layout/dialog_result_red_packet_0".equals(tag)) {
          return new DialogResultRedPacketBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_result_red_packet is invalid. Received: " + tag);
      }
      case 59: {
        if ("layout/dialog_sdk_back_0".equals(tag)) {
          return new DialogSdkBackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_sdk_back is invalid. Received: " + tag);
      }
      case 60: {
        if ("layout/dialog_select_account_0".equals(tag)) {
          return new DialogSelectAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_select_account is invalid. Received: " + tag);
      }
      case 61: {
        if ("layout/dialog_select_role_0".equals(tag)) {
          return new DialogSelectRoleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_select_role is invalid. Received: " + tag);
      }
      case 62: {
        if ("layout/dialog_set_bubble_0".equals(tag)) {
          return new DialogSetBubbleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_set_bubble is invalid. Received: " + tag);
      }
      case 63: {
        if ("layout/dialog_set_frame_0".equals(tag)) {
          return new DialogSetFrameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_set_frame is invalid. Received: " + tag);
      }
      case 64: {
        if ("layout/dialog_set_signature_0".equals(tag)) {
          return new DialogSetSignatureBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_set_signature is invalid. Received: " + tag);
      }
      case 65: {
        if ("layout/dialog_shape_to_group_0".equals(tag)) {
          return new DialogShapeToGroupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_shape_to_group is invalid. Received: " + tag);
      }
      case 66: {
        if ("layout/dialog_share_app_0".equals(tag)) {
          return new DialogShareAppBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_share_app is invalid. Received: " + tag);
      }
      case 67: {
        if ("layout/dialog_share_group_0".equals(tag)) {
          return new DialogShareGroupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_share_group is invalid. Received: " + tag);
      }
      case 68: {
        if ("layout/dialog_share_group_status_0".equals(tag)) {
          return new DialogShareGroupStatusBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_share_group_status is invalid. Received: " + tag);
      }
      case 69: {
        if ("layout/dialog_single_title_0".equals(tag)) {
          return new DialogSingleTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_single_title is invalid. Received: " + tag);
      }
      case 70: {
        if ("layout/dialog_small_game_gift_code_0".equals(tag)) {
          return new DialogSmallGameGiftCodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_small_game_gift_code is invalid. Received: " + tag);
      }
      case 71: {
        if ("layout/dialog_splash_0".equals(tag)) {
          return new DialogSplashBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_splash is invalid. Received: " + tag);
      }
      case 72: {
        if ("layout/dialog_tip_enter_small_game_0".equals(tag)) {
          return new DialogTipEnterSmallGameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_tip_enter_small_game is invalid. Received: " + tag);
      }
      case 73: {
        if ("layout/dialog_tip_permission_setting_0".equals(tag)) {
          return new DialogTipPermissionSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_tip_permission_setting is invalid. Received: " + tag);
      }
      case 74: {
        if ("layout/emoji_sys_model_item_0".equals(tag)) {
          return new EmojiSysModelItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for emoji_sys_model_item is invalid. Received: " + tag);
      }
      case 75: {
        if ("layout/float_down_view_0".equals(tag)) {
          return new FloatDownViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for float_down_view is invalid. Received: " + tag);
      }
      case 76: {
        if ("layout/float_small_game_0".equals(tag)) {
          return new FloatSmallGameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for float_small_game is invalid. Received: " + tag);
      }
      case 77: {
        if ("layout/float_view_online_game_0".equals(tag)) {
          return new FloatViewOnlineGameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for float_view_online_game is invalid. Received: " + tag);
      }
      case 78: {
        if ("layout/float_web_game_entrance_0".equals(tag)) {
          return new FloatWebGameEntranceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for float_web_game_entrance is invalid. Received: " + tag);
      }
      case 79: {
        if ("layout/fragment_choice_game_0".equals(tag)) {
          return new FragmentChoiceGameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_choice_game is invalid. Received: " + tag);
      }
      case 80: {
        if ("layout/fragment_game_info_0".equals(tag)) {
          return new FragmentGameInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_game_info is invalid. Received: " + tag);
      }
      case 81: {
        if ("layout/fragment_game_reserve_0".equals(tag)) {
          return new FragmentGameReserveBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_game_reserve is invalid. Received: " + tag);
      }
      case 82: {
        if ("layout/fragment_gift_detail_0".equals(tag)) {
          return new FragmentGiftDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_gift_detail is invalid. Received: " + tag);
      }
      case 83: {
        if ("layout/fragment_gift_list_0".equals(tag)) {
          return new FragmentGiftListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_gift_list is invalid. Received: " + tag);
      }
      // For fragment_home_4 the literal compared is "layout/fragment_home_4_0". Dropping the final
      // _0, or writing it as "layout/fragment_home_40", would make every inflation of this layout
      // throw.
      case 84: {
        if ("layout/fragment_home_4_0".equals(tag)) {
          return new FragmentHome4BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_4 is invalid. Received: " + tag);
      }
      case 85: {
        if ("layout/fragment_logout_apply_0".equals(tag)) {
          return new FragmentLogoutApplyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_logout_apply is invalid. Received: " + tag);
      }
      case 86: {
        if ("layout/fragment_logout_confirm_0".equals(tag)) {
          return new FragmentLogoutConfirmBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_logout_confirm is invalid. Received: " + tag);
      }
      case 87: {
        if ("layout/fragment_logout_result_0".equals(tag)) {
          return new FragmentLogoutResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_logout_result is invalid. Received: " + tag);
      }
      case 88: {
        if ("layout/fragment_money_card_0".equals(tag)) {
          return new FragmentMoneyCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_money_card is invalid. Received: " + tag);
      }
      case 89: {
        if ("layout/fragment_new_fan_0".equals(tag)) {
          return new FragmentNewFanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_new_fan is invalid. Received: " + tag);
      }
      case 90: {
        if ("layout/fragment_personal_files_0".equals(tag)) {
          return new FragmentPersonalFilesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_personal_files is invalid. Received: " + tag);
      }
      case 91: {
        if ("layout/fragment_recommend_main_0".equals(tag)) {
          return new FragmentRecommendMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_recommend_main is invalid. Received: " + tag);
      }
      case 92: {
        if ("layout/fragment_start_vip_0".equals(tag)) {
          return new FragmentStartVipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_start_vip is invalid. Received: " + tag);
      }
      case 93: {
        if ("layout/fragment_topic_0".equals(tag)) {
          return new FragmentTopicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_topic is invalid. Received: " + tag);
      }
      case 94: {
        if ("layout/fragment_topic_full_0".equals(tag)) {
          return new FragmentTopicFullBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_topic_full is invalid. Received: " + tag);
      }
      case 95: {
        if ("layout/gameinfo_advertisement_0".equals(tag)) {
          return new GameinfoAdvertisementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for gameinfo_advertisement is invalid. Received: " + tag);
      }
      case 96: {
        if ("layout/gameinfo_comment_0".equals(tag)) {
          return new GameinfoCommentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for gameinfo_comment is invalid. Received: " + tag);
      }
      // gameinfo_info_v2 keeps its "_v2" in the tag and becomes GameinfoInfoV2BindingImpl in the
      // class name. The case label is the plain index 97, matching its entry in LAYOUT_ID_LOOKUP.
      case 97: {
        if ("layout/gameinfo_info_v2_0".equals(tag)) {
          return new GameinfoInfoV2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for gameinfo_info_v2 is invalid. Received: " + tag);
      }
      case 98: {
        if ("layout/gameinfo_item_0".equals(tag)) {
          return new GameinfoItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for gameinfo_item is invalid. Received: " + tag);
      }
      case 99: {
        if ("layout/gameinfo_item_transfer_0".equals(tag)) {
          return new GameinfoItemTransferBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for gameinfo_item_transfer is invalid. Received: " + tag);
      }
      // Case 100 closes this helper's range. Index 101 and above return null here, since the
      // dispatcher sends them to internalGetViewDataBinding0 instead.
      case 100: {
        if ("layout/gameinfo_sublayout_0".equals(tag)) {
          return new GameinfoSublayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for gameinfo_sublayout is invalid. Received: " + tag);
      }
    }
    // Null return for any index outside 51 to 100, handed back unchanged by the dispatcher.
    return null;
  }

  /**
   * The LAYOUT_* constants give names to indices used as case labels; a switch label needs such a
   * compile-time constant. Each value must equal the index stored for the same layout in
   * LAYOUT_ID_LOOKUP, or the case would build the wrong binding or never run. Here
   * R.layout.gameinfo_sublayout_v2 is stored as 101.
   */
  private static final int LAYOUT_GAMEINFOSUBLAYOUTV2 = 101;

  /**
   * 102 must match the LAYOUT_ID_LOOKUP entry for gameinfo_top_bar_v2.
   */
  private static final int LAYOUT_GAMEINFOTOPBARV2 = 102;

  /**
   * 103 pairs with include_red_envelope_score; its neighbour 104 pairs with the voucher variant,
   * and the two must not be swapped.
   */
  private static final int LAYOUT_INCLUDEREDENVELOPESCORE = 103;

  private static final int LAYOUT_INCLUDEREDENVELOPEVOUCHER = 104;

  /**
   * The item_* constants start at 105 and keep the LAYOUT_ID_LOOKUP order, one step per layout.
   */
  private static final int LAYOUT_ITEMACCOUNTSELECT = 105;

  private static final int LAYOUT_ITEMADVERT = 106;

  private static final int LAYOUT_ITEMARTICLECOMMENTIMG = 107;

  private static final int LAYOUT_ITEMARTICLEIMG = 108;

  private static final int LAYOUT_ITEMCHARTBUBBLEDRESS = 109;

  private static final int LAYOUT_ITEMCLASSLAYOUT = 110;

  private static final int LAYOUT_ITEMCLASSLAYOUTTOP = 111;

  private static final int LAYOUT_ITEMCLASSSELECTEDLAYOUT = 112;

  private static final int LAYOUT_ITEMCOMMENTADDIMG = 113;

  private static final int LAYOUT_ITEMCOMMUNITYNIM = 114;

  private static final int LAYOUT_ITEMCUSTOMNIMCOMMON = 115;

  private static final int LAYOUT_ITEMCUSTOMNIMLINKMSG = 116;

  private static final int LAYOUT_ITEMCUSTOMRICHTEXTMSG = 117;

  private static final int LAYOUT_ITEMDISCOUNTLABEL = 118;

  private static final int LAYOUT_ITEMDISCOUNTLABELPROTECT = 119;

  /**
   * LAYOUT_ITEMDZHF is kept verbatim from the layout name item_dzhf; its value 120 matches the
   * table entry.
   */
  private static final int LAYOUT_ITEMDZHF = 120;

  private static final int LAYOUT_ITEMEMOJICOMMON = 121;

  private static final int LAYOUT_ITEMEMOJILISTMANGER = 122;

  private static final int LAYOUT_ITEMEXPENDMORE = 123;

  private static final int LAYOUT_ITEMFOCUSGAME = 124;

  /**
   * The spelling ACCONT follows the layout name item_game_accont exactly. The constant, the tag
   * literal and the binding class all use that same spelling.
   */
  private static final int LAYOUT_ITEMGAMEACCONT = 125;

  private static final int LAYOUT_ITEMGAMECOMMENTIMG = 126;

  private static final int LAYOUT_ITEMGAMECOMMUNITYCONTENT = 127;

  private static final int LAYOUT_ITEMGAMERECOMMENDTAG = 128;

  private static final int LAYOUT_ITEMGAMERESERVE = 129;

  private static final int LAYOUT_ITEMGAMESERVER = 130;

  private static final int LAYOUT_ITEMGAMESERVERCONTENT = 131;

  private static final int LAYOUT_ITEMGAMETAG = 132;

  private static final int LAYOUT_ITEMGAMETOPIC = 133;

  private static final int LAYOUT_ITEMGAMETOPICHEADER = 134;

  private static final int LAYOUT_ITEMGAMETOPICTOP = 135;

  private static final int LAYOUT_ITEMGAMEWELFARECONTENT = 136;

  private static final int LAYOUT_ITEMGAMEWELFARETITLE = 137;

  private static final int LAYOUT_ITEMGAMEINFOCOMMENT = 138;

  private static final int LAYOUT_ITEMGAMEINFOREPLAY = 139;

  /**
   * item_gift is 140 and item_gift1 is 141. The two constants differ only by the trailing 1, so a
   * careless edit can swap them.
   */
  private static final int LAYOUT_ITEMGIFT = 140;

  /**
   * 141 for item_gift1. Its case checks "layout/item_gift1_0", not "layout/item_gift_1_0".
   */
  private static final int LAYOUT_ITEMGIFT1 = 141;

  private static final int LAYOUT_ITEMGIFTDETAILCODE = 142;

  private static final int LAYOUT_ITEMHEADFRAMEDRESS = 143;

  private static final int LAYOUT_ITEMHOMEEXPRESS = 144;

  private static final int LAYOUT_ITEMIMG = 145;

  private static final int LAYOUT_ITEMINTERACTIVE = 146;

  private static final int LAYOUT_ITEMMEMBERTITLE = 147;

  private static final int LAYOUT_ITEMMESSAGE = 148;

  private static final int LAYOUT_ITEMMESSAGECENTER = 149;

  /**
   * 150 is the last index of the third block: (150 - 1) / 50 = 2. The constants for 223 and 251
   * upward are declared further on, after the helpers for 151 to 250.
   */
  private static final int LAYOUT_ITEMMESSAGEREPLAY = 150;

  // Creates the binding for internal layout ids 101 to 150 after checking the view's tag.
  public final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // The cases use named constants instead of literals. A constant outside 101 to 150 would still
    // compile here, but its case could never run, because the dispatcher only sends indices from
    // 101 to 150 to this helper.
    switch(internalId) {
      // Trace: gameinfo_sublayout_v2 maps to 101, (101 - 1) / 50 = 2 selects this helper, and this
      // case matches LAYOUT_GAMEINFOSUBLAYOUTV2 = 101.
      case  LAYOUT_GAMEINFOSUBLAYOUTV2: {
        if ("layout/gameinfo_sublayout_v2_0".equals(tag)) {
          return new GameinfoSublayoutV2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for gameinfo_sublayout_v2 is invalid. Received: " + tag);
      }
      case  LAYOUT_GAMEINFOTOPBARV2: {
        if ("layout/gameinfo_top_bar_v2_0".equals(tag)) {
          return new GameinfoTopBarV2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for gameinfo_top_bar_v2 is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDEREDENVELOPESCORE: {
        if ("layout/include_red_envelope_score_0".equals(tag)) {
          return new IncludeRedEnvelopeScoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_red_envelope_score is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDEREDENVELOPEVOUCHER: {
        if ("layout/include_red_envelope_voucher_0".equals(tag)) {
          return new IncludeRedEnvelopeVoucherBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_red_envelope_voucher is invalid. Received: " + tag);
      }
      // The first item_* layout of the block. From here to 150 every case has the same shape: tag
      // equals, then construct, else throw.
      case  LAYOUT_ITEMACCOUNTSELECT: {
        if ("layout/item_account_select_0".equals(tag)) {
          return new ItemAccountSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_account_select is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMADVERT: {
        if ("layout/item_advert_0".equals(tag)) {
          return new ItemAdvertBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_advert is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMARTICLECOMMENTIMG: {
        if ("layout/item_article_comment_img_0".equals(tag)) {
          return new ItemArticleCommentImgBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_article_comment_img is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMARTICLEIMG: {
        if ("layout/item_article_img_0".equals(tag)) {
          return new ItemArticleImgBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_article_img is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHARTBUBBLEDRESS: {
        if ("layout/item_chart_bubble_dress_0".equals(tag)) {
          return new ItemChartBubbleDressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chart_bubble_dress is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCLASSLAYOUT: {
        if ("layout/item_class_layout_0".equals(tag)) {
          return new ItemClassLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_class_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCLASSLAYOUTTOP: {
        if ("layout/item_class_layout_top_0".equals(tag)) {
          return new ItemClassLayoutTopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_class_layout_top is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCLASSSELECTEDLAYOUT: {
        if ("layout/item_class_selected_layout_0".equals(tag)) {
          return new ItemClassSelectedLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_class_selected_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOMMENTADDIMG: {
        if ("layout/item_comment_add_img_0".equals(tag)) {
          return new ItemCommentAddImgBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_comment_add_img is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOMMUNITYNIM: {
        if ("layout/item_community_nim_0".equals(tag)) {
          return new ItemCommunityNimBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_community_nim is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCUSTOMNIMCOMMON: {
        if ("layout/item_custom_nim_common_0".equals(tag)) {
          return new ItemCustomNimCommonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_custom_nim_common is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCUSTOMNIMLINKMSG: {
        if ("layout/item_custom_nim_link_msg_0".equals(tag)) {
          return new ItemCustomNimLinkMsgBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_custom_nim_link_msg is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCUSTOMRICHTEXTMSG: {
        if ("layout/item_custom_rich_text_msg_0".equals(tag)) {
          return new ItemCustomRichTextMsgBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_custom_rich_text_msg is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDISCOUNTLABEL: {
        if ("layout/item_discount_label_0".equals(tag)) {
          return new ItemDiscountLabelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_discount_label is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDISCOUNTLABELPROTECT: {
        if ("layout/item_discount_label_protect_0".equals(tag)) {
          return new ItemDiscountLabelProtectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_discount_label_protect is invalid. Received: " + tag);
      }
      // The item_dzhf tag is compared verbatim; a view of that layout whose tag names another
      // layout throws here with the received tag in the message.
      case  LAYOUT_ITEMDZHF: {
        if ("layout/item_dzhf_0".equals(tag)) {
          return new ItemDzhfBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_dzhf is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMEMOJICOMMON: {
        if ("layout/item_emoji_common_0".equals(tag)) {
          return new ItemEmojiCommonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_emoji_common is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMEMOJILISTMANGER: {
        if ("layout/item_emoji_list_manger_0".equals(tag)) {
          return new ItemEmojiListMangerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_emoji_list_manger is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMEXPENDMORE: {
        if ("layout/item_expend_more_0".equals(tag)) {
          return new ItemExpendMoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_expend_more is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFOCUSGAME: {
        if ("layout/item_focus_game_0".equals(tag)) {
          return new ItemFocusGameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_focus_game is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGAMEACCONT: {
        if ("layout/item_game_accont_0".equals(tag)) {
          return new ItemGameAccontBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_game_accont is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGAMECOMMENTIMG: {
        if ("layout/item_game_comment_img_0".equals(tag)) {
          return new ItemGameCommentImgBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_game_comment_img is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGAMECOMMUNITYCONTENT: {
        if ("layout/item_game_community_content_0".equals(tag)) {
          return new ItemGameCommunityContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_game_community_content is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGAMERECOMMENDTAG: {
        if ("layout/item_game_recommend_tag_0".equals(tag)) {
          return new ItemGameRecommendTagBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_game_recommend_tag is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGAMERESERVE: {
        if ("layout/item_game_reserve_0".equals(tag)) {
          return new ItemGameReserveBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_game_reserve is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGAMESERVER: {
        if ("layout/item_game_server_0".equals(tag)) {
          return new ItemGameServerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_game_server is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGAMESERVERCONTENT: {
        if ("layout/item_game_server_content_0".equals(tag)) {
          return new ItemGameServerContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_game_server_content is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGAMETAG: {
        if ("layout/item_game_tag_0".equals(tag)) {
          return new ItemGameTagBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_game_tag is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGAMETOPIC: {
        if ("layout/item_game_topic_0".equals(tag)) {
          return new ItemGameTopicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_game_topic is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGAMETOPICHEADER: {
        if ("layout/item_game_topic_header_0".equals(tag)) {
          return new ItemGameTopicHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_game_topic_header is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGAMETOPICTOP: {
        if ("layout/item_game_topic_top_0".equals(tag)) {
          return new ItemGameTopicTopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_game_topic_top is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGAMEWELFARECONTENT: {
        if ("layout/item_game_welfare_content_0".equals(tag)) {
          return new ItemGameWelfareContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_game_welfare_content is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGAMEWELFARETITLE: {
        if ("layout/item_game_welfare_title_0".equals(tag)) {
          return new ItemGameWelfareTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_game_welfare_title is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGAMEINFOCOMMENT: {
        if ("layout/item_gameinfo_comment_0".equals(tag)) {
          return new ItemGameinfoCommentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_gameinfo_comment is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGAMEINFOREPLAY: {
        if ("layout/item_gameinfo_replay_0".equals(tag)) {
          return new ItemGameinfoReplayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_gameinfo_replay is invalid. Received: " + tag);
      }
      // The item_gift case pairs the constant 140 with the tag "layout/item_gift_0"; its neighbour
      // below pairs 141 with "layout/item_gift1_0".
      case  LAYOUT_ITEMGIFT: {
        if ("layout/item_gift_0".equals(tag)) {
          return new ItemGiftBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_gift is invalid. Received: " + tag);
      }
      // The constant and the tag both carry the 1: LAYOUT_ITEMGIFT1 = 141 and
      // "layout/item_gift1_0". A view inflated from item_gift cannot pass this check.
      case  LAYOUT_ITEMGIFT1: {
        if ("layout/item_gift1_0".equals(tag)) {
          return new ItemGift1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_gift1 is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGIFTDETAILCODE: {
        if ("layout/item_gift_detail_code_0".equals(tag)) {
          return new ItemGiftDetailCodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_gift_detail_code is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHEADFRAMEDRESS: {
        if ("layout/item_head_frame_dress_0".equals(tag)) {
          return new ItemHeadFrameDressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_head_frame_dress is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMEEXPRESS: {
        if ("layout/item_home_express_0".equals(tag)) {
          return new ItemHomeExpressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_express is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMIMG: {
        if ("layout/item_img_0".equals(tag)) {
          return new ItemImgBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_img is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMINTERACTIVE: {
        if ("layout/item_interactive_0".equals(tag)) {
          return new ItemInteractiveBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_interactive is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMEMBERTITLE: {
        if ("layout/item_member_title_0".equals(tag)) {
          return new ItemMemberTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_member_title is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMESSAGE: {
        if ("layout/item_message_0".equals(tag)) {
          return new ItemMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_message is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMESSAGECENTER: {
        if ("layout/item_message_center_0".equals(tag)) {
          return new ItemMessageCenterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_message_center is invalid. Received: " + tag);
      }
      // The last case of this block, index 150. Index 151 falls outside this switch and is left to
      // getDataBinder3.
      case  LAYOUT_ITEMMESSAGEREPLAY: {
        if ("layout/item_message_replay_0".equals(tag)) {
          return new ItemMessageReplayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_message_replay is invalid. Received: " + tag);
      }
    }
    // Null for any index outside 101 to 150. The dispatcher never sends other values here, so this
    // is reached only through direct calls.
    return null;
  }

  /**
   * Returns the variable name stored in BindingNames.nameById for a numeric variable id.
   * SparseArray.get returns null when no entry exists, so any id below 0 or above 153 gives null.
   * Example: 0 gives "_all" and 152 gives "vm".
   */
  @Override
  public String convertBrIdToString(int localId) {
    return BindingNames.nameById.get(localId);
  }

  /**
   * Lists three more mappers, from the base adapters library and two other packages, so the
   * runtime can also resolve layouts and variable ids held outside this class. A new list and new
   * mapper objects are made on each call, and the capacity of 3 fits the three adds exactly.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    // The base adapters mapper comes first; the order of this list is the order in which the
    // runtime receives the dependencies.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.norteria.webgame.DataBinderMapperImpl());
    // The list is returned to the caller, which may keep or change it; nothing here holds on to
    // it.
    return result;
  }

  /**
   * Creates the binding for the internal layout ids 151 to 200, checking the root view's tag;
   * returns null for any other id.
   */
  public final ViewDataBinding getDataBinder3(DataBindingComponent bindingComponent, android.view.View view, int layoutId, Object tag) {
    // Here the component parameter is named bindingComponent rather than component. It plays the
    // same role and is passed unchanged to every binding constructor.
    switch(layoutId) {
      // Trace: item_message_setting maps to 151, and (151 - 1) / 50 = 3 selects this helper. A
      // root tagged "layout/item_message_setting_0" yields ItemMessageSettingBindingImpl.
      case 151: {
        if ("layout/item_message_setting_0".equals(tag)) {
          return new ItemMessageSettingBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_message_setting is invalid. Received: " + tag);
      }
      case 152: {
        if ("layout/item_money_card_purchase_price_0".equals(tag)) {
          return new ItemMoneyCardPurchasePriceBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_money_card_purchase_price is invalid. Received: " + tag);
      }
      case 153: {
        if ("layout/item_money_card_sign_in_0".equals(tag)) {
          return new ItemMoneyCardSignInBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_money_card_sign_in is invalid. Received: " + tag);
      }
      case 154: {
        if ("layout/item_mute_time_0".equals(tag)) {
          return new ItemMuteTimeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_mute_time is invalid. Received: " + tag);
      }
      case 155: {
        if ("layout/item_my_follow_games_0".equals(tag)) {
          return new ItemMyFollowGamesBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_my_follow_games is invalid. Received: " + tag);
      }
      case 156: {
        if ("layout/item_my_game_info_0".equals(tag)) {
          return new ItemMyGameInfoBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_my_game_info is invalid. Received: " + tag);
      }
      case 157: {
        if ("layout/item_my_game_top_merge_0".equals(tag)) {
          return new ItemMyGameTopMergeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_my_game_top_merge is invalid. Received: " + tag);
      }
      case 158: {
        if ("layout/item_my_gift_0".equals(tag)) {
          return new ItemMyGiftBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_my_gift is invalid. Received: " + tag);
      }
      case 159: {
        if ("layout/item_my_module_0".equals(tag)) {
          return new ItemMyModuleBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_my_module is invalid. Received: " + tag);
      }
      case 160: {
        if ("layout/item_my_option_0".equals(tag)) {
          return new ItemMyOptionBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_my_option is invalid. Received: " + tag);
      }
      // item_myvoucher has no underscore between "my" and "voucher". The tag literal keeps that
      // form, so the tag must read "layout/item_myvoucher_0".
      case 161: {
        if ("layout/item_myvoucher_0".equals(tag)) {
          return new ItemMyvoucherBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_myvoucher is invalid. Received: " + tag);
      }
      case 162: {
        if ("layout/item_new_fan_0".equals(tag)) {
          return new ItemNewFanBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_new_fan is invalid. Received: " + tag);
      }
      case 163: {
        if ("layout/item_new_game_card_0".equals(tag)) {
          return new ItemNewGameCardBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_new_game_card is invalid. Received: " + tag);
      }
      case 164: {
        if ("layout/item_new_game_sub_card_0".equals(tag)) {
          return new ItemNewGameSubCardBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_new_game_sub_card is invalid. Received: " + tag);
      }
      case 165: {
        if ("layout/item_new_game_video_sub_card_0".equals(tag)) {
          return new ItemNewGameVideoSubCardBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_new_game_video_sub_card is invalid. Received: " + tag);
      }
      case 166: {
        if ("layout/item_new_select_class_layout_0".equals(tag)) {
          return new ItemNewSelectClassLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_new_select_class_layout is invalid. Received: " + tag);
      }
      case 167: {
        if ("layout/item_new_user_gift_0".equals(tag)) {
          return new ItemNewUserGiftBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_new_user_gift is invalid. Received: " + tag);
      }
      case 168: {
        if ("layout/item_nim_active_member_0".equals(tag)) {
          return new ItemNimActiveMemberBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_nim_active_member is invalid. Received: " + tag);
      }
      case 169: {
        if ("layout/item_nim_question_0".equals(tag)) {
          return new ItemNimQuestionBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_nim_question is invalid. Received: " + tag);
      }
      case 170: {
        if ("layout/item_nim_tab_tip_0".equals(tag)) {
          return new ItemNimTabTipBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_nim_tab_tip is invalid. Received: " + tag);
      }
      case 171: {
        if ("layout/item_official_0".equals(tag)) {
          return new ItemOfficialBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_official is invalid. Received: " + tag);
      }
      case 172: {
        if ("layout/item_official_choice_card_0".equals(tag)) {
          return new ItemOfficialChoiceCardBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_official_choice_card is invalid. Received: " + tag);
      }
      case 173: {
        if ("layout/item_one_game_all_image_0".equals(tag)) {
          return new ItemOneGameAllImageBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_one_game_all_image is invalid. Received: " + tag);
      }
      case 174: {
        if ("layout/item_one_game_all_video_0".equals(tag)) {
          return new ItemOneGameAllVideoBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_one_game_all_video is invalid. Received: " + tag);
      }
      case 175: {
        if ("layout/item_open_service_0".equals(tag)) {
          return new ItemOpenServiceBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_open_service is invalid. Received: " + tag);
      }
      case 176: {
        if ("layout/item_open_service_game_0".equals(tag)) {
          return new ItemOpenServiceGameBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_open_service_game is invalid. Received: " + tag);
      }
      case 177: {
        if ("layout/item_opentest_layout_0".equals(tag)) {
          return new ItemOpentestLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_opentest_layout is invalid. Received: " + tag);
      }
      case 178: {
        if ("layout/item_personal_article_0".equals(tag)) {
          return new ItemPersonalArticleBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_personal_article is invalid. Received: " + tag);
      }
      case 179: {
        if ("layout/item_personal_comment_0".equals(tag)) {
          return new ItemPersonalCommentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_personal_comment is invalid. Received: " + tag);
      }
      case 180: {
        if ("layout/item_personal_files_group_0".equals(tag)) {
          return new ItemPersonalFilesGroupBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_personal_files_group is invalid. Received: " + tag);
      }
      case 181: {
        if ("layout/item_personal_files_play_0".equals(tag)) {
          return new ItemPersonalFilesPlayBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_personal_files_play is invalid. Received: " + tag);
      }
      case 182: {
        if ("layout/item_personal_tag_0".equals(tag)) {
          return new ItemPersonalTagBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_personal_tag is invalid. Received: " + tag);
      }
      case 183: {
        if ("layout/item_pop_comment_0".equals(tag)) {
          return new ItemPopCommentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_pop_comment is invalid. Received: " + tag);
      }
      case 184: {
        if ("layout/item_rank_card_0".equals(tag)) {
          return new ItemRankCardBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_rank_card is invalid. Received: " + tag);
      }
      case 185: {
        if ("layout/item_rank_game_0".equals(tag)) {
          return new ItemRankGameBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_rank_game is invalid. Received: " + tag);
      }
      case 186: {
        if ("layout/item_rank_group_0".equals(tag)) {
          return new ItemRankGroupBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_rank_group is invalid. Received: " + tag);
      }
      // The name item_recom_game_list_bottom_item carries "item" at both ends. The tag is compared
      // in full, so the whole name must match.
      case 187: {
        if ("layout/item_recom_game_list_bottom_item_0".equals(tag)) {
          return new ItemRecomGameListBottomItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_recom_game_list_bottom_item is invalid. Received: " + tag);
      }
      case 188: {
        if ("layout/item_recommend_active_card_0".equals(tag)) {
          return new ItemRecommendActiveCardBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_recommend_active_card is invalid. Received: " + tag);
      }
      case 189: {
        if ("layout/item_recommend_game_0".equals(tag)) {
          return new ItemRecommendGameBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_recommend_game is invalid. Received: " + tag);
      }
      case 190: {
        if ("layout/item_recommend_half_active_0".equals(tag)) {
          return new ItemRecommendHalfActiveBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_recommend_half_active is invalid. Received: " + tag);
      }
      case 191: {
        if ("layout/item_recommend_image_banner_0".equals(tag)) {
          return new ItemRecommendImageBannerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_recommend_image_banner is invalid. Received: " + tag);
      }
      case 192: {
        if ("layout/item_recommend_image_new_banner_0".equals(tag)) {
          return new ItemRecommendImageNewBannerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_recommend_image_new_banner is invalid. Received: " + tag);
      }
      case 193: {
        if ("layout/item_recommend_single_game_0".equals(tag)) {
          return new ItemRecommendSingleGameBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_recommend_single_game is invalid. Received: " + tag);
      }
      case 194: {
        if ("layout/item_recommend_single_game_video_0".equals(tag)) {
          return new ItemRecommendSingleGameVideoBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_recommend_single_game_video is invalid. Received: " + tag);
      }
      case 195: {
        if ("layout/item_recommend_video_banner_0".equals(tag)) {
          return new ItemRecommendVideoBannerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_recommend_video_banner is invalid. Received: " + tag);
      }
      case 196: {
        if ("layout/item_recommend_video_new_banner_0".equals(tag)) {
          return new ItemRecommendVideoNewBannerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_recommend_video_new_banner is invalid. Received: " + tag);
      }
      case 197: {
        if ("layout/item_red_envelope_details_0".equals(tag)) {
          return new ItemRedEnvelopeDetailsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_red_envelope_details is invalid. Received: " + tag);
      }
      case 198: {
        if ("layout/item_relate_game_0".equals(tag)) {
          return new ItemRelateGameBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_relate_game is invalid. Received: " + tag);
      }
      case 199: {
        if ("layout/item_reserve_games_0".equals(tag)) {
          return new ItemReserveGamesBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_reserve_games is invalid. Received: " + tag);
      }
      // Case 200 is the highest index this helper accepts: (200 - 1) / 50 = 3.
      case 200: {
        if ("layout/item_role_name_0".equals(tag)) {
          return new ItemRoleNameBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_role_name is invalid. Received: " + tag);
      }
      // This explicit default does what the trailing return null does in the other helpers: any
      // index outside 151 to 200 gives null.
      default:
        return null;
    }
  }

  // Maps layout ids 201..250 and their view tag to the matching binding object.
  public final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // The labels are integer literals. Index 223 also has the constant LAYOUT_LAYOUTCANCELOK, but
    // that constant is used only in the View[] overload of getDataBinder.
    switch(internalId) {
      // Trace: item_role_select maps to 201, and (201 - 1) / 50 = 4 selects this helper. The tag
      // "layout/item_role_select_0" yields ItemRoleSelectBindingImpl.
      case  201 : {
        if ("layout/item_role_select_0".equals(tag)) {
          return new ItemRoleSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_role_select is invalid. Received: " + tag);
      }
      case  202 : {
        if ("layout/item_share_group_0".equals(tag)) {
          return new ItemShareGroupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_share_group is invalid. Received: " + tag);
      }
      case  203 : {
        if ("layout/item_share_nim_game_info_0".equals(tag)) {
          return new ItemShareNimGameInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_share_nim_game_info is invalid. Received: " + tag);
      }
      case  204 : {
        if ("layout/item_showp_0".equals(tag)) {
          return new ItemShowpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_showp is invalid. Received: " + tag);
      }
      case  205 : {
        if ("layout/item_slide_card_content_0".equals(tag)) {
          return new ItemSlideCardContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_slide_card_content is invalid. Received: " + tag);
      }
      case  206 : {
        if ("layout/item_sub_comment_add_img_0".equals(tag)) {
          return new ItemSubCommentAddImgBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_sub_comment_add_img is invalid. Received: " + tag);
      }
      case  207 : {
        if ("layout/item_swim_more_game_open_time_0".equals(tag)) {
          return new ItemSwimMoreGameOpenTimeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_swim_more_game_open_time is invalid. Received: " + tag);
      }
      case  208 : {
        if ("layout/item_title_dialog_bottom_0".equals(tag)) {
          return new ItemTitleDialogBottomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_title_dialog_bottom is invalid. Received: " + tag);
      }
      case  209 : {
        if ("layout/item_title_level_entrance_0".equals(tag)) {
          return new ItemTitleLevelEntranceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_title_level_entrance is invalid. Received: " + tag);
      }
      case  210 : {
        if ("layout/item_topic_message_0".equals(tag)) {
          return new ItemTopicMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_topic_message is invalid. Received: " + tag);
      }
      case  211 : {
        if ("layout/item_video_topic_0".equals(tag)) {
          return new ItemVideoTopicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_video_topic is invalid. Received: " + tag);
      }
      case  212 : {
        if ("layout/item_vip_price_0".equals(tag)) {
          return new ItemVipPriceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_vip_price is invalid. Received: " + tag);
      }
      case  213 : {
        if ("layout/item_voucher_0".equals(tag)) {
          return new ItemVoucherBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_voucher is invalid. Received: " + tag);
      }
      case  214 : {
        if ("layout/item_voucherdetail_0".equals(tag)) {
          return new ItemVoucherdetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_voucherdetail is invalid. Received: " + tag);
      }
      case  215 : {
        if ("layout/item_welfare_add_img_0".equals(tag)) {
          return new ItemWelfareAddImgBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_welfare_add_img is invalid. Received: " + tag);
      }
      case  216 : {
        if ("layout/item_welfare_detail_img_0".equals(tag)) {
          return new ItemWelfareDetailImgBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_welfare_detail_img is invalid. Received: " + tag);
      }
      case  217 : {
        if ("layout/item_welfare_prize_content_0".equals(tag)) {
          return new ItemWelfarePrizeContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_welfare_prize_content is invalid. Received: " + tag);
      }
      case  218 : {
        if ("layout/item_welfare_prize_title_0".equals(tag)) {
          return new ItemWelfarePrizeTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_welfare_prize_title is invalid. Received: " + tag);
      }
      case  219 : {
        if ("layout/item_welfare_topic_0".equals(tag)) {
          return new ItemWelfareTopicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_welfare_topic is invalid. Received: " + tag);
      }
      // item_xyfl is compared verbatim as "layout/item_xyfl_0", and the binding class is
      // ItemXyflBindingImpl.
      case  220 : {
        if ("layout/item_xyfl_0".equals(tag)) {
          return new ItemXyflBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_xyfl is invalid. Received: " + tag);
      }
      case  221 : {
        if ("layout/layout_banner_card_video_view_0".equals(tag)) {
          return new LayoutBannerCardVideoViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_banner_card_video_view is invalid. Received: " + tag);
      }
      case  222 : {
        if ("layout/layout_behavior_manager_0".equals(tag)) {
          return new LayoutBehaviorManagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_behavior_manager is invalid. Received: " + tag);
      }
      // layout_cancel_ok's binding takes an array of views. With a single root, that root is
      // wrapped in a one-element array; the View[] overload passes the caller's whole array to the
      // same constructor.
      case  223 : {
        if ("layout/layout_cancel_ok_0".equals(tag)) {
          return new LayoutCancelOkBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for layout_cancel_ok is invalid. Received: " + tag);
      }
      case  224 : {
        if ("layout/layout_card_recommend_game_info_0".equals(tag)) {
          return new LayoutCardRecommendGameInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_card_recommend_game_info is invalid. Received: " + tag);
      }
      case  225 : {
        if ("layout/layout_custom_tab_0".equals(tag)) {
          return new LayoutCustomTabBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_custom_tab is invalid. Received: " + tag);
      }
      case  226 : {
        if ("layout/layout_discount_label_0".equals(tag)) {
          return new LayoutDiscountLabelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_discount_label is invalid. Received: " + tag);
      }
      case  227 : {
        if ("layout/layout_discount_label_game_info_0".equals(tag)) {
          return new LayoutDiscountLabelGameInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_discount_label_game_info is invalid. Received: " + tag);
      }
      case  228 : {
        if ("layout/layout_discount_label_new_0".equals(tag)) {
          return new LayoutDiscountLabelNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_discount_label_new is invalid. Received: " + tag);
      }
      case  229 : {
        if ("layout/layout_discount_label_new_4_0".equals(tag)) {
          return new LayoutDiscountLabelNew4BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_discount_label_new_4 is invalid. Received: " + tag);
      }
      // The layout_div_* names are kept verbatim in the tag and only capitalised in the class
      // name. The three cases at 230 to 232 differ only in their name strings.
      case  230 : {
        if ("layout/layout_div_e0e0e0_0".equals(tag)) {
          return new LayoutDivE0e0e0BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_div_e0e0e0 is invalid. Received: " + tag);
      }
      case  231 : {
        if ("layout/layout_div_f4f4f5_0".equals(tag)) {
          return new LayoutDivF4f4f5BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_div_f4f4f5 is invalid. Received: " + tag);
      }
      case  232 : {
        if ("layout/layout_div_fafafa_0".equals(tag)) {
          return new LayoutDivFafafaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_div_fafafa is invalid. Received: " + tag);
      }
      case  233 : {
        if ("layout/layout_game_recommend_msg_0".equals(tag)) {
          return new LayoutGameRecommendMsgBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_game_recommend_msg is invalid. Received: " + tag);
      }
      // The double underscore stays in the tag "layout/layout_game_server_list__item_0". Writing a
      // single underscore here would make every view of this layout throw.
      case  234 : {
        if ("layout/layout_game_server_list__item_0".equals(tag)) {
          return new LayoutGameServerListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_game_server_list__item is invalid. Received: " + tag);
      }
      case  235 : {
        if ("layout/layout_game_share_0".equals(tag)) {
          return new LayoutGameShareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_game_share is invalid. Received: " + tag);
      }
      case  236 : {
        if ("layout/layout_global_reward_0".equals(tag)) {
          return new LayoutGlobalRewardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_global_reward is invalid. Received: " + tag);
      }
      // layout_h5_game keeps its digit in the tag and becomes LayoutH5GameBindingImpl in the class
      // name.
      case  237 : {
        if ("layout/layout_h5_game_0".equals(tag)) {
          return new LayoutH5GameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_h5_game is invalid. Received: " + tag);
      }
      case  238 : {
        if ("layout/layout_item_user_title_0".equals(tag)) {
          return new LayoutItemUserTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_user_title is invalid. Received: " + tag);
      }
      case  239 : {
        if ("layout/layout_level_system_0".equals(tag)) {
          return new LayoutLevelSystemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_level_system is invalid. Received: " + tag);
      }
      case  240 : {
        if ("layout/layout_merge_share_0".equals(tag)) {
          return new LayoutMergeShareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_merge_share is invalid. Received: " + tag);
      }
      case  241 : {
        if ("layout/layout_reply_common_emoji_item_0".equals(tag)) {
          return new LayoutReplyCommonEmojiItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_reply_common_emoji_item is invalid. Received: " + tag);
      }
      case  242 : {
        if ("layout/layout_reply_emoji_0".equals(tag)) {
          return new LayoutReplyEmojiBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_reply_emoji is invalid. Received: " + tag);
      }
      case  243 : {
        if ("layout/money_card_main_activity_0".equals(tag)) {
          return new MoneyCardMainActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for money_card_main_activity is invalid. Received: " + tag);
      }
      case  244 : {
        if ("layout/money_card_purchase_fragment_0".equals(tag)) {
          return new MoneyCardPurchaseFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for money_card_purchase_fragment is invalid. Received: " + tag);
      }
      case  245 : {
        if ("layout/money_card_sign_in_fragment_0".equals(tag)) {
          return new MoneyCardSignInFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for money_card_sign_in_fragment is invalid. Received: " + tag);
      }
      case  246 : {
        if ("layout/my_game_top_merge_0".equals(tag)) {
          return new MyGameTopMergeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for my_game_top_merge is invalid. Received: " + tag);
      }
      case  247 : {
        if ("layout/my_playing_game_item_0".equals(tag)) {
          return new MyPlayingGameItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for my_playing_game_item is invalid. Received: " + tag);
      }
      case  248 : {
        if ("layout/my_playing_game_time_merge_0".equals(tag)) {
          return new MyPlayingGameTimeMergeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for my_playing_game_time_merge is invalid. Received: " + tag);
      }
      case  249 : {
        if ("layout/network_emoji_item_0".equals(tag)) {
          return new NetworkEmojiItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for network_emoji_item is invalid. Received: " + tag);
      }
      // Case 250 is the last index of the fifth block: (250 - 1) / 50 = 4. Index 251 goes to
      // createBinding2.
      case  250 : {
        if ("layout/new_card_collect_list_0".equals(tag)) {
          return new NewCardCollectListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for new_card_collect_list is invalid. Received: " + tag);
      }
    }
    // Null for indices outside 201 to 250, returned unchanged by the dispatcher.
    return null;
  }

  /**
   * 223 for layout_cancel_ok. This constant labels a case only in the View[] overload of
   * getDataBinder; the single-view path reaches 223 through the literal case in
   * internalGetViewDataBinding2.
   */
  private static final int LAYOUT_LAYOUTCANCELOK = 223;

  /**
   * The constants from 251 to 297 label the cases of createBinding2, the helper for the sixth
   * block. Each must equal the index stored for the same layout in LAYOUT_ID_LOOKUP.
   */
  private static final int LAYOUT_NEWCARDSWIPESHELL = 251;

  private static final int LAYOUT_NEWLAYOUTMERGESHARE = 252;

  private static final int LAYOUT_NIMACTIVITYGROUPMEMBERLIST = 253;

  private static final int LAYOUT_NIMACTIVITYGROUPNOTICELIST = 254;

  private static final int LAYOUT_NIMACTIVITYGROUPSETTING = 255;

  /**
   * The nim_chart_* constants 256 to 260 follow the table order, one step per layout.
   */
  private static final int LAYOUT_NIMCHARTBOTTOM = 256;

  private static final int LAYOUT_NIMCHARTEMOJI = 257;

  private static final int LAYOUT_NIMCHARTINPUTBAR = 258;

  private static final int LAYOUT_NIMCHARTKIT = 259;

  private static final int LAYOUT_NIMCHARTTITLE = 260;

  private static final int LAYOUT_NIMDIALOGENTERGROUPGIFCOPY = 261;

  /**
   * 262 for nim_emoji_img_item, an array-of-views layout. It is used in createBinding2 and again
   * in the View[] overload.
   */
  private static final int LAYOUT_NIMEMOJIIMGITEM = 262;

  private static final int LAYOUT_NIMFETCHMOREITEM = 263;

  private static final int LAYOUT_NIMGONEITEM = 264;

  private static final int LAYOUT_NIMGROUPITEM = 265;

  /**
   * 266 for nim_img_item, another array-of-views layout used by both the single-view and the
   * View[] paths.
   */
  private static final int LAYOUT_NIMIMGITEM = 266;

  private static final int LAYOUT_NIMITEMEMOJI = 267;

  private static final int LAYOUT_NIMITEMGROUP = 268;

  private static final int LAYOUT_NIMITEMGROUPMEMBER = 269;

  private static final int LAYOUT_NIMITEMGROUPNOTICE = 270;

  private static final int LAYOUT_NIMITEMKIT = 271;

  private static final int LAYOUT_NIMITEMOPERATOR = 272;

  private static final int LAYOUT_NIMITEMREPLYADDEMOJI = 273;

  private static final int LAYOUT_NIMITEMREPLYEMOJI = 274;

  private static final int LAYOUT_NIMITEMREPLYLOADEMOJI = 275;

  private static final int LAYOUT_NIMITEMREPORTTYPE = 276;

  private static final int LAYOUT_NIMITEMUSERINFOLEFT = 277;

  private static final int LAYOUT_NIMITEMUSERINFORIGHT = 278;

  private static final int LAYOUT_NIMITEMVOTEOPTION = 279;

  /**
   * 280 for nim_link_item, the last array-of-views layout, shared by createBinding2 and the View[]
   * overload.
   */
  private static final int LAYOUT_NIMLINKITEM = 280;

  private static final int LAYOUT_NIMNOTIFICATIONITEM = 281;

  private static final int LAYOUT_NIMPOPMOREOPERATOR = 282;

  private static final int LAYOUT_NIMSETTINGMEMBERITEM = 283;

  private static final int LAYOUT_PERSONALCENTERTOPBAR = 284;

  private static final int LAYOUT_POPDOWNTIP = 285;

  private static final int LAYOUT_POPSIGNINPAYMENT = 286;

  private static final int LAYOUT_POPSTATUSSELECTOPTION = 287;

  private static final int LAYOUT_REDENVELOPEMSGITEM = 288;

  private static final int LAYOUT_REDENVELOPETOPNOTIFICATION = 289;

  private static final int LAYOUT_SEARCHLAYOUT = 290;

  /**
   * LAYOUT_TBBITEM keeps the name tbb_item as it stands; its value is 291.
   */
  private static final int LAYOUT_TBBITEM = 291;

  private static final int LAYOUT_TOPICFULLMESSAGEHEADER = 292;

  private static final int LAYOUT_TOPICMESSAGEHEADER = 293;

  private static final int LAYOUT_VIDEOPREPARECARDBG = 294;

  private static final int LAYOUT_VIEWCHATQUESTIONGUIDE = 295;

  private static final int LAYOUT_VIEWCHATRECOMMENDGAMEGUIDE = 296;

  /**
   * 297 is the highest index. It matches the last entry in LAYOUT_ID_LOOKUP and that array's
   * initial capacity of 297.
   */
  private static final int LAYOUT_VIEWNIMQUESTION = 297;

  /**
   * Creates the binding for indices 251 to 297 after the tag check. The (index - 1) / 50 rule
   * would also send 298 to 300 here, but those have no case and return null.
   */
  public final ViewDataBinding createBinding2(DataBindingComponent bindingComponent, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // Trace: new_card_swipe_shell maps to 251, and (251 - 1) / 50 = 5 selects this helper. The
      // tag "layout/new_card_swipe_shell_0" yields NewCardSwipeShellBindingImpl.
      case  LAYOUT_NEWCARDSWIPESHELL: {
        if ("layout/new_card_swipe_shell_0".equals(tag)) {
          return new NewCardSwipeShellBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for new_card_swipe_shell is invalid. Received: " + tag);
      }
      case  LAYOUT_NEWLAYOUTMERGESHARE: {
        if ("layout/new_layout_merge_share_0".equals(tag)) {
          return new NewLayoutMergeShareBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for new_layout_merge_share is invalid. Received: " + tag);
      }
      case  LAYOUT_NIMACTIVITYGROUPMEMBERLIST: {
        if ("layout/nim_activity_group_memberlist_0".equals(tag)) {
          return new NimActivityGroupMemberlistBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for nim_activity_group_memberlist is invalid. Received: " + tag);
      }
      case  LAYOUT_NIMACTIVITYGROUPNOTICELIST: {
        if ("layout/nim_activity_group_notice_list_0".equals(tag)) {
          return new NimActivityGroupNoticeListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for nim_activity_group_notice_list is invalid. Received: " + tag);
      }
      case  LAYOUT_NIMACTIVITYGROUPSETTING: {
        if ("layout/nim_activity_group_setting_0".equals(tag)) {
          return new NimActivityGroupSettingBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for nim_activity_group_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_NIMCHARTBOTTOM: {
        if ("layout/nim_chart_bottom_0".equals(tag)) {
          return new NimChartBottomBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for nim_chart_bottom is invalid. Received: " + tag);
      }
      case  LAYOUT_NIMCHARTEMOJI: {
        if ("layout/nim_chart_emoji_0".equals(tag)) {
          return new NimChartEmojiBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for nim_chart_emoji is invalid. Received: " + tag);
      }
      case  LAYOUT_NIMCHARTINPUTBAR: {
        if ("layout/nim_chart_input_bar_0".equals(tag)) {
          return new NimChartInputBarBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for nim_chart_input_bar is invalid. Received: " + tag);
      }
      case  LAYOUT_NIMCHARTKIT: {
        if ("layout/nim_chart_kit_0".equals(tag)) {
          return new NimChartKitBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for nim_chart_kit is invalid. Received: " + tag);
      }
      case  LAYOUT_NIMCHARTTITLE: {
        if ("layout/nim_chart_title_0".equals(tag)) {
          return new NimChartTitleBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for nim_chart_title is invalid. Received: " + tag);
      }
      case  LAYOUT_NIMDIALOGENTERGROUPGIFCOPY: {
        if ("layout/nim_dialog_entergroup_gifcopy_0".equals(tag)) {
          return new NimDialogEntergroupGifcopyBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for nim_dialog_entergroup_gifcopy is invalid. Received: " + tag);
      }
      // With a single root, the view is wrapped in a one-element array, because this binding's
      // constructor takes View[]. The View[] overload of getDataBinder builds the same class from
      // a caller-supplied array.
      case  LAYOUT_NIMEMOJIIMGITEM: {
        if ("layout/nim_emoji_img_item_0".equals(tag)) {
          return new NimEmojiImgItemBindingImpl(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for nim_emoji_img_item is invalid. Received: " + tag);
      }
      case  LAYOUT_NIMFETCHMOREITEM: {
        if ("layout/nim_fetch_more_item_0".equals(tag)) {
          return new NimFetchMoreItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for nim_fetch_more_item is invalid. Received: " + tag);
      }
      case  LAYOUT_NIMGONEITEM: {
        if ("layout/nim_gone_item_0".equals(tag)) {
          return new NimGoneItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for nim_gone_item is invalid. Received: " + tag);
      }
      case  LAYOUT_NIMGROUPITEM: {
        if ("layout/nim_group_item_0".equals(tag)) {
          return new NimGroupItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for nim_group_item is invalid. Received: " + tag);
      }
      // Wrapped in a one-element array for the same reason as nim_emoji_img_item: the constructor
      // of NimImgItemBindingImpl takes View[].
      case  LAYOUT_NIMIMGITEM: {
        if ("layout/nim_img_item_0".equals(tag)) {
          return new NimImgItemBindingImpl(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for nim_img_item is invalid. Received: " + tag);
      }
      case  LAYOUT_NIMITEMEMOJI: {
        if ("layout/nim_item_emoji_0".equals(tag)) {
          return new NimItemEmojiBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for nim_item_emoji is invalid. Received: " + tag);
      }
      case  LAYOUT_NIMITEMGROUP: {
        if ("layout/nim_item_group_0".equals(tag)) {
          return new NimItemGroupBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for nim_item_group is invalid. Received: " + tag);
      }
      case  LAYOUT_NIMITEMGROUPMEMBER: {
        if ("layout/nim_item_group_member_0".equals(tag)) {
          return new NimItemGroupMemberBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for nim_item_group_member is invalid. Received: " + tag);
      }
      case  LAYOUT_NIMITEMGROUPNOTICE: {
        if ("layout/nim_item_group_notice_0".equals(tag)) {
          return new NimItemGroupNoticeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for nim_item_group_notice is invalid. Received: " + tag);
      }
      case  LAYOUT_NIMITEMKIT: {
        if ("layout/nim_item_kit_0".equals(tag)) {
          return new NimItemKitBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for nim_item_kit is invalid. Received: " + tag);
      }
      case  LAYOUT_NIMITEMOPERATOR: {
        if ("layout/nim_item_operator_0".equals(tag)) {
          return new NimItemOperatorBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for nim_item_operator is invalid. Received: " + tag);
      }
      case  LAYOUT_NIMITEMREPLYADDEMOJI: {
        if ("layout/nim_item_reply_add_emoji_0".equals(tag)) {
          return new NimItemReplyAddEmojiBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for nim_item_reply_add_emoji is invalid. Received: " + tag);
      }
      case  LAYOUT_NIMITEMREPLYEMOJI: {
        if ("layout/nim_item_reply_emoji_0".equals(tag)) {
          return new NimItemReplyEmojiBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for nim_item_reply_emoji is invalid. Received: " + tag);
      }
      case  LAYOUT_NIMITEMREPLYLOADEMOJI: {
        if ("layout/nim_item_reply_load_emoji_0".equals(tag)) {
          return new NimItemReplyLoadEmojiBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for nim_item_reply_load_emoji is invalid. Received: " + tag);
      }
      case  LAYOUT_NIMITEMREPORTTYPE: {
        if ("layout/nim_item_report_type_0".equals(tag)) {
          return new NimItemReportTypeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for nim_item_report_type is invalid. Received: " + tag);
      }
      case  LAYOUT_NIMITEMUSERINFOLEFT: {
        if ("layout/nim_item_userinfo_left_0".equals(tag)) {
          return new NimItemUserinfoLeftBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for nim_item_userinfo_left is invalid. Received: " + tag);
      }
      case  LAYOUT_NIMITEMUSERINFORIGHT: {
        if ("layout/nim_item_userinfo_right_0".equals(tag)) {
          return new NimItemUserinfoRightBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for nim_item_userinfo_right is invalid. Received: " + tag);
      }
      case  LAYOUT_NIMITEMVOTEOPTION: {
        if ("layout/nim_item_vote_option_0".equals(tag)) {
          return new NimItemVoteOptionBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for nim_item_vote_option is invalid. Received: " + tag);
      }
      // The third array-wrapping case in this helper; NimLinkItemBindingImpl is built from a
      // one-element array here and from the caller's array in the View[] overload.
      case  LAYOUT_NIMLINKITEM: {
        if ("layout/nim_link_item_0".equals(tag)) {
          return new NimLinkItemBindingImpl(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for nim_link_item is invalid. Received: " + tag);
      }
      case  LAYOUT_NIMNOTIFICATIONITEM: {
        if ("layout/nim_notification_item_0".equals(tag)) {
          return new NimNotificationItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for nim_notification_item is invalid. Received: " + tag);
      }
      case  LAYOUT_NIMPOPMOREOPERATOR: {
        if ("layout/nim_pop_more_operator_0".equals(tag)) {
          return new NimPopMoreOperatorBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for nim_pop_more_operator is invalid. Received: " + tag);
      }
      case  LAYOUT_NIMSETTINGMEMBERITEM: {
        if ("layout/nim_setting_member_item_0".equals(tag)) {
          return new NimSettingMemberItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for nim_setting_member_item is invalid. Received: " + tag);
      }
      case  LAYOUT_PERSONALCENTERTOPBAR: {
        if ("layout/personal_center_top_bar_0".equals(tag)) {
          return new PersonalCenterTopBarBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for personal_center_top_bar is invalid. Received: " + tag);
      }
      case  LAYOUT_POPDOWNTIP: {
        if ("layout/pop_down_tip_0".equals(tag)) {
          return new PopDownTipBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for pop_down_tip is invalid. Received: " + tag);
      }
      case  LAYOUT_POPSIGNINPAYMENT: {
        if ("layout/pop_sign_in_payment_0".equals(tag)) {
          return new PopSignInPaymentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for pop_sign_in_payment is invalid. Received: " + tag);
      }
      case  LAYOUT_POPSTATUSSELECTOPTION: {
        if ("layout/pop_status_select_option_0".equals(tag)) {
          return new PopStatusSelectOptionBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for pop_status_select_option is invalid. Received: " + tag);
      }
      case  LAYOUT_REDENVELOPEMSGITEM: {
        if ("layout/red_envelope_msg_item_0".equals(tag)) {
          return new RedEnvelopeMsgItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for red_envelope_msg_item is invalid. Received: " + tag);
      }
      case  LAYOUT_REDENVELOPETOPNOTIFICATION: {
        if ("layout/red_envelope_top_notification_0".equals(tag)) {
          return new RedEnvelopeTopNotificationBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for red_envelope_top_notification is invalid. Received: " + tag);
      }
      // Trace: R.layout.search_layout maps to 290, (290 - 1) / 50 = 5 lands here, and the tag
      // "layout/search_layout_0" yields SearchLayoutBindingImpl.
      case  LAYOUT_SEARCHLAYOUT: {
        if ("layout/search_layout_0".equals(tag)) {
          return new SearchLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for search_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_TBBITEM: {
        if ("layout/tbb_item_0".equals(tag)) {
          return new TbbItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for tbb_item is invalid. Received: " + tag);
      }
      case  LAYOUT_TOPICFULLMESSAGEHEADER: {
        if ("layout/topic_full_message_header_0".equals(tag)) {
          return new TopicFullMessageHeaderBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for topic_full_message_header is invalid. Received: " + tag);
      }
      case  LAYOUT_TOPICMESSAGEHEADER: {
        if ("layout/topic_message_header_0".equals(tag)) {
          return new TopicMessageHeaderBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for topic_message_header is invalid. Received: " + tag);
      }
      case  LAYOUT_VIDEOPREPARECARDBG: {
        if ("layout/video_prepare_card_bg_0".equals(tag)) {
          return new VideoPrepareCardBgBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for video_prepare_card_bg is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWCHATQUESTIONGUIDE: {
        if ("layout/view_chat_question_guide_0".equals(tag)) {
          return new ViewChatQuestionGuideBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_chat_question_guide is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWCHATRECOMMENDGAMEGUIDE: {
        if ("layout/view_chat_recommend_game_guide_0".equals(tag)) {
          return new ViewChatRecommendGameGuideBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_chat_recommend_game_guide is invalid. Received: " + tag);
      }
      // Case 297 is the final index. (297 - 1) / 50 = 5, so it belongs to this helper.
      case  LAYOUT_VIEWNIMQUESTION: {
        if ("layout/view_nim_question_0".equals(tag)) {
          return new ViewNimQuestionBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_nim_question is invalid. Received: " + tag);
      }
    }
    // Null for any index outside 251 to 297, including 298 to 300, which this block's arithmetic
    // would accept but which have no layouts.
    return null;
  }

  /**
   * Main entry for a layout with a single root view. Trace: for R.layout.activity_splash,
   * LAYOUT_ID_LOOKUP gives 27, the tag must be "layout/activity_splash_0", and (27 - 1) / 50 = 0
   * selects createBindingForFirstLayouts, which returns an ActivitySplashBindingImpl.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a resource id not in the table, for example a layout
    // handled by one of the mappers from collectDependencies. The > 0 test then skips everything
    // and the method returns null.
    int localizedLayoutId = LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the index is known to be one of ours, so views of other layouts
      // are never required to carry a tag.
      final Object tag = view.getTag();
      // A null tag is rejected here with a plain RuntimeException, before any helper runs. Its
      // message does not name the layout, unlike the IllegalArgumentException thrown for a wrong
      // tag.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each helper handles a block of 50 internal layout ids.
      switch((localizedLayoutId - 1) / 50) {
        // Quotient 0 covers indices 1 to 50. Subtracting 1 before dividing is what keeps 50 in
        // this block: without it, 50 / 50 = 1 would send it to the next helper, where it has no
        // case.
        case  0: {
          return createBindingForFirstLayouts(component, view, localizedLayoutId, tag);
        }
        // Quotient 1 covers 51 to 100. This is the four-argument overload, picked by arity, so it
        // is not a recursive call.
        case  1: {
          return getDataBinder(component, view, localizedLayoutId, tag);
        }
        // Quotient 2 covers 101 to 150, handled by the helper whose cases use the LAYOUT_*
        // constants.
        case  2: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        // Quotient 3 covers 151 to 200.
        case  3: {
          return getDataBinder3(component, view, localizedLayoutId, tag);
        }
        // Quotient 4 covers 201 to 250, including the array-of-views layout at 223, which is
        // wrapped in a one-element array there.
        case  4: {
          return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
        }
        // Quotient 5 covers 251 to 297. No index in the table gives a larger quotient, so the
        // switch has no other case.
        case  5: {
          return createBinding2(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Also reached when the index is positive but the quotient matched no case. With the present
    // table every positive index has a case, so in practice this line runs for unknown resource
    // ids.
    return null;
  }

  /**
   * Reverse lookup from a tag string to a layout resource id. It returns 0 for a null or unknown
   * tag, so callers must treat 0 as "not found". Example: "layout/item_voucher_0" returns
   * R.layout.item_voucher; "layout/item_voucher_1" returns 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap.get also accepts a null key and would return null, leading to the same 0; this check
    // returns early without a map lookup.
    if (tag == null) {
      return 0;
    }
    // The null test on the Integer is needed because unboxing a null Integer to int would throw
    // NullPointerException.
    Integer tmpVal = LayoutIdLookup.INTEGER_MAP.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Entry for a layout built from several root views. Only layout_cancel_ok, nim_emoji_img_item,
   * nim_img_item and nim_link_item have cases here. Any other layout that is in the table still
   * passes the null-tag test, then falls out of the switch and gets null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read and checked. The remaining views go to the binding
      // constructor unexamined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Switches on the index directly instead of through the block helpers, since only four
      // indices are handled and they lie in two blocks: 223 in the fifth and 262, 266 and 280 in
      // the sixth.
      switch(localizedLayoutId) {
        case  LAYOUT_LAYOUTCANCELOK: {
          if ("layout/layout_cancel_ok_0".equals(tag)) {
            // The caller's array is passed as is. The single-view path builds the same class from
            // a one-element array, so both paths produce the same binding type.
            return new LayoutCancelOkBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for layout_cancel_ok is invalid. Received: " + tag);
        }
        case  LAYOUT_NIMEMOJIIMGITEM: {
          if ("layout/nim_emoji_img_item_0".equals(tag)) {
            return new NimEmojiImgItemBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for nim_emoji_img_item is invalid. Received: " + tag);
        }
        case  LAYOUT_NIMIMGITEM: {
          if ("layout/nim_img_item_0".equals(tag)) {
            return new NimImgItemBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for nim_img_item is invalid. Received: " + tag);
        }
        case  LAYOUT_NIMLINKITEM: {
          if ("layout/nim_link_item_0".equals(tag)) {
            return new NimLinkItemBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for nim_link_item is invalid. Received: " + tag);
        }
      }
    }
    // Null for a null or empty array, for an unknown resource id, or for a known layout without an
    // array-of-views case.
    return null;
  }

  /** Maps each layout tag ("layout/name_0") to its layout resource id. */
  public static class LayoutIdLookup {
    /**
     * The keys are the same "layout/<name>_0" strings that the helper switches compare against,
     * and the values are the same R.layout ids that key LAYOUT_ID_LOOKUP. Renaming a layout means
     * editing both.
     */
    public static final HashMap<String, Integer> INTEGER_MAP;

    static {
      // The requested capacity of 297 rounds up to 512 buckets with a resize threshold of 384
      // under the default load factor, so the 297 puts below fit without a resize.
      INTEGER_MAP = new HashMap<String, Integer>(297);
    // Round trip: getLayoutId("layout/a_sdk_at_tips_pull_0") returns R.layout.a_sdk_at_tips_pull,
    // and LAYOUT_ID_LOOKUP.get of that id gives back index 1. The fully qualified R here is the
    // same class as the R imported at the top, so the ids agree.
    INTEGER_MAP.put("layout/a_sdk_at_tips_pull_0", com.welvezo.youxiaofuksyz01.R.layout.a_sdk_at_tips_pull);;
    INTEGER_MAP.put("layout/act_coupon_list_0", com.welvezo.youxiaofuksyz01.R.layout.act_coupon_list);;
    INTEGER_MAP.put("layout/act_emoji_collect_manager_0", com.welvezo.youxiaofuksyz01.R.layout.act_emoji_collect_manager);;
    INTEGER_MAP.put("layout/act_emoji_detail_0", com.welvezo.youxiaofuksyz01.R.layout.act_emoji_detail);;
    INTEGER_MAP.put("layout/act_full_advertising_0", com.welvezo.youxiaofuksyz01.R.layout.act_full_advertising);;
    INTEGER_MAP.put("layout/act_group_games_0", com.welvezo.youxiaofuksyz01.R.layout.act_group_games);;
    INTEGER_MAP.put("layout/act_group_nick_setting_0", com.welvezo.youxiaofuksyz01.R.layout.act_group_nick_setting);;
    INTEGER_MAP.put("layout/act_message_replay_0", com.welvezo.youxiaofuksyz01.R.layout.act_message_replay);;
    INTEGER_MAP.put("layout/act_my_group_0", com.welvezo.youxiaofuksyz01.R.layout.act_my_group);;
    INTEGER_MAP.put("layout/act_nim_chart_room_0", com.welvezo.youxiaofuksyz01.R.layout.act_nim_chart_room);;
    INTEGER_MAP.put("layout/act_topic_parent_0", com.welvezo.youxiaofuksyz01.R.layout.act_topic_parent);;
    INTEGER_MAP.put("layout/activity_account_safe_0", com.welvezo.youxiaofuksyz01.R.layout.activity_account_safe);;
    INTEGER_MAP.put("layout/activity_dzhf_0", com.welvezo.youxiaofuksyz01.R.layout.activity_dzhf);;
    INTEGER_MAP.put("layout/activity_join_rebate_info_0", com.welvezo.youxiaofuksyz01.R.layout.activity_join_rebate_info);;
    INTEGER_MAP.put("layout/activity_main_0", com.welvezo.youxiaofuksyz01.R.layout.activity_main);;
    INTEGER_MAP.put("layout/activity_message_0", com.welvezo.youxiaofuksyz01.R.layout.activity_message);;
    INTEGER_MAP.put("layout/activity_message_center_0", com.welvezo.youxiaofuksyz01.R.layout.activity_message_center);;
    INTEGER_MAP.put("layout/activity_message_detail_0", com.welvezo.youxiaofuksyz01.R.layout.activity_message_detail);;
    INTEGER_MAP.put("layout/activity_message_interactive_0", com.welvezo.youxiaofuksyz01.R.layout.activity_message_interactive);;
    INTEGER_MAP.put("layout/activity_message_official_0", com.welvezo.youxiaofuksyz01.R.layout.activity_message_official);;
    INTEGER_MAP.put("layout/activity_message_setting_0", com.welvezo.youxiaofuksyz01.R.layout.activity_message_setting);;
    INTEGER_MAP.put("layout/activity_new_open_ser_0", com.welvezo.youxiaofuksyz01.R.layout.activity_new_open_ser);;
    INTEGER_MAP.put("layout/activity_personal_center_0", com.welvezo.youxiaofuksyz01.R.layout.activity_personal_center);;
    INTEGER_MAP.put("layout/activity_red_envelope_details_0", com.welvezo.youxiaofuksyz01.R.layout.activity_red_envelope_details);;
    INTEGER_MAP.put("layout/activity_setting_0", com.welvezo.youxiaofuksyz01.R.layout.activity_setting);;
    INTEGER_MAP.put("layout/activity_setting_server_notfy_0", com.welvezo.youxiaofuksyz01.R.layout.activity_setting_server_notfy);;
    INTEGER_MAP.put("layout/activity_splash_0", com.welvezo.youxiaofuksyz01.R.layout.activity_splash);;
    INTEGER_MAP.put("layout/activity_userinfo_0", com.welvezo.youxiaofuksyz01.R.layout.activity_userinfo);;
    INTEGER_MAP.put("layout/activity_wechat_web_pay_0", com.welvezo.youxiaofuksyz01.R.layout.activity_wechat_web_pay);;
    INTEGER_MAP.put("layout/common_red_envelope_layout_0", com.welvezo.youxiaofuksyz01.R.layout.common_red_envelope_layout);;
    INTEGER_MAP.put("layout/dialog_account_switch_0", com.welvezo.youxiaofuksyz01.R.layout.dialog_account_switch);;
    INTEGER_MAP.put("layout/dialog_act_launch_game_0", com.welvezo.youxiaofuksyz01.R.layout.dialog_act_launch_game);;
    INTEGER_MAP.put("layout/dialog_bottomhead_0", com.welvezo.youxiaofuksyz01.R.layout.dialog_bottomhead);;
    INTEGER_MAP.put("layout/dialog_comment_0", com.welvezo.youxiaofuksyz01.R.layout.dialog_comment);;
    INTEGER_MAP.put("layout/dialog_common_alert_0", com.welvezo.youxiaofuksyz01.R.layout.dialog_common_alert);;
    INTEGER_MAP.put("layout/dialog_common_tip_know_0", com.welvezo.youxiaofuksyz01.R.layout.dialog_common_tip_know);;
    INTEGER_MAP.put("layout/dialog_complete_new_user_task_0", com.welvezo.youxiaofuksyz01.R.layout.dialog_complete_new_user_task);;
    INTEGER_MAP.put("layout/dialog_fullscreen_video_0", com.welvezo.youxiaofuksyz01.R.layout.dialog_fullscreen_video);;
    INTEGER_MAP.put("layout/dialog_game_introduct_0", com.welvezo.youxiaofuksyz01.R.layout.dialog_game_introduct);;
    INTEGER_MAP.put("layout/dialog_get_new_user_gift_0", com.welvezo.youxiaofuksyz01.R.layout.dialog_get_new_user_gift);;
    INTEGER_MAP.put("layout/dialog_launch_game_0", com.welvezo.youxiaofuksyz01.R.layout.dialog_launch_game);;
    INTEGER_MAP.put("layout/dialog_logout_confirm_0", com.welvezo.youxiaofuksyz01.R.layout.dialog_logout_confirm);;
    INTEGER_MAP.put("layout/dialog_member_title_card_0", com.welvezo.youxiaofuksyz01.R.layout.dialog_member_title_card);;
    INTEGER_MAP.put("layout/dialog_not_join_game_0", com.welvezo.youxiaofuksyz01.R.layout.dialog_not_join_game);;
    INTEGER_MAP.put("layout/dialog_one_key_auth_0", com.welvezo.youxiaofuksyz01.R.layout.dialog_one_key_auth);;
    INTEGER_MAP.put("layout/dialog_open_permission_tip_0", com.welvezo.youxiaofuksyz01.R.layout.dialog_open_permission_tip);;
    INTEGER_MAP.put("layout/dialog_open_red_packet_0", com.welvezo.youxiaofuksyz01.R.layout.dialog_open_red_packet);;
    INTEGER_MAP.put("layout/dialog_permission_audio_setting_0", com.welvezo.youxiaofuksyz01.R.layout.dialog_permission_audio_setting);;
    INTEGER_MAP.put("layout/dialog_permission_auth_0", com.welvezo.youxiaofuksyz01.R.layout.dialog_permission_auth);;
    // The last tag of the first block. Its resource id maps to index 50 in LAYOUT_ID_LOOKUP.
    INTEGER_MAP.put("layout/dialog_price_protect_rules_0", com.welvezo.youxiaofuksyz01.R.layout.dialog_price_protect_rules);;
    INTEGER_MAP.put("layout/dialog_protocol_update_0", com.welvezo.youxiaofuksyz01.R.layout.dialog_protocol_update);;
    INTEGER_MAP.put("layout/dialog_question_0", com.welvezo.youxiaofuksyz01.R.layout.dialog_question);;
    INTEGER_MAP.put("layout/dialog_recharge_gift_0", com.welvezo.youxiaofuksyz01.R.layout.dialog_recharge_gift);;
    INTEGER_MAP.put("layout/dialog_req_permission_0", com.welvezo.youxiaofuksyz01.R.layout.dialog_req_permission);;
    INTEGER_MAP.put("layout/dialog_reserve_bind_tip_0", com.welvezo.youxiaofuksyz01.R.layout.dialog_reserve_bind_tip);;
    INTEGER_MAP.put("layout/dialog_reserve_game_tip_0", com.welvezo.youxiaofuksyz01.R.layout.dialog_reserve_game_tip);;
    INTEGER_MAP.put("layout/dialog_result_648_gift_0", com.welvezo.youxiaofuksyz01.R.layout.dialog_result_648_gift);;
    INTEGER_MAP.put("layout/dialog_result_red_packet_0", com.welvezo.youxiaofuksyz01.R.layout.dialog_result_red_packet);;
    INTEGER_MAP.put("layout/dialog_sdk_back_0", com.welvezo.youxiaofuksyz01.R.layout.dialog_sdk_back);;
    INTEGER_MAP.put("layout/dialog_select_account_0", com.welvezo.youxiaofuksyz01.R.layout.dialog_select_account);;
    INTEGER_MAP.put("layout/dialog_select_role_0", com.welvezo.youxiaofuksyz01.R.layout.dialog_select_role);;
    INTEGER_MAP.put("layout/dialog_set_bubble_0", com.welvezo.youxiaofuksyz01.R.layout.dialog_set_bubble);;
    INTEGER_MAP.put("layout/dialog_set_frame_0", com.welvezo.youxiaofuksyz01.R.layout.dialog_set_frame);;
    INTEGER_MAP.put("layout/dialog_set_signature_0", com.welvezo.youxiaofuksyz01.R.layout.dialog_set_signature);;
    INTEGER_MAP.put("layout/dialog_shape_to_group_0", com.welvezo.youxiaofuksyz01.R.layout.dialog_shape_to_group);;
    INTEGER_MAP.put("layout/dialog_share_app_0", com.welvezo.youxiaofuksyz01.R.layout.dialog_share_app);;
    INTEGER_MAP.put("layout/dialog_share_group_0", com.welvezo.youxiaofuksyz01.R.layout.dialog_share_group);;
    INTEGER_MAP.put("layout/dialog_share_group_status_0", com.welvezo.youxiaofuksyz01.R.layout.dialog_share_group_status);;
    INTEGER_MAP.put("layout/dialog_single_title_0", com.welvezo.youxiaofuksyz01.R.layout.dialog_single_title);;
    INTEGER_MAP.put("layout/dialog_small_game_gift_code_0", com.welvezo.youxiaofuksyz01.R.layout.dialog_small_game_gift_code);;
    INTEGER_MAP.put("layout/dialog_splash_0", com.welvezo.youxiaofuksyz01.R.layout.dialog_splash);;
    INTEGER_MAP.put("layout/dialog_tip_enter_small_game_0", com.welvezo.youxiaofuksyz01.R.layout.dialog_tip_enter_small_game);;
    INTEGER_MAP.put("layout/dialog_tip_permission_setting_0", com.welvezo.youxiaofuksyz01.R.layout.dialog_tip_permission_setting);;
    INTEGER_MAP.put("layout/emoji_sys_model_item_0", com.welvezo.youxiaofuksyz01.R.layout.emoji_sys_model_item);;
    INTEGER_MAP.put("layout/float_down_view_0", com.welvezo.youxiaofuksyz01.R.layout.float_down_view);;
    INTEGER_MAP.put("layout/float_small_game_0", com.welvezo.youxiaofuksyz01.R.layout.float_small_game);;
    INTEGER_MAP.put("layout/float_view_online_game_0", com.welvezo.youxiaofuksyz01.R.layout.float_view_online_game);;
    INTEGER_MAP.put("layout/float_web_game_entrance_0", com.welvezo.youxiaofuksyz01.R.layout.float_web_game_entrance);;
    INTEGER_MAP.put("layout/fragment_choice_game_0", com.welvezo.youxiaofuksyz01.R.layout.fragment_choice_game);;
    INTEGER_MAP.put("layout/fragment_game_info_0", com.welvezo.youxiaofuksyz01.R.layout.fragment_game_info);;
    INTEGER_MAP.put("layout/fragment_game_reserve_0", com.welvezo.youxiaofuksyz01.R.layout.fragment_game_reserve);;
    INTEGER_MAP.put("layout/fragment_gift_detail_0", com.welvezo.youxiaofuksyz01.R.layout.fragment_gift_detail);;
    INTEGER_MAP.put("layout/fragment_gift_list_0", com.welvezo.youxiaofuksyz01.R.layout.fragment_gift_list);;
    // The key keeps the digit that is part of the name: "layout/fragment_home_4_0" maps to
    // R.layout.fragment_home_4.
    INTEGER_MAP.put("layout/fragment_home_4_0", com.welvezo.youxiaofuksyz01.R.layout.fragment_home_4);;
    INTEGER_MAP.put("layout/fragment_logout_apply_0", com.welvezo.youxiaofuksyz01.R.layout.fragment_logout_apply);;
    INTEGER_MAP.put("layout/fragment_logout_confirm_0", com.welvezo.youxiaofuksyz01.R.layout.fragment_logout_confirm);;
    INTEGER_MAP.put("layout/fragment_logout_result_0", com.welvezo.youxiaofuksyz01.R.layout.fragment_logout_result);;
    INTEGER_MAP.put("layout/fragment_money_card_0", com.welvezo.youxiaofuksyz01.R.layout.fragment_money_card);;
    INTEGER_MAP.put("layout/fragment_new_fan_0", com.welvezo.youxiaofuksyz01.R.layout.fragment_new_fan);;
    INTEGER_MAP.put("layout/fragment_personal_files_0", com.welvezo.youxiaofuksyz01.R.layout.fragment_personal_files);;
    INTEGER_MAP.put("layout/fragment_recommend_main_0", com.welvezo.youxiaofuksyz01.R.layout.fragment_recommend_main);;
    INTEGER_MAP.put("layout/fragment_start_vip_0", com.welvezo.youxiaofuksyz01.R.layout.fragment_start_vip);;
    INTEGER_MAP.put("layout/fragment_topic_0", com.welvezo.youxiaofuksyz01.R.layout.fragment_topic);;
    INTEGER_MAP.put("layout/fragment_topic_full_0", com.welvezo.youxiaofuksyz01.R.layout.fragment_topic_full);;
    INTEGER_MAP.put("layout/gameinfo_advertisement_0", com.welvezo.youxiaofuksyz01.R.layout.gameinfo_advertisement);;
    INTEGER_MAP.put("layout/gameinfo_comment_0", com.welvezo.youxiaofuksyz01.R.layout.gameinfo_comment);;
    INTEGER_MAP.put("layout/gameinfo_info_v2_0", com.welvezo.youxiaofuksyz01.R.layout.gameinfo_info_v2);;
    INTEGER_MAP.put("layout/gameinfo_item_0", com.welvezo.youxiaofuksyz01.R.layout.gameinfo_item);;
    INTEGER_MAP.put("layout/gameinfo_item_transfer_0", com.welvezo.youxiaofuksyz01.R.layout.gameinfo_item_transfer);;
    INTEGER_MAP.put("layout/gameinfo_sublayout_0", com.welvezo.youxiaofuksyz01.R.layout.gameinfo_sublayout);;
    INTEGER_MAP.put("layout/gameinfo_sublayout_v2_0", com.welvezo.youxiaofuksyz01.R.layout.gameinfo_sublayout_v2);;
    INTEGER_MAP.put("layout/gameinfo_top_bar_v2_0", com.welvezo.youxiaofuksyz01.R.layout.gameinfo_top_bar_v2);;
    INTEGER_MAP.put("layout/include_red_envelope_score_0", com.welvezo.youxiaofuksyz01.R.layout.include_red_envelope_score);;
    INTEGER_MAP.put("layout/include_red_envelope_voucher_0", com.welvezo.youxiaofuksyz01.R.layout.include_red_envelope_voucher);;
    INTEGER_MAP.put("layout/item_account_select_0", com.welvezo.youxiaofuksyz01.R.layout.item_account_select);;
    INTEGER_MAP.put("layout/item_advert_0", com.welvezo.youxiaofuksyz01.R.layout.item_advert);;
    INTEGER_MAP.put("layout/item_article_comment_img_0", com.welvezo.youxiaofuksyz01.R.layout.item_article_comment_img);;
    INTEGER_MAP.put("layout/item_article_img_0", com.welvezo.youxiaofuksyz01.R.layout.item_article_img);;
    INTEGER_MAP.put("layout/item_chart_bubble_dress_0", com.welvezo.youxiaofuksyz01.R.layout.item_chart_bubble_dress);;
    INTEGER_MAP.put("layout/item_class_layout_0", com.welvezo.youxiaofuksyz01.R.layout.item_class_layout);;
    INTEGER_MAP.put("layout/item_class_layout_top_0", com.welvezo.youxiaofuksyz01.R.layout.item_class_layout_top);;
    INTEGER_MAP.put("layout/item_class_selected_layout_0", com.welvezo.youxiaofuksyz01.R.layout.item_class_selected_layout);;
    INTEGER_MAP.put("layout/item_comment_add_img_0", com.welvezo.youxiaofuksyz01.R.layout.item_comment_add_img);;
    INTEGER_MAP.put("layout/item_community_nim_0", com.welvezo.youxiaofuksyz01.R.layout.item_community_nim);;
    INTEGER_MAP.put("layout/item_custom_nim_common_0", com.welvezo.youxiaofuksyz01.R.layout.item_custom_nim_common);;
    INTEGER_MAP.put("layout/item_custom_nim_link_msg_0", com.welvezo.youxiaofuksyz01.R.layout.item_custom_nim_link_msg);;
    INTEGER_MAP.put("layout/item_custom_rich_text_msg_0", com.welvezo.youxiaofuksyz01.R.layout.item_custom_rich_text_msg);;
    INTEGER_MAP.put("layout/item_discount_label_0", com.welvezo.youxiaofuksyz01.R.layout.item_discount_label);;
    INTEGER_MAP.put("layout/item_discount_label_protect_0", com.welvezo.youxiaofuksyz01.R.layout.item_discount_label_protect);;
    INTEGER_MAP.put("layout/item_dzhf_0", com.welvezo.youxiaofuksyz01.R.layout.item_dzhf);;
    INTEGER_MAP.put("layout/item_emoji_common_0", com.welvezo.youxiaofuksyz01.R.layout.item_emoji_common);;
    INTEGER_MAP.put("layout/item_emoji_list_manger_0", com.welvezo.youxiaofuksyz01.R.layout.item_emoji_list_manger);;
    INTEGER_MAP.put("layout/item_expend_more_0", com.welvezo.youxiaofuksyz01.R.layout.item_expend_more);;
    INTEGER_MAP.put("layout/item_focus_game_0", com.welvezo.youxiaofuksyz01.R.layout.item_focus_game);;
    INTEGER_MAP.put("layout/item_game_accont_0", com.welvezo.youxiaofuksyz01.R.layout.item_game_accont);;
    INTEGER_MAP.put("layout/item_game_comment_img_0", com.welvezo.youxiaofuksyz01.R.layout.item_game_comment_img);;
    INTEGER_MAP.put("layout/item_game_community_content_0", com.welvezo.youxiaofuksyz01.R.layout.item_game_community_content);;
    INTEGER_MAP.put("layout/item_game_recommend_tag_0", com.welvezo.youxiaofuksyz01.R.layout.item_game_recommend_tag);;
    INTEGER_MAP.put("layout/item_game_reserve_0", com.welvezo.youxiaofuksyz01.R.layout.item_game_reserve);;
    INTEGER_MAP.put("layout/item_game_server_0", com.welvezo.youxiaofuksyz01.R.layout.item_game_server);;
    INTEGER_MAP.put("layout/item_game_server_content_0", com.welvezo.youxiaofuksyz01.R.layout.item_game_server_content);;
    INTEGER_MAP.put("layout/item_game_tag_0", com.welvezo.youxiaofuksyz01.R.layout.item_game_tag);;
    INTEGER_MAP.put("layout/item_game_topic_0", com.welvezo.youxiaofuksyz01.R.layout.item_game_topic);;
    INTEGER_MAP.put("layout/item_game_topic_header_0", com.welvezo.youxiaofuksyz01.R.layout.item_game_topic_header);;
    INTEGER_MAP.put("layout/item_game_topic_top_0", com.welvezo.youxiaofuksyz01.R.layout.item_game_topic_top);;
    INTEGER_MAP.put("layout/item_game_welfare_content_0", com.welvezo.youxiaofuksyz01.R.layout.item_game_welfare_content);;
    INTEGER_MAP.put("layout/item_game_welfare_title_0", com.welvezo.youxiaofuksyz01.R.layout.item_game_welfare_title);;
    INTEGER_MAP.put("layout/item_gameinfo_comment_0", com.welvezo.youxiaofuksyz01.R.layout.item_gameinfo_comment);;
    INTEGER_MAP.put("layout/item_gameinfo_replay_0", com.welvezo.youxiaofuksyz01.R.layout.item_gameinfo_replay);;
    // Two different keys, "layout/item_gift_0" and "layout/item_gift1_0", lead to two different
    // resource ids. HashMap matches keys exactly, so neither tag finds the other.
    INTEGER_MAP.put("layout/item_gift_0", com.welvezo.youxiaofuksyz01.R.layout.item_gift);;
    INTEGER_MAP.put("layout/item_gift1_0", com.welvezo.youxiaofuksyz01.R.layout.item_gift1);;
    INTEGER_MAP.put("layout/item_gift_detail_code_0", com.welvezo.youxiaofuksyz01.R.layout.item_gift_detail_code);;
    INTEGER_MAP.put("layout/item_head_frame_dress_0", com.welvezo.youxiaofuksyz01.R.layout.item_head_frame_dress);;
    INTEGER_MAP.put("layout/item_home_express_0", com.welvezo.youxiaofuksyz01.R.layout.item_home_express);;
    INTEGER_MAP.put("layout/item_img_0", com.welvezo.youxiaofuksyz01.R.layout.item_img);;
    INTEGER_MAP.put("layout/item_interactive_0", com.welvezo.youxiaofuksyz01.R.layout.item_interactive);;
    INTEGER_MAP.put("layout/item_member_title_0", com.welvezo.youxiaofuksyz01.R.layout.item_member_title);;
    INTEGER_MAP.put("layout/item_message_0", com.welvezo.youxiaofuksyz01.R.layout.item_message);;
    INTEGER_MAP.put("layout/item_message_center_0", com.welvezo.youxiaofuksyz01.R.layout.item_message_center);;
    INTEGER_MAP.put("layout/item_message_replay_0", com.welvezo.youxiaofuksyz01.R.layout.item_message_replay);;
    INTEGER_MAP.put("layout/item_message_setting_0", com.welvezo.youxiaofuksyz01.R.layout.item_message_setting);;
    INTEGER_MAP.put("layout/item_money_card_purchase_price_0", com.welvezo.youxiaofuksyz01.R.layout.item_money_card_purchase_price);;
    INTEGER_MAP.put("layout/item_money_card_sign_in_0", com.welvezo.youxiaofuksyz01.R.layout.item_money_card_sign_in);;
    INTEGER_MAP.put("layout/item_mute_time_0", com.welvezo.youxiaofuksyz01.R.layout.item_mute_time);;
    INTEGER_MAP.put("layout/item_my_follow_games_0", com.welvezo.youxiaofuksyz01.R.layout.item_my_follow_games);;
    INTEGER_MAP.put("layout/item_my_game_info_0", com.welvezo.youxiaofuksyz01.R.layout.item_my_game_info);;
    INTEGER_MAP.put("layout/item_my_game_top_merge_0", com.welvezo.youxiaofuksyz01.R.layout.item_my_game_top_merge);;
    INTEGER_MAP.put("layout/item_my_gift_0", com.welvezo.youxiaofuksyz01.R.layout.item_my_gift);;
    INTEGER_MAP.put("layout/item_my_module_0", com.welvezo.youxiaofuksyz01.R.layout.item_my_module);;
    INTEGER_MAP.put("layout/item_my_option_0", com.welvezo.youxiaofuksyz01.R.layout.item_my_option);;
    INTEGER_MAP.put("layout/item_myvoucher_0", com.welvezo.youxiaofuksyz01.R.layout.item_myvoucher);;
    INTEGER_MAP.put("layout/item_new_fan_0", com.welvezo.youxiaofuksyz01.R.layout.item_new_fan);;
    INTEGER_MAP.put("layout/item_new_game_card_0", com.welvezo.youxiaofuksyz01.R.layout.item_new_game_card);;
    INTEGER_MAP.put("layout/item_new_game_sub_card_0", com.welvezo.youxiaofuksyz01.R.layout.item_new_game_sub_card);;
    INTEGER_MAP.put("layout/item_new_game_video_sub_card_0", com.welvezo.youxiaofuksyz01.R.layout.item_new_game_video_sub_card);;
    INTEGER_MAP.put("layout/item_new_select_class_layout_0", com.welvezo.youxiaofuksyz01.R.layout.item_new_select_class_layout);;
    INTEGER_MAP.put("layout/item_new_user_gift_0", com.welvezo.youxiaofuksyz01.R.layout.item_new_user_gift);;
    INTEGER_MAP.put("layout/item_nim_active_member_0", com.welvezo.youxiaofuksyz01.R.layout.item_nim_active_member);;
    INTEGER_MAP.put("layout/item_nim_question_0", com.welvezo.youxiaofuksyz01.R.layout.item_nim_question);;
    INTEGER_MAP.put("layout/item_nim_tab_tip_0", com.welvezo.youxiaofuksyz01.R.layout.item_nim_tab_tip);;
    INTEGER_MAP.put("layout/item_official_0", com.welvezo.youxiaofuksyz01.R.layout.item_official);;
    INTEGER_MAP.put("layout/item_official_choice_card_0", com.welvezo.youxiaofuksyz01.R.layout.item_official_choice_card);;
    INTEGER_MAP.put("layout/item_one_game_all_image_0", com.welvezo.youxiaofuksyz01.R.layout.item_one_game_all_image);;
    INTEGER_MAP.put("layout/item_one_game_all_video_0", com.welvezo.youxiaofuksyz01.R.layout.item_one_game_all_video);;
    INTEGER_MAP.put("layout/item_open_service_0", com.welvezo.youxiaofuksyz01.R.layout.item_open_service);;
    INTEGER_MAP.put("layout/item_open_service_game_0", com.welvezo.youxiaofuksyz01.R.layout.item_open_service_game);;
    INTEGER_MAP.put("layout/item_opentest_layout_0", com.welvezo.youxiaofuksyz01.R.layout.item_opentest_layout);;
    INTEGER_MAP.put("layout/item_personal_article_0", com.welvezo.youxiaofuksyz01.R.layout.item_personal_article);;
    INTEGER_MAP.put("layout/item_personal_comment_0", com.welvezo.youxiaofuksyz01.R.layout.item_personal_comment);;
    INTEGER_MAP.put("layout/item_personal_files_group_0", com.welvezo.youxiaofuksyz01.R.layout.item_personal_files_group);;
    INTEGER_MAP.put("layout/item_personal_files_play_0", com.welvezo.youxiaofuksyz01.R.layout.item_personal_files_play);;
    INTEGER_MAP.put("layout/item_personal_tag_0", com.welvezo.youxiaofuksyz01.R.layout.item_personal_tag);;
    INTEGER_MAP.put("layout/item_pop_comment_0", com.welvezo.youxiaofuksyz01.R.layout.item_pop_comment);;
    INTEGER_MAP.put("layout/item_rank_card_0", com.welvezo.youxiaofuksyz01.R.layout.item_rank_card);;
    INTEGER_MAP.put("layout/item_rank_game_0", com.welvezo.youxiaofuksyz01.R.layout.item_rank_game);;
    INTEGER_MAP.put("layout/item_rank_group_0", com.welvezo.youxiaofuksyz01.R.layout.item_rank_group);;
    INTEGER_MAP.put("layout/item_recom_game_list_bottom_item_0", com.welvezo.youxiaofuksyz01.R.layout.item_recom_game_list_bottom_item);;
    INTEGER_MAP.put("layout/item_recommend_active_card_0", com.welvezo.youxiaofuksyz01.R.layout.item_recommend_active_card);;
    INTEGER_MAP.put("layout/item_recommend_game_0", com.welvezo.youxiaofuksyz01.R.layout.item_recommend_game);;
    INTEGER_MAP.put("layout/item_recommend_half_active_0", com.welvezo.youxiaofuksyz01.R.layout.item_recommend_half_active);;
    INTEGER_MAP.put("layout/item_recommend_image_banner_0", com.welvezo.youxiaofuksyz01.R.layout.item_recommend_image_banner);;
    INTEGER_MAP.put("layout/item_recommend_image_new_banner_0", com.welvezo.youxiaofuksyz01.R.layout.item_recommend_image_new_banner);;
    INTEGER_MAP.put("layout/item_recommend_single_game_0", com.welvezo.youxiaofuksyz01.R.layout.item_recommend_single_game);;
    INTEGER_MAP.put("layout/item_recommend_single_game_video_0", com.welvezo.youxiaofuksyz01.R.layout.item_recommend_single_game_video);;
    INTEGER_MAP.put("layout/item_recommend_video_banner_0", com.welvezo.youxiaofuksyz01.R.layout.item_recommend_video_banner);;
    INTEGER_MAP.put("layout/item_recommend_video_new_banner_0", com.welvezo.youxiaofuksyz01.R.layout.item_recommend_video_new_banner);;
    INTEGER_MAP.put("layout/item_red_envelope_details_0", com.welvezo.youxiaofuksyz01.R.layout.item_red_envelope_details);;
    INTEGER_MAP.put("layout/item_relate_game_0", com.welvezo.youxiaofuksyz01.R.layout.item_relate_game);;
    INTEGER_MAP.put("layout/item_reserve_games_0", com.welvezo.youxiaofuksyz01.R.layout.item_reserve_games);;
    INTEGER_MAP.put("layout/item_role_name_0", com.welvezo.youxiaofuksyz01.R.layout.item_role_name);;
    INTEGER_MAP.put("layout/item_role_select_0", com.welvezo.youxiaofuksyz01.R.layout.item_role_select);;
    INTEGER_MAP.put("layout/item_share_group_0", com.welvezo.youxiaofuksyz01.R.layout.item_share_group);;
    INTEGER_MAP.put("layout/item_share_nim_game_info_0", com.welvezo.youxiaofuksyz01.R.layout.item_share_nim_game_info);;
    INTEGER_MAP.put("layout/item_showp_0", com.welvezo.youxiaofuksyz01.R.layout.item_showp);;
    INTEGER_MAP.put("layout/item_slide_card_content_0", com.welvezo.youxiaofuksyz01.R.layout.item_slide_card_content);;
    INTEGER_MAP.put("layout/item_sub_comment_add_img_0", com.welvezo.youxiaofuksyz01.R.layout.item_sub_comment_add_img);;
    INTEGER_MAP.put("layout/item_swim_more_game_open_time_0", com.welvezo.youxiaofuksyz01.R.layout.item_swim_more_game_open_time);;
    INTEGER_MAP.put("layout/item_title_dialog_bottom_0", com.welvezo.youxiaofuksyz01.R.layout.item_title_dialog_bottom);;
    INTEGER_MAP.put("layout/item_title_level_entrance_0", com.welvezo.youxiaofuksyz01.R.layout.item_title_level_entrance);;
    INTEGER_MAP.put("layout/item_topic_message_0", com.welvezo.youxiaofuksyz01.R.layout.item_topic_message);;
    INTEGER_MAP.put("layout/item_video_topic_0", com.welvezo.youxiaofuksyz01.R.layout.item_video_topic);;
    INTEGER_MAP.put("layout/item_vip_price_0", com.welvezo.youxiaofuksyz01.R.layout.item_vip_price);;
    INTEGER_MAP.put("layout/item_voucher_0", com.welvezo.youxiaofuksyz01.R.layout.item_voucher);;
    INTEGER_MAP.put("layout/item_voucherdetail_0", com.welvezo.youxiaofuksyz01.R.layout.item_voucherdetail);;
    INTEGER_MAP.put("layout/item_welfare_add_img_0", com.welvezo.youxiaofuksyz01.R.layout.item_welfare_add_img);;
    INTEGER_MAP.put("layout/item_welfare_detail_img_0", com.welvezo.youxiaofuksyz01.R.layout.item_welfare_detail_img);;
    INTEGER_MAP.put("layout/item_welfare_prize_content_0", com.welvezo.youxiaofuksyz01.R.layout.item_welfare_prize_content);;
    INTEGER_MAP.put("layout/item_welfare_prize_title_0", com.welvezo.youxiaofuksyz01.R.layout.item_welfare_prize_title);;
    INTEGER_MAP.put("layout/item_welfare_topic_0", com.welvezo.youxiaofuksyz01.R.layout.item_welfare_topic);;
    INTEGER_MAP.put("layout/item_xyfl_0", com.welvezo.youxiaofuksyz01.R.layout.item_xyfl);;
    INTEGER_MAP.put("layout/layout_banner_card_video_view_0", com.welvezo.youxiaofuksyz01.R.layout.layout_banner_card_video_view);;
    INTEGER_MAP.put("layout/layout_behavior_manager_0", com.welvezo.youxiaofuksyz01.R.layout.layout_behavior_manager);;
    // layout_cancel_ok has an ordinary entry here even though its binding takes an array of views;
    // the reverse lookup does not depend on how many roots a layout has.
    INTEGER_MAP.put("layout/layout_cancel_ok_0", com.welvezo.youxiaofuksyz01.R.layout.layout_cancel_ok);;
    INTEGER_MAP.put("layout/layout_card_recommend_game_info_0", com.welvezo.youxiaofuksyz01.R.layout.layout_card_recommend_game_info);;
    INTEGER_MAP.put("layout/layout_custom_tab_0", com.welvezo.youxiaofuksyz01.R.layout.layout_custom_tab);;
    INTEGER_MAP.put("layout/layout_discount_label_0", com.welvezo.youxiaofuksyz01.R.layout.layout_discount_label);;
    INTEGER_MAP.put("layout/layout_discount_label_game_info_0", com.welvezo.youxiaofuksyz01.R.layout.layout_discount_label_game_info);;
    INTEGER_MAP.put("layout/layout_discount_label_new_0", com.welvezo.youxiaofuksyz01.R.layout.layout_discount_label_new);;
    INTEGER_MAP.put("layout/layout_discount_label_new_4_0", com.welvezo.youxiaofuksyz01.R.layout.layout_discount_label_new_4);;
    INTEGER_MAP.put("layout/layout_div_e0e0e0_0", com.welvezo.youxiaofuksyz01.R.layout.layout_div_e0e0e0);;
    INTEGER_MAP.put("layout/layout_div_f4f4f5_0", com.welvezo.youxiaofuksyz01.R.layout.layout_div_f4f4f5);;
    INTEGER_MAP.put("layout/layout_div_fafafa_0", com.welvezo.youxiaofuksyz01.R.layout.layout_div_fafafa);;
    INTEGER_MAP.put("layout/layout_game_recommend_msg_0", com.welvezo.youxiaofuksyz01.R.layout.layout_game_recommend_msg);;
    // The key keeps the double underscore, matching the tag literal that
    // internalGetViewDataBinding2 compares for index 234.
    INTEGER_MAP.put("layout/layout_game_server_list__item_0", com.welvezo.youxiaofuksyz01.R.layout.layout_game_server_list__item);;
    INTEGER_MAP.put("layout/layout_game_share_0", com.welvezo.youxiaofuksyz01.R.layout.layout_game_share);;
    INTEGER_MAP.put("layout/layout_global_reward_0", com.welvezo.youxiaofuksyz01.R.layout.layout_global_reward);;
    INTEGER_MAP.put("layout/layout_h5_game_0", com.welvezo.youxiaofuksyz01.R.layout.layout_h5_game);;
    INTEGER_MAP.put("layout/layout_item_user_title_0", com.welvezo.youxiaofuksyz01.R.layout.layout_item_user_title);;
    INTEGER_MAP.put("layout/layout_level_system_0", com.welvezo.youxiaofuksyz01.R.layout.layout_level_system);;
    INTEGER_MAP.put("layout/layout_merge_share_0", com.welvezo.youxiaofuksyz01.R.layout.layout_merge_share);;
    INTEGER_MAP.put("layout/layout_reply_common_emoji_item_0", com.welvezo.youxiaofuksyz01.R.layout.layout_reply_common_emoji_item);;
    INTEGER_MAP.put("layout/layout_reply_emoji_0", com.welvezo.youxiaofuksyz01.R.layout.layout_reply_emoji);;
    INTEGER_MAP.put("layout/money_card_main_activity_0", com.welvezo.youxiaofuksyz01.R.layout.money_card_main_activity);;
    INTEGER_MAP.put("layout/money_card_purchase_fragment_0", com.welvezo.youxiaofuksyz01.R.layout.money_card_purchase_fragment);;
    INTEGER_MAP.put("layout/money_card_sign_in_fragment_0", com.welvezo.youxiaofuksyz01.R.layout.money_card_sign_in_fragment);;
    INTEGER_MAP.put("layout/my_game_top_merge_0", com.welvezo.youxiaofuksyz01.R.layout.my_game_top_merge);;
    INTEGER_MAP.put("layout/my_playing_game_item_0", com.welvezo.youxiaofuksyz01.R.layout.my_playing_game_item);;
    INTEGER_MAP.put("layout/my_playing_game_time_merge_0", com.welvezo.youxiaofuksyz01.R.layout.my_playing_game_time_merge);;
    INTEGER_MAP.put("layout/network_emoji_item_0", com.welvezo.youxiaofuksyz01.R.layout.network_emoji_item);;
    INTEGER_MAP.put("layout/new_card_collect_list_0", com.welvezo.youxiaofuksyz01.R.layout.new_card_collect_list);;
    INTEGER_MAP.put("layout/new_card_swipe_shell_0", com.welvezo.youxiaofuksyz01.R.layout.new_card_swipe_shell);;
    INTEGER_MAP.put("layout/new_layout_merge_share_0", com.welvezo.youxiaofuksyz01.R.layout.new_layout_merge_share);;
    INTEGER_MAP.put("layout/nim_activity_group_memberlist_0", com.welvezo.youxiaofuksyz01.R.layout.nim_activity_group_memberlist);;
    INTEGER_MAP.put("layout/nim_activity_group_notice_list_0", com.welvezo.youxiaofuksyz01.R.layout.nim_activity_group_notice_list);;
    INTEGER_MAP.put("layout/nim_activity_group_setting_0", com.welvezo.youxiaofuksyz01.R.layout.nim_activity_group_setting);;
    INTEGER_MAP.put("layout/nim_chart_bottom_0", com.welvezo.youxiaofuksyz01.R.layout.nim_chart_bottom);;
    INTEGER_MAP.put("layout/nim_chart_emoji_0", com.welvezo.youxiaofuksyz01.R.layout.nim_chart_emoji);;
    INTEGER_MAP.put("layout/nim_chart_input_bar_0", com.welvezo.youxiaofuksyz01.R.layout.nim_chart_input_bar);;
    INTEGER_MAP.put("layout/nim_chart_kit_0", com.welvezo.youxiaofuksyz01.R.layout.nim_chart_kit);;
    INTEGER_MAP.put("layout/nim_chart_title_0", com.welvezo.youxiaofuksyz01.R.layout.nim_chart_title);;
    INTEGER_MAP.put("layout/nim_dialog_entergroup_gifcopy_0", com.welvezo.youxiaofuksyz01.R.layout.nim_dialog_entergroup_gifcopy);;
    INTEGER_MAP.put("layout/nim_emoji_img_item_0", com.welvezo.youxiaofuksyz01.R.layout.nim_emoji_img_item);;
    INTEGER_MAP.put("layout/nim_fetch_more_item_0", com.welvezo.youxiaofuksyz01.R.layout.nim_fetch_more_item);;
    INTEGER_MAP.put("layout/nim_gone_item_0", com.welvezo.youxiaofuksyz01.R.layout.nim_gone_item);;
    INTEGER_MAP.put("layout/nim_group_item_0", com.welvezo.youxiaofuksyz01.R.layout.nim_group_item);;
    INTEGER_MAP.put("layout/nim_img_item_0", com.welvezo.youxiaofuksyz01.R.layout.nim_img_item);;
    INTEGER_MAP.put("layout/nim_item_emoji_0", com.welvezo.youxiaofuksyz01.R.layout.nim_item_emoji);;
    INTEGER_MAP.put("layout/nim_item_group_0", com.welvezo.youxiaofuksyz01.R.layout.nim_item_group);;
    INTEGER_MAP.put("layout/nim_item_group_member_0", com.welvezo.youxiaofuksyz01.R.layout.nim_item_group_member);;
    INTEGER_MAP.put("layout/nim_item_group_notice_0", com.welvezo.youxiaofuksyz01.R.layout.nim_item_group_notice);;
    INTEGER_MAP.put("layout/nim_item_kit_0", com.welvezo.youxiaofuksyz01.R.layout.nim_item_kit);;
    INTEGER_MAP.put("layout/nim_item_operator_0", com.welvezo.youxiaofuksyz01.R.layout.nim_item_operator);;
    INTEGER_MAP.put("layout/nim_item_reply_add_emoji_0", com.welvezo.youxiaofuksyz01.R.layout.nim_item_reply_add_emoji);;
    INTEGER_MAP.put("layout/nim_item_reply_emoji_0", com.welvezo.youxiaofuksyz01.R.layout.nim_item_reply_emoji);;
    INTEGER_MAP.put("layout/nim_item_reply_load_emoji_0", com.welvezo.youxiaofuksyz01.R.layout.nim_item_reply_load_emoji);;
    INTEGER_MAP.put("layout/nim_item_report_type_0", com.welvezo.youxiaofuksyz01.R.layout.nim_item_report_type);;
    INTEGER_MAP.put("layout/nim_item_userinfo_left_0", com.welvezo.youxiaofuksyz01.R.layout.nim_item_userinfo_left);;
    INTEGER_MAP.put("layout/nim_item_userinfo_right_0", com.welvezo.youxiaofuksyz01.R.layout.nim_item_userinfo_right);;
    INTEGER_MAP.put("layout/nim_item_vote_option_0", com.welvezo.youxiaofuksyz01.R.layout.nim_item_vote_option);;
    INTEGER_MAP.put("layout/nim_link_item_0", com.welvezo.youxiaofuksyz01.R.layout.nim_link_item);;
    INTEGER_MAP.put("layout/nim_notification_item_0", com.welvezo.youxiaofuksyz01.R.layout.nim_notification_item);;
    INTEGER_MAP.put("layout/nim_pop_more_operator_0", com.welvezo.youxiaofuksyz01.R.layout.nim_pop_more_operator);;
    INTEGER_MAP.put("layout/nim_setting_member_item_0", com.welvezo.youxiaofuksyz01.R.layout.nim_setting_member_item);;
    INTEGER_MAP.put("layout/personal_center_top_bar_0", com.welvezo.youxiaofuksyz01.R.layout.personal_center_top_bar);;
    INTEGER_MAP.put("layout/pop_down_tip_0", com.welvezo.youxiaofuksyz01.R.layout.pop_down_tip);;
    INTEGER_MAP.put("layout/pop_sign_in_payment_0", com.welvezo.youxiaofuksyz01.R.layout.pop_sign_in_payment);;
    INTEGER_MAP.put("layout/pop_status_select_option_0", com.welvezo.youxiaofuksyz01.R.layout.pop_status_select_option);;
    INTEGER_MAP.put("layout/red_envelope_msg_item_0", com.welvezo.youxiaofuksyz01.R.layout.red_envelope_msg_item);;
    INTEGER_MAP.put("layout/red_envelope_top_notification_0", com.welvezo.youxiaofuksyz01.R.layout.red_envelope_top_notification);;
    INTEGER_MAP.put("layout/search_layout_0", com.welvezo.youxiaofuksyz01.R.layout.search_layout);;
    INTEGER_MAP.put("layout/tbb_item_0", com.welvezo.youxiaofuksyz01.R.layout.tbb_item);;
    INTEGER_MAP.put("layout/topic_full_message_header_0", com.welvezo.youxiaofuksyz01.R.layout.topic_full_message_header);;
    INTEGER_MAP.put("layout/topic_message_header_0", com.welvezo.youxiaofuksyz01.R.layout.topic_message_header);;
    INTEGER_MAP.put("layout/video_prepare_card_bg_0", com.welvezo.youxiaofuksyz01.R.layout.video_prepare_card_bg);;
    INTEGER_MAP.put("layout/view_chat_question_guide_0", com.welvezo.youxiaofuksyz01.R.layout.view_chat_question_guide);;
    INTEGER_MAP.put("layout/view_chat_recommend_game_guide_0", com.welvezo.youxiaofuksyz01.R.layout.view_chat_recommend_game_guide);;
    // The last of 297 entries. The key set matches the layouts in LAYOUT_ID_LOOKUP one to one, so
    // every tag accepted by a helper also resolves here.
    INTEGER_MAP.put("layout/view_nim_question_0", com.welvezo.youxiaofuksyz01.R.layout.view_nim_question);;
    }
  }

    /**
     * Holds the names of the data binding variables by numeric id, which convertBrIdToString
     * reads. The ids run 0 to 153 with no gap.
     */
    public static class BindingNames {
        /**
         * The capacity of 154 equals the number of entries, ids 0 to 153. Adding a variable past
         * 153 needs a new put but no change of capacity, since SparseArray grows as needed.
         */
        public static final SparseArray<String> nameById = new SparseArray<>(154);

        static {
            // Id 0 holds "_all", the name data binding gives to the catch-all id; the variables
            // proper start at 1.
            nameById.put(0, "_all");
            nameById.put(1, "alpha1");
            nameById.put(2, "alpha2");
            nameById.put(3, "alpha3");
            nameById.put(4, "authority");
            nameById.put(5, "barClick");
            nameById.put(6, "bean");
            nameById.put(7, "bindPhone");
            nameById.put(8, "bindWeChat");
            nameById.put(9, "bottomDirection");
            nameById.put(10, "btnDesc");
            nameById.put(11, "canSelectImg");
            nameById.put(12, "canSet");
            nameById.put(13, "canSetNickName");
            nameById.put(14, "canUseRole");
            nameById.put(15, "click");
            nameById.put(16, "clickListener");
            nameById.put(17, "content");
            nameById.put(18, "controlBehaviorBean");
            nameById.put(19, "data");
            nameById.put(20, "defaultSuffixBg");
            nameById.put(21, "des");
            nameById.put(22, "desc");
            nameById.put(23, "discount");
            nameById.put(24, "discountBean");
            nameById.put(25, "emojiUtil");
            nameById.put(26, "emptyUrl");
            nameById.put(27, "fullClick");
            nameById.put(28, "game");
            nameById.put(29, "gameDiscount");
            nameById.put(30, "gameIcon");
            nameById.put(31, "gameInfo");
            nameById.put(32, "gameRoleInfo");
            nameById.put(33, "gameTimeStatus");
            nameById.put(34, "gift");
            // Names are stored exactly as declared, underscores included: "group_prefix" at 35 and
            // "group_suffix" at 36.
            nameById.put(35, "group_prefix");
            nameById.put(36, "group_suffix");
            nameById.put(37, "hasImg");
            nameById.put(38, "hasMoreAccount");
            nameById.put(39, "haveImg");
            nameById.put(40, "img");
            nameById.put(41, "imgUrl");
            nameById.put(42, "imgVisible");
            nameById.put(43, "info");
            nameById.put(44, "installed");
            nameById.put(45, "isAudio");
            nameById.put(46, "isAuth");
            nameById.put(47, "isEmpty");
            nameById.put(48, "isExpand");
            nameById.put(49, "isFollowed");
            nameById.put(50, "isGameDetail");
            nameById.put(51, "isGoneMessage");
            nameById.put(52, "isManager");
            nameById.put(53, "isMoreMessage");
            nameById.put(54, "isNewGame");
            nameById.put(55, "isNotOnline");
            nameById.put(56, "isOldGift");
            nameById.put(57, "isOnlineMode");
            nameById.put(58, "isPhoto");
            nameById.put(59, "isSelect");
            nameById.put(60, "isSelectAccount");
            nameById.put(61, "isSelectOnline");
            nameById.put(62, "isShowIconTittle");
            nameById.put(63, "isStorage");
            nameById.put(64, "isTop");
            nameById.put(65, "isTop3");
            nameById.put(66, "isVideo");
            nameById.put(67, "isYxfPlatform");
            nameById.put(68, "item");
            nameById.put(69, "itemclidk");
            // "level_value" keeps its underscore, like the group_* names above.
            nameById.put(70, "level_value");
            nameById.put(71, "link");
            nameById.put(72, "loadFinish");
            nameById.put(73, "mainTitle");
            nameById.put(74, "member");
            nameById.put(75, "messageNum");
            nameById.put(76, "msgType");
            nameById.put(77, "myGameResult");
            nameById.put(78, "name");
            nameById.put(79, "needLoginOrOutVisitor");
            nameById.put(80, "negativeText");
            nameById.put(81, "newMessage");
            nameById.put(82, "nick");
            nameById.put(83, "nimbean");
            nameById.put(84, "num");
            nameById.put(85, "onClick");
            nameById.put(86, "onItemClick");
            nameById.put(87, "openNotify");
            nameById.put(88, "openQuestion");
            nameById.put(89, "placeholder");
            nameById.put(90, "playGameTime");
            nameById.put(91, "playingTime");
            // "userInfo" at 148 and "userinfo" at 150 are separate variables that differ only in
            // letter case. SparseArray keys by id, so both names are kept and each id returns its
            // own spelling.
            nameById.put(92, "positiveText");
            nameById.put(93, "profile");
            nameById.put(94, "redPoint");
            nameById.put(95, "result");
            nameById.put(96, "role");
            nameById.put(97, "selectIndex");
            nameById.put(98, "selected");
            nameById.put(99, "showAllEmoji");
            nameById.put(100, "showAnswerIcon");
            nameById.put(101, "showAnswerNum");
            nameById.put(102, "showAtTips");
            nameById.put(103, "showAutoDownTips");
            nameById.put(104, "showBelowView");
            nameById.put(105, "showBottom");
            nameById.put(106, "showCopy");
            nameById.put(107, "showDelete");
            nameById.put(108, "showEmojiEnter");
            nameById.put(109, "showEmpty");
            nameById.put(110, "showGetTip");
            nameById.put(111, "showGroup");
            nameById.put(112, "showHeadFrame");
            nameById.put(113, "showIndex");
            nameById.put(114, "showInputTip");
            nameById.put(115, "showItem");
            nameById.put(116, "showLoading");
            nameById.put(117, "showMore");
            nameById.put(118, "showPlayingGameStatus");
            nameById.put(119, "showReplay");
            nameById.put(120, "showReplayNum");
            nameById.put(121, "showRoot");
            nameById.put(122, "showSend");
            nameById.put(123, "showSetting");
            nameById.put(124, "showShape");
            nameById.put(125, "showSplit");
            nameById.put(126, "showStatus");
            nameById.put(127, "showTabLayout");
            nameById.put(128, "showTime");
            nameById.put(129, "showTip1");
            nameById.put(130, "showTitle");
            nameById.put(131, "showTitleLayout");
            nameById.put(132, "showTop");
            nameById.put(133, "showType");
            nameById.put(134, "showUnRead");
            nameById.put(135, "showWelfareIcon");
            nameById.put(136, "singleImg");
            nameById.put(137, "text");
            nameById.put(138, "timeBean");
            nameById.put(139, "tip");
            nameById.put(140, "title");
            nameById.put(141, "titleAlpha");
            nameById.put(142, "titleIcon");
            nameById.put(143, "topAlpha");
            nameById.put(144, "type");
            nameById.put(145, "unRead");
            nameById.put(146, "url");
            nameById.put(147, "user");
            nameById.put(148, "userInfo");
            nameById.put(149, "userTitleBean");
            // "userinfo", id 150, is distinct from "userInfo" at 148; a lookup by id never mixes
            // the two.
            nameById.put(150, "userinfo");
            nameById.put(151, "visitor");
            nameById.put(152, "vm");
            // The last id, 153. Any larger id gives null from convertBrIdToString.
            nameById.put(153, "welfareMessage");
        }
    }
}
