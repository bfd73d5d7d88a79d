/*
 * Launches the activity named by the activity system property, MainActivity by default, under
 * Robolectric and prints the visible text of its window by walking the view tree down from the
 * decor view.
 */
package com.zentavan.maxpayne;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app under Robolectric, its host here, as the launcher does, and prints what the
 * screen shows: mvn -q test -Dtest=Start [-Dactivity=MainMax1|MainMax2|MoreApps|Info]
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	@SuppressWarnings("unchecked")
	public void start() throws ClassNotFoundException {
		String name = getClass().getPackage().getName() + "." + System.getProperty("activity", "MainActivity");
		print(App.launch((Class<? extends Activity>) Class.forName(name)).getWindow().getDecorView());
	}

	static void print(View view) {
		// A view that is not visible cuts off its whole subtree, so none of its children print.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView) {
			System.out.println(((TextView) view).getText());
		} else if (view instanceof AdapterView) {
			Adapter rows = ((AdapterView<?>) view).getAdapter();
			for (int i = 0; rows != null && i < rows.getCount(); i++) {
				System.out.println("  " + rows.getItem(i));
			}
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
