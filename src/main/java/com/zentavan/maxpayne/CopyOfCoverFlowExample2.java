package com.zentavan.maxpayne;

/**
 * The cover flow of CoverFlowExample with two pictures.
 */
public class CopyOfCoverFlowExample2 extends CoverFlowExample {
	{
		// The instance initializer runs before onCreate, so these values replace the base class's
		// before setContentView uses them.
		layout = R.layout.coverflow1;
		imageIDs = new Integer[] { R.drawable.max322, R.drawable.copyofmax322 };
	}
}
