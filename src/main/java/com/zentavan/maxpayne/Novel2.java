/*
 * Lists the main5 array in the max1 layout with a banner ad, and a tap opens the YouTube watch
 * page whose id sits at the same index in videos.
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

public class Novel2 extends ListActivity {

	
	String[] paragraphs;


	
	
	/**
	 * There are seven ids, so only rows 0 to 6 have a video, and the main5 array must keep the
	 * same order.
	 */
	String[] videos = {"Owe5DgMuZAM", "wYYNwnehH8o", "JVF7-osT04c", "CgD319cm6p4", "mzaTAo8jL9Y", "iqYN698Yfek", "cx5PAFtEdW8"};
	
	
	

	/* (non-Javadoc)
	 * @see android.app.Activity#onCreate(android.os.Bundle)
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.max1);
		
		
		AdView adView = this.findViewById(R.id.adView);
	    AdRequest request = new AdRequest();
	    adView.loadAd(request);


	   

	    paragraphs = getResources().getStringArray(R.array.main5);
		setListAdapter(new ArrayAdapter<String>(this,android.R.layout.simple_list_item_1,paragraphs));

	
		
	}

	@Override
	public void onListItemClick(ListView l, View v, int position, long id) {

		// Row 2, for example, appends the third id to the watch URL.
		startActivity(new Intent(Intent.ACTION_VIEW, Uri
				.parse("http://www.youtube.com/watch?v=" + videos[position])));

		

	}
	

}
