/*
 * Runs ExamActivity on the "physics/Physics Quiz" folder and works it through its controls.
 * Buttons are found by their labels inside the question layout, and answers are picked by reading
 * the current question from exam.data at index exam.count. The tests check scoring, navigation,
 * the timer, the quit dialog, the result dialog and how the questions are shuffled.
 */
package com.zenromex.physics.app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.ads.AdView;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class QuizTest {
	ExamActivity exam;

	@Before
	public void openQuiz() {
		Intent open = new Intent(RuntimeEnvironment.getApplication(), ExamActivity.class)
				.putExtra("name", "physics/Physics Quiz");
		exam = Robolectric.buildActivity(ExamActivity.class, open).setup().get();
	}

	String text(int id) {
		return ((TextView) exam.findViewById(id)).getText().toString();
	}

	Button button(String label) {
		ArrayList<View> found = new ArrayList<View>();
		// FIND_VIEWS_WITH_TEXT matches labels that contain the text, ignoring case, and the first
		// match is taken.
		exam.findViewById(R.id.mylinear).findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
		return (Button) found.get(0);
	}

	void choose(boolean right) {
		datset question = exam.data.get(exam.count);
		// The answer key doubles as the radio button id; a wrong pick takes answer % 4 + 1, which
		// is always a different key from 1 to 4, so 4 gives 1 and 2 gives 3.
		int answer = Integer.parseInt(question.getAnswer());
		((RadioButton) exam.findViewById(right ? answer : answer % 4 + 1)).setChecked(true);
	}

	@Test
	public void answeringMovesThroughTheQuestions() throws Exception {
		LinearLayout questions = (LinearLayout) exam.findViewById(R.id.mylinear);
		assertEquals("Q:1", text(R.id.textView0));
		assertEquals("Score:0", text(R.id.textView2));
		assertFalse(button("Previous").isEnabled());

		choose(true);
		button("Submit").performClick();
		assertEquals("Score:1", text(R.id.textView2));
		assertEquals("Q:2", text(R.id.textView0));
		// A submit also appends an ad banner at the end of the question layout.
		assertTrue(questions.getChildAt(questions.getChildCount() - 1) instanceof AdView);

		// Show Answer checks the right option of question 2 and toasts its key.
		button("Show Answer").performClick();
		String answer = exam.data.get(1).getAnswer();
		assertTrue(((RadioButton) exam.findViewById(Integer.parseInt(answer))).isChecked());
		assertEquals("Answer is option:" + answer, ShadowToast.getTextOfLatestToast());

		button("Previous").performClick();
		assertEquals("Q:1", text(R.id.textView0));
		// Skip from question 1 reaches question 6 and is then disabled, so the folder holds six
		// questions.
		for (int q = 2; q <= 6; q++) {
			button("Skip").performClick();
			assertEquals("Q:" + q, text(R.id.textView0));
		}
		assertFalse(button("Skip").isEnabled());

		// The timer runs on real time, so the test waits 1.5 s and then runs the looper's due work
		// before it reads a count of at least one second.
		Thread.sleep(1500);
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(text(R.id.textView1).matches("Time:[1-9][0-9]* sec/1hr"));
	}

	@Test
	public void everyFourthWrongAnswerCostsAPointAndTheResultCountsOnlyChosenAnswers() {
		// Four wrong submits on questions 1 to 4 take the score from 0 to -1.
		for (int q = 0; q < 4; q++) {
			choose(false);
			button("Submit").performClick();
		}
		assertEquals("Score:-1", text(R.id.textView2));
		// A right answer left behind by Skip on question 5 is not counted, and no result dialog
		// appears until Submit on question 6, the last.
		choose(true);
		button("Skip").performClick();
		assertEquals("Q:6", text(R.id.textView0));
		assertNull(ShadowDialog.getLatestDialog());
		button("Submit").performClick();

		Dialog result = ShadowDialog.getLatestDialog();
		assertTrue(result.isShowing());
		// The result shows 4 attended and 4 wrong, so only the four submitted choices count.
		assertEquals("Total Score : -1", ((TextView) result.findViewById(R.id.textView1)).getText().toString());
		assertEquals("Total question attended : 4", ((TextView) result.findViewById(R.id.textView2)).getText().toString());
		assertEquals("Wrong answers : 4", ((TextView) result.findViewById(R.id.textView3)).getText().toString());
	}

	@Test
	public void backAsksBeforeQuitting() {
		// Back goes through onKeyDown, which opens a confirm dialog; cancel keeps the quiz open
		// and quit finishes it.
		exam.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		Dialog quit = ShadowDialog.getLatestDialog();
		assertEquals("Do You Want To Quit ?", ((TextView) quit.findViewById(R.id.message)).getText().toString());
		quit.findViewById(R.id.cancel).performClick();
		assertFalse(quit.isShowing() || exam.isFinishing());

		exam.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		ShadowDialog.getLatestDialog().findViewById(R.id.quit).performClick();
		assertTrue(exam.isFinishing());
	}

	@Test
	public void headingsKeepTheirOrderAndQuestionsAreShuffledWithinThem() {
		String[] headings = new String[6];
		String[] mechanics = new String[3];
		for (int i = 0; i < 6; i++) {
			headings[i] = exam.data.get(i).getMain();
		}
		for (int i = 0; i < 3; i++) {
			mechanics[i] = exam.data.get(i).getSubquestion();
		}
		// Headings stay in file order with three questions each, while the questions are shuffled
		// within a heading, so the first three are compared after sorting.
		assertArrayEquals(new String[] { "Mechanics", "Mechanics", "Mechanics", "Electricity and Waves",
				"Electricity and Waves", "Electricity and Waves" }, headings);
		Arrays.sort(mechanics);
		assertArrayEquals(new String[] { "A 2 kg body moves at 3 m/s. What is its kinetic energy?",
				"What is the SI unit of force?", "Which equation is Newton's second law?" }, mechanics);

		// getRandomArray(5, 5) returns 0 to 4 in some order, and asking for 6 numbers from a range
		// of 5 gives null.
		int[] order = ExamActivity.getRandomArray(5, 5);
		Arrays.sort(order);
		assertArrayEquals(new int[] { 0, 1, 2, 3, 4 }, order);
		assertNull(ExamActivity.getRandomArray(6, 5));
	}
}
