/*
 * Top-level menu screen: lists entries from the main1 array beneath a banner ad, and each tap
 * starts another screen, opens a bundled HTML page in the web view screen, or loads an RSS feed.
 * Row positions are hard-wired to destinations in onListItemClick, so reordering the array changes
 * what each row opens. An options menu shows a toast message or opens a store search.
 */
package com.zentavan.maxpayne;

import android.app.ListActivity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.google.ads.AdRequest;
import com.google.ads.AdView;

public class MainActivity extends ListActivity {

	String[] paragraphs;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.main);
		
		// The layout must contain a view with id adView, or loadAd fails.
		AdView adView = this.findViewById(R.id.adView);
	    AdRequest request = new AdRequest();
	    adView.loadAd(request);
		

		

		
		paragraphs = getResources().getStringArray(
				R.array.main1);

		setListAdapter(new ArrayAdapter<String>(this,
				android.R.layout.simple_list_item_1,

				paragraphs));
		
		
		

	}

	@Override
	public void onListItemClick(ListView l, View v, int position, long id) {
		
		
		
	
		

		// These are separate ifs rather than else-if, but each tests a different position, so at
		// most one branch runs; a position with no branch, such as 13, does nothing.
		if (position == 0) {

			Intent myIntent;
			myIntent = new Intent(this, AndroidRssReaderAsync.class);

			Bundle data = new Bundle();
			// The feed URL is passed under the key name, and the reader screen receives it as an
			// extra.
			data.putString("name", "http://www.rockstargames.com/newswire/tag/max-payne.rss");

			myIntent.putExtras(data);

			this.startActivity(myIntent);
		}
		
		if(position == 1){
			
			startActivity(new Intent(this, DisplayViewExample3.class));

		}
		
		if(position == 2){
			
			startActivity(new Intent(this, DisplayViewExample3Screen3.class));

		}
		
		if(position == 3){
			
			startActivity(new Intent(this, SpinnerExample.class));

			
		}
		
		if(position == 4)
		{
			
			startActivity(new Intent(this, CoverFlowExample.class));

		}
		
		if(position == 5)
		{
			
			startActivity(new Intent(this, Hidden.class));

		}
		
		if(position == 6)
		{
			
			startActivity(new Intent(this, GridExample2.class));

		}
		
		if(position == 7)
		{
			
			startActivity(new Intent(this, CopyOfCoverFlowExample2.class));

		}
		
		if(position == 8)
		{
			
			
			Intent myIntent;
			myIntent = new Intent(this, WebViewExample2.class);  
			

			Bundle data = new Bundle();
			data.putString("link", "file:///android_asset/specs.html"); 

			myIntent.putExtras(data);

			this.startActivity(myIntent);
			
		}
		
		if(position == 9)
		{
			
			Intent myIntent;
			myIntent = new Intent(this, WebViewExample2.class);  
			

			Bundle data = new Bundle();
			data.putString("link", "file:///android_asset/list.html"); 

			myIntent.putExtras(data);

			this.startActivity(myIntent);
			
		}
		
		
		if(position == 10)
		{
			
			startActivity(new Intent(this, SpinnerExample2.class));

			
		}
		
		
		if(position == 11)
		{

		  
			startActivity(new Intent(this, SpinnerExample3.class));

		   
		    
			
		}
		
		
		if(position == 12)
		{
			
			
			  Intent myIntent;
				myIntent = new Intent(this, WebViewExample2.class);

				Bundle data = new Bundle();
				data.putString("link", "file:///android_asset/max3.html");

				myIntent.putExtras(data);

				this.startActivity(myIntent);
		  
			
		}
		
					
		

		}
	
	
	/**
	 * MenuChoice switches on the item ids 0 and 1 set here, so both places must change together;
	 * QWERTY mode makes the letter shortcuts a and d the active ones.
	 */
	private void CreateMenu(Menu menu)
	{
	
			menu.setQwertyMode(true);


		MenuItem mnu1 = menu.add(0, 0, 0, "About");
		{
			mnu1.setAlphabeticShortcut('a');

		}
		MenuItem mnu2 = menu.add(1, 1, 1, "More Applications");
		{
			mnu2.setAlphabeticShortcut('d');

		}
	}

	/**
	 * Returns true when the id is handled; any other id returns false, so the framework's default
	 * handling can go on.
	 */
	private boolean MenuChoice(MenuItem item) {
		switch(item.getItemId()){
	    case 0:

				Toast.makeText(this, "All rights reserved to Rockstar Games", Toast.LENGTH_SHORT).show();
				return true;
			

		case 1:
			

			Intent intent = new Intent (Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:Sample Studio"));
			startActivity(intent);
			
			
			return true;
		}
		return false;
	}
	
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		// Returning true makes the menu visible.
		super.onCreateOptionsMenu(menu);
		CreateMenu(menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return MenuChoice(item);

	}
	
	

}
