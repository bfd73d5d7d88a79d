/*
 * Robolectric tests of the app's list menus. Each menu is started through App.launch as the
 * launcher would start it, rows are tapped through App.click, and the intents they produce are
 * checked for target class, registration in the manifest, and their extras or data addresses. Row
 * indexes are fixed by each menu's order, so reordering a menu breaks these tables. The
 * options-menu check reads the toast through ShadowToast and reads the store intent from the
 * shadow's started-activity queue.
 */
package com.zentavan.maxpayne;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Environment;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class MenusTest {

	/**
	 * Prefix of pages bundled as assets, which WebViewExample2 loads through the "link" extra.
	 */
	static final String PAGES = "file:///android_asset/";

	/** Each row of main1 must start what MainActivity names, registered, with its extras. */
	@Test
	public void mainActivityRowsAndMenu() {
		MainActivity main = App.launch(MainActivity.class);
		// 13 rows, matching the length of the screens table below, so adding or removing a row
		// changes both.
		assertEquals(13, main.getListAdapter().getCount());
		// Expected target of each row by index; rows 8, 9 and 12 all open WebViewExample2 and
		// differ only in their link extra.
		Class<?>[] screens = { AndroidRssReaderAsync.class, DisplayViewExample3.class,
				DisplayViewExample3Screen3.class, SpinnerExample.class, CoverFlowExample.class,
				Hidden.class, GridExample2.class, CopyOfCoverFlowExample2.class, WebViewExample2.class,
				WebViewExample2.class, SpinnerExample2.class, SpinnerExample3.class, WebViewExample2.class };
		for (int row = 0; row < screens.length; row++) {
			// App.click asserts that the row started something and takes that intent off the
			// started-activity queue, so each tap is read exactly once.
			Intent intent = App.click(main, row);
			assertEquals(screens[row].getName(), intent.getComponent().getClassName());
			// resolveActivity returns null when the target is not declared in the manifest, and
			// such a tap would fail on a device.
			assertNotNull(main.getPackageManager().resolveActivity(intent, 0));
		}
		// Row 0 passes the feed address in "name", the extra that AndroidRssReaderAsync reads.
		assertEquals("http://www.rockstargames.com/newswire/tag/max-payne.rss",
				App.click(main, 0).getStringExtra("name"));
		assertEquals(PAGES + "specs.html", App.click(main, 8).getStringExtra("link"));
		assertEquals(PAGES + "list.html", App.click(main, 9).getStringExtra("link"));
		assertEquals(PAGES + "max3.html", App.click(main, 12).getStringExtra("link"));

		RoboMenu menu = new RoboMenu(main);
		// onCreateOptionsMenu has to run first, because it adds the items with ids 0 and 1 that
		// findItem looks up.
		main.onCreateOptionsMenu(menu);
		// Returning true means the item was handled: id 0 shows a toast and id 1 opens a store
		// search.
		assertTrue(main.onOptionsItemSelected(menu.findItem(0)));
		assertEquals("All rights reserved to Rockstar Games", ShadowToast.getTextOfLatestToast());
		assertTrue(main.onOptionsItemSelected(menu.findItem(1)));
		Intent store = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("market://search?q=pub:Sample Studio", store.getDataString());
	}

	@Test
	public void mainMax1MakesItsFolderAndOpensItsRows() {
		MainMax1 max1 = App.launch(MainMax1.class);
		// Launching the menu creates this folder under external storage, and the check runs before
		// any row is tapped.
		assertTrue(new File(Environment.getExternalStorageDirectory(), ".techdroid/maxpayne").isDirectory());
		assertEquals(6, max1.getListAdapter().getCount());
		assertEquals(DisplayViewExample3Screen1.class.getName(), App.click(max1, 0).getComponent().getClassName());
		assertEquals(PAGES + "max1.html", App.click(max1, 1).getStringExtra("link"));
		assertEquals(PAGES + "sam.html", App.click(max1, 2).getStringExtra("link"));
		// Video rows set the intent's data to a watch address instead of naming a class, so the
		// test checks getDataString.
		assertEquals("http://www.youtube.com/watch?v=Q2jAEoBz6RY", App.click(max1, 3).getDataString());
		assertEquals(Novel2.class.getName(), App.click(max1, 4).getComponent().getClassName());
		assertEquals("http://www.youtube.com/watch?v=zyFeqrUb2pI", App.click(max1, 5).getDataString());
	}

	@Test
	public void mainMax2OpensItsRows() {
		MainMax2 max2 = App.launch(MainMax2.class);
		assertEquals(5, max2.getListAdapter().getCount());
		Class<?>[] screens = { DisplayViewExampleMax2.class, DisplayViewExample3Screen2.class,
				NovelEN.class, NovelES.class, WebViewExample2.class };
		for (int row = 0; row < screens.length; row++) {
			assertEquals(screens[row].getName(), App.click(max2, row).getComponent().getClassName());
		}
		assertEquals(PAGES + "max2.html", App.click(max2, 4).getStringExtra("link"));
	}

	@Test
	public void moreAppsRowsFireStoreLinks() {
		MoreApps more = App.launch(MoreApps.class);
		assertEquals(11, more.getListAdapter().getCount());
		Set<String> links = new HashSet<String>();
		for (int row = 0; row < 11; row++) {
			Intent intent = App.click(more, row);
			assertEquals(Intent.ACTION_VIEW, intent.getAction());
			assertTrue(intent.getDataString().startsWith("market://"));
			links.add(intent.getDataString());
		}
		assertEquals(11, links.size());
	}

	@Test
	public void infoShowsItsText() {
		Info info = App.launch(Info.class);
		assertTrue(((TextView) info.findViewById(R.id.tv1)).getText().length() > 0);
	}

	/** Each video list has a row a video, and every row opens its video's watch page. */
	@Test
	public void videoListsOpenTheirVideos() throws Exception {
		MainActivity main = App.launch(MainActivity.class);
		MainMax1 max1 = App.launch(MainMax1.class);
		MainMax2 max2 = App.launch(MainMax2.class);
		// App.open taps a row and builds the screen it starts, so these are the four video lists
		// reached from the three menus.
		ListActivity[] lists = { App.open(main, 5), App.open(max1, 4), App.open(max2, 2), App.open(max2, 3) };
		// Expected row counts, in the same order as lists.
		int[] rows = { 11, 7, 4, 4 };
		for (int i = 0; i < lists.length; i++) {
			assertEquals(rows[i], lists[i].getListAdapter().getCount());
			for (int row = 0; row < rows[i]; row++) {
				assertTrue(App.click(lists[i], row).getDataString().startsWith("http://www.youtube.com/watch?v="));
			}
		}
		// Pins the exact address of the first video in the list opened from main row 5.
		assertEquals("http://www.youtube.com/watch?v=PbF89p5H8Oc", App.click(lists[0], 0).getDataString());
	}
}
