/*
 * Runs AndroidRssReaderAsync against feeds served by App's http handler. A test puts bytes in
 * App.pages under the feed address, opens row 0 of the main menu, and waits on the main looper
 * until the background task finishes. One test checks the header, the rows and the page that a
 * tapped item opens. The other supplies no feed, so the handler throws and the reader shows its
 * toast.
 */
package com.zentavan.maxpayne;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class NewsReaderTest {

	/**
	 * Must equal the address that MainActivity's row 0 passes as "name", because the handler looks
	 * pages up by the exact URL string.
	 */
	static final String FEED = "http://www.rockstargames.com/newswire/tag/max-payne.rss";

	MainActivity main;

	@Before
	public void start() {
		// App.pages is static and shared by all tests, so it is cleared before each one; otherwise
		// a feed from an earlier test would answer the unreachable case.
		App.pages.clear();
		main = App.launch(MainActivity.class);
	}

	@Test
	public void feedShowsItsItemsAndATapOpensOne() throws Exception {
		StringBuilder rss = new StringBuilder("<?xml version=\"1.0\"?><rss version=\"2.0\"><channel>"
				+ "<title>Newswire</title><description>Latest news</description>"
				+ "<pubDate>Fri, 11 Dec 2026 10:00:00 GMT</pubDate>");
		// Three items; each date's day is built as "0" + i, so i must stay a single digit.
		for (int i = 1; i <= 3; i++) {
			rss.append("<item><title>Story " + i + "</title><link>http://news.example/" + i + "</link>"
					+ "<description><![CDATA[<b>Body " + i + "</b>]]></description>"
					+ "<pubDate>Thu, 0" + i + " Dec 2026 09:00:00 GMT</pubDate></item>");
		}
		App.pages.put(FEED, rss.append("</channel></rss>").toString().getBytes(StandardCharsets.UTF_8));

		AndroidRssReaderAsync reader = App.open(main, 0);
		// The adapter is set only in onPostExecute, so a non-null adapter means the task has
		// finished; waitFor stops after about 10 seconds without failing, and the asserts below
		// then fail instead.
		App.waitFor(() -> reader.getListAdapter() != null);
		assertEquals("Newswire", ((TextView) reader.findViewById(R.id.feedtitle)).getText().toString());
		assertEquals("Latest news", ((TextView) reader.findViewById(R.id.feeddescribtion)).getText().toString());
		assertEquals("Fri, 11 Dec 2026 10:00:00 GMT",
				((TextView) reader.findViewById(R.id.feedpubdate)).getText().toString());
		assertEquals(3, reader.getListAdapter().getCount());
		// SimpleAdapter.getItem returns the row's map, so position 1 is the second story.
		assertEquals("Story 2", ((Map<?, ?>) reader.getListAdapter().getItem(1)).get("title"));

		Intent item = App.click(reader, 1);
		WebViewExample page = Robolectric.buildActivity(WebViewExample.class, item).setup().get();
		// WebViewExample is expected to render the extras with loadDataWithBaseURL, and this reads
		// the HTML it was given.
		String shown = shadowOf((WebView) page.findViewById(R.id.webview1)).getLastLoadDataWithBaseURL().data;
		for (String part : new String[] { "Story 2", "http://news.example/2", "Thu, 02 Dec 2026", "<b>Body 2</b>" }) {
			assertTrue(shown, shown.contains(part));
		}
	}

	@Test
	public void unreachableFeedGivesAToastAndNoRows() throws Exception {
		AndroidRssReaderAsync reader = App.open(main, 0);
		// The toast is the only sign of failure, and its text stays null until some toast has been
		// shown.
		App.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("The news could not be loaded", ShadowToast.getTextOfLatestToast());
		// On failure onPostExecute returns before setListAdapter, so no adapter exists.
		assertNull(reader.getListAdapter());
		assertEquals(0, reader.getListView().getCount());
	}
}
