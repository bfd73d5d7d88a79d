/*
 * Shows the drawables in imageIDs in a GridView through DisplayViewExample3.ImageAdapter, and
 * loads the tapped one into a separate ImageView. Grid positions index imageIDs directly, so the
 * array's order is the order on screen.
 */
package com.zentavan.maxpayne;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;

import com.google.ads.AdRequest;
import com.google.ads.AdView;

/**
 * A grid of the a pictures (there is no a25); a tap shows that picture in image.
 */
public class GridExample2 extends Activity {

	/**
	 * The array holds 105 entries, a1 to a106 with one skipped, and positions map straight to
	 * indexes, so position 24 shows a26 and position 104 shows a106.
	 */
	Integer[] imageIDs = {
			R.drawable.a1, R.drawable.a2, R.drawable.a3, R.drawable.a4, R.drawable.a5,
			R.drawable.a6, R.drawable.a7, R.drawable.a8, R.drawable.a9, R.drawable.a10,
			R.drawable.a11, R.drawable.a12, R.drawable.a13, R.drawable.a14,
			R.drawable.a15, R.drawable.a16, R.drawable.a17, R.drawable.a18,
			R.drawable.a19, R.drawable.a20, R.drawable.a21, R.drawable.a22,
			R.drawable.a23, R.drawable.a24, R.drawable.a26, R.drawable.a27,
			R.drawable.a28, R.drawable.a29, R.drawable.a30, R.drawable.a31,
			R.drawable.a32, R.drawable.a33, R.drawable.a34, R.drawable.a35,
			R.drawable.a36, R.drawable.a37, R.drawable.a38, R.drawable.a39,
			R.drawable.a40, R.drawable.a41, R.drawable.a42, R.drawable.a43,
			R.drawable.a44, R.drawable.a45, R.drawable.a46, R.drawable.a47,
			R.drawable.a48, R.drawable.a49, R.drawable.a50, R.drawable.a51,
			R.drawable.a52, R.drawable.a53, R.drawable.a54, R.drawable.a55,
			R.drawable.a56, R.drawable.a57, R.drawable.a58, R.drawable.a59,
			R.drawable.a60, R.drawable.a61, R.drawable.a62, R.drawable.a63,
			R.drawable.a64, R.drawable.a65, R.drawable.a66, R.drawable.a67,
			R.drawable.a68, R.drawable.a69, R.drawable.a70, R.drawable.a71,
			R.drawable.a72, R.drawable.a73, R.drawable.a74, R.drawable.a75,
			R.drawable.a76, R.drawable.a77, R.drawable.a78, R.drawable.a79,
			R.drawable.a80, R.drawable.a81, R.drawable.a82, R.drawable.a83,
			R.drawable.a84, R.drawable.a85, R.drawable.a86, R.drawable.a87,
			R.drawable.a88, R.drawable.a89, R.drawable.a90, R.drawable.a91,
			R.drawable.a92, R.drawable.a93, R.drawable.a94, R.drawable.a95,
			R.drawable.a96, R.drawable.a97, R.drawable.a98, R.drawable.a99,
			R.drawable.a100, R.drawable.a101, R.drawable.a102, R.drawable.a103,
			R.drawable.a104, R.drawable.a105, R.drawable.a106 };

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must supply adView, image and gridview, because each is looked up by id
		// below.
		setContentView(R.layout.grid);

		// If the layout has no adView, findViewById returns null and loadAd throws a
		// NullPointerException before the grid is set up.
		AdView adView = this.findViewById(R.id.adView);
		AdRequest request = new AdRequest();
		adView.loadAd(request);

		final ImageView image = findViewById(R.id.image);
		GridView gridview = findViewById(R.id.gridview);
		// The adapter holds this same array, so getCount is 105 and every tapped position is a
		// valid index into imageIDs.
		gridview.setAdapter(new DisplayViewExample3.ImageAdapter(this, imageIDs));
		gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			public void onItemClick(AdapterView parent, View v, int position,
					long id) {
				// Example: tapping position 1 shows a2, and tapping position 24 shows a26.
				image.setImageResource(imageIDs[position]);
			}
		});
	}
}
