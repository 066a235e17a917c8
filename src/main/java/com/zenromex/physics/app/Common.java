/*
 * Shared helpers for an Activity's screens, built around one Context. Most methods cast that
 * Context to Activity to find views, so it must be an Activity. showUpdates checks a per-version
 * flag in the "myPref" preferences and may call showInfoAlert. That dialog loads the Updates.html
 * asset through readFile and sets the flag when its button is tapped. information and closeMenu
 * open and close the bill_order_lyt overlay, keep its state in GlobalVars.menu, and use
 * enableDisableView to move input between the overlay and the main layout.
 */
package com.zenromex.physics.app;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.InputStream;

public class Common {
	/**
	 * Must be the Activity whose layout holds the menu, overlay, header and home views, because
	 * most methods cast it and look views up by id.
	 */
	private Context context;
	
	public Common(Context context) {
		this.context=context;
	}

	private String content = null;
	/**
	 * Set by showUpdates and showInfoAlert and read later by the dialog button's listener to build
	 * the preference key; a failed package lookup leaves it unchanged.
	 */
	String versionName;
	SharedPreferences customSharedPreference ;
	
	
	/**
	 * The key is "update_read" plus the version name, so version 2.1 uses update_read2.1. The
	 * dialog shows while that key is missing or has no string value.
	 */
	void showUpdates()
	{

		customSharedPreference=context.getSharedPreferences("myPref",Context.MODE_PRIVATE);
		try {
			versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e1) {
			e1.printStackTrace();
		}

		if ((customSharedPreference.contains("update_read"+versionName))) 
		{

			// A key that exists but reads back as a null string is treated as unread too.
			if ((customSharedPreference.getString("update_read"+versionName, null)==null)) 
			{
				showInfoAlert();
			}

		}
		else
		{
			
			showInfoAlert();
		}
	}

	/**
	 * Reads a whole asset into a String using one buffer sized by available() and a single read.
	 * Any exception, such as a missing asset, is caught, and the empty string is returned.
	 */
	public String readFile(String filename) {
		String str = "";
		try {
			String cur_folder =filename;
			// replace works on pairs left to right, so "a//b" becomes "a/b" and the asset name
			// still resolves.
			if (cur_folder.contains("//")) {
				cur_folder=cur_folder.replace("//","/");
			} 
			System.out.println("cur_folder222 = " + cur_folder);
			InputStream is = context.getAssets().open(cur_folder);
			int siz = is.available();
			byte[] buffer = new byte[siz];
			is.read(buffer);
			// Decodes with the platform default charset.
			str = new String(buffer);
			is.close();

		} catch (Exception ex) {

		}
		return str;
	}
	/**
	 * Builds the updates dialog from about_layout and loads the Updates.html text into the web
	 * view as HTML. Only the button marks this version as read. The dialog is cancelable, so
	 * dismissing it with back leaves the flag unset, and showUpdates will show it again on its
	 * next call.
	 */
	void showInfoAlert()
	{
		Dialog dialog = new Dialog(context);
		dialog.setTitle("Latest Updates");
		dialog.setContentView(R.layout.about_layout);
		dialog.setCancelable(true);

		WebView updates=(WebView) dialog.findViewById(R.id.updates);
		updates.loadData(readFile("Updates.html"), "text/html", "utf-8"); 

		TextView abt=(TextView) dialog.findViewById(R.id.TextView01);
		try {
			// Fetched again so the label and the saved key have a version even when this method is
			// called without showUpdates.
			versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e1) {
			e1.printStackTrace();
		}

		abt.setText("\n\nDeveloped By \nExample Software Company\nVersion : "+versionName);
		abt.setTypeface(null, Typeface.BOLD);
		Button button= (Button) dialog.findViewById(R.id.Button01);
		button.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				customSharedPreference=context.getSharedPreferences("myPref",Context.MODE_PRIVATE);
				SharedPreferences.Editor editor =customSharedPreference.edit();
				// Any non-null value works, because showUpdates only checks whether a string is
				// stored under the key.
				editor.putString("update_read"+versionName ,"yes");
				editor.commit();
				dialog.dismiss();

			}
		});
		dialog.show();

	}


	/**
	 * GONE hides the twitter button and also frees its space in the layout.
	 */
	void hideTwitter() 
	{
		Button btn=(Button)((Activity)context).findViewById(R.id.twitter);
		btn.setVisibility(View.GONE);
	}

	/**
	 * Calls closeMenu first so the overlay starts hidden and the menu flag starts false. The about,
	 * share and social listeners are attached only inside the menu click. They do nothing until
	 * the menu is pressed once, and they are set again on every press.
	 */
	public void information()
	{
		closeMenu();
		final Button menu=(Button)((Activity)context).findViewById(R.id.menu);
		Button about=(Button)((Activity)context).findViewById(R.id.info);
		Button facebook=(Button)((Activity)context).findViewById(R.id.facebook);
		Button share=(Button)((Activity)context).findViewById(R.id.share);
		Button twitter=(Button)((Activity)context).findViewById(R.id.twitter);
		final RelativeLayout main=(RelativeLayout)((Activity)context).findViewById(R.id.main);
		final LinearLayout bill_order_lyt=(LinearLayout)((Activity)context) .findViewById(R.id.bill_order_lyt);
		final Animation anim_zoom_enter=AnimationUtils.loadAnimation(context, R.anim.zoom_enter);
		final Animation anim_zoom_exit=AnimationUtils.loadAnimation(context, R.anim.zoom_exit);

		hideTwitter();

		menu.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// The menu flag decides between open and close. A button that enableDisableView
				// has disabled ignores the tap in both branches.
				if(!GlobalVars.getmenu() && v.isEnabled()){
				// Raising the overlay above its siblings keeps it drawn on top and lets it receive
				// the taps.
				bill_order_lyt.bringToFront();
				bill_order_lyt.setVisibility(View.VISIBLE);
				bill_order_lyt.startAnimation(anim_zoom_enter);
				GlobalVars.setmenu(true);
				// Main is disabled before the overlay is enabled, so while the menu is open only
				// the overlay's views respond.
				enableDisableView(main,false);
				enableDisableView(bill_order_lyt,true);
		           }
		            else if(GlobalVars.getmenu() && v.isEnabled()){
		            	bill_order_lyt.startAnimation(anim_zoom_exit);
		            	bill_order_lyt.setVisibility(View.GONE);
		            	GlobalVars.setmenu(false);
		            	enableDisableView(main,true);
		            	enableDisableView(bill_order_lyt,false);
		           }
				about.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						// Shuts the overlay and re-enables main before leaving, so the screen is
						// usable on return.
						closeMenu();
						Intent i = new Intent(context, Aboutus.class);
						context.startActivity(i);          
					}
				});
				share.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {

						closeMenu();
						Intent intent = new Intent(Intent.ACTION_SEND);
						intent.setType("text/plain");
						// The share text puts this app's package name into the store link.
						String content="This is the top free application on Google Play in Education category. The app teaches physics basics with nice and easy to understand explanation. You should download it and see, Here is the link to it. https://play.google.com/store/apps/details?id="+context.getPackageName()+", Find more free and useful apps here - https://play.google.com/store/apps/developer?id=Example+Software ";
						intent.putExtra(Intent.EXTRA_SUBJECT,context.getResources().getString(R.string.Subject));
						intent.putExtra(Intent.EXTRA_TEXT,content);
						context.startActivity(Intent.createChooser(intent, "English Grammar Android App"));

					}
				});

				facebook.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						closeMenu();
						Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/ExampleAppPage"));
						context.startActivity(browserIntent);

					}
				});
				
				twitter.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						closeMenu();
						Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/ExampleAppPage"));
						context.startActivity(browserIntent);

					}
				});


			}
		});




	}

	void setTitle(String title1) 
	{
		// Writes the text into the header view of the current Activity layout.
		TextView page_title=(TextView)((Activity)context).findViewById(R.id.txtHeader);
		page_title.setText(title1);
	}

	/**
	 * FLAG_ACTIVITY_CLEAR_TOP finishes any activities above an existing MainPageActivity in the
	 * task instead of stacking another copy on top.
	 */
	public void home()
	{
		final Button home=(Button)((Activity)context).findViewById(R.id.btn_home);
		home.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				((Activity)context).finish();
				Intent i = new Intent(context, MainPageActivity.class);
				i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				context.startActivity(i);
			}
		});
	}

	/**
	 * Closes the overlay whatever its current state. It mirrors the close branch of information's
	 * menu listener: exit animation, GONE, menu flag cleared, main enabled, overlay views
	 * disabled.
	 */
	public void closeMenu()
	{
		final RelativeLayout main=(RelativeLayout)((Activity)context).findViewById(R.id.main);
		final LinearLayout bill_order_lyt=(LinearLayout)((Activity)context).findViewById(R.id.bill_order_lyt);
		final Animation anim_zoom_exit=AnimationUtils.loadAnimation(context, R.anim.zoom_exit);

		bill_order_lyt.startAnimation(anim_zoom_exit);
		bill_order_lyt.setVisibility(View.GONE);
		GlobalVars.setmenu(false);
		enableDisableView(main,true);
		enableDisableView(bill_order_lyt,false);
	}
	/**
	 * Recurses depth first. For a layout holding a row of two buttons, it sets the layout, then
	 * the row, then both buttons.
	 */
	public static void enableDisableView(View view, boolean enabled) {
	    view.setEnabled(enabled);
	    if ( view instanceof ViewGroup ) {
	        ViewGroup group = (ViewGroup)view;
	        for ( int idx = 0 ; idx < group.getChildCount() ; idx++ ) {
	            enableDisableView(group.getChildAt(idx), enabled);
	        }
	    }
	}
}
