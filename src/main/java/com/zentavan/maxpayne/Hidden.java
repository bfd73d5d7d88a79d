/*
 * Shows a list of titles from the main2 string array under a banner ad, and opens a YouTube watch
 * page for the tapped row, taking the video id at that row's position from a fixed array.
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

public class Hidden extends ListActivity {

	
	
	String[] paragraphs;

	
	/**
	 * Entry i belongs to row i of main2, so the order and count of the two must stay in step; the
	 * 11 ids cover rows 0 to 10.
	 */
	String[] videos = {"PbF89p5H8Oc", "Ds8UJ53tPc8", "tmjUYCCY4Zc", "TA2AEq5-D1k", "Jq57ruYJ1gw", "pswaBErxZJY","CmHMd4uvGuE", "-Ff3lwpH9uM", "RbkLKDM-aGA", "RVqD0nilw_M", "838FaJl3OXY"};
	
	

	/* (non-Javadoc)
	 * @see android.app.Activity#onCreate(android.os.Bundle)
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.hidden);
		
		
		AdView adView = this.findViewById(R.id.adView);
	    AdRequest request = new AdRequest();
	    adView.loadAd(request);


	    paragraphs = getResources().getStringArray(R.array.main2);
		setListAdapter(new ArrayAdapter<String>(this,android.R.layout.simple_list_item_1,paragraphs));

	
		
	}

	@Override
	public void onListItemClick(ListView l, View v, int position, long id) {

		startActivity(new Intent(Intent.ACTION_VIEW, Uri
				.parse("http://www.youtube.com/watch?v=" + videos[position])));


	}

}
