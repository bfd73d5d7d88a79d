/*
 * Shows a gallery of eight bundled thumbnails, and tapping one displays that picture in a fading
 * image switcher, using a cached JPEG from external storage when one exists. The options menu
 * starts one of two AsyncTasks. Each task shows a spinner dialog, then fetches or decodes the
 * picture on a worker thread, saves it to the cache folder and scales it into the wallpaper, and
 * finally reports the result with a toast. The fields pos, filename, outcome and mobileData are
 * shared between the UI thread and the worker. MenuChoice must rebuild filename before a task
 * starts.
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
import android.net.Uri;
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

/**
 * Also serves as the ViewFactory of its ImageSwitcher, so makeView creates the switcher's child
 * views.
 */
public class DisplayViewExample3Screen1 extends Activity implements ViewSwitcher.ViewFactory
{
	ProgressDialog progressDialog;
	String base = "http://media.rockstargames.com/screenshots/";
	int pos = 0;
	private ImageSwitcher imageSwitcher;
	ImageView im;
	/**
	 * Parallel to names: gallery position i shows drawable imageIDs[i] and downloads the file
	 * named by names[i], and both arrays hold eight entries.
	 */
	Integer[] imageIDs = {R.drawable.m01,R.drawable.m02,R.drawable.m03,R.drawable.m06, R.drawable.m07, R.drawable.m11, R.drawable.m12,R.drawable.m13};
	Bitmap bm = null;
	int useMediaServer=0;
	File path,filename,dir;
	OutputStream fOut = null;
	String extStorageDirectory,fileName,fileName2;
	int size=2;
	// 1 when the last connection check found mobile data
	int mobileData=0;
	/**
	 * Appended to the external storage root to form dir, which holds the cached files named letter
	 * + pos + ".jpg".
	 */
	String folder = "/.techdroid/maxpayne"; 
	String res1="480x360";
	String res2="800x600";
	String res3="1024x768";
	String letter="max1";
	String res[] = {"640","1280"};
	/**
	 * Remote file stem for each gallery position, for example position 3 gives "06" and so a URL
	 * ending in "06.jpg".
	 */
	String names[] = {"01","02","03","06","07","11","12","13"};
	int i=0;
	// 1 when no internet connection was found, 2 when the wallpaper could not be set
	int outcome=0;
	/**
	 * Runs on the worker thread and only ever changes outcome on an IOException, setting it to 2;
	 * any other result of the caller is left as it was.
	 */
	private void changeWallpaper(Bitmap bmp)
	{
         WallpaperManager myWallpaperManager = WallpaperManager.getInstance(getApplicationContext());
         try 
         {
        	 Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        	 // The target width is twice the display width, so the scaled image can span more than
        	 // one screen.
        	 int fullWidth = display.getWidth()*2;
        	 Matrix matrix = new Matrix(); 
        	 // Uniform scale for both axes, for example a 480 px wide display and a 1024x768
        	 // bitmap give 960/1024 = 0.9375, so the wallpaper is 960x720.
        	 float ratio = (float)fullWidth/bmp.getWidth();
        	 matrix.postScale(ratio, ratio);
        	 Bitmap bmpFinal = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), matrix, true);
        	 myWallpaperManager.setBitmap(bmpFinal);
         } 
         catch (IOException e) 
         {
               outcome=2;
               e.printStackTrace();
         }
	}
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) 
    {
    	super.onCreate(savedInstanceState);
    	setContentView(R.layout.displayviews1);
 	   // Requests a banner ad each time the activity is created.
 	   AdView adView = findViewById(R.id.adView);
 	    AdRequest request = new AdRequest();
 	    adView.loadAd(request);
 	    // Computed once here; the click handler and MenuChoice build filename from dir.
 	    path = Environment.getExternalStorageDirectory();
 	    dir = new File(path.getAbsolutePath() + folder);
 	Display display = ((WindowManager)  this.getSystemService(WINDOW_SERVICE)).getDefaultDisplay();
  	 // size becomes 0 for displays up to 480 px high and 1 for taller ones.
  	 int height=display.getHeight();
    if(height<=480)
    	size=0;
    if(height>480)
    	size=1;
    	imageSwitcher = findViewById(R.id.switcher1);
    	imageSwitcher.setFactory(this);
    	imageSwitcher.setInAnimation(AnimationUtils.loadAnimation(this,
    	    			android.R.anim.fade_in));
    	imageSwitcher.setOutAnimation(AnimationUtils.loadAnimation(this,
    				android.R.anim.fade_out));
    	Gallery gallery = findViewById(R.id.gallery1);
    	gallery.setAdapter(new ImageAdapter(this));
    	gallery.setOnItemClickListener(new AdapterView.OnItemClickListener() 
    	{           
    		public void onItemClick(AdapterView parent, View v, int position,long id) 
    		{      	 
    			// pos is kept for the menu and the workers, so a later menu choice acts on the
    			// last tapped picture, or on position 0 if none was tapped.
    			pos=position;                        
    			filename = new File(dir.getAbsolutePath()+"/"+letter+pos+".jpg");
    			// A cached download takes priority, so after a successful download the switcher
    			// shows the saved full-size file instead of the bundled drawable.
    			if(filename.exists())
    			{
     				imageSwitcher.setImageURI(Uri.fromFile(filename));
    			}
    			else
    			{
    				imageSwitcher.setImageResource(imageIDs[position]);
    			}
    		}
    	});
    }
    /**
     * Called by the ImageSwitcher after setFactory to create the views it alternates between; each
     * one fills its parent and fits the picture centred.
     */
    public View makeView() 
    {
    	      ImageView i = new ImageView(this);
    	      i.setBackgroundColor(Color.TRANSPARENT);
    	      i.setScaleType(ImageView.ScaleType.FIT_CENTER);
    	      i.setLayoutParams(new FrameLayout.LayoutParams(
    			FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.FILL_PARENT));
    	      return i;
    }


    /**
     * Supplies one thumbnail per imageIDs entry to the Gallery, and both item and id are just the
     * position.
     */
    public class ImageAdapter extends BaseAdapter 
    {
    	int itemBackground;
    	private Context context;
    	public ImageAdapter(Context c) 
    	{
    		   context = c;
    		   
    		   // Reads index 0 of the Gallery1 styleable, defaulting to 0 when absent, and then
    		   // recycles the shared TypedArray as the framework requires.
    		   TypedArray typedArray = DisplayViewExample3Screen1.this.obtainStyledAttributes(R.styleable.Gallery1);
    		      itemBackground = typedArray.getResourceId(0, 0);
    		      typedArray.recycle();
    		    }

    public int getCount() 
    {
    	return imageIDs.length;
    	}

    public Object getItem(int position) 
    {
    	return position;
    	}

    public long getItemId(int position) 
    {
    	return position;
    	}

    /**
     * Builds a new 150x120 px ImageView on every call instead of reusing convertView.
     */
    public View getView(int position, View convertView, ViewGroup parent) 
    {
    	ImageView iv= new ImageView(context);
    	iv.setImageResource(imageIDs[position]);
    	iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
    	iv.setLayoutParams(new Gallery.LayoutParams(150, 120));
    	return iv;
    	}
    }
    /**
     * Checks every network reported by getAllNetworkInfo and matches the type names WIFI and
     * MOBILE ignoring case, returning true if either is connected.
     */
    private boolean HaveNetworkConnection() 
    {
          boolean HaveConnectedWifi = false;
          boolean HaveConnectedMobile = false;
          ConnectivityManager cm = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
          NetworkInfo[] netInfo = cm.getAllNetworkInfo();
          for (NetworkInfo ni : netInfo) 
          {
              if (ni.getTypeName().equalsIgnoreCase("WIFI")) 
                  if (ni.isConnected()) 
                	  HaveConnectedWifi = true;
              if (ni.getTypeName().equalsIgnoreCase("MOBILE")) 
                  if (ni.isConnected()) 
                	  HaveConnectedMobile = true;  
          }
          // mobileData is only ever set to 1 here; callers reset it to 0 before each check.
          if(HaveConnectedMobile) 
        	  mobileData=1;
    return HaveConnectedWifi || HaveConnectedMobile ;
    }
    /**
     * Runs on the UI thread after the worker finishes, mapping outcome 0, 1 or 2 to a toast;
     * success on mobile data gets a longer hint to redownload over Wi-Fi.
     */
    void msg()
    {
    // mobileData and outcome are set by redownloadWallpaper or setChosenWallpaper on the worker
    // thread and read here in onPostExecute.
    if(outcome==0)
    {
    if(mobileData==1)
    	Toast.makeText(this, "Wallpaper has been changed.\n Redownload with *Wi-Fi* for best result", Toast.LENGTH_LONG).show();
    else
    Toast.makeText(this, "Wallpaper has been changed", Toast.LENGTH_SHORT).show();
    }
    if(outcome==1)
    	Toast.makeText(this, "No internet connection found", Toast.LENGTH_SHORT).show();
    if(outcome==2)
    	Toast.makeText(this, "Wallpaper could not be changed", Toast.LENGTH_SHORT).show();
    }
    
	private void startRedownload()
	{
		// A new task per call, because an AsyncTask instance can be executed only once; its
		// onPreExecute shows the dialog.
		new LoadingTask().execute();
	}
	private void preRedownload()
	{
		// Not cancelable, so the dialog stays until onPostExecute dismisses it; each run replaces
		// the progressDialog field.
		progressDialog = new ProgressDialog(this);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setMessage("Setting image as wallpaper...");
		progressDialog.setCancelable(false);
		progressDialog.show();
	}

	private void startSetWallpaper()
	{
		new LoadingTask2().execute();
	}
	private void preSetWallpaper()
	{
		progressDialog = new ProgressDialog(this);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setMessage("Setting image as wallpaper...");
		progressDialog.setCancelable(false);
		progressDialog.show();
	}
	/**
	 * Always deletes the cached file and downloads again; it is run by LoadingTask on a worker
	 * thread.
	 */
	void redownloadWallpaper()
	{
        mobileData=0;
        outcome=0;
        // Sets outcome before the network check below runs again, so msg() can report no connection
        // even though nothing was downloaded.
        if(!HaveNetworkConnection())
        	outcome=1;
// Queries the networks a second time, so the two checks can disagree if connectivity changes in
// between.
if(HaveNetworkConnection())
		 {
		if(filename.exists()) filename.delete();	
		 bm = null;
		 String loc = "http://www.rockstargames.com/maxpayne/screenshots/"+names[pos]+".jpg";
		 // useMediaServer is never set to 1 in this class, so the first URL is the one used.
		 if(useMediaServer==1)
			 loc = "http://media.rockstargames.com/screenshots/"+names[pos]+res3+".jpg";
		 // Assumes failure up front, so an exception or an undecodable stream leaves outcome at 2
		 // and msg reports the failure.
		 outcome=2;
		 try 
		 {
			 // inSampleSize 1 decodes at full resolution, with no downsampling.
			 InputStream is = (InputStream) new URL(loc).getContent();
			 BufferedInputStream bis = new BufferedInputStream(is);
			 BitmapFactory.Options bmOptions;
			 bmOptions = new BitmapFactory.Options();
			 bmOptions.inSampleSize = 1;
			 bm = BitmapFactory.decodeStream(bis, null, bmOptions);
			 bis.close();
			 is.close();
			 if(bm!=null)
			 {
				 dir.mkdirs();
				 File file = new File(dir, letter+pos+".jpg");
				 fOut = new FileOutputStream(file);
				 // Re-encodes at JPEG quality 100 under the same name that filename points to, so
				 // later taps and setChosenWallpaper pick up this copy.
				 bm.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
				 fOut.flush();
				 fOut.close();
				 // Reset to success only after the file is written; changeWallpaper may still set
				 // it back to 2.
				 outcome=0;
				 changeWallpaper(bm);
			 }
		 } 
		 catch (FileNotFoundException f) 
		 {
			 f.printStackTrace();
		 }	 
		 catch (MalformedURLException m) 
		 {
			 m.printStackTrace();
		 } 
		 catch (IOException io) 
		 {
			 io.printStackTrace();
		 }
		 }
	}
	/**
	 * Used by LoadingTask2: tries the cached file first and downloads only when no usable file is
	 * left.
	 */
	void setChosenWallpaper()
	{
		mobileData=0;
		outcome=0;
		// A cached file that decodes is used without any network access; one that does not, such
		// as an empty file, is deleted so that the download below runs.
		if(filename.exists())
		{
			Bitmap bmp = BitmapFactory.decodeFile(filename.getPath());
			if(bmp!=null)
				changeWallpaper(bmp);
			else
				filename.delete();
		}
		if(!filename.exists())
		{
		 if(!HaveNetworkConnection())
		    	outcome=1;
		 if(HaveNetworkConnection())
		 {
			 bm = null;
			 String loc = "http://www.rockstargames.com/maxpayne/screenshots/"+names[pos]+".jpg";
			 if(useMediaServer==1)
				 loc = "http://media.rockstargames.com/screenshots/"+names[pos]+res3+".jpg";
			 // Also treats a zero-length file as missing.
			 if(!filename.exists()||filename.length()==0)
			 {
			 outcome=2;
			 try 
			 {
				 InputStream is = (InputStream) new URL(loc).getContent();
				 BufferedInputStream bis = new BufferedInputStream(is);
				 BitmapFactory.Options bmOptions;
				 bmOptions = new BitmapFactory.Options();
				 bmOptions.inSampleSize = 1;
				 bm = BitmapFactory.decodeStream(bis, null, bmOptions);
				 bis.close();
				 is.close();
				 if(bm!=null)
				 {
					 dir.mkdirs();
					 File file = new File(dir, letter+pos+".jpg");
					 fOut = new FileOutputStream(file);
					 bm.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
					 fOut.flush();
					 fOut.close();
					 outcome=0;
					 changeWallpaper(bm);
				 }
			 } 
			 catch (FileNotFoundException f) 
			 {
				 f.printStackTrace();
			 }	 
			 catch (MalformedURLException m) 
			 {
				 m.printStackTrace();
			 } 
			 catch (IOException io) 
			 {
				 io.printStackTrace();
			 }
			    
			 }
		 }
		 }
		
	}
    /**
     * Redownload task: it runs redownloadWallpaper in the background and then shows the result
     * toast.
     */
    public class LoadingTask extends AsyncTask<Void, Void, Void> 
	{
		/**
		 * Runs on the UI thread after doInBackground returns, so msg can show a toast; the dialog
		 * is dismissed after the toast is queued.
		 */
		@Override
		protected void onPostExecute(Void result)
		{
			msg();
			progressDialog.dismiss();			
		}
		@Override
		protected void onPreExecute()
		{
			preRedownload();
		}
		@Override
		protected void onProgressUpdate(Void... values) 
		{
		}
		/**
		 * Runs on a worker thread, keeping the download and the wallpaper change off the UI
		 * thread.
		 */
		@Override
		protected Void doInBackground(Void... params) 
		{
			redownloadWallpaper();
			return null;
		}
	}
    /**
     * Set-wallpaper task: it runs setChosenWallpaper, which prefers the cached file over a download.
     */
    public class LoadingTask2 extends AsyncTask<Void, Void, Void> 
	{
		/**
		 * Same flow as LoadingTask, with its own dialog and setChosenWallpaper as the worker step.
		 */
		@Override
		protected void onPostExecute(Void result)
		{
			msg();
			progressDialog.dismiss();			
		}
		@Override
		protected void onPreExecute()
		{
			preSetWallpaper();
		}
		@Override
		protected void onProgressUpdate(Void... values) 
		{
		}
		@Override
		protected Void doInBackground(Void... params) 
		{
			setChosenWallpaper();
			return null;
		}
	}
    /**
     * Adds two items whose ids, 1 and 0, are what MenuChoice switches on; with order 0, Redownload
     * is listed before the set item.
     */
    private void CreateMenu(Menu menu)
    {    
        menu.setQwertyMode(true);  
        MenuItem mnu1 = menu.add(1, 1, 1, "Set Max Payne Wallpaper");
        {
             mnu1.setAlphabeticShortcut('a');
             mnu1.setIcon(R.drawable.icon72);
        }
        MenuItem mnu2 = menu.add(0, 0, 0, "Redownload");
        {
             mnu2.setAlphabeticShortcut('b');
             mnu2.setIcon(R.drawable.refresh72);
        }
     }
    private boolean MenuChoice(MenuItem item)
	{
		// Rebuilt here because both tasks read filename; it must match the file for the selected
		// gallery position, e.g. pos 2 gives dir/max12.jpg.
		filename = new File(dir.getAbsolutePath()+"/"+letter+pos+".jpg");
		switch (item.getItemId()) 
		{
		// Id 0 is Redownload, which discards any cached file.
		case 0:
			startRedownload();
			return true;
		// Id 1 sets the wallpaper, reusing the cached file when it decodes.
		case 1:
			startSetWallpaper();					
			return true;
		}
		// Other ids are not handled here, so false leaves them to other handlers.
		return false;
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) 
	{
	    // Returning true makes the menu visible.
	    super.onCreateOptionsMenu(menu);
	    CreateMenu(menu); 
		return true;	 
	}
	@Override 
	public boolean onOptionsItemSelected(MenuItem item)
	{
	    return MenuChoice(item);  
	}
}
