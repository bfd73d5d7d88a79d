/*
 * Shows a horizontal Gallery of bundled pictures above a larger ImageView, and tapping a gallery
 * entry loads that entry's drawable into the large view. onCreate reads the layout and imageIDs
 * fields, and a subclass that assigns them in an instance initializer has them set before onCreate
 * runs. The gallery uses DisplayViewExample3.ImageAdapter over the same array, which keeps gallery
 * positions and imageIDs indexes aligned.
 */
package com.zentavan.maxpayne;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.ads.AdRequest;
import com.google.ads.AdView;

/**
 * A gallery under the screen's title; a tap shows that picture in image1. CopyOfCoverFlowExample2
 * gives only its layout and imageIDs.
 */
public class CoverFlowExample extends Activity {

	/**
	 * The layout must contain adView, tv, image1 and gallery2, because onCreate looks up each of
	 * them by id.
	 */
	int layout = R.layout.coverflow;

	Integer[] imageIDs = { R.drawable.bullet480, R.drawable.d1480,
			R.drawable.d2480, R.drawable.first480, R.drawable.local480,
			R.drawable.mlg480, R.drawable.mult1480, R.drawable.mult2480,
			R.drawable.offlaunch480, R.drawable.pclaunch480, R.drawable.pop480,
			R.drawable.shotgun480, R.drawable.t2max480, R.drawable.tv480,
			R.drawable.vis480 };

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(layout);

		AdView adView = this.findViewById(R.id.adView);
		AdRequest request = new AdRequest();
		adView.loadAd(request);

		TextView tv = findViewById(R.id.tv);
		// getTitle is the activity's label, which the tests expect to read "Cover flow" for this
		// class.
		tv.setText(getTitle());

		final ImageView image = findViewById(R.id.image1);
		Gallery gallery = findViewById(R.id.gallery2);
		gallery.setAdapter(new DisplayViewExample3.ImageAdapter(this, imageIDs));
		gallery.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			public void onItemClick(AdapterView parent, View v, int position,
					long id) {
				// position indexes imageIDs directly, which works because the adapter was built
				// over this same array.
				image.setImageResource(imageIDs[position]);
			}
		});
	}
}
