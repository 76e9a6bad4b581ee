/*
 * Static helpers that keep small pieces of app state in one private SharedPreferences file,
 * "preference_wsy", and build server image and QR code URLs from a fixed base address. Each setter
 * opens the file, writes one key through an editor and calls commit, which writes synchronously.
 * Each getter reads the same key with a fixed default, so a setter and its getter must keep using
 * the same key string. The do-not-disturb user list is stored as one JSON array string, which is
 * parsed, changed and written back whole on each call. Several URL builders append a ts query
 * value from MyUtil.getTodayTimestamp when bRefresh is true.
 */
package com.elvorio.wsy;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.File;

import org.victory.MyUtil;

public class UtilsMe {
	/**
	 * Creates the cache and temp directories at the GlobalConst paths when they are absent. mkdir
	 * makes only the last path level, so each parent must already exist, and its boolean result is
	 * ignored.
	 */
	public static void initStorage() {
		File f = new File(GlobalConst.CACHE_DIR);
		if(f.exists() == false)
			f.mkdir();
		f = new File(GlobalConst.DIR_TEMP);
		if(f.exists() == false)
			f.mkdir();
	}
	
	/**
	 * Width and height are stored as ints. The getters return 0 when nothing has been stored yet,
	 * so callers should treat 0 as unknown.
	 */
	public static void setScreenW(Context context, int nW) {
		SharedPreferences _pref = context.getSharedPreferences("preference_wsy", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = _pref.edit();
		editor.putInt("my_screen_w_", nW);
		editor.commit();
	}
    
	public static int getScreenW(Context context) {
		SharedPreferences _pref = context.getSharedPreferences("preference_wsy", Context.MODE_PRIVATE);
		return _pref.getInt("my_screen_w_", 0);
    }

	public static void setScreenH(Context context, int nH) {
		SharedPreferences _pref = context.getSharedPreferences("preference_wsy", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = _pref.edit();
		editor.putInt("my_screen_h_", nH);
		editor.commit();
	}
    
	public static int getScreenH(Context context) {
		SharedPreferences _pref = context.getSharedPreferences("preference_wsy", Context.MODE_PRIVATE);
		return _pref.getInt("my_screen_h_", 0);
    }
	
	/**
	 * Maps 0 to one label and 1 to the other; any other value gives an empty string.
	 */
	public static String getSex(Context context, int nType) {
		if(nType == 0)
			return context.getResources().getString(R.string.label_nv);
		else if(nType == 1)
			return context.getResources().getString(R.string.label_nan);
		return "";
	}
	
	/**
	 * Values 1 and 2 select their own labels, while 0 and any unknown value both fall back to
	 * label_baomi.
	 */
	public static String getMarryState(Context context, int nType) {
		if(nType == 0)
			return context.getResources().getString(R.string.label_baomi);
		else if(nType == 1)
			return context.getResources().getString(R.string.label_danshen);
		else if(nType == 2)
			return context.getResources().getString(R.string.label_yihun);
		return context.getResources().getString(R.string.label_baomi);
	}
	
	/**
	 * 添加或删除免打扰好友
	 */
	public static void setMiantimoshiYonghu(Context context, long m_lIdx, boolean bAdd) {
		// Reads the stored array, which defaults to "[]" when the key is missing. It then either
		// adds m_lIdx when no element equals it, or removes the first matching element, and
		// rewrites the whole array. If bAdd is true and the id already exists, it returns before
		// writing anything. Any parse or cast failure is printed, and the stored value is left
		// unchanged.
		try {
			SharedPreferences _pref = context.getSharedPreferences("preference_wsy", Context.MODE_PRIVATE);
			
			String strJsonUserList = _pref.getString("_miantiimoshi_user_list", "[]");
			
			JSONArray jArrUser = (JSONArray) JSONArray.parse(strJsonUserList);
			
			if(bAdd) {
				boolean bExist = false;
				// getLongValue converts each element to long, so numeric elements that are parsed
				// back as a smaller integer type still compare equal to the long argument.
				for(int i=0;i<jArrUser.size();i++) {
					if(m_lIdx == jArrUser.getLongValue(i)) {
						bExist = true;
						break;
					}
				}
				if(bExist) return;
				
				jArrUser.add(m_lIdx);
			}else {
				for(int i=0;i<jArrUser.size();i++) {
					if(m_lIdx == jArrUser.getLongValue(i)) {
						// remove(i) removes by index. The break stops after the first match, and
						// the add branch never creates duplicates, so one removal clears the id.
						jArrUser.remove(i);
						break;
					}
				}
			}
			
			SharedPreferences.Editor editor = _pref.edit();
			editor.putString("_miantiimoshi_user_list", jArrUser.toJSONString());
			editor.commit();
			
		}catch(Exception ex) {
			ex.printStackTrace();
		}
	}
	
	/**
	 * Checks the same stored list that setMiantimoshiYonghu writes. It returns true only when
	 * m_lIdx is in the list, and false when the id is absent or parsing fails.
	 */
	public static boolean isSetMiantiFalseByUserIdx(Context context, long m_lIdx) {
		try {
			SharedPreferences _pref = context.getSharedPreferences("preference_wsy", Context.MODE_PRIVATE);
			
			String strJsonUserList = _pref.getString("_miantiimoshi_user_list", "[]");
			
			JSONArray jArrUser = (JSONArray) JSONArray.parse(strJsonUserList);
			
			boolean bExist=false;
			for(int i=0;i<jArrUser.size();i++) {
				if(m_lIdx == jArrUser.getLongValue(i)) {
					bExist = true;
					break;
				}
			}
			
			return bExist;
			
		}catch(Exception ex) {
			ex.printStackTrace();
		}
		return false;
	}
	
	public static String getImgUrl(String strFile) {
		if(strFile.indexOf("http://") < 0 && strFile.indexOf("https://") < 0)
			return String.format("%s%s", "https://app.example:443/YAChatManage/resources/", strFile);
		return strFile;
	}
	
	public static String getImgCrop(String strImgUrl, int nW, int nH) {
		// A zero width or height skips cropping and returns the input. Otherwise the image URL is
		// placed in the url query parameter of the crop endpoint, together with w and h.
		if(nW==0 || nH==0) return strImgUrl;
		return String.format("%s?url=%s&w=%d&h=%d", "https://app.example:443/YAChatManage/clientAPI/getCropImage", strImgUrl, nW, nH);
	}
	
	/**
	 * Maps a GlobalConst size constant to a square crop of 100, 150, 200, 50 or 80 pixels. An
	 * unknown nType returns strImgUrl unchanged.
	 */
	public static String getImgCrop(String strImgUrl, int nType) {
		if(nType == GlobalConst.IMG_100) {
			strImgUrl = String.format("%s?url=%s&w=%d&h=%d", "https://app.example:443/YAChatManage/clientAPI/getCropImage", strImgUrl, 100, 100);
		}else if(nType == GlobalConst.IMG_150) {
			strImgUrl = String.format("%s?url=%s&w=%d&h=%d", "https://app.example:443/YAChatManage/clientAPI/getCropImage", strImgUrl, 150, 150);
		}else if(nType == GlobalConst.IMG_200) {
			strImgUrl = String.format("%s?url=%s&w=%d&h=%d", "https://app.example:443/YAChatManage/clientAPI/getCropImage", strImgUrl, 200, 200);
		}else if(nType == GlobalConst.IMG_50) {
			strImgUrl = String.format("%s?url=%s&w=%d&h=%d", "https://app.example:443/YAChatManage/clientAPI/getCropImage", strImgUrl, 50, 50);
		}else if(nType == GlobalConst.IMG_80) {
			strImgUrl = String.format("%s?url=%s&w=%d&h=%d", "https://app.example:443/YAChatManage/clientAPI/getCropImage", strImgUrl, 80, 80);
		}
		return strImgUrl;
	}
	
	public static boolean isLogin(Context context) {
		SharedPreferences _pref = context.getSharedPreferences("preference_wsy", Context.MODE_PRIVATE);
		// The login flag reads as false until setIsLogin has stored a value.
		return _pref.getBoolean("user_is_login", false);
	}
	
	public static void setIsLogin(Context context, boolean bFlag) {
		SharedPreferences _pref = context.getSharedPreferences("preference_wsy", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = _pref.edit();
		editor.putBoolean("user_is_login", bFlag);
		editor.commit();
	}

	/**
	 * 读取平台消息的条数
	 */
	public static int getPinTaiMsgCount(Context context, long userId) {
		// Count and content keys append userId to a fixed prefix, so userId 7 gives
		// "pingtai_msg_count7" and each user keeps separate values. Counts default to 0 and
		// content defaults to "".
		SharedPreferences _pref = context.getSharedPreferences("preference_wsy", Context.MODE_PRIVATE);
	    return _pref.getInt("pingtai_msg_count" + userId, 0);
	}
	
	/**
	 * 设置平台消息的条数
	 */
	public static void setPinTaiMsgCount(Context context, long userId, int count) {
		SharedPreferences _pref = context.getSharedPreferences("preference_wsy", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = _pref.edit();
		editor.putInt("pingtai_msg_count" + userId, count);
		editor.commit();
	}
	
	/**
	 * 读取平台消息的内容
	 */
	public static String getPinTaiMsgContent(Context context, long userId) {
		SharedPreferences _pref = context.getSharedPreferences("preference_wsy", Context.MODE_PRIVATE);
	    return _pref.getString("pingtai_msg_content" + userId, "");
	}
	
	/**
	 * 设置平台消息的内容
	 */
	public static void setPinTaiMsgContent(Context context, long userId, String content) {
		SharedPreferences _pref = context.getSharedPreferences("preference_wsy", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = _pref.edit();
		editor.putString("pingtai_msg_content" + userId, content);
		editor.commit();
	}
	
	/**
	 * Builds uploads/user/<id>/photo.png under the resources base. With bRefresh it adds ?ts= with
	 * the value from MyUtil.getTodayTimestamp, so the URL changes only when that value changes.
	 */
	public static String getUserImg(long lUserIdx, boolean bRefresh) {
		String s = "";
		if(bRefresh == false)
			s = String.format("%suploads/user/%s/photo.png", "https://app.example:443/YAChatManage/resources/", lUserIdx+"");
		else {
			long timestamp = MyUtil.getTodayTimestamp();
			s = String.format("%suploads/user/%s/photo.png?ts=%s", "https://app.example:443/YAChatManage/resources/", lUserIdx+"", timestamp+"");
		}
		return s;
	}
	
	/**
	 * Uses the same scheme for managers, with portrait.jpg under uploads/manager/<id>.
	 */
	public static String getAdminImg(long lAdminIdx, boolean bRefresh) {
		String s = "";
		if(bRefresh == false)
			s = String.format("%suploads/manager/%s/portrait.jpg", "https://app.example:443/YAChatManage/resources/", lAdminIdx+"");
		else {
			long timestamp = MyUtil.getTodayTimestamp();
			s = String.format("%suploads/manager/%s/portrait.jpg?ts=%s", "https://app.example:443/YAChatManage/resources/", lAdminIdx+"", timestamp+"");
		}
		return s;
	}
	
	/**
	 * Uses the same scheme as getUserImg, but points at photo_raw.png.
	 */
	public static String getUserImgRaw(long lUserIdx, boolean bRefresh) {
		String s = "";
		if(bRefresh == false)
			s = String.format("%suploads/user/%s/photo_raw.png", "https://app.example:443/YAChatManage/resources/", lUserIdx+"");
		else {
			long timestamp = MyUtil.getTodayTimestamp();
			s = String.format("%suploads/user/%s/photo_raw.png?ts=%s", "https://app.example:443/YAChatManage/resources/", lUserIdx+"", timestamp+"");
		}
		return s;
	}
	
	public static String getUserBannerURL(long lUserIdx, String strFilename) {
		// Like getImgUrl, absolute URLs pass through. A bare file name is placed in that user's
		// portrait folder.
		if(strFilename.indexOf("http://") < 0 && strFilename.indexOf("https://") < 0)
			return String.format("%suploads/user/%s/portrait/%s", "https://app.example:443/YAChatManage/resources/", lUserIdx+"", strFilename);
		return strFilename;
	}
	
	public static String getUserBannerCrop(long lUserIdx, String strFilename) {
		// Crops the resolved banner URL to a fixed 750 by 410 through the width and height
		// overload.
		return getImgCrop(getUserBannerURL(lUserIdx, strFilename), 750, 410);
	}
	
	/**
	 * Uses the same scheme as getUserImg, but points at photo_action.png.
	 */
	public static String getUserPengyouquanBannerUrl(long lUserIdx, boolean bRefresh) {
		String s = "";
		if(bRefresh == false)
			s = String.format("%suploads/user/%s/photo_action.png", "https://app.example:443/YAChatManage/resources/", lUserIdx+"");
		else {
			long timestamp = MyUtil.getTodayTimestamp();
			s = String.format("%suploads/user/%s/photo_action.png?ts=%s", "https://app.example:443/YAChatManage/resources/", lUserIdx+"", timestamp+"");
		}
		return s;
	}
	
	/**
	 * nType is inserted into the folder name and the group id into the file name, so nType 2 and
	 * id 15 give uploads/group2/group15.png.
	 */
	public static String getGroupImg(long lGroupIdx, int nType, boolean bRefresh) {
		String s = "";
		if(bRefresh == false)
			s = String.format("%suploads/group%d/group%s.png", "https://app.example:443/YAChatManage/resources/", nType, lGroupIdx+"");
		else {
			long timestamp = MyUtil.getTodayTimestamp();
			s = String.format("%suploads/group%d/group%s.png?ts=%s", "https://app.example:443/YAChatManage/resources/", nType, lGroupIdx+"", timestamp+"");
		}
		return s;
	}
	/**
	 * 获取二维码
	 */
	public static String getQrcodeUrl(int nKind, long lIdx) {
		// Puts nKind and lIdx into the query string alongside a fixed platformId. myQRActivity
		// calls this with kind 0 and the current user's id.
		return String.format("%scheckQRCodeUrl?platformId=%s&kind=%d&idx=%s", "https://app.example:443/YAChatManage/clientAPI/", "42", nKind, lIdx+"");
	}
	
	public static void setPingtaiAdminIdx(Context context, long lIdx) {
		SharedPreferences _pref = context.getSharedPreferences("preference_wsy", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = _pref.edit();
		editor.putLong("pingtai_admin_idx", lIdx);
		editor.commit();
	}
	
	public static long getPingtaiAdminIdx(Context context) {
		SharedPreferences _pref = context.getSharedPreferences("preference_wsy", Context.MODE_PRIVATE);
		// Admin ids read as 0 until one has been stored.
		return _pref.getLong("pingtai_admin_idx", 0);
	}
	
	/**
	 * 上次的平台客服ID
	 */
	public static void setPingtaiOldAdminIdx(Context context, long lIdx) {
		SharedPreferences _pref = context.getSharedPreferences("preference_wsy", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = _pref.edit();
		editor.putLong("pingtai_old_admin_idx", lIdx);
		editor.commit();
	}
	
	public static long getPingtaiOldAdminIdx(Context context) {
		SharedPreferences _pref = context.getSharedPreferences("preference_wsy", Context.MODE_PRIVATE);
		return _pref.getLong("pingtai_old_admin_idx", 0);
	}
	
	/**
	 * 保存底部Tab的信息
	 */
	public static void setTabInfoJObj(Context context, String strInfo) {
		// A null value is ignored and the previous value is kept, but an empty string is stored.
		if(strInfo == null) return;
		SharedPreferences _pref = context.getSharedPreferences("preference_wsy", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = _pref.edit();
		editor.putString("tab_info_jsonobj_info", strInfo);
		editor.commit();
	}
	
	public static String getTabInfoJObj(Context context) {
		SharedPreferences _pref = context.getSharedPreferences("preference_wsy", Context.MODE_PRIVATE);
		return _pref.getString("tab_info_jsonobj_info", "{}");
	}
	
	public static void setGonggaoInfoJArr(Context context, String strInfo) {
		SharedPreferences _pref = context.getSharedPreferences("preference_wsy", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = _pref.edit();
		editor.putString("gonggao_info_json_info", strInfo);
		editor.commit();
	}
	
	/**
	 * Despite the JArr name, the default is "{}", and getGonggaoImgUrl parses the stored value as
	 * a JSON object.
	 */
	public static String getGonggaoInfoJArr(Context context) {
		SharedPreferences _pref = context.getSharedPreferences("preference_wsy", Context.MODE_PRIVATE);
		return _pref.getString("gonggao_info_json_info", "{}");
	}
	
	public static String getGonggaoImgUrl(Context context) {
		try {
			String strJsonInfo = UtilsMe.getGonggaoInfoJArr(context);
			// An empty or default value returns "" before any parsing. A parse error, or a missing
			// filePath that reaches getImgUrl as null, also ends in "" through the empty catch.
			if(strJsonInfo.equals("") || strJsonInfo.equals("{}")) return "";
			
			JSONObject jobjInfo = JSONObject.parseObject(strJsonInfo);
			return UtilsMe.getImgUrl(jobjInfo.getString("filePath"));
		}catch(Exception ex) {}
		return "";
	}
	
	/**
	 * Returns one of two fixed file names under DIR_TEMP. Plain concatenation requires DIR_TEMP to
	 * end with a path separator.
	 */
	public static String getGonggaoFilePath(boolean bLoading) {
		if(bLoading == true)
			return String.format("%s%s", GlobalConst.DIR_TEMP, "gonggao_loading.jpg");
		return String.format("%s%s", GlobalConst.DIR_TEMP, "gonggao.jpg");
	}
	
	public static void setBlockMenu(Context context, String strInfo) {
		SharedPreferences _pref = context.getSharedPreferences("preference_wsy", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = _pref.edit();
		editor.putString("block_menu_info_json_info", strInfo);
		editor.commit();
	}
	
	public static String getBlockMenu(Context context) {
		SharedPreferences _pref = context.getSharedPreferences("preference_wsy", Context.MODE_PRIVATE);
		// Defaults to "{}" when no block menu has been stored.
		return _pref.getString("block_menu_info_json_info", "{}");
	}
	
	public static void setAppData(Context context, String strInfo) {
		SharedPreferences _pref = context.getSharedPreferences("preference_wsy", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = _pref.edit();
		editor.putString("appdata_json_info", strInfo);
		editor.commit();
	}
	
	public static String getAppData(Context context) {
		SharedPreferences _pref = context.getSharedPreferences("preference_wsy", Context.MODE_PRIVATE);
		// Defaults to "" when no app data has been stored.
		return _pref.getString("appdata_json_info", "");
	}
	
	/**
	 * 是否在屏蔽的菜单中
	 * @return 如果存在，则true; 不存在false
	 */
	public static boolean isBlockUrl(Context context, String strUrl) {
		try {
			String strBlockMenu = UtilsMe.getBlockMenu(context);
			String[] lstBlockMenu = strBlockMenu.split(";");
			for(int i=0;i<lstBlockMenu.length;i++) {
				if(strUrl.contains(lstBlockMenu[i].trim()) == true)
					return true;
			}
			//上面的用contains是有坑的，如数字
		}catch(Exception ex) {
			ex.printStackTrace();
		}
		return false;
	}
	
	public static void setXinpengyouBadge(Context context, int nCnt) {
	    SharedPreferences _pref = context.getSharedPreferences("preference_wsy", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = _pref.edit();
		editor.putInt("xinpengyou_badge_cnt", nCnt);
		editor.commit();
	}
	
	public static int getXinpengyouBadge(Context context) {
		SharedPreferences _pref = context.getSharedPreferences("preference_wsy", Context.MODE_PRIVATE);
		// All three badge counts read as 0 until a count has been stored.
		return _pref.getInt("xinpengyou_badge_cnt", 0);
	}
	
	public static void setPengyouquanBadge(Context context, int nCnt) {
	    SharedPreferences _pref = context.getSharedPreferences("preference_wsy", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = _pref.edit();
		editor.putInt("pengyouquan_badge_cnt", nCnt);
		editor.commit();
	}
	
	public static int getPengyouquanBadge(Context context) {
		SharedPreferences _pref = context.getSharedPreferences("preference_wsy", Context.MODE_PRIVATE);
		return _pref.getInt("pengyouquan_badge_cnt", 0);
	}
	
	public static void setFaxianBadge(Context context, int nCnt) {
	    SharedPreferences _pref = context.getSharedPreferences("preference_wsy", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = _pref.edit();
		editor.putInt("faxian_badge_cnt", nCnt);
		editor.commit();
	}
	
	public static int getFaxianBadge(Context context) {
		SharedPreferences _pref = context.getSharedPreferences("preference_wsy", Context.MODE_PRIVATE);
		return _pref.getInt("faxian_badge_cnt", 0);
	}
	
	public static void setLanguage(Context context, String strInfo) {
	    SharedPreferences _pref = context.getSharedPreferences("preference_wsy", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = _pref.edit();
		editor.putString("_app_language", strInfo);
		editor.commit();
	}
	
	public static String getLanguage(Context context) {
		SharedPreferences _pref = context.getSharedPreferences("preference_wsy", Context.MODE_PRIVATE);
		// Defaults to "zh" when no language has been saved.
		return _pref.getString("_app_language", "zh");
	}
	
	/**
	 * 搜一搜的页面Url
	 */
	public static void setSouyePageUrl(Context context, String strInfo) {
	    SharedPreferences _pref = context.getSharedPreferences("preference_wsy", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = _pref.edit();
		editor.putString("souye_page_url", strInfo);
		editor.commit();
	}
	
	public static String getSouyePageUrl(Context context) {
		SharedPreferences _pref = context.getSharedPreferences("preference_wsy", Context.MODE_PRIVATE);
		// Defaults to "" when no page URL has been saved.
		return _pref.getString("souye_page_url", "");
	}
}
