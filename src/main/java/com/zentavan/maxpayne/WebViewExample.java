/*
 * Shows an article from the launching intent's extras as an HTML page in a black-backed WebView,
 * with title, source link, publication date and description.
 */
package com.zentavan.maxpayne;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;

public class WebViewExample extends Activity{

    
    @Override
    public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.webview);

      WebView wv = findViewById(R.id.webview1);
      
      wv.setBackgroundColor(Color.BLACK);

      Bundle bundle = getIntent().getExtras();
      // Title, link and date go through encode before being joined into the markup.
      String data="<font color=\"aaaaaa\" ><body bgcolor=\"Black\">"+encode(bundle.getString("keyTitle"))+"<p><a href=\""+encode(bundle.getString("keyLink"))+"\">Read from source</a><p>"+encode(bundle.getString("keyPubdate"))+"<p>"+bundle.getString("keyDescription")+"<p>";
      wv.loadDataWithBaseURL("",data,"text/html","UTF-8","");
    }

    private static String encode(String s) {
      // A missing extra is null, and String.valueOf turns it into the text "null" instead of
      // throwing.
      return TextUtils.htmlEncode(String.valueOf(s));
    }
}
