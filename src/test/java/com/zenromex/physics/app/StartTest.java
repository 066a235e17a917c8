/*
 * Resolves the launcher intent for the package and checks that it opens MainPageActivity. It then
 * checks the five topic rows in order and that tapping the first sends "physics/Basics" to
 * swappagemain.
 */
package com.zenromex.physics.app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void launcherListsTheTopicsAndOpensOne() {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.zenromex.physics.app");
		assertEquals(MainPageActivity.class.getName(), launch.getComponent().getClassName());
		MainPageActivity main = Robolectric.buildActivity(MainPageActivity.class, launch).setup().get();
		// Row views are added by posted looper work, so that work runs before the child count is
		// read.
		shadowOf(Looper.getMainLooper()).idle();

		ListView list = (ListView) main.findViewById(R.id.list_main);
		String[] topics = { "Basics", "Physics Formulas", "Laws Of Physics", "Physics Experiments", "Physics Quiz" };
		assertEquals(topics.length, list.getChildCount());
		for (int i = 0; i < topics.length; i++) {
			assertEquals(topics[i], ((TextView) list.getChildAt(i)).getText().toString());
		}
		list.getChildAt(0).performClick();
		Intent next = shadowOf(main).getNextStartedActivity();
		assertEquals(swappagemain.class.getName(), next.getComponent().getClassName());
		// The extra is the "physics" asset folder plus the row's text.
		assertEquals("physics/Basics", next.getStringExtra("name"));
	}
}
