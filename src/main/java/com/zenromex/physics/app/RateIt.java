/*
 * Offers two buttons: one stores a rated flag in the "english" preferences, opens the store page
 * for this package and closes, and the other only closes without storing anything.
 */
package com.zenromex.physics.app;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

/**
 * Asks the user to rate the app. Rate now marks "rated" in the "english" preferences, so
 * MainPageActivity asks no more, and opens the app's store page; Later just closes.
 */
public class RateIt extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.rateit);
		((Button) findViewById(R.id.restart)).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// commit writes the flag synchronously before the store intent starts, so the flag
				// is kept even if that launch then fails.
				getSharedPreferences("english", MODE_PRIVATE).edit().putBoolean("rated", true).commit();
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
				finish();
			}
		});
		((Button) findViewById(R.id.restart2)).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});
	}
}
