/*
 * Runs a timed multiple-choice quiz. onCreate loads a JSON asset chosen by the "name" extra.
 * loadQuestions turns it into a list of datset items shuffled within each section, then calls
 * initialization, which builds one question's views into the mylinear layout and wires Submit,
 * Show Answer, Previous and Skip. Those buttons move the shared index count and rebuild the screen
 * by calling initialization again. Submitted choices go into post by position, which feeds score
 * and the result dialog. A background thread from startTimer updates the time label until
 * onDestroy stops it.
 */
package com.zenromex.physics.app;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;
import android.widget.TextView;
import android.widget.Toast;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;

public class ExamActivity extends Activity {
	/**
	 * Net points: plus one for each correct submit and minus one for every fourth wrong one, so it
	 * can drop below zero.
	 */
	public int score = 0;
	String newString;
	Thread t;
	LinearLayout ll = null;
	/**
	 * Submitted answers keyed by question position as a string. Its size is the number of
	 * questions attempted.
	 */
	HashMap<String, String> post;
	/**
	 * Static, so it is shared by every instance. getRandomArray writes the shuffled order here and
	 * loadQuestions reads it right after.
	 */
	static int[] arr;
	/**
	 * Counts wrong submits from 0 to 3 toward the next penalty and is reset when the point is
	 * taken.
	 */
	public int wrong = 0;
	public int wrongAnswers = 0;
	/**
	 * Index of the question on screen, kept in step with the "Q:" label, which shows count + 1.
	 */
	public int count = 0;
	/**
	 * Tag of the checked radio button. It is cleared on each rebuild and after a submit, so Submit
	 * with nothing checked records nothing.
	 */
	public String chosen = null;
	String tag = null;
	Random random = new Random();
	ArrayList<Integer> intarr1 = new ArrayList<Integer>();
	ArrayList<datset> data = null;
	private AdView adView;
	/**
	 * Holds seconds from 1 to 60, then 100 per minute (see startTimer).
	 */
	int elapsed = 0;
	int ticks = 0;
	/**
	 * Cleared while the result dialog is open; the timer thread counts and updates only while this
	 * is true.
	 */
	public boolean timerRunning = true;

	@Override
	public void onDestroy() {
		if (adView != null) {
			adView.destroy();
		}
		// Setting ticks to 3600 ends the loop condition, and interrupt wakes a sleeping thread.
		// The loop's catch swallows the interruption, so the thread stops at the next loop check.
		ticks = 3600;
		t.interrupt();
		super.onDestroy();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.examsection);
		System.out.println("........");
		adView = new AdView(this, AdSize.BANNER, "YOUR_AD_UNIT_ID");
		adView.loadAd(new AdRequest());
		Bundle extras = getIntent().getExtras();
		newString = extras.getString("pass");
		ll = (LinearLayout) findViewById(R.id.mylinear);
		post = new HashMap<String, String>();
		((TextView) findViewById(R.id.textView1)).setText("Time:0 min/1hr");
		((TextView) findViewById(R.id.textView2)).setText("Score:" + score);

		Intent i = getIntent();
		String path = i.getStringExtra("name");
		try {
			// Only this path sets tag; for it the asset read is physics/Physics Quiz/quiz.txt.
			if (path.equalsIgnoreCase("physics/Physics Quiz")) {
				tag = path + "/quiz.txt";				
			}
			InputStream stream = getAssets().open(tag);
			int size = stream.available();
			byte[] buffer = new byte[size];
			stream.read(buffer);
			stream.close();
			String text = new String(buffer);
			loadQuestions(text);
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Starts after the first question is on screen, because loadQuestions ends by calling
		// initialization(0).
		startTimer();
	}

	/**
	 * Builds the screen for data at position and appends it to ll. Callers clear ll first, and
	 * every call passes the current count. Options come from two datset lists: getOptions gives
	 * the keys and getOption gives the texts at the same index.
	 */
	public void initialization(int position) {
		final datset da = data.get(position);
		chosen = null;
		LinearLayout ll1 = new LinearLayout(this);
		ll1.setOrientation(LinearLayout.VERTICAL);
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		ll1.setLayoutParams(layoutParams);
		LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		layoutParams2.setMargins(10, 2, 2, 2);

		TextView tv1 = new TextView(this);
		tv1.setText(da.getSubquestion());
		TextView tv2 = new TextView(this);
		tv2.setText(da.getMain());

		tv1.setLayoutParams(new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.FILL_PARENT));
		tv2.setLayoutParams(new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.FILL_PARENT));

		tv1.setTextColor(getResources().getColor(R.color.black));
		tv2.setTextColor(getResources().getColor(R.color.black));
		ll1.addView(tv2, layoutParams2);
		ll1.addView(tv1, layoutParams2);
		ll1.setBackgroundResource(R.drawable.alert);
		RadioGroup rg1 = new RadioGroup(this);
		rg1.setLayoutParams(new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.FILL_PARENT));
		rg1.setGravity(Gravity.TOP);
		for (int j = 0; j < da.getOptions().length; j++) {
			RadioButton rb = new RadioButton(this);
			rb.setTextColor(Color.BLACK);
			rb.setText(da.getOption().get(j).trim());
			// Each option key becomes the button's view id, so keys must parse as integers. Show
			// Answer finds the correct button through this id.
			rb.setId(Integer.parseInt(da.getOptions()[j]));
			rb.setTag(da.getOptions()[j]);
			rg1.addView(rb);
			// Only positions already recorded in post go through this branch; questions not yet
			// submitted keep every option selectable.
			if (post.get(String.valueOf(position)) != null) {
				if ((da.getOptions()[j] == post.get(String.valueOf(position)))) {
					rb.setChecked(true);
				} else {
					rb.setEnabled(false);
				}
			}
		}
		Button b1 = new Button(this);
		b1.setLayoutParams(new LinearLayout.LayoutParams(0,
				LayoutParams.WRAP_CONTENT, 1));
		b1.setText("Submit");
		LinearLayout navigation = new LinearLayout(this);

		navigation.setLayoutParams(new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
		navigation.setOrientation(LinearLayout.HORIZONTAL);
		Button b2 = new Button(this);
		b2.setLayoutParams(new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT, 1));
		b2.setText("Previous");

		Button b3 = new Button(this);

		b3.setLayoutParams(new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT, 1));
		b3.setText("Skip");

		Button b5 = new Button(this);
		b5.setLayoutParams(new LinearLayout.LayoutParams(0,
				LayoutParams.WRAP_CONTENT, 1));
		b5.setText("Show Answer");

		LinearLayout ll2 = new LinearLayout(this);
		ll2.setOrientation(LinearLayout.HORIZONTAL);
		ll2.setLayoutParams(new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

		LayoutParams params = new LayoutParams(0, LayoutParams.WRAP_CONTENT);
		params.weight = 1.0f;
		b1.setLayoutParams(params);
		tv1.setTypeface(null, Typeface.BOLD);
		tv1.setTextColor(getResources().getColor(R.color.black));
		tv2.setTypeface(null, Typeface.BOLD);
		tv2.setTextColor(getResources().getColor(R.color.black));
		ll2.setPadding(2, 2, 2, 2);
		navigation.setPadding(2, 2, 2, 2);
		ll1.setPadding(2, 2, 2, 2);
		b1.setBackgroundResource(R.drawable.button_style);
		b2.setBackgroundResource(R.drawable.button_style);
		b3.setBackgroundResource(R.drawable.button_style);
		b5.setBackgroundResource(R.drawable.button_style);
		// Skip is off on the last question and Previous on the first, so count stays between 0 and
		// data.size() - 1.
		if (count == (data.size() - 1)) {
			b3.setEnabled(false);
		}
		if (count == 0) {
			b2.setEnabled(false);
		}
		navigation.addView(b2);
		navigation.addView(b3);
		ll1.addView(rg1, layoutParams2);
		ll2.addView(b1);
		ll2.addView(b5);

		LinearLayout temp_lin = new LinearLayout(this);
		temp_lin.setOrientation(LinearLayout.VERTICAL);
		temp_lin.setLayoutParams(new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
		ll2.setPadding(2, 2, 2, 2);
		LinearLayout bottom_linear_lay = new LinearLayout(this);
		bottom_linear_lay.setOrientation(LinearLayout.VERTICAL);
		bottom_linear_lay.setLayoutParams(new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
		bottom_linear_lay.addView(ll1);
		temp_lin.addView(ll2);
		temp_lin.addView(navigation);
		temp_lin.setBackgroundResource(R.drawable.alert);
		bottom_linear_lay.addView(temp_lin);
		ll.addView(bottom_linear_lay);

		// Moves the ad to the end of ll, under the question. Removing it first keeps addView from
		// failing if the ad still has a parent.
		ll.removeView(adView);
		ll.addView(adView);
		b5.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// Checking the button fires the group's listener, which sets chosen. With answer
				// "2", button id 2 is checked, chosen becomes "2", and a following Submit adds a
				// point.
				RadioButton rb = (RadioButton) findViewById(Integer
						.parseInt(da.getAnswer()));
				rb.setChecked(true);
				Toast.makeText(ExamActivity.this,
						"Answer is option:" + da.getAnswer(), Toast.LENGTH_SHORT)
						.show();
			}
		});

		b2.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {

				if ((count) > 0) {
					count--;
					((TextView) findViewById(R.id.textView0)).setText("Q:"
							+ (count + 1));
					ll.removeAllViews();
					initialization(count);
				}
			}

		});
		rg1.setOnCheckedChangeListener(new OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				chosen = ((RadioButton) findViewById(checkedId)).getTag().toString()
						.trim();
			}
		});
		b3.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// Skip advances without recording anything in post, so the skipped question does
				// not count as attended.
				if ((count < data.size())) {
					count++;
					((TextView) findViewById(R.id.textView0)).setText("Q:"
							+ (count + 1));
					ll.removeAllViews();
					initialization(count);

				}
			}
		});
		b1.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				if (chosen != null) {
					// A repeat submit on the same position overwrites the stored choice but scores
					// again.
					post.put(String.valueOf(position), chosen);
					if (chosen.equals(da.getAnswer().trim())) {
						score++;
						((TextView) findViewById(R.id.textView2))
								.setText("Score:" + score);
					} else {
						// every fourth wrong answer costs a point
						if (wrong == 3) {
							// wrong goes 1, 2, 3 on the first three misses. The fourth finds 3,
							// costs a point and resets it, so misses 4, 8 and 12 each cost one.
							score--;
							((TextView) findViewById(R.id.textView2))
									.setText("Score:" + score);
							wrong = 0;
						} else {
							wrong++;
						}
						// wrongAnswers counts every wrong answer, for the result dialog.
						wrongAnswers++;

					}
					chosen = null;
				}
				// On the last question, Submit opens the result dialog instead of advancing, and
				// each further Submit opens it again.
				if (count < (data.size() - 1)) {
					count++;
					((TextView) findViewById(R.id.textView0)).setText("Q:"
							+ (count + 1));
					ll.removeAllViews();
					initialization(count);

				} else {
					createDialog();
				}
			}
		});
	}

	/**
	 * timerRunning=false pauses the timer until the dialog's layout is tapped. Dismissing with back
	 * leaves timerRunning false.
	 */
	protected synchronized void createDialog() {
		timerRunning = false;
		final Dialog dialog = new Dialog(ExamActivity.this,
				android.R.style.Theme_Panel);
		LayoutInflater vi = (LayoutInflater) getApplicationContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		View v = vi.inflate(R.layout.damnss, null);
		TextView scor = (TextView) v.findViewById(R.id.textView1);
		scor.setText("Total Score : " + score);

		TextView wron = (TextView) v.findViewById(R.id.textView3);
		TextView attend = (TextView) v.findViewById(R.id.textView2);
		// post.size() counts distinct submitted positions, so skipped questions are left out.
		attend.setText("Total question attended : " + post.size());
		wron.setText("Wrong answers : " + wrongAnswers);
		Button btn = (Button) v.findViewById(R.id.btn_ok);

		// With OK hidden, a tap on LinearLayout1 is the only handler that sets timerRunning back
		// to true.
		btn.setVisibility(View.GONE);
		LinearLayout ll = (LinearLayout) v.findViewById(R.id.LinearLayout1);

		ll.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				dialog.dismiss();
				timerRunning = true;
			}
		});
		dialog.setContentView(v);
		dialog.setCancelable(true);

		dialog.show();
	}

	/**
	 * Expects a JSON array of sections, each with a "Mainhd" heading and a "Sub" list of
	 * questions. Each question has "quetn", "Answr" and "optns", a comma list of keys whose own
	 * fields hold the option texts. For example, optns "1,2,3" reads fields "1", "2" and "3".
	 * Sections keep file order and questions are shuffled within each section. A parse error is
	 * printed and stops the loading, keeping the questions already added.
	 */
	public void loadQuestions(String text) {
		data = new ArrayList<datset>();
		String heading;

		try {
			JSONObject json_data2;
			JSONArray jArray = new JSONArray(text);
			for (int o = 0; o < jArray.length(); o++) {
				json_data2 = jArray.getJSONObject(o);
				heading = json_data2.getString("Mainhd");
				// Sub is read through its string form, so it parses whether it is stored as an
				// array or as a string holding one.
				JSONArray questions = new JSONArray(json_data2.get("Sub").toString().trim());
				// shuffles the question order into arr
				getRandomArray(questions.length(), questions.length());
				for (int i = 0; i < questions.length(); i++) {
					// arr[i] maps the i-th slot to a random question, so each question in the
					// section is added exactly once.
					JSONObject json_data = questions.getJSONObject(arr[i]);
					String options[] = json_data.getString("optns").trim()
							.split(",");
					
					ArrayList<String> optionTexts = new ArrayList<String>();

					for (int j = 0; j < options.length; j++) {
						optionTexts.add(json_data.getString(options[j]));
					}
					datset d = new datset(json_data.getString("quetn"),json_data.getString("Answr"),options, optionTexts, heading);
					data.add(d);
				}
			}
		} catch (Exception ex) {
			System.out.println(ex.getMessage() + "cause" + ex.getCause());

		}
		((TextView) findViewById(R.id.textView0)).setText("Q:" + (count + 1));
		initialization(0);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = false;
		// Back never reaches super.onKeyDown, so the screen stays open until the quit button calls
		// finish.
		if (keyCode == KeyEvent.KEYCODE_BACK) {	
			showInfoAlert();
		} else {
			result = super.onKeyDown(keyCode, event);
		}
		return result;
	}

	/**
	 * Quit dismisses and finishes the Activity; cancel only closes the dialog and the quiz goes
	 * on.
	 */
	void showInfoAlert() {
		final Dialog dialog = new Dialog(ExamActivity.this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.alert);
		TextView tv = (TextView) dialog.findViewById(R.id.message);
		tv.setText("Do You Want To Quit ?");
		Button ok = (Button) dialog.findViewById(R.id.quit);
		ok.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				dialog.dismiss();
				finish();
			}

		});
		Button cancel = (Button) dialog.findViewById(R.id.cancel);
		cancel.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				dialog.dismiss();
			}

		});
		dialog.show();
	}

	/**
	 * The loop runs on a background thread and posts text updates through a Handler made on the UI
	 * thread. ticks counts passes only while timerRunning is true, and the loop ends after 3600
	 * passes, or when onDestroy sets ticks to 3600 and interrupts t. Passes 1 to 60 sleep one second
	 * each and show 1 to 60 sec. Pass 61 sets elapsed to 100 without sleeping and shows 1 min. Each
	 * later pass sleeps a minute and adds 100, so elapsed 300 shows 3 min.
	 */
	public void startTimer() {
		final Handler handler = new Handler();
		t = new Thread(new Runnable() {

			@Override
			public void run() {

				do {
					if (timerRunning) {
						ticks++;
						// elapsed counts seconds up to 60, then whole minutes in steps of 100
						try {							
							if (elapsed >= 60) {
								if (elapsed == 60) {
									elapsed = 100;
								} else {
									Thread.sleep(1 * 60 * 1000);
									elapsed += 100;
								}
							} else {
								elapsed++;
								Thread.sleep(1 * 1000);
							}

						} catch (InterruptedException e) {
							e.printStackTrace();
						}
						// The handler was made on the UI thread, so the label update runs there
						// and not on t.
						handler.post(new Runnable() {

							@Override
							public void run() {

								if (elapsed <= 60) {
									((TextView) findViewById(R.id.textView1))
											.setText("Time:" + elapsed + " sec/1hr");
								} else {
									((TextView) findViewById(R.id.textView1))
											.setText("Time:" + elapsed / 100
													+ " min/1hr");
								}
							}
						});
					}
				} while (ticks < 3600);
			}
		});
		t.start();
	}

	/**
	 * Returns ran distinct indices from 0 to maxrand - 1 in random order by removing random picks
	 * from a shrinking list, and stores them in arr; (3, 3) might give {2, 0, 1}. When ran exceeds
	 * maxrand it returns null and leaves arr as it was.
	 */
	public static int[] getRandomArray(int ran, int maxrand) {
		if (ran <= maxrand) {
			ArrayList<Integer> intarr = new ArrayList<Integer>();
			for (int i = 0; i < maxrand; i++) {
				intarr.add(i);
			}
			arr = new int[ran];
			for (int i = 0; i < ran; i++) {
				int intt = new Random().nextInt(intarr.size());
				// remove(int) removes by index and returns the removed value, so no index repeats.
				arr[i] = intarr.remove(intt);
			}
			return arr;
		} else {
			return null;
		}
	}

}
