/*
 * Loads an RSS feed whose address comes from the launching intent's "name" extra, parses it on an
 * AsyncTask worker thread with the platform DOM parser, and fills the header views and the list on
 * the main thread in onPostExecute. The items field is shared: onPostExecute appends one map per
 * item element, and onListItemClick reads the tapped row's map by position and passes its four
 * fields to WebViewExample as extras. A feed that cannot be opened or parsed yields a null
 * channel, which only shows a toast and leaves the list with no adapter.
 */
package com.zentavan.maxpayne;

import android.app.ListActivity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.google.ads.AdRequest;
import com.google.ads.AdView;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * News reader: reads the RSS 2.0 feed at the "name" extra off the UI thread, shows the channel in
 * the header and one row an item; a tap opens the item in WebViewExample.
 */
public class AndroidRssReaderAsync extends ListActivity {

	/**
	 * Rows in feed order, each a map keyed by title, description, link and pubDate; the adapter is
	 * built over this same list, so a row's position is its index here.
	 */
	List<Map<String, String>> items = new ArrayList<Map<String, String>>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.rsslist);

		AdView adView = this.findViewById(R.id.adView);
		AdRequest request = new AdRequest();
		adView.loadAd(request);

		// With no extras at all this throws NullPointerException here; a missing "name" key
		// instead hands null to the task, where building the URL fails inside its catch and the
		// toast appears.
		new RssLoadingTask().execute(getIntent().getExtras().getString("name"));
	}

	/** The text of the first child of parent named tag, or "" when it has none. */
	static String text(Element parent, String tag) {
		// Only direct children are scanned and the first match wins, so on a channel the channel's
		// own title is found, not the title nested in each item.
		for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (tag.equals(n.getNodeName())) {
				// getTextContent joins all text below the node, CDATA included, and markup inside
				// CDATA stays literal, so a body such as <b>Body 2</b> comes back as that text.
				return n.getTextContent().trim();
			}
		}
		// An absent tag gives an empty string rather than null, so neither the adapter nor the
		// extras get null from a parsed feed.
		return "";
	}

	/** Returns the feed's channel element, or null when the feed can't be reached or read. */
	public class RssLoadingTask extends AsyncTask<String, Void, Element> {
		@Override
		protected Element doInBackground(String... urls) {
			try {
				// The finally block closes this stream whether parsing succeeds or throws.
				InputStream is = new URL(urls[0]).openStream();
				try {
					// Takes the first channel anywhere in the document; item(0) returns null when
					// there is none, so a document with no channel also ends on the toast path.
					return (Element) DocumentBuilderFactory.newInstance().newDocumentBuilder()
							.parse(is).getElementsByTagName("channel").item(0);
				} finally {
					is.close();
				}
			} catch (Exception e) {
				// Every failure here, whether a bad address, an I/O error or a parse error,
				// becomes null, which onPostExecute treats as an unreachable feed.
				e.printStackTrace();
				return null;
			}
		}

		@Override
		protected void onPostExecute(Element channel) {
			if (channel == null) {
				Toast.makeText(AndroidRssReaderAsync.this,
						"The news could not be loaded", Toast.LENGTH_SHORT).show();
				return;
			}
			((TextView) findViewById(R.id.feedtitle)).setText(text(channel, "title"));
			((TextView) findViewById(R.id.feeddescribtion)).setText(text(channel, "description"));
			((TextView) findViewById(R.id.feedpubdate)).setText(text(channel, "pubDate"));

			// getElementsByTagName searches all descendants of the channel in document order, so
			// rows appear in the feed's order.
			NodeList nodes = channel.getElementsByTagName("item");
			for (int i = 0; i < nodes.getLength(); i++) {
				Map<String, String> item = new HashMap<String, String>();
				for (String tag : new String[] { "title", "description", "link", "pubDate" }) {
					// Each field is read with text, so an item that lacks a tag gets an empty
					// string in its map.
					item.put(tag, text((Element) nodes.item(i), tag));
				}
				items.add(item);
			}
			// Rows show only title and pubDate; description and link stay in the map for the tap
			// handler.
			setListAdapter(new SimpleAdapter(AndroidRssReaderAsync.this, items, R.layout.row,
					new String[] { "title", "pubDate" },
					new int[] { R.id.listtitle, R.id.listpubdate }));
		}
	}

	@Override
	public void onListItemClick(ListView l, View v, int position, long id) {
		Map<String, String> item = items.get(position);

		Intent myIntent = new Intent(this, WebViewExample.class);
		Bundle data = new Bundle();
		// The extras use the key* names, not the feed's tag names, and WebViewExample must read
		// these same keys.
		data.putString("keyTitle", item.get("title"));
		data.putString("keyDescription", item.get("description"));
		data.putString("keyLink", item.get("link"));
		data.putString("keyPubdate", item.get("pubDate"));
		myIntent.putExtras(data);

		startActivity(myIntent);
	}
}
