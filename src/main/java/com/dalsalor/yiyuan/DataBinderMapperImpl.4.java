package com.dalsalor.yiyuan;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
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

import java.util.ArrayList;
import java.util.List;

/**
 * Maps this module's layout ids to their generated binding classes and lists the mappers of the
 * modules it depends on. Adding a layout here takes three matching edits: an import, a LAYOUT_
 * constant and a case in the switch.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * These are internal ids, not resource ids. They run without gaps from 101 to 150, which is 50
   * layouts, and are unique within this class. A switch case label must be a compile-time
   * constant, so they stay static final.
   */
  private static final int LAYOUT_GAMEINFOSUBLAYOUTV2 = 101;

  private static final int LAYOUT_GAMEINFOTOPBARV2 = 102;

  private static final int LAYOUT_INCLUDEREDENVELOPESCORE = 103;

  private static final int LAYOUT_INCLUDEREDENVELOPEVOUCHER = 104;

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

  private static final int LAYOUT_ITEMDZHF = 120;

  private static final int LAYOUT_ITEMEMOJICOMMON = 121;

  private static final int LAYOUT_ITEMEMOJILISTMANGER = 122;

  private static final int LAYOUT_ITEMEXPENDMORE = 123;

  private static final int LAYOUT_ITEMFOCUSGAME = 124;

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

  /**
   * Ids follow the sorted order of the layout file names, not the import order. That is why
   * item_game_welfare_title (137) comes before item_gameinfo_comment (138), and item_gift (140)
   * comes before item_gift1 (141).
   */
  private static final int LAYOUT_ITEMGAMEINFOCOMMENT = 138;

  private static final int LAYOUT_ITEMGAMEINFOREPLAY = 139;

  private static final int LAYOUT_ITEMGIFT = 140;

  private static final int LAYOUT_ITEMGIFT1 = 141;

  private static final int LAYOUT_ITEMGIFTDETAILCODE = 142;

  private static final int LAYOUT_ITEMHEADFRAMEDRESS = 143;

  private static final int LAYOUT_ITEMHOMEEXPRESS = 144;

  private static final int LAYOUT_ITEMIMG = 145;

  private static final int LAYOUT_ITEMINTERACTIVE = 146;

  private static final int LAYOUT_ITEMMEMBERTITLE = 147;

  private static final int LAYOUT_ITEMMESSAGE = 148;

  private static final int LAYOUT_ITEMMESSAGECENTER = 149;

  private static final int LAYOUT_ITEMMESSAGEREPLAY = 150;

  // Creates the binding for internal layout ids 101 to 150 after checking the view's tag.
  public final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Only ids 101 to 150 match a case. Any other id skips the switch and reaches the null return
    // below.
    switch(internalId) {
      case  LAYOUT_GAMEINFOSUBLAYOUTV2: {
        // The tag names the layout the view was inflated from, with a "_0" suffix. Because equals
        // is called on the literal, a null tag does not throw here. It counts as a mismatch and
        // reaches the IllegalArgumentException, whose message then reads "Received: null".
        if ("layout/gameinfo_sublayout_v2_0".equals(tag)) {
          // A binding is built only after the tag has matched, so a binding class is never
          // attached to a view whose tag names another layout.
          return new GameinfoSublayoutV2BindingImpl(component, view);
        }
        // Failing fast here means a mismatch between the id and the view surfaces at bind time
        // rather than as a later cast or missing-field error. The message names the expected
        // layout and includes the tag that was actually found.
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
      case  LAYOUT_ITEMGIFT: {
        if ("layout/item_gift_0".equals(tag)) {
          return new ItemGiftBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_gift is invalid. Received: " + tag);
      }
      // item_gift1 has its own id (141) and its own tag, "layout/item_gift1_0". It must not be
      // confused with item_gift (140), which differs only by the trailing digit.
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
      case  LAYOUT_ITEMMESSAGEREPLAY: {
        if ("layout/item_message_replay_0".equals(tag)) {
          return new ItemMessageReplayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_message_replay is invalid. Received: " + tag);
      }
    }
    // Every matched case either returns or throws, so null comes back only for an id outside 101
    // to 150. Callers have to treat null as "not handled here" rather than as a valid binding.
    return null;
  }

  /**
   * Turns a BR id back into the name of its binding variable.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The name comes straight from the lookup in BindingNames.nameById. This method adds no
    // fallback for an id that table does not hold.
    return BindingNames.nameById.get(localId);
  }

  /**
   * Returns the mappers of the library modules whose layouts this app also binds, so views
   * inflated from their layouts can be resolved too. A new list is built on every call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 3 matches the three mappers added below. Adding a dependency only
    // costs a resize, not a failure.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    // This is the base-adapters mapper from the androidx data binding library.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // Each entry is a fresh instance of that module's own DataBinderMapperImpl. They are told
    // apart only by their fully qualified names, because all of them share this class's simple
    // name.
    result.add(new com.chad.library.DataBinderMapperImpl());
    // The order of the entries is the order in which the dependencies appear in the returned list.
    result.add(new com.norteria.webgame.DataBinderMapperImpl());
    return result;
  }
}
