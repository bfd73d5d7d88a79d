package com.zentavan.maxpayne;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

/**
 * Shows the page named by the "link" extra, a file:///android_asset/ address.
 */
public class WebViewExample2 extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.webview);

		WebView wv = findViewById(R.id.webview1);
		wv.loadUrl(getIntent().getExtras().getString("link"));
	}
}
