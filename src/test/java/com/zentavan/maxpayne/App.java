package com.zentavan.maxpayne;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ListActivity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

/**
 * Test helper: starts screens as the launcher and the menus do, answers the app's http URLs with
 * bytes that a test puts in pages (these machines reach no web host), and sets the device's network.
 */
final class App {

	/**
	 * Pages are keyed by the full URL string, and the map is static, so a test clears it before
	 * use.
	 */
	static final Map<String, byte[]> pages = new ConcurrentHashMap<String, byte[]>();
	/**
	 * Records every URL read, including those with no page.
	 */
	static final List<String> asked = new CopyOnWriteArrayList<String>();

	static {
		// Allowed once a JVM: every test class shares this one.
		URL.setURLStreamHandlerFactory(protocol -> !protocol.equals("http") ? null : new URLStreamHandler() {
			// For any protocol but http the factory returns null, so the JVM keeps its default
			// handlers.
			@Override
			protected URLConnection openConnection(URL url) {
				return new URLConnection(url) {
					@Override
					public void connect() {
					}

					@Override
					public InputStream getInputStream() throws IOException {
						// The URL is recorded before the lookup, so failed reads appear here too.
						asked.add(url.toString());
						byte[] page = pages.get(url.toString());
						// An unknown URL throws IOException, which the reader's catch turns into
						// its toast.
						if (page == null) {
							throw new IOException("unreachable: " + url);
						}
						// Each read gets a fresh stream over the same bytes, so a page can be read
						// more than once.
						return new ByteArrayInputStream(page);
					}

					@Override
					public Object getContent() throws IOException {
						return getInputStream();
					}
				};
			}
		});
	}

	/** Starts the activity of that class as the launcher does: it must carry the launcher filter. */
	static <T extends Activity> T launch(Class<T> activity) {
		// The activity must declare the MAIN/LAUNCHER filter, or launch fails with the
		// AssertionError below.
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
		for (ResolveInfo info : RuntimeEnvironment.getApplication().getPackageManager()
				.queryIntentActivities(launcher, 0)) {
			if (info.activityInfo.name.equals(activity.getName())) {
				return Robolectric.buildActivity(activity, launcher.setClassName(info.activityInfo.packageName,
						info.activityInfo.name)).setup().get();
			}
		}
		throw new AssertionError(activity.getName() + " is not in the launcher");
	}

	/** Taps a row of a list screen and returns the intent that it starts. */
	static Intent click(ListActivity menu, int row) {
		ListView list = menu.getListView();
		// Passes no view and uses the row number as the id.
		list.performItemClick(null, row, row);
		// This takes the started intent off the shadow's queue, so each click sees only its own
		// start.
		Intent started = shadowOf(menu).getNextStartedActivity();
		assertNotNull("row " + row + " starts nothing", started);
		return started;
	}

	/** Taps a row and starts the screen that it opens, which the manifest must register. */
	@SuppressWarnings("unchecked")
	static <T extends Activity> T open(ListActivity menu, int row) throws ClassNotFoundException {
		Intent intent = click(menu, row);
		// resolveActivity is null when the manifest does not register the component.
		assertNotNull(intent.getComponent() + " is not registered",
				menu.getPackageManager().resolveActivity(intent, 0));
		Class<T> screen = (Class<T>) Class.forName(intent.getComponent().getClassName());
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	/** Runs the main looper until done holds, while the app's AsyncTask works on its own thread. */
	static void waitFor(BooleanSupplier done) throws InterruptedException {
		// Up to 200 rounds of 50 ms, about 10 s. On timeout it returns quietly and the caller's
		// asserts fail.
		for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
			Thread.sleep(50);
			// Running the main looper delivers the task's onPostExecute.
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	/** The drawable resource that an ImageView was last given. */
	static int shown(View imageView) {
		// Relies on the private mResource field that setImageResource fills.
		return ReflectionHelpers.getField(imageView, "mResource");
	}

	/** Sets which of Wi-Fi and mobile data are connected. */
	static void network(boolean wifi, boolean mobile) {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, info(ConnectivityManager.TYPE_WIFI, "WIFI", wifi));
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, info(ConnectivityManager.TYPE_MOBILE, "MOBILE", mobile));
	}

	private static NetworkInfo info(int type, String name, boolean connected) {
		NetworkInfo info = ShadowNetworkInfo.newInstance(
				connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED, type, 0,
				true, connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
		// newInstance takes no type name, so getTypeName would not give "WIFI" or "MOBILE" without
		// this.
		ReflectionHelpers.setField(info, "mTypeName", name);
		return info;
	}
}
