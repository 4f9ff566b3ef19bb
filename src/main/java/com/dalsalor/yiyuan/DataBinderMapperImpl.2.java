package com.dalsalor.yiyuan;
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

/**
 * Maps a layout id and tag pair to the matching generated ViewDataBinding implementation.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Creates the binding for the layouts numbered 1 to 50; returns null for any other number
   * and throws when the view's tag does not match the layout.
   */
  public final ViewDataBinding createBindingForFirstLayouts(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
      // The switch has no default branch. A number outside 1 to 50, including 0 and negative
      // values, skips every case and reaches the null return below without an exception, unlike a
      // tag mismatch inside a known case.
      switch(localizedLayoutId) {
        // Every case either returns or throws, so control never falls through into the next case.
        // Each number is tied to exactly one layout name and one binding class, so renumbering a
        // case changes which binding a caller gets for the same id.
        case 1: {
          // The literal is the receiver of equals, so a null tag compares false and reaches the
          // throw below instead of raising a NullPointerException. Only this exact string matches:
          // the same layout name with a different folder prefix or a different trailing number is
          // rejected.
          if ("layout/a_sdk_at_tips_pull_0".equals(tag)) {
            // A new binding object is built on every call for the given view; nothing in this
            // method caches or reuses an earlier instance.
            return new ASdkAtTipsPullBindingImpl(component, view);
          }
          // The message names the expected layout and echoes what arrived. String concatenation
          // renders a null tag as "null", so a missing tag and a wrong tag both land here but can
          // be told apart from the message text.
          throw new IllegalArgumentException("The tag for a_sdk_at_tips_pull is invalid. Received: " + tag);
        }
        // The cases are numbered in alphabetical order of layout name, for example 2
        // act_coupon_list, 3 act_emoji_collect_manager and 4 act_emoji_detail, where "collect"
        // sorts before "detail". A layout placed under the wrong number would always fail its tag
        // check.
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
        // From case 12 the names begin with "activity_", and these sort after every "act_" name
        // because the underscore character comes before "i". That is why act_topic_parent at 11
        // sits directly before activity_account_safe here.
        case 12: {
          if ("layout/activity_account_safe_0".equals(tag)) {
            return new ActivityAccountSafeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_account_safe is invalid. Received: " + tag);
        }
        case 13: {
          // The layout name in the tag, the layout name in the message and the binding class name
          // must all refer to the same layout. A mismatch between the tag and the class would
          // either reject valid views or build the wrong binding type.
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
        // Case 30 follows the same check-then-throw rule as its neighbours. Its name begins with
        // "common_", which places it between the "activity_" and "dialog_" groups in the
        // numbering.
        case 30: {
          if ("layout/common_red_envelope_layout_0".equals(tag)) {
            return new CommonRedEnvelopeLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_red_envelope_layout is invalid. Received: " + tag);
        }
        // Cases 31 to 50 are the "dialog_" layouts, numbered in the same alphabetical order. Case
        // 32, dialog_act_launch_game, is a different layout from case 41, dialog_launch_game, and
        // each accepts only its own tag.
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
        // Case 50 is the highest number this method handles. A call with 51 gets null rather than
        // an exception, even if its tag names a layout listed here.
        case 50: {
          if ("layout/dialog_price_protect_rules_0".equals(tag)) {
            return new DialogPriceProtectRulesBindingImpl(component, view);
          }
          // This is the last throw. A tag mismatch is detected only for numbers 1 to 50; outside
          // that range the tag is never inspected.
          throw new IllegalArgumentException("The tag for dialog_price_protect_rules is invalid. Received: " + tag);
        }
      }
    // This line is reached only when no case matched. The tag is not examined on this path, so any
    // tag, null or otherwise, produces null here.
    return null;
  }
}
