/*
 * Robolectric tests of AboutUsActivity against a MockWebServer on port 443, the port in the app's
 * server URLs. Each test queues an answer, opens the screen and waits until its progress section
 * is hidden, then checks the listed entries, the toast for each kind of failure, and which web
 * screen an entry opens. The server starts before every test and shuts down after it, so queued
 * answers never reach another test.
 */
package com.elvorio.wsy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AboutUsActivityTest {
	private static final String SHOP_LINK = "https://admin.shop-portal.example/weixinpl/mshop/about.php";
	private static final String OTHER_LINK = "https://app.example:443/YAChatManage/resources/contact.html";
	/**
	 * A successful answer: result "1" and two entries in the shape UsDetailItem.setPropertys
	 * reads.
	 */
	private static final String TWO_ENTRIES = "{\"result\":\"1\",\"aboutUsList\":[{\"title\":\"公司简介\",\"toUrl\":\""
			+ SHOP_LINK + "\"},{\"title\":\"联系我们\",\"toUrl\":\"" + OTHER_LINK + "\"}]}";

	private final MockWebServer server = new MockWebServer();

	@Before
	public void startServer() throws Exception {
		// The server presents the certificate of the JVM's default SSLContext; false means it does
		// not act as a tunnelling proxy.
		server.useHttps(SSLContext.getDefault().getSocketFactory(), false);
		server.start(443);
	}

	@After
	public void stopServer() throws Exception {
		server.shutdown();
	}

	/**
	 * Queued answers are served one per request, in order, so the answer must be queued before the
	 * screen starts and sends its request.
	 */
	private AboutUsActivity openWithAnswer(String body) throws Exception {
		server.enqueue(new MockResponse().setBody(body));
		return open();
	}

	private static AboutUsActivity open() throws Exception {
		final AboutUsActivity activity = Robolectric.setupActivity(AboutUsActivity.class);
		// The request is answered off the main thread, so the test lets the main looper run until
		// the progress section is gone; after the time limit Idle.until returns anyway, and the
		// asserts fail instead.
		Idle.until(() -> activity.findViewById(R.id.section_progress).getVisibility() == View.GONE);
		return activity;
	}

	private static String itemText(ListView list, int position) {
		View item = list.getAdapter().getView(position, null, list);
		return ((TextView) item.findViewById(R.id.name_aboutusdetail_tv)).getText().toString();
	}

	@Test
	public void listsTheEntriesTheServerSends() throws Exception {
		AboutUsActivity activity = openWithAnswer(TWO_ENTRIES);

		// takeRequest returns null if no request arrives within 10 s, and getPath then throws; the
		// path shows getAboutUs resolved under the clientAPI base with platformId=42.
		assertEquals("/YAChatManage/clientAPI/getAboutUs?platformId=42", server.takeRequest(10, TimeUnit.SECONDS).getPath());
		assertEquals(activity.getString(R.string.label_about_us), ((TextView) activity.findViewById(R.id.tvTitle)).getText().toString());
		assertEquals(BuildConfig.VERSION_NAME, ((TextView) activity.findViewById(R.id.version_code_aboutus_tv)).getText().toString());
		ListView list = activity.findViewById(R.id.detail_us_lv);
		assertEquals(2, list.getCount());
		assertEquals("公司简介", itemText(list, 0));
		assertEquals("联系我们", itemText(list, 1));

		activity.findViewById(R.id.btnBack).performClick();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void showsWhyNothingIsListed() throws Exception {
		openWithAnswer("{\"result\":\"-1\",\"msg\":\"平台不存在\"}");
		assertEquals("平台不存在", ShadowToast.getTextOfLatestToast());

		// A body that is not JSON gives the content-error message; opening a second screen needs a
		// second queued answer, since the first was already used.
		AboutUsActivity activity = openWithAnswer("<html>busy</html>");
		assertEquals(activity.getString(R.string.error_msg_content), ShadowToast.getTextOfLatestToast());

		// With the server down the request cannot connect, and the screen shows the network-error
		// message.
		server.shutdown();
		activity = open();
		assertEquals(activity.getString(R.string.error_msg_network), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void opensShopPortalLinksInTheTabPageAndOthersInTheWebPage() throws Exception {
		AboutUsActivity activity = openWithAnswer(TWO_ENTRIES);
		ListView list = activity.findViewById(R.id.detail_us_lv);

		list.performItemClick(null, 0, 0);
		// getNextStartedActivity returns started intents in order and removes each one, so this
		// reads the intent of the click just made.
		checkOpens(shadowOf(activity).getNextStartedActivity(), WebviewTabPageActivity.class, SHOP_LINK);
		list.performItemClick(null, 1, 1);
		checkOpens(shadowOf(activity).getNextStartedActivity(), webviewActivity.class, OTHER_LINK);
	}

	private static void checkOpens(Intent intent, Class<? extends Activity> page, String url) {
		assertEquals(page.getName(), intent.getComponent().getClassName());
		assertEquals(url, intent.getStringExtra(GlobalConst.WEB_LOAD_URL));

		Activity opened = Robolectric.buildActivity(page, intent).setup().get();
		assertEquals(url, shadowOf((WebView) opened.findViewById(R.id.webView)).getLastLoadedUrl());
		opened.findViewById(R.id.btnBack).performClick();
		assertTrue(opened.isFinishing());
	}
}
