/*
 * Shows the main4 array in the novel1 layout below a banner ad; tapping row i opens the YouTube
 * watch page for videos[i] through ACTION_VIEW.
 */
package com.zentavan.maxpayne;

import android.app.ListActivity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.google.ads.AdRequest;
import com.google.ads.AdView;

public class NovelEN extends ListActivity {

	String[] paragraphs;
	
	
	/**
	 * There are four ids, for rows 0 to 3; if main4 had more rows, tapping a later row would throw
	 * ArrayIndexOutOfBoundsException.
	 */
	String[] videos = {"sRYgAYlDW3c", "s0Shr143k0k", "j9lQsZfzXVA", "2gxxFy_fYLI"};
	

	
	

	/* (non-Javadoc)
	 * @see android.app.Activity#onCreate(android.os.Bundle)
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.novel1);
		
		
		 AdView adView = this.findViewById(R.id.adView);
		    AdRequest request = new AdRequest();
		    adView.loadAd(request);

		    
		    paragraphs = getResources().getStringArray(R.array.main4);
		    
			setListAdapter(new ArrayAdapter<String>(this,
					android.R.layout.simple_list_item_1,

					paragraphs));

		
	
	}

	@Override
	public void onListItemClick(ListView l, View v, int position, long id) {
		// The id is appended to a fixed watch URL, so row 0, for example, uses the first id.
		startActivity(new Intent(Intent.ACTION_VIEW, Uri
				.parse("http://www.youtube.com/watch?v=" + videos[position])));

	}

}
