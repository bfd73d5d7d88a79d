package com.zentavan.maxpayne;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.ads.AdRequest;
import com.google.ads.AdView;

/**
 * A spinner of R.array.teams; Go shows the chosen entry's picture and name. Entry i of the array
 * goes with imageIDs[i]. SpinnerExample2 and 3 give only their layout, array and imageIDs.
 */
public class SpinnerExample extends Activity {

	/**
	 * Subclasses set layout, teams and imageIDs before onCreate.
	 */
	int layout = R.layout.spinner;
	int teams = R.array.teams;

	/**
	 * Entry i of teams is shown with imageIDs[i], so both must have the same length (3 here).
	 */
	Integer[] imageIDs = { R.drawable.actual_1, R.drawable.actual_2,
			R.drawable.actual_3 };

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(layout);

		AdView adView = this.findViewById(R.id.adView);
		AdRequest request = new AdRequest();
		adView.loadAd(request);

		final Spinner spinner = findViewById(R.id.spinner1);
		ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this,
				teams, android.R.layout.simple_spinner_item);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner.setAdapter(adapter);

		final ImageView image = findViewById(R.id.image1);
		final TextView tv = findViewById(R.id.tv1);
		// Nothing is shown until Go is pressed; choosing an entry alone changes neither view.
		findViewById(R.id.go).setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				// The selected position indexes imageIDs, so it must stay below imageIDs.length.
				image.setImageResource(imageIDs[spinner.getSelectedItemPosition()]);
				tv.setText(spinner.getSelectedItem().toString());
			}
		});
	}
}
