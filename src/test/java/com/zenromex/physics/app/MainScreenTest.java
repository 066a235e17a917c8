/*
 * Drives MainPageActivity, swappagemain, Aboutus and RateIt under Robolectric, checking the
 * what's-new dialog, the slide-in menu and its buttons, the home button and the rate prompt.
 * Screens are built fully with setup(), and the intents they start are read back from the
 * activity's shadow instead of being launched.
 */
package com.zenromex.physics.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
	Context app = RuntimeEnvironment.getApplication();

	/**
	 * GlobalVars keeps static show and menu flags that outlive an activity, and a test, so each
	 * test clears them before its first screen opens.
	 */
	@Before
	public void resetStatics() {
		GlobalVars.setshow(false);
		GlobalVars.setmenu(false);
	}

	MainPageActivity openMain() {
		return Robolectric.buildActivity(MainPageActivity.class).setup().get();
	}

	swappagemain openPages() {
		Intent i = new Intent(app, swappagemain.class).putExtra("name", "physics/Basics");
		return Robolectric.buildActivity(swappagemain.class, i).setup().get();
	}

	SharedPreferences prefs(String name) {
		return app.getSharedPreferences(name, Context.MODE_PRIVATE);
	}

	@Test
	public void updatesShowUntilReadForThisVersion() {
		// The read marker is keyed by version name, so a marker stored for 0.9 still leaves the
		// 1.0 notes unread and the dialog shows.
		prefs("myPref").edit().putString("update_read0.9", "yes").commit();
		openMain();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		// The notes reach the dialog's WebView through loadData, which the shadow records.
		String html = shadowOf((WebView) dialog.findViewById(R.id.updates)).getLastLoadData().data;
		assertTrue(html.contains("What's new in 1.0"));
		String about = ((TextView) dialog.findViewById(R.id.TextView01)).getText().toString();
		assertTrue(about.contains("Developed By") && about.endsWith("Version : 1.0"));

		// Closing stores "yes" under update_read1.0, so the second opening shows no dialog;
		// ShadowDialog.reset drops the first dialog so that the null check sees only new ones.
		dialog.findViewById(R.id.Button01).performClick();
		assertFalse(dialog.isShowing());
		assertEquals("yes", prefs("myPref").getString("update_read1.0", null));
		ShadowDialog.reset();
		openMain();
		assertNull(ShadowDialog.getLatestDialog());
	}

	@Test
	public void menuOverlayTogglesAndBackClosesIt() {
		// Both screens carry the same menu ids and are held to the same behaviour.
		for (Activity screen : new Activity[] { openMain(), openPages() }) {
			View overlay = screen.findViewById(R.id.bill_order_lyt);
			View main = screen.findViewById(R.id.main);
			View menu = screen.findViewById(R.id.menu);
			assertEquals(View.GONE, screen.findViewById(R.id.twitter).getVisibility());
			assertEquals(View.GONE, overlay.getVisibility());

			menu.performClick();
			assertEquals(View.VISIBLE, overlay.getVisibility());
			assertNotNull(overlay.getAnimation());
			assertFalse(main.isEnabled());
			assertTrue(menu.isEnabled() && screen.findViewById(R.id.share).isEnabled());
			menu.performClick();
			assertEquals(View.GONE, overlay.getVisibility());
			assertTrue(main.isEnabled());

			// With the menu open, the first back press only closes it and the activity stays; only
			// a second press finishes it.
			menu.performClick();
			screen.onBackPressed();
			assertEquals(View.GONE, overlay.getVisibility());
			assertFalse(screen.isFinishing());
			screen.onBackPressed();
			assertTrue(screen.isFinishing());
		}
	}

	@Test
	public void menuButtonsOpenAboutShareAndFacebook() {
		MainPageActivity main = openMain();
		main.findViewById(R.id.menu).performClick();
		// Choosing a menu entry also hides the overlay before the next screen starts.
		main.findViewById(R.id.info).performClick();
		assertEquals(View.GONE, main.findViewById(R.id.bill_order_lyt).getVisibility());
		Intent about = shadowOf(main).getNextStartedActivity();
		assertEquals(Aboutus.class.getName(), about.getComponent().getClassName());
		// The About intent is then built for real to check its text, which ends with this build's
		// version name.
		Aboutus aboutus = Robolectric.buildActivity(Aboutus.class, about).setup().get();
		String text = ((TextView) aboutus.findViewById(R.id.develop)).getText().toString();
		assertTrue(text.contains("Developed By") && text.endsWith("Version : 1.0"));

		main.findViewById(R.id.menu).performClick();
		main.findViewById(R.id.share).performClick();
		Intent chooser = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// Sharing goes through a chooser, so the send intent is the chooser's EXTRA_INTENT.
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		assertEquals(app.getString(R.string.Subject), send.getStringExtra(Intent.EXTRA_SUBJECT));
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("id=com.zenromex.physics.app"));

		main.findViewById(R.id.menu).performClick();
		main.findViewById(R.id.facebook).performClick();
		Intent facebook = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, facebook.getAction());
		assertEquals("https://www.facebook.com/ExampleAppPage", facebook.getDataString());
	}

	@Test
	public void homeReturnsToTheMainListAndIsDisabledThere() {
		swappagemain pages = openPages();
		pages.findViewById(R.id.btn_home).performClick();
		assertTrue(pages.isFinishing());
		Intent home = shadowOf(pages).getNextStartedActivity();
		assertEquals(MainPageActivity.class.getName(), home.getComponent().getClassName());
		// assertEquals on the whole flags value means CLEAR_TOP must be the only flag set.
		assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, home.getFlags());

		MainPageActivity main = openMain();
		// Opening and closing the menu first shows that the home button stays disabled on the main
		// list afterwards.
		main.findViewById(R.id.menu).performClick();
		main.findViewById(R.id.menu).performClick();
		assertFalse(main.findViewById(R.id.btn_home).isEnabled());
	}

	@Test
	public void ratePromptOnSixthOpeningOnceUntilRated() {
		// Each opening counts toward the prompt: the first five start no activity and the sixth
		// starts RateIt.
		for (int opening = 1; opening <= 5; opening++) {
			assertNull(shadowOf(openMain()).getNextStartedActivity());
		}
		Intent rate = shadowOf(openMain()).getNextStartedActivity();
		assertEquals(RateIt.class.getName(), rate.getComponent().getClassName());
		// Once shown, the prompt does not start again in the same run, even before any answer.
		assertNull(shadowOf(openMain()).getNextStartedActivity());

		// Later is tried first, so rated is still false afterwards, which shows that Later stores
		// nothing.
		RateIt later = Robolectric.buildActivity(RateIt.class, rate).setup().get();
		later.findViewById(R.id.restart2).performClick();
		assertTrue(later.isFinishing());
		assertFalse(prefs("english").getBoolean("rated", false));

		RateIt now = Robolectric.buildActivity(RateIt.class, rate).setup().get();
		now.findViewById(R.id.restart).performClick();
		assertTrue(now.isFinishing());
		assertTrue(prefs("english").getBoolean("rated", false));
		Intent market = shadowOf(now).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, market.getAction());
		assertEquals("market://details?id=com.zenromex.physics.app", market.getDataString());

		// Clearing the show flag removes the hold within the run, so the last check proves that
		// rated alone now stops the prompt.
		GlobalVars.setshow(false);
		assertNull(shadowOf(openMain()).getNextStartedActivity());
	}
}
