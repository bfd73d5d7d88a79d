/*
 * Opens each picture screen from its menu row and checks that the adapter holds the expected
 * number of drawables. It then simulates a tap with performItemClick and reads, through App.shown,
 * which drawable the target view received. Galleries are checked on their ImageSwitcher's current
 * view, cover flows and the grid on a plain ImageView, and spinners only after the Go button.
 */
package com.zentavan.maxpayne;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.app.ListActivity;
import android.widget.AdapterView;
import android.widget.ImageSwitcher;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PictureScreensTest {

	/** Lists all of a screen's pictures and a tap on the third shows the third in the switcher. */
	@Test
	public void galleriesShowTheTappedPicture() throws Exception {
		ListActivity main = App.launch(MainActivity.class);
		// Main rows 1 and 2 and MainMax2 row 0 open the three DisplayViewExample3 screens, which
		// share the ids gallery1 and switcher1.
		Activity[] screens = { App.open(main, 1), App.open(main, 2), App.open(App.launch(MainMax2.class), 0) };
		int[] counts = { 11, 36, 3 };
		int[] thirds = { R.drawable.b3, R.drawable.c3, R.drawable.mona3 };
		for (int i = 0; i < screens.length; i++) {
			AdapterView<?> gallery = (AdapterView<?>) screens[i].findViewById(R.id.gallery1);
			assertEquals(counts[i], gallery.getAdapter().getCount());
			// Position 2 is the third picture; performItemClick calls the listener with that
			// position, and the listener indexes imageIDs with it.
			gallery.performItemClick(null, 2, 2);
			// getCurrentView is the switcher child that setImageResource has just filled.
			assertEquals(thirds[i], App.shown(((ImageSwitcher) screens[i].findViewById(R.id.switcher1)).getCurrentView()));
		}
	}

	@Test
	public void coverFlowsAndGridShowTheTappedPicture() throws Exception {
		ListActivity main = App.launch(MainActivity.class);
		Activity[] screens = { App.open(main, 4), App.open(main, 7), App.open(main, 6) };
		int[][] views = { { R.id.gallery2, R.id.image1 }, { R.id.gallery2, R.id.image1 }, { R.id.gridview, R.id.image } };
		// The grid holds 105 pictures because its array skips one number.
		int[] counts = { 15, 2, 105 };
		int[] seconds = { R.drawable.d1480, R.drawable.copyofmax322, R.drawable.a2 };
		for (int i = 0; i < screens.length; i++) {
			AdapterView<?> pictures = (AdapterView<?>) screens[i].findViewById(views[i][0]);
			assertEquals(counts[i], pictures.getAdapter().getCount());
			// Position 1 is the second picture in every array, so the grid shows a2.
			pictures.performItemClick(null, 1, 1);
			assertEquals(seconds[i], App.shown(screens[i].findViewById(views[i][1])));
		}
		// Only the first cover flow's tv is checked, and it shows the activity's title.
		assertEquals("Cover flow", ((TextView) screens[0].findViewById(R.id.tv)).getText().toString());
	}

	/** Nothing shows before Go; Go shows the chosen entry's picture and label. */
	@Test
	public void spinnersShowTheChosenPictureOnGo() throws Exception {
		ListActivity main = App.launch(MainActivity.class);
		Activity[] screens = { App.open(main, 3), App.open(main, 10), App.open(main, 11) };
		int[] counts = { 3, 3, 2 };
		int[] seconds = { R.drawable.actual_2, R.drawable.main2, R.drawable.video };
		for (int i = 0; i < screens.length; i++) {
			Spinner spinner = (Spinner) screens[i].findViewById(R.id.spinner1);
			ImageView image = (ImageView) screens[i].findViewById(R.id.image1);
			TextView label = (TextView) screens[i].findViewById(R.id.tv1);
			assertEquals(counts[i], spinner.getCount());
			spinner.setSelection(1);
			// Choosing an entry alone changes nothing: the picture and label stay empty until Go
			// is pressed.
			assertNull(image.getDrawable());
			assertEquals("", label.getText().toString());
			screens[i].findViewById(R.id.go).performClick();
			assertEquals(seconds[i], App.shown(image));
			// Entry 1 of all three arrays must read "Picture two" in the resources the tests run
			// with.
			assertEquals("Picture two", label.getText().toString());
		}
	}
}
