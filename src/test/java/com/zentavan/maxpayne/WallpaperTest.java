/*
 * Checks that both screenshot screens set the wallpaper, keep the fetched image in a folder on
 * external storage, fetch it anew on request and report each outcome by toast. Each test fills
 * App.pages with URL-to-image bytes and sets the network state, launches a screen, taps a
 * thumbnail with tap and then picks a menu item with choose. Each test ends by reading back the
 * stored wallpaper and the cached file.
 */
package com.zentavan.maxpayne;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageSwitcher;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class WallpaperTest {

	/**
	 * Menu item ids that choose looks up in the screens' options menu.
	 */
	static final int REDOWNLOAD = 0, SET = 1;

	File folder;

	@Before
	public void clear() {
		// These static maps outlive a single test, so both are emptied before each one.
		App.pages.clear();
		App.asked.clear();
		folder = new File(Environment.getExternalStorageDirectory(), ".techdroid/maxpayne");
	}

	static byte[] jpeg(int width, int height) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// A blank bitmap compressed to JPEG is a valid image whose only property the tests check
		// is its size.
		Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
		return out.toByteArray();
	}

	static Bitmap wallpaper(Activity screen) {
		// Null when no wallpaper has been set, as the offline test expects.
		return shadowOf(WallpaperManager.getInstance(screen)).getBitmap(WallpaperManager.FLAG_SYSTEM);
	}

	static View tap(Activity screen, int position) {
		((AdapterView<?>) screen.findViewById(R.id.gallery1)).performItemClick(null, position, position);
		return ((ImageSwitcher) screen.findViewById(R.id.switcher1)).getCurrentView();
	}

	/** Chooses a menu item and returns the toast that ends its task. */
	static String choose(Activity screen, int item) throws InterruptedException {
		// Clearing old toasts stops a toast from an earlier choose from ending the wait at once.
		ShadowToast.reset();
		RoboMenu menu = new RoboMenu(screen);
		screen.onCreateOptionsMenu(menu);
		assertTrue(screen.onOptionsItemSelected(menu.findItem(item)));
		// The menu task finishes off the calling thread, so its toast is the signal that it is
		// done.
		App.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
		return ShadowToast.getTextOfLatestToast();
	}

	@Test
	public void screen1SetsCachesAndRedownloads() throws Exception {
		String url = "http://www.rockstargames.com/maxpayne/screenshots/03.jpg";
		App.pages.put(url, jpeg(100, 75));
		App.network(true, false);
		Activity screen = App.open(App.launch(MainMax1.class), 0);
		// The wallpaper is twice the display width and keeps the image's aspect: a 480-pixel
		// display and a 100 by 75 image give 960 by 720.
		int wallpaperWidth = 2 * screen.getWindowManager().getDefaultDisplay().getWidth();
		assertEquals(R.drawable.m03, App.shown(tap(screen, 2)));

		// An empty file, as an interrupted save leaves, is fetched anew.
		File cached = new File(folder, "max12.jpg");
		assertTrue(cached.createNewFile());
		assertEquals("Wallpaper has been changed", choose(screen, SET));
		assertTrue(cached.length() > 0);
		assertEquals(wallpaperWidth, wallpaper(screen).getWidth());
		assertEquals(wallpaperWidth * 75 / 100, wallpaper(screen).getHeight());

		App.network(false, false);
		// Offline, the set still succeeds from the cached file, and the asked count stays at one.
		assertEquals("Wallpaper has been changed", choose(screen, SET));
		assertEquals(1, App.asked.size());

		App.network(true, false);
		// A 200 by 100 image yields height wallpaperWidth * 100 / 200, half the width, which shows
		// the redownload replaced the cached image.
		App.pages.put(url, jpeg(200, 100));
		// The folder is gone, as when a user clears it: the redownload makes it again.
		assertTrue(cached.delete() && folder.delete());
		assertEquals("Wallpaper has been changed", choose(screen, REDOWNLOAD));
		assertEquals(2, App.asked.size());
		assertEquals(wallpaperWidth / 2, wallpaper(screen).getHeight());

		// Opened anew: Robolectric's ViewAnimator shadow keeps its own displayed child, so only a
		// switcher's first change is read back true.
		Activity again = App.open(App.launch(MainMax1.class), 0);
		// The tapped view's private mUri shows the thumbnail now loads from the cached file.
		assertEquals(Uri.fromFile(cached), ReflectionHelpers.getField(tap(again, 2), "mUri"));
	}

	@Test
	public void screen2SetsOnMobileDataWithTheWifiHint() throws Exception {
		App.pages.put("http://media.rockstargames.com/maxpayne2/ss/screen03.jpg", jpeg(100, 75));
		App.network(false, true);
		Activity screen = App.open(App.launch(MainMax2.class), 1);
		assertEquals(R.drawable.screen_s03, App.shown(tap(screen, 2)));

		// On this network state the success toast carries the Wi-Fi hint.
		assertEquals("Wallpaper has been changed.\n Redownload with *Wi-Fi* for best result", choose(screen, SET));
		assertTrue(new File(folder, "max22.jpg").exists());
		assertEquals(2 * screen.getWindowManager().getDefaultDisplay().getWidth(), wallpaper(screen).getWidth());
	}

	@Test
	public void screen2TellsFailuresAndFetchesABrokenCacheAnew() throws Exception {
		String url = "http://media.rockstargames.com/maxpayne2/ss/screen01.jpg";
		App.network(true, false);
		Activity screen = App.open(App.launch(MainMax2.class), 1);
		File cached = new File(folder, "max20.jpg");
		assertTrue(cached.createNewFile());
		App.pages.put(url, jpeg(100, 75));
		assertEquals("Wallpaper has been changed", choose(screen, SET));
		assertTrue(cached.length() > 0);

		assertTrue(cached.delete() && folder.delete());
		assertEquals("Wallpaper has been changed", choose(screen, REDOWNLOAD));
		assertTrue(cached.exists());

		// With no page to fetch, both items fail and the broken download leaves no cached file
		// behind.
		App.pages.clear();
		assertEquals("Wallpaper could not be changed", choose(screen, REDOWNLOAD));
		assertEquals("Wallpaper could not be changed", choose(screen, SET));
		assertFalse(cached.exists());
	}

	@Test
	public void noConnectionSetsNothing() throws Exception {
		App.network(false, false);
		Activity screen = App.open(App.launch(MainMax1.class), 0);
		tap(screen, 2);
		// Without a connection neither item fetches, caches or sets anything.
		assertEquals("No internet connection found", choose(screen, SET));
		assertEquals("No internet connection found", choose(screen, REDOWNLOAD));
		assertNull(wallpaper(screen));
		assertFalse(new File(folder, "max12.jpg").exists());
		assertTrue(App.asked.isEmpty());
	}
}
