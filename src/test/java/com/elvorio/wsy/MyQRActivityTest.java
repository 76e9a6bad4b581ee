/*
 * Robolectric tests of myQRActivity: each test puts a UserItem parsed from JSON into
 * MyGlobal.user, opens the screen and waits for its image views to get drawables. A MockWebServer
 * on port 443 answers every request with the same PNG and records each path in asked. The tests
 * can then check both what the screen shows and which URLs it fetched: the cropped portrait, the
 * stored weixinQR link and a checkQRCodeUrl code.
 */
package com.elvorio.wsy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvorio.wsy.items.UserItem;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import javax.net.ssl.SSLContext;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyQRActivityTest {
	private final MockWebServer server = new MockWebServer();
	private final Set<String> asked = ConcurrentHashMap.newKeySet(); // the server answers each connection on its own thread

	@Before
	public void startServer() throws Exception {
		// The path is relative to the working directory of the test run; a missing file makes
		// setup throw.
		final byte[] png = Files.readAllBytes(Paths.get("stubs/resources/uploads/user/1/photo.png"));
		server.setDispatcher(new Dispatcher() {
			@Override
			public MockResponse dispatch(RecordedRequest request) {
				asked.add(request.getPath());
				// Every path gets the picture, so a wrong URL still shows an image; only the
				// recorded paths reveal which URLs were asked for.
				return new MockResponse().setHeader("Content-Type", "image/png").setBody(new Buffer().write(png));
			}
		});
		server.useHttps(SSLContext.getDefault().getSocketFactory(), false);
		server.start(443);
	}

	@After
	public void stopServer() throws Exception {
		server.shutdown();
	}

	/**
	 * The user is set before setupActivity because that call runs the screen's whole start-up
	 * before returning.
	 */
	private static myQRActivity openFor(String user) throws Exception {
		UserItem item = new UserItem();
		item.setPropertys(new JSONObject(user));
		((MyGlobal) RuntimeEnvironment.getApplication()).user = item;
		return Robolectric.setupActivity(myQRActivity.class);
	}

	@Test
	public void showsTheUsersNamePortraitAndBothQrCodes() throws Exception {
		final myQRActivity activity = openFor("{\"userIdx\":7,\"userName\":\"张三\",\"weixin\":\"zhangsan\","
				+ "\"weixinQR\":\"https://app.example:443/YAChatManage/resources/uploads/user/7/weixin.png\"}");
		final ImageView photo = activity.findViewById(R.id.iv_photo), qr1 = activity.findViewById(R.id.ivQR1), qr2 = activity.findViewById(R.id.ivQR2);
		Idle.until(() -> photo.getDrawable() != null && qr1.getDrawable() != null && qr2.getDrawable() != null);

		assertEquals("我的二维码", ((TextView) activity.findViewById(R.id.tvTitle)).getText().toString());
		assertEquals("张三", ((TextView) activity.findViewById(R.id.tvName)).getText().toString());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.llWeixin).getVisibility());
		assertNotNull(photo.getDrawable());
		assertNotNull(qr1.getDrawable());
		assertNotNull(qr2.getDrawable());
		// Expected QR side: screen width less 40 dp, halved; at 320 px wide and density 1.0 that
		// is (320 − 40) / 2 = 140.
		int side = (activity.getResources().getDisplayMetrics().widthPixels - Math.round(40 * activity.getResources().getDisplayMetrics().density)) / 2;
		assertEquals(side, qr1.getLayoutParams().width);
		assertEquals(side, qr2.getLayoutParams().height);

		int size = (int) activity.getResources().getDimension(R.dimen.potraitSize);
		// The ts part is today's start, so this expectation holds only if the test does not run
		// across midnight.
		String photoUrl = "https://app.example:443/YAChatManage/resources/uploads/user/7/photo.png?ts=" + org.victory.MyUtil.getTodayTimestamp();
		// The inner URL appears unencoded, and w and h both equal the potraitSize dimension; asked
		// is printed on failure to show every path received.
		assertTrue(asked.toString(), asked.contains("/YAChatManage/clientAPI/getCropImage?url=" + photoUrl + "&w=" + size + "&h=" + size));
		assertTrue(asked.toString(), asked.contains("/YAChatManage/resources/uploads/user/7/weixin.png"));
		assertTrue(asked.toString(), asked.contains("/YAChatManage/clientAPI/checkQRCodeUrl?platformId=42&kind=0&idx=7"));

		activity.findViewById(R.id.btnBack).performClick();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void hidesTheWeixinRowForAUserWithoutWeixin() throws Exception {
		// Without weixin and weixinQR the UserItem keeps empty strings, and the screen is expected
		// to hide the weixin row and leave the first QR view empty.
		myQRActivity activity = openFor("{\"userIdx\":8,\"userName\":\"李四\"}");
		final ImageView qr2 = activity.findViewById(R.id.ivQR2);
		// Only the second QR view is awaited, because the first never gets an image.
		Idle.until(() -> qr2.getDrawable() != null);

		assertEquals(View.GONE, activity.findViewById(R.id.llWeixin).getVisibility());
		assertNull(((ImageView) activity.findViewById(R.id.ivQR1)).getDrawable());
		assertNotNull(qr2.getDrawable());
		assertTrue(asked.toString(), asked.contains("/YAChatManage/clientAPI/checkQRCodeUrl?platformId=42&kind=0&idx=8"));
	}
}
