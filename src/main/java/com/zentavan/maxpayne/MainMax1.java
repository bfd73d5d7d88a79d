/*
 * Menu screen: lists the max1 string array under a banner ad, makes sure a hidden folder tree
 * exists on external storage, and on each tap starts a screen, opens a bundled HTML page in the
 * web view screen, or hands a YouTube URL to the system viewer. Positions 0 to 5 are each bound to
 * a fixed destination.
 */
package com.zentavan.maxpayne;

import android.app.ListActivity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.google.ads.AdRequest;
import com.google.ads.AdView;

import java.io.File;

public class MainMax1 extends ListActivity {

	String[] paragraphs;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.max1);
		
		AdView adView = this.findViewById(R.id.adView);
	    AdRequest request = new AdRequest();
	    adView.loadAd(request);
		

		

		
		paragraphs = getResources().getStringArray(
				R.array.max1);

		setListAdapter(new ArrayAdapter<String>(this,
				android.R.layout.simple_list_item_1,

				paragraphs));
		
		
		// Make sure the app's folders exist on external storage
		File sdCardRoot = Environment.getExternalStorageDirectory();
	  	// The leading dot hides the folder from most file listings; the path is built from the
	  	// external storage root.
	  	File techdroidDir = new File(sdCardRoot.getAbsolutePath() + "/.techdroid");
	  	if(!techdroidDir.exists()){
	  	    // mkdirs also creates any missing parents, and its boolean result is not checked.
	  	    techdroidDir.mkdirs();
	  	}
	  	
	  	File maxpayneDir = new File(sdCardRoot.getAbsolutePath() + "/.techdroid/maxpayne");
	  	if(!maxpayneDir.exists()){
	  	    maxpayneDir.mkdirs();
	  	}
		
		

		
		
		

	}

	@Override
	public void onListItemClick(ListView l, View v, int position, long id) {
		
		
        // Each branch tests a different position, so one tap opens at most one destination;
        // positions 6 and above do nothing.
        if(position==0){
			
			startActivity(new Intent(this, DisplayViewExample3Screen1.class));

		}
		
		
		if(position == 1){
			
            
			Intent myIntent;
			myIntent = new Intent(this, WebViewExample2.class);  
			

			Bundle data = new Bundle();
			data.putString("link", "file:///android_asset/max1.html"); 

			myIntent.putExtras(data);

			this.startActivity(myIntent);
		
		}
		
		
		if(position==2){
            
			
			Intent myIntent;
			myIntent = new Intent(this, WebViewExample2.class);  
			

			Bundle data = new Bundle();
			data.putString("link", "file:///android_asset/sam.html"); 

			myIntent.putExtras(data);

			this.startActivity(myIntent);
		
		}
		
		

		
		if (position == 3){
			
			// Rows 3 and 5 leave the app: the full watch URL goes to ACTION_VIEW, and the system
			// chooses the browser or video app that opens it.
			startActivity(new Intent(Intent.ACTION_VIEW, Uri
					.parse("http://www.youtube.com/watch?v=Q2jAEoBz6RY")));
		}
		
		if (position == 4){
			
			startActivity(new Intent(this, Novel2.class));
		}
		
		if (position == 5){
			
			startActivity(new Intent(Intent.ACTION_VIEW, Uri
					.parse("http://www.youtube.com/watch?v=zyFeqrUb2pI")));
		}
		
	
    
			
		
					
		

		}
	
	
	
	

	
	
	

}
