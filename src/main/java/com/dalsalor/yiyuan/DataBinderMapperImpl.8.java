package com.dalsalor.yiyuan;

import androidx.databinding.DataBinderMapper;
import java.util.HashMap;

/**
 * Data binding mapper with a nested lookup that maps layout tag names to their layout resource ids.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /** Maps each layout tag ("layout/name_0") to its layout resource id. */
  public static class LayoutIdLookup {
    /**
     * Keys are tags of the form "layout/" + layout file name + "_0", and values are the int ids
     * from R.layout, boxed as Integer. The map is filled only in the static block below. Because
     * LayoutIdLookup is its own nested class, the JVM builds the map the first time LayoutIdLookup
     * is used, not when DataBinderMapperImpl itself is loaded. HashMap.get returns null for a tag
     * that is not listed. A caller that unboxes that result into an int without checking for null
     * throws NullPointerException. The field is final, so the reference never changes, but the
     * map's contents can still be changed.
     */
    public static final HashMap<String, Integer> INTEGER_MAP;

    static {
      // The 297 equals the number of put calls below. HashMap rounds this up to a table of 512
      // and, with the default load factor of 0.75, resizes only after 512 × 0.75 = 384 entries. So
      // all 297 entries fit without rehashing, and 87 more could be added before the first resize.
      // Update this number when a layout is added or removed so it stays equal to the entry count.
      // It is only a sizing hint: a wrong value changes memory use and rehashing, never which ids
      // are found.
      INTEGER_MAP = new HashMap<String, Integer>(297);
    // Each key must appear only once. HashMap.put silently replaces the earlier value for a
    // repeated key, so a duplicated tag would keep only the last id. The entries are sorted
    // alphabetically by layout name. The map does not depend on that order, but keeping it makes a
    // duplicate easy to spot. Every right-hand side is a compile-time reference into the R class
    // of another package. A layout renamed or removed there stops this file from compiling, rather
    // than leaving a stale id to fail at runtime.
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
    // The "_0" is appended even when the name already ends in a digit, so fragment_home_4 becomes
    // "fragment_home_4_0". To recover the layout name from a tag, strip only the final "_0" and
    // not every trailing digit.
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
    // This key and the item_gift1 key that follows differ by a single digit, "item_gift_0" against
    // "item_gift1_0". A typo in either one would map a tag to the other layout's id instead of
    // failing.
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
    INTEGER_MAP.put("layout/layout_cancel_ok_0", com.welvezo.youxiaofuksyz01.R.layout.layout_cancel_ok);;
    INTEGER_MAP.put("layout/layout_card_recommend_game_info_0", com.welvezo.youxiaofuksyz01.R.layout.layout_card_recommend_game_info);;
    INTEGER_MAP.put("layout/layout_custom_tab_0", com.welvezo.youxiaofuksyz01.R.layout.layout_custom_tab);;
    INTEGER_MAP.put("layout/layout_discount_label_0", com.welvezo.youxiaofuksyz01.R.layout.layout_discount_label);;
    INTEGER_MAP.put("layout/layout_discount_label_game_info_0", com.welvezo.youxiaofuksyz01.R.layout.layout_discount_label_game_info);;
    INTEGER_MAP.put("layout/layout_discount_label_new_0", com.welvezo.youxiaofuksyz01.R.layout.layout_discount_label_new);;
    // The name ends in "_4" and gets its own "_0", giving "layout_discount_label_new_4_0". This
    // key must stay distinct from "layout_discount_label_new_0" just above, which has no digit
    // before the suffix.
    INTEGER_MAP.put("layout/layout_discount_label_new_4_0", com.welvezo.youxiaofuksyz01.R.layout.layout_discount_label_new_4);;
    // The part after "layout_div_" is used verbatim as part of the layout name, like every other
    // name here. The key is built from it unchanged.
    INTEGER_MAP.put("layout/layout_div_e0e0e0_0", com.welvezo.youxiaofuksyz01.R.layout.layout_div_e0e0e0);;
    INTEGER_MAP.put("layout/layout_div_f4f4f5_0", com.welvezo.youxiaofuksyz01.R.layout.layout_div_f4f4f5);;
    INTEGER_MAP.put("layout/layout_div_fafafa_0", com.welvezo.youxiaofuksyz01.R.layout.layout_div_fafafa);;
    INTEGER_MAP.put("layout/layout_game_recommend_msg_0", com.welvezo.youxiaofuksyz01.R.layout.layout_game_recommend_msg);;
    // The double underscore is part of the layout name and is kept as is. The key must match the
    // file name character for character, or the lookup returns null.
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
    // This is the last entry. Once the static block returns, JVM class initialization ensures that
    // every thread using LayoutIdLookup sees all 297 entries. No thread can observe a partly
    // filled map through normal class access.
    INTEGER_MAP.put("layout/view_nim_question_0", com.welvezo.youxiaofuksyz01.R.layout.view_nim_question);;
    }
  }
}
