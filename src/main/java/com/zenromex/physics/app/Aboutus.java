/*
 * Fills the about screen's text with a fixed credit line and the version name that the package
 * manager reports for this app's own package.
 */
package com.zenromex.physics.app;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

/**
 * Shows the app's name, who made it and its version, opened from the menu's About button.
 */
public class Aboutus extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.aboutus);
		// Stays null if the lookup throws, and string concatenation then shows the text "Version :
		// null".
		String versionName = null;
		try {
			versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		((TextView) findViewById(R.id.develop)).setText("Developed By \nExample Software Company\nVersion : " + versionName);
	}
}
