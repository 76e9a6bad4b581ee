/*
 * Loads the URL from the starting intent into a WebView with JavaScript enabled, writes each
 * finished page's own title into the title bar, and finishes the screen when the back button is
 * pressed.
 */
package com.elvorio.wsy;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

/**
 * Shows the page at the extra GlobalConst.WEB_LOAD_URL under the title bar.
 */
public class webviewActivity extends MyBaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_webview);
		findViewById(R.id.btnBack).setOnClickListener(this);
		final TextView tvTitle = findViewById(R.id.tvTitle);

		WebView webView = findViewById(R.id.webView);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageFinished(WebView view, String url) {
				// Runs after every page load in the view, so following a link inside the page also
				// updates the title.
				tvTitle.setText(view.getTitle());
			}
		});
		webView.loadUrl(getIntent().getStringExtra(GlobalConst.WEB_LOAD_URL));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnBack:
			finish();
			break;
		}
	}
}
