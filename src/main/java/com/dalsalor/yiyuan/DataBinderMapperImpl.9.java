package com.dalsalor.yiyuan;

import android.util.SparseArray;

import androidx.databinding.DataBinderMapper;

// Nested table that maps numeric binding ids to variable names.
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Lookup table from a numeric binding variable id to that variable's name. Ids outside 0..153
     * have no entry, so a lookup with SparseArray.get returns null for them.
     */
    public static class BindingNames {
        /**
         * The initial capacity of 154 equals the number of entries (ids 0 through 153), so filling
         * the table never forces the backing arrays to grow. Change it if entries are added.
         */
        public static final SparseArray<String> nameById = new SparseArray<>(154);

        static {
            // Id 0 is the data binding library's "_all" id, which signals that every property
            // changed rather than naming one variable. Keep it at 0.
            nameById.put(0, "_all");
            // Ids rise by exactly one per entry and names follow ASCII order, so each put lands
            // after the last key and no existing entry is shifted. A new name inserted mid-list
            // renumbers every id after it, and each id here must stay in step with the id the
            // binding classes use for the same variable. Putting an id twice silently replaces the
            // earlier name.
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
            // "userInfo" and "userinfo" are separate variables with separate ids (148 and 150)
            // because names are case-sensitive. Upper case sorts before lower case, which is why
            // the two entries are not adjacent.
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
            nameById.put(150, "userinfo");
            nameById.put(151, "visitor");
            nameById.put(152, "vm");
            nameById.put(153, "welfareMessage");
        }
    }
}
