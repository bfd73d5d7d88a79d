package com.zentavan.maxpayne;

/**
 * SpinnerExample with the teams3 entries and the video pictures.
 */
public class SpinnerExample3 extends SpinnerExample {
	{
		// teams3 must have exactly two entries to match these two pictures.
		layout = R.layout.spinner3;
		teams = R.array.teams3;
		imageIDs = new Integer[] { R.drawable.vid, R.drawable.video };
	}
}
