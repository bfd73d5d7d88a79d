package com.zentavan.maxpayne;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MenusTest {

	@Test
	public void infoShowsItsText() {
		Info info = App.launch(Info.class);
		assertTrue(((TextView) info.findViewById(R.id.tv1)).getText().length() > 0);
	}
}
