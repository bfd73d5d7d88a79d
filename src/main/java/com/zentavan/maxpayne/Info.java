/*
 * Displays the static info layout and nothing else; it keeps no state and handles no input.
 */
package com.zentavan.maxpayne;

import android.app.Activity;
import android.os.Bundle;

public class Info extends Activity
{
	/* (non-Javadoc)
	 * @see android.app.Activity#onCreate(android.os.Bundle)
	 */
	 @Override
		public void onCreate(Bundle icicle)
		{
		super.onCreate(icicle);
		
		setContentView(R.layout.info);

	
		}
}
