/*
 * setPropertys overwrites all four fields from a JSON object, so a missing key resets its field to
 * 0 or an empty string rather than keeping the old value; the getters only read.
 */
package com.elvorio.wsy.items;

import org.json.JSONObject;

/**
 * The signed-in user, filled by sign-in from the server's user entry.
 */
public class UserItem {
	private long userIdx;
	private String userName = "";
	private String weixin = "";
	private String weixinQR = "";

	public void setPropertys(JSONObject obj) {
		userIdx = obj.optLong("userIdx");
		userName = obj.optString("userName");
		weixin = obj.optString("weixin");
		weixinQR = obj.optString("weixinQR");
	}

	public long getUserIdx() {
		return userIdx;
	}

	public String getUserName() {
		return userName;
	}

	public String getWeixin() {
		return weixin;
	}

	public String getWeixinQR() {
		return weixinQR;
	}
}
