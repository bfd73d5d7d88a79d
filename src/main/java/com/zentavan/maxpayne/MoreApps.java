/*
 * Lists entries from the more array and, on a tap, opens the market: URI at the same index in
 * links through ACTION_VIEW. This screen loads no ad.
 */
package com.zentavan.maxpayne;

import android.app.ListActivity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

public class MoreApps extends ListActivity {
	
	int height;
	int width;

	
	int pos = 0;
	
	/**
	 * Index i must match row i of the more array; there are 11 links, ten details pages by package
	 * id and a final publisher search, and a tapped row past the end throws
	 * ArrayIndexOutOfBoundsException.
	 */
	String[] links = {"market://details?id=com.zentavan.marca","market://details?id=com.zentavan.nfl", "market://details?id=com.zentavan.champions", "market://details?id=com.zentavan.russia", "market://details?id=com.zentavan.us", "market://details?id=com.zentavan.lanoire", "market://details?id=com.zentavan.red", "market://details?id=com.zentavan.gta3","market://details?id=com.zentavan.gta5", "market://details?id=com.zentavan.battlefield", "market://search?q=pub:Sample Studio"};	
	

	
	/* (non-Javadoc)
	 * @see android.app.Activity#onCreate(android.os.Bundle)
	 */
	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		setContentView(R.layout.more);
		
		
		String[] paragraphs;

		paragraphs = getResources().getStringArray(R.array.more);
		setListAdapter(new ArrayAdapter<String>(this,android.R.layout.simple_list_item_1,paragraphs));

	}

	@Override
	public void onListItemClick(ListView l, View v, int position, long id) {
		
		String[] paragraphs;

		paragraphs = getResources().getStringArray(R.array.more);
		setListAdapter(new ArrayAdapter<String>(this,android.R.layout.simple_list_item_1,paragraphs));

		// Row 0, for example, opens the first details URI.
		startActivity(new Intent(Intent.ACTION_VIEW, Uri
				.parse(links[position])));
	}

}
