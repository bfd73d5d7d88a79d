package com.zentavan.maxpayne;

/**
 * SpinnerExample with the teams2 entries and the main pictures.
 */
public class SpinnerExample2 extends SpinnerExample {
	{
		// teams2 must have as many entries as these three pictures.
		layout = R.layout.spinner2;
		teams = R.array.teams2;
		imageIDs = new Integer[] { R.drawable.main1, R.drawable.main2,
				R.drawable.main3 };
	}
}
