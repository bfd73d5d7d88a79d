package com.zentavan.maxpayne;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ListActivity;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class PagesTest {

	/** Each page row opens WebViewExample2 on its asset page, and that page is there to show. */
	@Test
	public void pageRowsLoadTheirPages() throws Exception {
		ListActivity main = App.launch(MainActivity.class);
		ListActivity max1 = App.launch(MainMax1.class);
		ListActivity max2 = App.launch(MainMax2.class);
		// Each entry is a menu, a row index and an asset file name, the same rows that MenusTest
		// checks by their link extra.
		Object[][] rows = { { main, 8, "specs.html" }, { main, 9, "list.html" }, { main, 12, "max3.html" },
				{ max1, 1, "max1.html" }, { max1, 2, "sam.html" }, { max2, 4, "max2.html" } };
		for (Object[] row : rows) {
			WebViewExample2 screen = App.open((ListActivity) row[0], (Integer) row[1]);
			WebView webView = (WebView) screen.findViewById(R.id.webview1);
			assertEquals("file:///android_asset/" + row[2], shadowOf(webView).getLastLoadedUrl());
			// AssetManager.open throws when the file is missing, so this read also proves the page
			// is bundled.
			try (InputStream page = screen.getAssets().open((String) row[2])) {
				assertTrue(new String(page.readAllBytes(), StandardCharsets.UTF_8).contains("<h2>"));
			}
		}
	}
}
