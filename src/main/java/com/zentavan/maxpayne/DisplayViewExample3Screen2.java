/*
 * Shows a gallery of 29 bundled screenshot thumbnails and lets the user set the selected one,
 * fetched at a resolution chosen from the screen height, as the device wallpaper. A gallery click
 * stores the index in pos and previews the drawable in the image switcher. Each options-menu
 * action rebuilds filename from pos, then starts an AsyncTask. The task shows a spinner, then
 * downloads (or, for the set action, first reuses the cached JPEG), saves the image under the
 * external-storage folder, scales it and sets it. The shared outcome and mobileData fields carry
 * the result to msg on the UI thread.
 */
package com.zentavan.maxpayne;

import android.app.Activity;
import android.app.ProgressDialog;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.Gallery;
import android.widget.ImageSwitcher;
import android.widget.ImageView;
import android.widget.Toast;
import android.widget.ViewSwitcher;

import com.google.ads.AdRequest;
import com.google.ads.AdView;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.MalformedURLException;
import java.net.URL;

public class DisplayViewExample3Screen2 extends Activity implements ViewSwitcher.ViewFactory {

	int useMediaServer;
	private ImageSwitcher imageSwitcher;
	ImageView im;
	File path, filename;
	String extStorageDirectory;

	ProgressDialog progressDialog;

	String base = "http://media.rockstargames.com/screenshots/";
	/**
	 * Index of the selected item, used together for imageIDs, names and the cached file name, so
	 * all three arrays must stay in the same order.
	 */
	int pos = 0;

	Integer[] imageIDs = { R.drawable.screen_s01, R.drawable.screen_s02,
			R.drawable.screen_s03, R.drawable.screen_s04, R.drawable.screen_s05,
			R.drawable.screen_s06, R.drawable.screen_s07, R.drawable.screen_s08,
			R.drawable.screen_s09, R.drawable.screen_s10, R.drawable.screen_s11,
			R.drawable.screen_s12, R.drawable.screen_s13, R.drawable.screen_s14,
			R.drawable.screen_s15, R.drawable.screen_s16, R.drawable.screen_s17,
			R.drawable.screen_s18, R.drawable.screen_s19, R.drawable.screen_s20,
			R.drawable.screen_s21, R.drawable.screen_s22, R.drawable.screen_s23,
			R.drawable.screen_s24, R.drawable.screen_s25, R.drawable.screen_s26,
			R.drawable.screen_s27, R.drawable.screen_s28, R.drawable.screen_s29 };
	
	Bitmap bm = null;
	int mobileData;
	OutputStream fOut = null;
	File dir = null;

	String fileName = null;
	String fileName2 = null;
	/**
	 * onCreate always replaces this starting value with 0 or 1, the only valid indexes into res.
	 */
	int size = 2;
	
	String folder = "/.techdroid/maxpayne";
	String res1 = "480x360";
	String res2 = "800x600";
	String res3 = "1024x768";
	/**
	 * Prefix of the cached file name; the index is appended without padding, so pos 4 gives
	 * max24.jpg while the download uses names[4], which is 05.
	 */
	String letter = "max2";

	/**
	 * Suffix chosen by size and inserted before the number in the download URL: 0 adds nothing and
	 * 1 adds _s.
	 */
	String[] res = { "", "_s" };
	String[] names = { "01", "02", "03", "04", "05", "06", "07", "08", "09",
			"10", "11", "12", "13", "14", "15", "16", "17", "18", "19", "20",
			"21", "22", "23", "24", "25", "26", "27", "28", "29" };
	int i = 0;
	/**
	 * Written on the background thread by the task methods and read by msg in onPostExecute, which
	 * AsyncTask runs after doInBackground returns.
	 */
	int outcome;

	/** Set as wallpaper method */
	private void changeWallpaper(Bitmap bitmap) {

		WallpaperManager myWallpaperManager = WallpaperManager
				.getInstance(getApplicationContext());
		try {

			Display d = ((WindowManager) getSystemService(Context.WINDOW_SERVICE))
					.getDefaultDisplay();

			// The bitmap is scaled to twice the screen width, so a 480-wide display gives a
			// 960-pixel-wide wallpaper; the height follows from the same uniform scale.
			int fullWidth = d.getWidth() * 2;

			Matrix matrix = new Matrix();
			// One uniform factor keeps the aspect ratio: an 800x600 bitmap on a 480-wide display
			// gets scale 960/800 = 1.2 and becomes 960x720.
			float scale = ((float) fullWidth) / bitmap.getWidth();
			matrix.postScale(scale, scale);

			Bitmap changedBitmap = Bitmap.createBitmap(bitmap, 0, 0,
					bitmap.getWidth(), bitmap.getHeight(), matrix, true);
			myWallpaperManager.setBitmap(changedBitmap);

		} catch (IOException e) {
			// Only a failure from setBitmap lands here, and it overrides the 0 the callers set
			// just before calling, so msg reports the failure.
			outcome = 2;
			e.printStackTrace();
		}
	}

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.displayviews1);

		// Look up the AdView as a resource and load a request.
		AdView adView = this.findViewById(R.id.adView);
		AdRequest request = new AdRequest();
		adView.loadAd(request);

		path = Environment.getExternalStorageDirectory();
		dir = new File(path.getAbsolutePath() + folder);

		Display d = ((WindowManager) getSystemService(Context.WINDOW_SERVICE))
				.getDefaultDisplay();
		int fullHeight = d.getHeight();
		// The two tests cover every height: for example, 480 gives size 0 (no suffix) and 800
		// gives size 1 (the _s suffix).
		if (fullHeight <= 480) {
			size = 0;
		}
		if (fullHeight > 480) {
			size = 1;
		}

		// imageSwitcher
		imageSwitcher = findViewById(R.id.switcher1);
		imageSwitcher.setFactory(this);
		imageSwitcher.setInAnimation(AnimationUtils.loadAnimation(this,
				android.R.anim.fade_in));
		imageSwitcher.setOutAnimation(AnimationUtils.loadAnimation(this,
				android.R.anim.fade_out));

		// Gallery
		Gallery gallery = findViewById(R.id.gallery1);
		gallery.setAdapter(new ImageAdapter(this));
		gallery.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			public void onItemClick(AdapterView parent, View v, int position,
					long id) {
				// pos is the shared selection read by MenuChoice, redownloadWallpaper and
				// setChosenWallpaper, so it must be set before a menu item is chosen; before any
				// click it stays 0.
				pos = position;
				imageSwitcher.setImageResource(imageIDs[position]);

			}
		});

	}

	/**
	 * The image switcher calls this through setFactory to build the views it alternates between
	 * for the fade animations.
	 */
	public View makeView() {
		ImageView i = new ImageView(this);
		i.setBackgroundColor(Color.TRANSPARENT);
		i.setScaleType(ImageView.ScaleType.FIT_CENTER);
		i.setLayoutParams(new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
		return i;
	}

	/** Image Adapter */
	public class ImageAdapter extends BaseAdapter {
		private Context context;
		private int itemBackground;

		public ImageAdapter(Context c) {
			context = c;

			// ---setting the style---
			TypedArray a = obtainStyledAttributes(R.styleable.Gallery1);
			// Reads the first attribute of the styleable, falling back to 0 when it is not set,
			// and recycles the TypedArray as the API requires.
			itemBackground = a.getResourceId(0, 0);
			a.recycle();
		}

		// ---returns the number of images---
		public int getCount() {
			return imageIDs.length;
		}

		// ---returns the ID of an item---
		public Object getItem(int position) {
			return position;
		}

		public long getItemId(int position) {
			return position;
		}

		// ---returns an ImageView view---
		public View getView(int position, View convertView, ViewGroup parent) {
			// Builds a fresh view on every call rather than reusing convertView, with a fixed
			// 150x120 pixel thumbnail size.
			ImageView imageView = new ImageView(context);
			imageView.setImageResource(imageIDs[position]);
			imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
			imageView.setLayoutParams(new Gallery.LayoutParams(150, 120));

			return imageView;
		}

	}
	
	/**
	 * Sets mobileData to 1 when a mobile connection is up, even if Wi-Fi is also up; msg uses that
	 * to suggest a Wi-Fi redownload.
	 */
	private boolean HaveNetworkConnection() {
		  boolean HaveConnectedWifi = false;
		  boolean HaveConnectedMobile = false;

		  ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		  NetworkInfo[] netInfo = cm.getAllNetworkInfo();
		  // The type name test ignores case, so both checks look at every network entry, and a
		  // connected entry of either type sets its flag.
		  for (NetworkInfo ni: netInfo) {
		  if (ni.getTypeName().equalsIgnoreCase("WIFI"))
		  if (ni.isConnected())
		  HaveConnectedWifi = true;
		  if (ni.getTypeName().equalsIgnoreCase("MOBILE"))
		  if (ni.isConnected())
		  HaveConnectedMobile = true;
		  }
		  if(HaveConnectedMobile){
			  mobileData = 1;
		  }
		  return HaveConnectedWifi || HaveConnectedMobile;
		 }
	
	/**
	 * outcome is 0 when the wallpaper was set, 1 when no connection was found and 2 when the
	 * download, save or set failed; mobileData picks the long or short success message.
	 */
	void msg() {
		if (outcome == 0) {
			if (mobileData == 1) {
				Toast.makeText(
						DisplayViewExample3Screen2.this,
						"Wallpaper has been changed.\n Redownload with *Wi-Fi* for best result",
						Toast.LENGTH_LONG).show();
			} else {

				Toast.makeText(DisplayViewExample3Screen2.this,
						"Wallpaper has been changed", Toast.LENGTH_SHORT)
						.show();
			}
		}
		if (outcome == 1) {

			Toast.makeText(DisplayViewExample3Screen2.this,
					"No internet connection found", Toast.LENGTH_SHORT)
					.show();
		}
		if (outcome == 2) {
			Toast.makeText(DisplayViewExample3Screen2.this,
					"Wallpaper could not be changed", Toast.LENGTH_SHORT)
					.show();
		}

	}
	
	/**
	 * A new task is created each time because an AsyncTask instance can be executed only once.
	 */
	private void startRedownload() {
		new LoadingTask().execute();
	}

	/**
	 * Runs redownloadWallpaper off the UI thread because it opens a network stream; onPostExecute
	 * runs on the UI thread, so the toast and dialog dismissal happen there.
	 */
	public class LoadingTask extends AsyncTask<Void, Void, Void> {
		@Override
		protected Void doInBackground(Void... arg0) {
			redownloadWallpaper();
			return null;
		}

		@Override
		protected void onPreExecute() {
			preRedownload();
		}

		@Override
		protected void onPostExecute(Void result) {
			msg();
			progressDialog.dismiss();
		}

		@Override
		protected void onProgressUpdate(Void... values) {
		}
	}
	
	/**
	 * The dialog cannot be cancelled, so it stays up until onPostExecute dismisses it.
	 */
	private void preRedownload() {
		progressDialog = new ProgressDialog(DisplayViewExample3Screen2.this);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setMessage("Setting image as wallpaper...");
		progressDialog.setCancelable(false);
		progressDialog.show();
	}
	
	private void startSetWallpaper() {
		new LoadingTask2().execute();
	}

	/**
	 * Same flow as LoadingTask, but doInBackground runs setChosenWallpaper, which can reuse the
	 * cached file, and its dialog comes from preSetWallpaper.
	 */
	public class LoadingTask2 extends AsyncTask<Void, Void, Void> {
		@Override
		protected Void doInBackground(Void... arg0) {
			setChosenWallpaper();
			return null;
		}

		@Override
		protected void onPreExecute() {
			preSetWallpaper();
		}

		@Override
		protected void onPostExecute(Void result) {
			msg();
			progressDialog.dismiss();
		}

		@Override
		protected void onProgressUpdate(Void... values) {
		}
	}

	private void preSetWallpaper() {
		progressDialog = new ProgressDialog(DisplayViewExample3Screen2.this);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setMessage("Setting image as wallpaper...");
		progressDialog.setCancelable(false);
		progressDialog.show();
	}
	
	void redownloadWallpaper(){
		// Both flags are reset first so a message from an earlier run cannot carry over into this
		// one.
		mobileData = 0;
		outcome = 0;
		 if(HaveNetworkConnection()==false){
			 outcome = 1;
		 }
		 if(HaveNetworkConnection()){
		// The cached copy is deleted even when it is valid, so this path always fetches the image
		// again.
		if (filename.exists()) {
			filename.delete();
		}
		bm = null;
		String fileURL = "http://media.rockstargames.com/maxpayne2/ss/screen"
				+ res[size] + names[pos] + ".jpg";
		// useMediaServer is never assigned here, so it keeps its default 0 and this branch is not
		// taken unless set elsewhere.
		if(useMediaServer == 1){
			fileURL = "http://media.rockstargames.com/screenshots/" + names[pos] + res3 + ".jpg";
		}

		// Set before the attempt so that any exception, or a stream that does not decode, leaves
		// the failure code for msg.
		outcome = 2;
		try {

			InputStream is = (InputStream) new URL(fileURL).getContent();

			BufferedInputStream bis = new BufferedInputStream(is);
			BitmapFactory.Options bmOptions;
			bmOptions = new BitmapFactory.Options();
			// A sample size of 1 decodes at full resolution; changeWallpaper does the only
			// scaling.
			bmOptions.inSampleSize = 1;
			bm = BitmapFactory.decodeStream(bis, null, bmOptions);

			bis.close();
			is.close();
			if (bm != null) {

				dir.mkdirs();
				// Saved under the same name that MenuChoice builds into filename, so a later set
				// action finds this file and skips the network.
				File file = new File(dir, letter + pos + ".jpg");
				fOut = new FileOutputStream(file);

				bm.compress(Bitmap.CompressFormat.JPEG, 100, fOut);

				fOut.flush();
				fOut.close();
				outcome = 0;

				// Runs only after the file is written and outcome is 0, so a failure while setting
				// the wallpaper turns the result back to 2.
				changeWallpaper(bm);

			}

		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		 }

	}
	

	void setChosenWallpaper(){
		mobileData = 0;
		outcome = 0;
		// A cached file that does not decode, such as an empty one, is deleted so that the
		// download below runs.
		if (filename.exists()) {

			Bitmap bitmap = BitmapFactory.decodeFile(filename.getPath());
			// With a decodable cached file, outcome stays 0 unless changeWallpaper fails, and the
			// download branch below is skipped because the file still exists.
			if (bitmap != null) {
				changeWallpaper(bitmap);
			} else {
				filename.delete();
			}
		}
		// Reached when there was no cached file or the undecodable one was just deleted; the steps
		// below then match redownloadWallpaper.
		if (!filename.exists()) {
			if(HaveNetworkConnection()==false){
				 outcome = 1;
			 }
			 if(HaveNetworkConnection()){
			bm = null;
			String fileURL = "http://media.rockstargames.com/maxpayne2/ss/screen"
					+ res[size] + names[pos] + ".jpg";
			if(useMediaServer ==1){
				fileURL = "http://media.rockstargames.com/screenshots/" + names[pos] + res3 + ".jpg";
			}
				if (!filename.exists() || filename.length() == 0) {
					outcome = 2;
					try {

						InputStream is = (InputStream) new URL(fileURL)
								.getContent();

						BufferedInputStream bis = new BufferedInputStream(is);
						BitmapFactory.Options bmOptions;
						bmOptions = new BitmapFactory.Options();
						bmOptions.inSampleSize = 1;
						bm = BitmapFactory.decodeStream(bis, null, bmOptions);

						bis.close();
						is.close();
						if (bm != null) {

							dir.mkdirs();
							File file = new File(dir, letter + pos + ".jpg");
							fOut = new FileOutputStream(file);

							bm.compress(Bitmap.CompressFormat.JPEG, 100, fOut);

							fOut.flush();
							fOut.close();
							outcome = 0;

							changeWallpaper(bm);

						}

					} catch (FileNotFoundException e) {
						e.printStackTrace();
					} catch (MalformedURLException e) {
						e.printStackTrace();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		}

	}
	
	private void CreateMenu(Menu menu) {
		menu.setQwertyMode(true);
		// The item id is what MenuChoice switches on: 1 starts the set task, and 0 (the redownload
		// item below) starts the redownload task.
		MenuItem mnu1 = menu.add(1, 1, 1, "Set Max Payne Wallpaper");
		{
			mnu1.setAlphabeticShortcut('a');
			mnu1.setIcon(R.drawable.icon72);
		}
		// Order 0 lists Redownload before the set item, whose order is 1.
		MenuItem mnu2 = menu.add(0, 0, 0, "Redownload");
		{
			mnu2.setAlphabeticShortcut('b');
			mnu2.setIcon(R.drawable.refresh72);
		}

	}

	private boolean MenuChoice(MenuItem item) {

		// filename must be rebuilt here from the current pos before either task starts, because
		// redownloadWallpaper and setChosenWallpaper read it on the background thread.
		filename = new File(dir.getAbsolutePath() + "/" + letter + pos + ".jpg");

		switch (item.getItemId()) {

		case 0:
			// re-download image
			startRedownload();
			return true;

		case 1:
			// get wallpaper
			startSetWallpaper();
			return true;

		}
		// Any other id returns false so the framework can handle the item in its usual way.
		return false;
	}

	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		CreateMenu(menu);
		return true;

	}

	public boolean onOptionsItemSelected(MenuItem item) {
		return MenuChoice(item);

	}

}
