/*
 * Shows one asset HTML page in a zoomable WebView as a pager fragment. onCreateView takes the
 * context from the hosting activity and the path from the arguments. It then reads the file
 * through readFile and loads the text into the WebView.
 */
package com.zenromex.physics.app;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import java.io.InputStream;

/**
 * The two-argument constructor also keeps path in the arguments, which the system hands back when it
 * rebuilds the page through the no-arg constructor.
 */
@SuppressLint({ "NewApi", "ValidFragment" })
public class Page1 extends Fragment {
	Context context;
	String path;
	public Page1(){}
	public Page1(Context context ,String path){
		this.context = context;
		this.path = path;
		Bundle args = new Bundle();
		args.putString("path", path);
		setArguments(args);
	}

	@Override
	@SuppressLint("NewApi")
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.section1, null);
		// Context and path are read again here because, after the system rebuilds the fragment,
		// only the no-arg constructor has run, leaving both fields null.
		context = getActivity();
		path = getArguments().getString("path");
		try {
			WebView browser = (WebView) v.findViewById(R.id.webV);
			WebSettings settings = browser.getSettings();
			settings.setSupportZoom(true);
			// enable built-in zoom controls
			settings.setBuiltInZoomControls(true);
			// Set the default zoom density
			settings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
			settings.setJavaScriptEnabled(true);
			String data = readFile(path);
			// Using the file's own asset URL as the base lets relative links in the page, such as
			// a stylesheet beside it, resolve inside the same asset folder.
			browser.loadDataWithBaseURL("file:///android_asset/"+path, data,"text/html","utf-8",null);
			System.out.println(data);

		} catch (Exception e) {
			System.out.println("Exception......");
		}
		return v;
	}
	// Returns the whole asset as text, or an empty string if opening or reading fails, so a
	// missing page loads blank.
	public String readFile(String filename) {
		String text = "";
		String cur_folder = filename;
		try {
			if (cur_folder.contains("//")) {
				cur_folder = cur_folder.replace("//", "/");
			}
			InputStream is = context.getAssets().open(cur_folder);
			int siz = is.available();
			byte[] buffer = new byte[siz];
			is.read(buffer);
			text = new String(buffer);
			is.close();
		} catch (Exception e) {

		}
		return text;
	}




}
