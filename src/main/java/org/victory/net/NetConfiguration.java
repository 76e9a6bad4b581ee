/*
 * Takes the user's photo URL from UtilsMe, stamped with today's start when bRefresh is set, and
 * wraps it in UtilsMe's crop URL.
 */
package org.victory.net;

import com.elvorio.wsy.UtilsMe;

public class NetConfiguration {
	/**
	 * The user's photo cropped to nW x nH.
	 */
	public static String getPortraitURL(long lUserIdx, int nType, boolean bRefresh, int nW, int nH) {
		return UtilsMe.getImgCrop(UtilsMe.getUserImg(lUserIdx, bRefresh), nW, nH);
	}
}
