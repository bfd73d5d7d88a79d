/*
 * Menu screen built like MainMax1: lists the max2 array under a banner ad, makes sure the hidden
 * folders on external storage exist, and maps positions 0 to 4 to other screens. The last of these
 * is the shared web view screen, opened on a bundled HTML page.
 */
package com.zentavan.maxpayne;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.google.ads.AdRequest;
import com.google.ads.AdView;

import java.io.File;

public class MainMax2 extends ListActivity {

	String[] paragraphs;
	

	
	

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.max2);
		
		AdView adView = this.findViewById(R.id.adView);
	    AdRequest request = new AdRequest();
	    adView.loadAd(request);
		

		

		
		paragraphs = getResources().getStringArray(
				R.array.max2);

		setListAdapter(new ArrayAdapter<String>(this,
				android.R.layout.simple_list_item_1,

				paragraphs));
		
		// Make sure the app's folders exist on external storage
		File sdCardRoot = Environment.getExternalStorageDirectory();
	  	// This is the same folder setup as in MainMax1; mkdirs creates parents as needed, and its
	  	// return value is ignored.
	  	File techdroidDir = new File(sdCardRoot.getAbsolutePath() + "/.techdroid");
	  	if(!techdroidDir.exists()){
	  	    techdroidDir.mkdirs();
	  	}
	  	
	  	File maxpayneDir = new File(sdCardRoot.getAbsolutePath() + "/.techdroid/maxpayne");
	  	if(!maxpayneDir.exists()){
	  	    maxpayneDir.mkdirs();
	  	}
		
		

		
		
		

	}

	@Override
	public void onListItemClick(ListView l, View v, int position, long id) {
		
		
		// Each branch tests a different position, so one tap starts at most one screen; row 5 or
		// later starts nothing.
		if(position == 0){
			
			startActivity(new Intent(this, DisplayViewExampleMax2.class));

		}
		
		if(position==1){
			
			startActivity(new Intent(this, DisplayViewExample3Screen2.class));

		}
		
		if(position==2){
			
			startActivity(new Intent(this, NovelEN.class));

		}
		
		if(position==3){
			
			startActivity(new Intent(this, NovelES.class));

		}
		
		if(position==4){
			
			
			Intent myIntent;
			myIntent = new Intent(this, WebViewExample2.class);  
			

			Bundle data = new Bundle();
			// The asset path goes under the key link, the same key the other menus use for this
			// screen.
			data.putString("link", "file:///android_asset/max2.html"); 

			myIntent.putExtras(data);

			this.startActivity(myIntent);
		
		}

		
	
			
		
					
		

		}
	
	
	
	

	
	
	

}
