package com.zentavan.maxpayne;

/**
 * The gallery of DisplayViewExample3 with the mona pictures.
 */
public class DisplayViewExampleMax2 extends DisplayViewExample3 {
	{
		// Runs before onCreate; three pictures give a gallery of three.
		layout = R.layout.displayviewmp2;
		imageIDs = new Integer[] { R.drawable.mona1, R.drawable.mona2,
				R.drawable.mona3 };
	}
}
