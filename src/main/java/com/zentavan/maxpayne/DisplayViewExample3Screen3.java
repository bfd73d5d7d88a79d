/*
 * Reuses the gallery and switcher of DisplayViewExample3 with its own layout and the 36 drawables
 * c1 to c36, assigned in an instance initializer so that they are in place before the parent's
 * onCreate reads them.
 */
package com.zentavan.maxpayne;

/**
 * The gallery of DisplayViewExample3 with the c pictures.
 */
public class DisplayViewExample3Screen3 extends DisplayViewExample3 {
	{
		layout = R.layout.displayview22;
		// The gallery count is the length of this array, and the tests expect 36 entries.
		imageIDs = new Integer[] {
			R.drawable.c1, R.drawable.c2, R.drawable.c3, R.drawable.c4, R.drawable.c5,
			R.drawable.c6, R.drawable.c7, R.drawable.c8, R.drawable.c9, R.drawable.c10,
			R.drawable.c11, R.drawable.c12, R.drawable.c13, R.drawable.c14,
			R.drawable.c15, R.drawable.c16, R.drawable.c17, R.drawable.c18,
			R.drawable.c19, R.drawable.c20, R.drawable.c21, R.drawable.c22,
			R.drawable.c23, R.drawable.c24, R.drawable.c25, R.drawable.c26,
			R.drawable.c27, R.drawable.c28, R.drawable.c29, R.drawable.c30,
			R.drawable.c31, R.drawable.c32, R.drawable.c33, R.drawable.c34,
			R.drawable.c35, R.drawable.c36 };
	}
}
