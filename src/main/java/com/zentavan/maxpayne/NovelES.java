/*
 * Works like NovelEN, with the main3 array, the novel2 layout and its own four video ids: a tap on
 * row i opens the YouTube watch page for videos[i].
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

public class NovelES extends ListActivity {

	String[] paragraphs;

	
	/**
	 * The order here must follow the main3 rows; only positions 0 to 3 map to an id.
	 */
	String[] videos = {"fUkJEVxKWXs", "96ZmcvYiq5E", "dJdHrxGoXDA", "dLPDoLQwYGk"};
	

	

	/* (non-Javadoc)
	 * @see android.app.Activity#onCreate(android.os.Bundle)
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.novel2);
		
		
		AdView adView = this.findViewById(R.id.adView);
	    AdRequest request = new AdRequest();
	    adView.loadAd(request);


	   

	    paragraphs = getResources().getStringArray(R.array.main3);
	    
		setListAdapter(new ArrayAdapter<String>(this,
				android.R.layout.simple_list_item_1,

				paragraphs));
		
	}

	@Override
	public void onListItemClick(ListView l, View v, int position, long id) {
		// ACTION_VIEW leaves the choice of browser or video app to the system.
		startActivity(new Intent(Intent.ACTION_VIEW, Uri
				.parse("http://www.youtube.com/watch?v=" + videos[position])));

	}

}
