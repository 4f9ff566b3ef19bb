/*
 * Maps each name to a fixed int id, handing out consecutive values from 0 in case-sensitive
 * alphabetical order of the names. This is the pattern used for the ids of Android data binding
 * variables and bindable properties. The class only declares constants: nothing is computed or
 * shared at runtime. Each value is the kind of variable id that a binding call such as setVariable
 * takes.
 */
package com.chad.library;

/**
 * Every field is a static final int set from a constant, so the compiler copies the value into
 * each class that reads it. Renumbering a field therefore means recompiling every user, or
 * compiled callers keep using the old number.
 */
public class BR {
  /**
   * Id 0 belongs to _all. In data binding, notifying a change with this id marks every bindable
   * property of the object as changed, rather than a single one.
   */
  public static final int _all = 0;

  /**
   * The values run without gaps from here to welfareMessage at 153. Because the names are sorted,
   * alpha1 through alpha3 come first and isTop (64) comes just before isTop3 (65).
   */
  public static final int alpha1 = 1;

  public static final int alpha2 = 2;

  public static final int alpha3 = 3;

  public static final int authority = 4;

  public static final int barClick = 5;

  public static final int bean = 6;

  public static final int bindPhone = 7;

  public static final int bindWeChat = 8;

  public static final int bottomDirection = 9;

  public static final int btnDesc = 10;

  public static final int canSelectImg = 11;

  public static final int canSet = 12;

  public static final int canSetNickName = 13;

  public static final int canUseRole = 14;

  /**
   * Similar names are still distinct ids: click (15), clickListener (16), onClick (85) and
   * onItemClick (86) never share a value.
   */
  public static final int click = 15;

  public static final int clickListener = 16;

  public static final int content = 17;

  public static final int controlBehaviorBean = 18;

  public static final int data = 19;

  public static final int defaultSuffixBg = 20;

  /**
   * des (21) and desc (22) differ by one letter but are two separate ids.
   */
  public static final int des = 21;

  public static final int desc = 22;

  public static final int discount = 23;

  public static final int discountBean = 24;

  public static final int emojiUtil = 25;

  public static final int emptyUrl = 26;

  public static final int fullClick = 27;

  public static final int game = 28;

  public static final int gameDiscount = 29;

  public static final int gameIcon = 30;

  public static final int gameInfo = 31;

  public static final int gameRoleInfo = 32;

  public static final int gameTimeStatus = 33;

  public static final int gift = 34;

  public static final int group_prefix = 35;

  public static final int group_suffix = 36;

  public static final int hasImg = 37;

  public static final int hasMoreAccount = 38;

  /**
   * haveImg (39) is a separate id from hasImg (37), with hasMoreAccount sorted between them.
   */
  public static final int haveImg = 39;

  public static final int img = 40;

  public static final int imgUrl = 41;

  public static final int imgVisible = 42;

  public static final int info = 43;

  public static final int installed = 44;

  public static final int isAudio = 45;

  public static final int isAuth = 46;

  public static final int isEmpty = 47;

  public static final int isExpand = 48;

  public static final int isFollowed = 49;

  public static final int isGameDetail = 50;

  public static final int isGoneMessage = 51;

  public static final int isManager = 52;

  public static final int isMoreMessage = 53;

  public static final int isNewGame = 54;

  public static final int isNotOnline = 55;

  public static final int isOldGift = 56;

  public static final int isOnlineMode = 57;

  public static final int isPhoto = 58;

  public static final int isSelect = 59;

  public static final int isSelectAccount = 60;

  public static final int isSelectOnline = 61;

  public static final int isShowIconTittle = 62;

  public static final int isStorage = 63;

  public static final int isTop = 64;

  public static final int isTop3 = 65;

  public static final int isVideo = 66;

  public static final int isYxfPlatform = 67;

  public static final int item = 68;

  /**
   * itemclidk (69) is its own id and has no link to onItemClick (86). A lookup by name must match
   * exactly, so the two cannot stand in for each other.
   */
  public static final int itemclidk = 69;

  public static final int level_value = 70;

  public static final int link = 71;

  public static final int loadFinish = 72;

  public static final int mainTitle = 73;

  public static final int member = 74;

  public static final int messageNum = 75;

  public static final int msgType = 76;

  public static final int myGameResult = 77;

  public static final int name = 78;

  public static final int needLoginOrOutVisitor = 79;

  public static final int negativeText = 80;

  public static final int newMessage = 81;

  public static final int nick = 82;

  public static final int nimbean = 83;

  public static final int num = 84;

  public static final int onClick = 85;

  public static final int onItemClick = 86;

  public static final int openNotify = 87;

  public static final int openQuestion = 88;

  public static final int placeholder = 89;

  public static final int playGameTime = 90;

  public static final int playingTime = 91;

  public static final int positiveText = 92;

  public static final int profile = 93;

  public static final int redPoint = 94;

  public static final int result = 95;

  public static final int role = 96;

  public static final int selectIndex = 97;

  public static final int selected = 98;

  public static final int showAllEmoji = 99;

  public static final int showAnswerIcon = 100;

  public static final int showAnswerNum = 101;

  public static final int showAtTips = 102;

  public static final int showAutoDownTips = 103;

  public static final int showBelowView = 104;

  public static final int showBottom = 105;

  public static final int showCopy = 106;

  public static final int showDelete = 107;

  public static final int showEmojiEnter = 108;

  public static final int showEmpty = 109;

  public static final int showGetTip = 110;

  public static final int showGroup = 111;

  public static final int showHeadFrame = 112;

  public static final int showIndex = 113;

  public static final int showInputTip = 114;

  public static final int showItem = 115;

  public static final int showLoading = 116;

  public static final int showMore = 117;

  public static final int showPlayingGameStatus = 118;

  public static final int showReplay = 119;

  public static final int showReplayNum = 120;

  public static final int showRoot = 121;

  public static final int showSend = 122;

  public static final int showSetting = 123;

  public static final int showShape = 124;

  public static final int showSplit = 125;

  public static final int showStatus = 126;

  public static final int showTabLayout = 127;

  public static final int showTime = 128;

  public static final int showTip1 = 129;

  public static final int showTitle = 130;

  public static final int showTitleLayout = 131;

  public static final int showTop = 132;

  public static final int showType = 133;

  public static final int showUnRead = 134;

  public static final int showWelfareIcon = 135;

  public static final int singleImg = 136;

  public static final int text = 137;

  public static final int timeBean = 138;

  public static final int tip = 139;

  public static final int title = 140;

  public static final int titleAlpha = 141;

  public static final int titleIcon = 142;

  public static final int topAlpha = 143;

  public static final int type = 144;

  public static final int unRead = 145;

  public static final int url = 146;

  public static final int user = 147;

  public static final int userInfo = 148;

  public static final int userTitleBean = 149;

  public static final int userinfo = 150;

  public static final int visitor = 151;

  public static final int vm = 152;

  /**
   * welfareMessage holds the highest id, 153, so 154 values are in use counting 0 for _all.
   */
  public static final int welfareMessage = 153;
}
