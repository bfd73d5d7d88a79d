/*
 * Pairs a Gallery with an ImageSwitcher: the gallery lists the drawables in imageIDs through
 * ImageAdapter, and tapping one fades the switcher to that drawable. The activity is itself the
 * switcher's ViewFactory, so makeView builds each ImageView that the switcher alternates between.
 * Other screens pass ImageAdapter their own id arrays to fill a Gallery or a GridView.
 */
package com.zentavan.maxpayne;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.Gallery;
import android.widget.ImageSwitcher;
import android.widget.ImageView;
import android.widget.ViewSwitcher;

import com.google.ads.AdRequest;
import com.google.ads.AdView;

/**
 * A gallery of bundled pictures; a tap shows that picture in the switcher below. Subclasses give
 * only their layout and imageIDs.
 */
public class DisplayViewExample3 extends Activity implements ViewSwitcher.ViewFactory {

	private ImageSwitcher imageSwitcher;

	/**
	 * Subclasses replace layout and imageIDs in instance initializers, which run before onCreate
	 * reads them.
	 */
	int layout = R.layout.displayview;

	Integer[] imageIDs = { R.drawable.b1, R.drawable.b2, R.drawable.b3,
			R.drawable.b4, R.drawable.b5, R.drawable.b6, R.drawable.b7,
			R.drawable.b8, R.drawable.b9, R.drawable.b10, R.drawable.b11 };

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(layout);

		AdView adView = this.findViewById(R.id.adView);
		AdRequest request = new AdRequest();
		adView.loadAd(request);

		// imageSwitcher
		imageSwitcher = findViewById(R.id.switcher1);
		// setFactory has to come before any setImageResource, because the switcher uses the
		// factory to create the child views it shows.
		imageSwitcher.setFactory(this);
		imageSwitcher.setInAnimation(AnimationUtils.loadAnimation(this,
				android.R.anim.fade_in));
		imageSwitcher.setOutAnimation(AnimationUtils.loadAnimation(this,
				android.R.anim.fade_out));

		// Gallery
		Gallery gallery = findViewById(R.id.gallery1);
		gallery.setAdapter(new ImageAdapter(this, imageIDs));
		gallery.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			public void onItemClick(AdapterView parent, View v, int position,
					long id) {
				imageSwitcher.setImageResource(imageIDs[position]);
			}
		});
	}

	/**
	 * The switcher calls this for each of its child views; FILL_PARENT with FIT_CENTER scales the
	 * picture to fit the whole switcher area and keeps its aspect ratio.
	 */
	public View makeView() {
		ImageView i = new ImageView(this);
		i.setBackgroundColor(Color.TRANSPARENT);
		i.setScaleType(ImageView.ScaleType.FIT_CENTER);
		i.setLayoutParams(new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
		return i;
	}

	/** Image Adapter, also used by CoverFlowExample and GridExample2 */
	public static class ImageAdapter extends BaseAdapter {
		private Context context;
		private Integer[] imageIDs;

		public ImageAdapter(Context c, Integer[] imageIDs) {
			context = c;
			this.imageIDs = imageIDs;
		}

		// ---returns the number of images---
		public int getCount() {
			return imageIDs.length;
		}

		// ---returns the ID of an item---
		public Object getItem(int position) {
			// The position itself stands in for the item, because callers use only the position,
			// to index their own imageIDs.
			return position;
		}

		public long getItemId(int position) {
			return position;
		}

		// ---returns an ImageView view---
		public View getView(int position, View convertView, ViewGroup parent) {
			// convertView is not reused, so every call builds a new view.
			ImageView imageView = new ImageView(context);
			imageView.setImageResource(imageIDs[position]);
			imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
			// Each cell is fixed at 150 by 120 pixels whatever the picture's size, and FIT_CENTER
			// scales the picture inside that box.
			imageView.setLayoutParams(new Gallery.LayoutParams(150, 120));
			return imageView;
		}

	}
}
