package com.google.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the ad service's banner view: a plain, empty view that layouts can inflate.
 * The ad service is not rebuilt, so loadAd shows no ad.
 */
public class AdView extends View {

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * This stub's loadAd does nothing, unlike the ad library's, which requests an ad.
	 */
	public void loadAd(AdRequest request) {
	}
}
