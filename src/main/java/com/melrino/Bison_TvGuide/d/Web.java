/*
 * Builds its WebView in code, with no layout, and turns on JavaScript so that embed players can
 * run. It loads the url extra once, on create.
 */
package com.melrino.Bison_TvGuide.d;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;

/**
 * The embed player: shows the page of the extra "url".
 */
public class Web extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        setContentView(webView);
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
