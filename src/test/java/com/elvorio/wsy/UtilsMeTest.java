/*
 * Robolectric tests of UtilsMe's static helpers: values kept in the app's shared preferences, URLs
 * built on the server's resources and clientAPI paths, labels chosen by number, and the cache
 * folders made at start-up. The expected strings pin the exact formats, so a format change in
 * UtilsMe shows up here first.
 */
package com.elvorio.wsy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.victory.MyUtil;

@RunWith(RobolectricTestRunner.class)
public class UtilsMeTest {
	private static final String RES = "https://app.example:443/YAChatManage/resources/";
	private static final String CROP = "https://app.example:443/YAChatManage/clientAPI/getCropImage";

	private final Context context = RuntimeEnvironment.getApplication();

	@Test
	public void doNotDisturbListAddsOnceRemovesAndAnswers() {
		// Adding 5 twice keeps one copy; the list is stored as the text [5,6], in the order added.
		UtilsMe.setMiantimoshiYonghu(context, 5, true);
		UtilsMe.setMiantimoshiYonghu(context, 5, true);
		UtilsMe.setMiantimoshiYonghu(context, 6, true);
		assertEquals("[5,6]", context.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE)
				.getString("_miantiimoshi_user_list", null));
		assertTrue(UtilsMe.isSetMiantiFalseByUserIdx(context, 5));

		// Removing 5 leaves 6, and isSetMiantiFalseByUserIdx answers by whether the index is in
		// the list.
		UtilsMe.setMiantimoshiYonghu(context, 5, false);
		assertFalse(UtilsMe.isSetMiantiFalseByUserIdx(context, 5));
		assertTrue(UtilsMe.isSetMiantiFalseByUserIdx(context, 6));
	}

	@Test
	public void messagesAreKeptPerUser() {
		// Values for 1 and 12 stay apart; an index never set reads 0 as its count and an empty
		// string as its content.
		UtilsMe.setPinTaiMsgCount(context, 1, 3);
		UtilsMe.setPinTaiMsgCount(context, 12, 5);
		UtilsMe.setPinTaiMsgContent(context, 1, "a");
		assertEquals(3, UtilsMe.getPinTaiMsgCount(context, 1));
		assertEquals(5, UtilsMe.getPinTaiMsgCount(context, 12));
		assertEquals(0, UtilsMe.getPinTaiMsgCount(context, 2));
		assertEquals("a", UtilsMe.getPinTaiMsgContent(context, 1));
		assertEquals("", UtilsMe.getPinTaiMsgContent(context, 12));
	}

	@Test
	public void noticeImageUrlComesFromTheStoredFilePath() {
		// No stored entry and an entry without filePath both give an empty string; a relative
		// filePath gets the resources prefix, and a full URL is kept as it is.
		assertEquals("", UtilsMe.getGonggaoImgUrl(context));
		UtilsMe.setGonggaoInfoJArr(context, "{}");
		assertEquals("", UtilsMe.getGonggaoImgUrl(context));
		UtilsMe.setGonggaoInfoJArr(context, "{\"filePath\":\"uploads/notice/1.jpg\"}");
		assertEquals(RES + "uploads/notice/1.jpg", UtilsMe.getGonggaoImgUrl(context));
		UtilsMe.setGonggaoInfoJArr(context, "{\"filePath\":\"https://cdn.example/1.jpg\"}");
		assertEquals("https://cdn.example/1.jpg", UtilsMe.getGonggaoImgUrl(context));
	}

	@Test
	public void urlIsBlockedOnlyWhenAStoredMenuPieceIsInIt() {
		assertFalse(UtilsMe.isBlockUrl(context, "https://app.example/shop.php"));
		// The second piece follows a space, so blocking news.php shows the pieces are trimmed
		// before the check; about.php matches no piece.
		UtilsMe.setBlockMenu(context, "shop.php; news.php");
		assertTrue(UtilsMe.isBlockUrl(context, "https://app.example/news.php"));
		assertFalse(UtilsMe.isBlockUrl(context, "https://app.example/about.php"));
	}

	@Test
	public void cropUrlsWrapOnlyKnownOrNonZeroSizes() {
		String url = RES + "a.png";
		// IMG_80 and IMG_200 give square crops, IMG_RAW and IMG_USER_BANNER keep the URL, and a
		// zero width or height skips the crop.
		assertEquals(CROP + "?url=" + url + "&w=80&h=80", UtilsMe.getImgCrop(url, GlobalConst.IMG_80));
		assertEquals(CROP + "?url=" + url + "&w=200&h=200", UtilsMe.getImgCrop(url, GlobalConst.IMG_200));
		assertEquals(url, UtilsMe.getImgCrop(url, GlobalConst.IMG_RAW));
		assertEquals(url, UtilsMe.getImgCrop(url, GlobalConst.IMG_USER_BANNER));
		assertEquals(CROP + "?url=" + url + "&w=3&h=4", UtilsMe.getImgCrop(url, 3, 4));
		assertEquals(url, UtilsMe.getImgCrop(url, 0, 4));
		assertEquals(url, UtilsMe.getImgCrop(url, 3, 0));
	}

	@Test
	public void serverUrlsOfUsersBannersAndQrCodes() {
		// A bare file name goes under uploads/user/12/portrait/, a full URL is kept, and the
		// banner crop is 750 x 410.
		assertEquals(RES + "uploads/user/12/portrait/a.jpg", UtilsMe.getUserBannerURL(12, "a.jpg"));
		assertEquals("http://cdn.example/a.jpg", UtilsMe.getUserBannerURL(12, "http://cdn.example/a.jpg"));
		assertEquals(CROP + "?url=" + RES + "uploads/user/12/portrait/a.jpg&w=750&h=410", UtilsMe.getUserBannerCrop(12, "a.jpg"));
		// QRCORD_WODE becomes kind=2, with the index as idx.
		assertEquals("https://app.example:443/YAChatManage/clientAPI/checkQRCodeUrl?platformId=42&kind=2&idx=7",
				UtilsMe.getQrcodeUrl(GlobalConst.QRCORD_WODE, 7));
		assertEquals(RES + "uploads/user/12/photo.png", UtilsMe.getUserImg(12, false));
		assertEquals(RES + "uploads/user/12/photo.png?ts=" + MyUtil.getTodayTimestamp(), UtilsMe.getUserImg(12, true));
	}

	@Test
	public void labelsWithTheirFallbacks() {
		assertEquals(context.getString(R.string.label_nv), UtilsMe.getSex(context, 0));
		assertEquals(context.getString(R.string.label_nan), UtilsMe.getSex(context, 1));
		// Unknown numbers: sex 2 gives an empty string, while marriage state 3 falls back to the
		// label of 0.
		assertEquals("", UtilsMe.getSex(context, 2));
		assertEquals(context.getString(R.string.label_baomi), UtilsMe.getMarryState(context, 0));
		assertEquals(context.getString(R.string.label_danshen), UtilsMe.getMarryState(context, 1));
		assertEquals(context.getString(R.string.label_yihun), UtilsMe.getMarryState(context, 2));
		assertEquals(context.getString(R.string.label_baomi), UtilsMe.getMarryState(context, 3));
	}

	@Test
	public void initStorageMakesTheCacheFolders() {
		UtilsMe.initStorage();
		assertTrue(new File(GlobalConst.CACHE_DIR).isDirectory());
		assertTrue(new File(GlobalConst.DIR_TEMP).isDirectory());
	}
}
