/*
 * The start, as the README gives it: starts the server stand-in (StubServer) on port 443, opens the
 * launcher screen under Robolectric and prints what it shows once the server has answered.
 * Not a test: surefire runs it only when asked by name (-Dtest=AppStart).
 */
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.elvorio.wsy.AboutUsActivity;
import com.elvorio.wsy.Idle;
import com.elvorio.wsy.R;
import com.sun.net.httpserver.HttpsServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppStart {
	@Test
	public void start() throws Exception {
		HttpsServer server = StubServer.start(443);
		try {
			AboutUsActivity activity = Robolectric.setupActivity(AboutUsActivity.class);
			Idle.until(() -> activity.findViewById(R.id.section_progress).getVisibility() == View.GONE);
			System.out.println("title:   " + ((TextView) activity.findViewById(R.id.tvTitle)).getText());
			System.out.println("version: " + ((TextView) activity.findViewById(R.id.version_code_aboutus_tv)).getText());
			ListView list = activity.findViewById(R.id.detail_us_lv);
			for (int i = 0; i < list.getCount(); i++) {
				View item = list.getAdapter().getView(i, null, list);
				System.out.println("entry:   " + ((TextView) item.findViewById(R.id.name_aboutusdetail_tv)).getText());
			}
			if (ShadowToast.getTextOfLatestToast() != null)
				System.out.println("toast:   " + ShadowToast.getTextOfLatestToast());
		} finally {
			server.stop(0);
		}
	}
}
