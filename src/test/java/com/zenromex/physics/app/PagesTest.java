/*
 * Walks from list rows to the paged screens. tapRow taps a row on a MainPageActivity and returns
 * the intent it starts, and checkPages opens swappagemain with that intent, checks each tab title,
 * and compares every page's WebView data and base URL with the asset file it should show. The
 * tests also cover the hand-overs to a second list and to ExamActivity, and the adapter's row
 * text.
 */
package com.zenromex.physics.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView.LoadDataWithBaseURL;

@RunWith(RobolectricTestRunner.class)
public class PagesTest {
	Context app = RuntimeEnvironment.getApplication();

	/** Taps row {@code row} of a MainPageActivity list and returns the intent that it starts. */
	Intent tapRow(Intent list, int row) {
		MainPageActivity main = Robolectric.buildActivity(MainPageActivity.class, list).setup().get();
		// Pending main-looper work runs first so the rows exist before getChildAt.
		shadowOf(Looper.getMainLooper()).idle();
		((ListView) main.findViewById(R.id.list_main)).getChildAt(row).performClick();
		return shadowOf(main).getNextStartedActivity();
	}

	String asset(String path) throws Exception {
		InputStream in = app.getAssets().open(path);
		byte[] bytes = new byte[in.available()];
		in.read(bytes);
		in.close();
		return new String(bytes);
	}

	/** Opens the pages for {@code open}, checks their titles, and each page's WebView content. */
	void checkPages(Intent open, String folder, String... files) throws Exception {
		ActivityController<swappagemain> controller = Robolectric.buildActivity(swappagemain.class, open).setup();
		ViewPager pager = (ViewPager) controller.get().findViewById(R.id.pager);
		PagerAdapter adapter = pager.getAdapter();
		assertEquals(files.length, adapter.getCount());
		for (int i = 0; i < files.length; i++) {
			// The title is the file name up to its last dot, upper-cased: "1.Laws.html" is cut at
			// index 6 to "1.Laws" and gives "1.LAWS".
			assertEquals(files[i].substring(0, files[i].lastIndexOf('.')).toUpperCase(), adapter.getPageTitle(i));
			// Switching without smooth scrolling and then idling lets the pager create that page's
			// fragment before it is checked.
			pager.setCurrentItem(i, false);
			shadowOf(Looper.getMainLooper()).idle();
			checkPage(controller.get(), folder + "/" + files[i], i);
		}
		// A page that the system rebuilds, as after a rotation, still shows its file.
		checkPage(controller.recreate().get(), folder + "/" + files[files.length - 1], files.length - 1);
	}

	void checkPage(swappagemain pages, String path, int i) throws Exception {
		View page = pages.getSupportFragmentManager()
				.findFragmentByTag("android:switcher:" + R.id.pager + ":" + i).getView();
		LoadDataWithBaseURL loaded = shadowOf((WebView) page.findViewById(R.id.webV)).getLastLoadDataWithBaseURL();
		assertEquals("file:///android_asset/" + path, loaded.baseUrl);
		assertEquals(asset(path), loaded.data);
	}

	@Test
	public void topicRowOpensItsPages() throws Exception {
		// Row 2 is the third topic, Laws Of Physics, in the order StartTest checks.
		Intent open = tapRow(new Intent(app, MainPageActivity.class), 2);
		assertEquals("physics/Laws Of Physics", open.getStringExtra("name"));
		checkPages(open, "physics/Laws Of Physics", "1.Laws.html", "2.Laws.html", "3.Laws.html");
	}

	@Test
	public void experimentsListOpensAnExperimentPage() throws Exception {
		Intent experiments = tapRow(new Intent(app, MainPageActivity.class), 3);
		// Only create() runs, because the screen finishes at once and hands the folder on to a new
		// MainPageActivity list.
		swappagemain handOver = Robolectric.buildActivity(swappagemain.class, experiments).create().get();
		assertTrue(handOver.isFinishing());
		Intent list = shadowOf(handOver).getNextStartedActivity();
		assertEquals(MainPageActivity.class.getName(), list.getComponent().getClassName());
		assertEquals("physics/Physics Experiments", list.getStringExtra("name"));

		Intent galileo = tapRow(list, 0);
		String folder = "physics/Physics Experiments/Galileo's Leaning Tower of Pisa Experiment";
		assertEquals(folder, galileo.getStringExtra("name"));
		checkPages(galileo, folder, "Leaning Tower of Pisa experiment.html");
	}

	@Test
	public void quizIsHandedToExamActivity() {
		Intent open = new Intent(app, swappagemain.class).putExtra("name", "physics/Physics Quiz");
		// The quiz folder is not paged: swappagemain passes its name on to ExamActivity and
		// finishes.
		swappagemain pages = Robolectric.buildActivity(swappagemain.class, open).create().get();
		assertTrue(pages.isFinishing());
		Intent next = shadowOf(pages).getNextStartedActivity();
		assertEquals(ExamActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("physics/Physics Quiz", next.getStringExtra("name"));
	}

	@Test
	public void rowTextDropsTheExtension() {
		// Only the text after the last dot goes, so "1.Laws.html" keeps its first dot and
		// "Basics", which has no dot, shows whole.
		MyListAdapter adapter = new MyListAdapter(new ArrayList<String>(Arrays.asList("1.Laws.html", "quiz.txt", "Basics")),
				app, "physics");
		String[] shown = { "1.Laws", "quiz", "Basics" };
		for (int i = 0; i < shown.length; i++) {
			assertEquals(shown[i], ((TextView) adapter.getView(i, null, null).findViewById(R.id.text)).getText().toString());
		}
	}
}
