/*
 * Holds the app-wide constants: storage paths, intent extra keys, server result codes, the API
 * endpoint URLs, broadcast action names, image size codes and the keys passed to the web page
 * activities. Endpoint URLs are built by joining SERVER_ADDR, YACHATMANAGE_VERSION and a section
 * name, and each API_ constant adds one endpoint name to SERVER_API. Screens read these values
 * directly, for example AboutUsActivity compares server results with RESULT_OK and fills web
 * intents with the WEB_ keys. Sender and receiver must use the same constant for a given key or
 * action name.
 */
package com.elvorio.wsy;

import android.os.Environment;

public class GlobalConst {
	public static final String PREFERENCE_NAME = "preference_wsy";

	/**
	 * Found through Environment when the class is first loaded, so it is not a compile-time
	 * constant. The string constants built only from literals are compile-time constants, and Java
	 * copies them into the classes that use them, so changing one needs those classes rebuilt.
	 */
	public static final String ROOT_DIR 	= Environment.getExternalStorageDirectory().getAbsolutePath();
	/**
	 * The leading dot keeps the directory out of normal listings on Unix-like systems.
	 */
	public static final String CACHE_DIR 	= ROOT_DIR +"/.wsy";
	/**
	 * Ends with a slash so that a file name can be appended directly.
	 */
	public static final String DIR_TEMP 	= CACHE_DIR +"/temp/";

	/**
	 * Media kinds are told apart by these two int values.
	 */
	public static final int MEDIA_TYPE_IMAGE = 0;
	public static final int MEDIA_TYPE_VIDEO = 1;

	public static final int SLIDE_CYCLE_S = 5000;	// 循环展示的时间间隔

	/**
	 * Group kinds are given as the int values 0 and 1.
	 */
	public static final int GROUP_TUANDUI = 0;
	public static final int GROUP_HAOYOU = 1;

	/**
	 * Each key's value equals its own name, which keeps the intent extra keys distinct from one
	 * another.
	 */
	public static final String IT_KEY_FROME_TYPE = "IT_KEY_FROME_TYPE";
	public static final String IT_KEY_RETURN_RESULT_TYPE = "IT_KEY_RETURN_RESULT_TYPE";
	public static final String IT_KEY_PAGE_TYPE = "IT_KEY_PAGE_TYPE";
	public static final String IT_KEY_TYPE = "IT_KEY_TYPE";
	public static final String IT_KEY_NAME = "IT_KEY_NAME";
	public static final String IT_KEY_IDX = "IT_KEY_IDX";
	public static final String IT_KEY_SUCAIKU_NOTIFY = "IT_KEY_SUCAIKU_NOTIFY";
	public static final String IT_KEY_SEARCH_TYPE = "IT_KEY_SEARCH_TYPE";
	public static final String IT_KEY_ITEM = "IT_KEY_ITEM";
	public static final String IT_KEY_ARRAY = "IT_KEY_ARRAY";
	public static final String IT_KEY_1 = "IT_KEY_1";
	public static final String IT_KEY_2 = "IT_KEY_2";
	public static final String IT_KEY_3 = "IT_KEY_3";
	public static final String IT_KEY_4 = "IT_KEY_4";
	public static final String IT_KEY_5 = "IT_KEY_5";

	/**
	 * These match the "result" and "msg" fields that AboutUsActivity reads by literal name.
	 */
	public static final String _STATUS = "result";
	public static final String _MSG = "msg";
	/**
	 * Result codes are strings and are compared with equals, so the server's result field must
	 * read as exactly this text.
	 */
	public static final String RESULT_OK = "1";
	public static final String RESULT_ERROR_PARAM = "-1";
	public static final String RESULT_ERROR_DONGJIE = "-102";

	/**
	 * QR code kinds use consecutive codes 0 to 4.
	 */
	public static final int QRCORD_ANZHUO 	= 0;
	public static final int QRCORD_PINGGUO	= 1;
	public static final int QRCORD_WODE 	= 2;
	public static final int QRCORD_TUANDAI 	= 3;
	public static final int QRCORD_LIAOTIANSHI 	= 4;

	/**
	 * The trailing slash here and on SERVER_ADDR means simple concatenation gives a path with
	 * single slashes between its parts.
	 */
	public static final String YACHATMANAGE_VERSION = "YAChatManage/";
	public static final String SERVER_ADDR = "https://app.shop-portal.example:443/";

	/**
	 * API calls go under SERVER_API, static files under SERVER_RESOURCE and the app download under
	 * URL_APP_DOWNLOAD, all under the same version segment.
	 */
	public static final String SERVER_API = SERVER_ADDR +YACHATMANAGE_VERSION +"clientAPI/";
	public static final String SERVER_RESOURCE = SERVER_ADDR +YACHATMANAGE_VERSION +"resources/";
	public static final String URL_APP_DOWNLOAD = SERVER_ADDR +YACHATMANAGE_VERSION +"App/download";

	public static final String API_TAB_INFO = SERVER_API +"getTabMenuInfo";
	public static final String API_TAB_LIST_INFO = SERVER_API +"getTabMenuList";
	public static final String API_APPDATA_INFO = SERVER_API +"getAppDataInfo";
	public static final String API_PINGTAI_ZAIXIAN_STATE = SERVER_API +"checkAdminKehuTime";
	public static final String API_SPLASH_GONGGAO = SERVER_API +"getSplashInfo";

	/**
	 * Despite its name, this constant holds the saveFeedBack endpoint.
	 */
	public static final String API_PICTURE_UPLOAD = SERVER_API + "saveFeedBack";

	public static final String API_TONGXUNLU = SERVER_API +"getMemberFromPhoneNums";
	public static final String API_YINCANG_SHOUJIHAO_4 = SERVER_API+"setPhoneHidden";
	public static final String API_GET_MEMBER_BY_PHONE = SERVER_API+"getMemberByPhone";

	public static final String API_HAOYOU_SHENQING_LIEBIAO = SERVER_API + "requestMsgFriendList";
	public static final String API_HAOYOU_SHENQING_TONGYI = SERVER_API + "permitAddMsgFriend";
	public static final String API_USER_INFO = SERVER_API + "setUserInfo";
	public static final String API_UPDATE_USERINFO_ONE = SERVER_API + "updateUserInfo";
	public static final String API_USER_TOUXIANG = SERVER_API + "uploadUserImage";
	public static final String API_BEIZHU_SHEZHI = SERVER_API + "setMsgFriendComment";
	public static final String API_USER_PORTRAIT = SERVER_API + "uploadUserPortrait";
	public static final String API_YONGHU_ZILIAO = SERVER_API + "getUserInfo";
	public static final String API_YONGHU_PINGBI = SERVER_API + "setMsgFriendBlack";
	public static final String API_JIA_HAOYOU = SERVER_API + "requestAddMsgFriend";
	public static final String API_SHANCHU_PENGYOU = SERVER_API + "removeMyMsgFriend";
	public static final String API_HAOYOU_LIEBIAO = SERVER_API + "getMsgFriendList";
	public static final String API_YIPINGBI_HAOYOU = SERVER_API + "getMsgFriendBlackList";

	/**
	 * These two clear all chat messages, the first for a friend chat and the second for a group
	 * chat.
	 */
	public static final String API_LIAOTIAN_QINGKONG_FRIEND = SERVER_API + "setFriendChatNoAll";
	public static final String API_LIAOTIAN_QINGKONG_GROUP = SERVER_API + "setGroupChatNoAll";

	/**
	 * The remaining endpoints are grouped loosely by feature; each is just SERVER_API followed by
	 * the endpoint name that the server expects.
	 */
	public static final String API_TUANDUI_QUN_SHANCHU = SERVER_API + "deleteGroupContact";
	public static final String API_TUANDUI_QUN_LIEBIAO = SERVER_API + "getGroupContactList";
	public static final String API_TUANDUI_YONGHU_PINGBI = SERVER_API + "setBlockFriend";
	public static final String API_TUANDUI_YONGHU_ZILIAO = SERVER_API + "getFriendInfo";
	public static final String API_HAOYOUQUN_CHUANGJIAN = SERVER_API + "makeMsgGroup";
	public static final String API_QUN_HAOYOU_CHENGYUAN_TIANJIA = SERVER_API + "addDelMsgGroupUser";
	public static final String API_QUN_CHENGYUAN_LIEBIAO = SERVER_API + "getGroupMember";
	public static final String API_QUN_TOUXIANG = SERVER_API + "uploadGroupIcon";
	public static final String API_QUN_JIESAN = SERVER_API + "dissolveGroup";
	public static final String API_QUN_TUICHU = SERVER_API + "outGroup";
	public static final String API_QUN_TUANDUI_CHENGYUAN_TIANJIA = SERVER_API + "addDelGroupUser";
	public static final String API_QUN_MINGCHENG = SERVER_API + "setGroupName";
	public static final String API_QUN_ZILIAO = SERVER_API + "getGroupInfo";
	public static final String API_YIPINGBI_TUANDAI_HAOYOU = SERVER_API + "getFriendBlockList";
	public static final String API_QUN_GONGGAO = SERVER_API + "setGroupNews";
	public static final String API_TOUSU_YONGHU = SERVER_API + "setUserReport";
	public static final String API_TOUSU_QUN = SERVER_API + "setGroupReport";
	public static final String API_QUN_LIEBIAO = SERVER_API + "getGroupList";
	public static final String API_TUANDUI_LIEBIAO = SERVER_API + "getFriendList";
	public static final String API_TUANDUI_CHUANGJIAN = SERVER_API + "makeGroup";
	public static final String API_PENGYOUQUN_TUPIAN_SINGLE = SERVER_API + "uploadSingleImage";
	public static final String API_PENGYOUQUN_TUPIAN_MULTI = SERVER_API + "uploadMultiImage";
	public static final String API_PENGYOUQUN_LIEBIAO = SERVER_API + "getActionList";
	public static final String API_PENGYOUQUN_FABU = SERVER_API + "createAction";
	public static final String API_PENGYOUQUN_ZAN = SERVER_API + "setActionLike";
	public static final String API_PENGYOUQUN_PINGLUN = SERVER_API + "setActionComment";
	public static final String API_PENGYOUQUN_XINGQING = SERVER_API + "getActionInfo";
	public static final String API_PENGYOUQUN_ACTION = SERVER_API + "getCommentList";
	public static final String API_PENGYOUQUN_SHANCHU = SERVER_API + "removeAction";
	public static final String API_PENGYOUQUN_GEREN = SERVER_API + "getMyActionList";
	public static final String API_PENGYOUQUN_ACTION_COUNT = SERVER_API + "getCommentCount";
	public static final String API_PINGTAI_PINGJIA = SERVER_API + "setPlatformZan";
	public static final String API_PENGYOUQUN_ACTION_DELETE = SERVER_API + "deleteActionTemp";
	public static final String API_BURANGKAN_PENGYOUQUAN = SERVER_API + "setShowMeAction";
	public static final String API_BUKAN_PENGYOUQUAN = SERVER_API + "getMyActionBlackList";
	public static final String API_IMG_CROP = SERVER_API + "getCropImage";

	/**
	 * Action strings start with the package name so that they are distinct from other apps'
	 * broadcasts; a receiver registered for a different string will not get the event.
	 */
	public static final String BROADCAST_SUCAI_REFRESH = "com.elvorio.wsy.broadcast.sucai_refresh";
	public static final String BROADCAST_WEB_CHANGEUSER = "com.elvorio.wsy.broadcast.web_changeuser";
	public static final String BROADCAST_XINPENGYOU_SHENQING = "com.elvorio.wsy.broadcast.xinpengyou_shenqing";
	public static final String BROADCAST_HAOYOU_LIEBIAO_REFRESH = "com.elvorio.wsy.broadcast.haoyou_liebiao_refresh";
	public static final String BROADCAST_PENGYOUQUAN_LIEBIAO_REFRESH = "com.elvorio.wsy.broadcast.pengyouquan_liebiao_refresh";
	public static final String BROADCAST_PENGYOUQUAN_GEREN_LIEBIAO_REFRESH = "com.elvorio.wsy.broadcast.pengyouquan_geren_liebiao_refresh";
	public static final String BROADCAST_MSG_RECEIVE_PINGLUN = "com.elvorio.wsy.broadcast.receive_pinglun";
	public static final String BROADCAST_MSG_RECEIVE_ZAN = "com.elvorio.wsy.broadcast.receive_zan";

	/**
	 * These actions are named for closing the user pages for team and friend.
	 */
	public static final String BROADCAST_YONGHU_TUANDUI_PAGE_CLOSE = "com.elvorio.wsy.broadcast.yonghu_tuandui_page_close";
	public static final String BROADCAST_YONGHU_HAOYOU_PAGE_CLOSE = "com.elvorio.wsy.broadcast.yonghu_haoyou_page_close";

	/**
	 * These are more string result codes, kept apart from the ones above but compared in the same
	 * way.
	 */
	public static final String RESULT_ERROR_BUCUNZAI = "-103";
	public static final String RESULT_ERROR_OTHER = "-104";


	// 图片格式（缩略图）
	public static final int IMG_RAW = 0;          // 上传原图
	/**
	 * The image codes are plain ints; codes 50 to 200 grow in steps, while IMG_RAW and
	 * IMG_USER_BANNER are separate codes.
	 */
	public static final int IMG_50 = 50;
	public static final int IMG_80 = 80;
	public static final int IMG_100 = 100;
	public static final int IMG_150 = 150;
	public static final int IMG_200 = 200;
	public static final int IMG_USER_BANNER = 10;   // 首页底部banner尺寸

	/**
	 * 	WEB 相关常量
	 */
	public static final String redirect_url = "http://showht.demo-mall.example/weixinpl/common_shop/jiushop/forward.php?redirect_url=";
	public static final String link_url = "http://showht.demo-mall.example/weixinpl/mshop/";
	/**
	 * Stored as a string, so it can be joined into URLs or request parameters without conversion.
	 */
	public static final String platformId = "206";

	/**
	 * Intent extra keys read by the web page activities; AboutUsActivity sets WEB_LOAD_URL,
	 * WEB_IF_NOHOME and WEB_IF_HIDE_TOPRIGHT_ALL.
	 */
	public static final String WEB_LOAD_URL = "web_load_url";
	public static final String WEB_TITLE = "web_title";
	public static final String WEB_LOGINRETURN_URL = "login_return_url";
	public static final String WEB_LOGINRETURN_DATA = "login_return_data";
	public static final String WEB_SHARE_PT_CONTENT = "web_share_pt_content";
	public static final String WEB_SHARE_PT_PICTURE = "web_share_pt_picture";
	public static final String WEB_IF_NOHOME = "web_if_nohome";
	public static final String WEB_IF_SHOW_BUTTOM_ALL = "web_if_show_buttom_all";
	public static final String WEB_IF_HIDE_TOPRIGHT_PICTURE = "web_if_hide_topright_picture";
	public static final String WEB_IF_HIDE_TOPRIGHT_TEXT = "web_if_hide_topright_text";
	/**
	 * AboutUsActivity sets this to true for both of its web page activities.
	 */
	public static final String WEB_IF_HIDE_TOPRIGHT_ALL = "web_if_hide_topright_all";
	public static final String WEB_FROM_PT = "web_from_pt";
}
