/*
 * Turns one chosen topic path into a swipeable set of asset pages. onCreate reads the "name"
 * extra, sends the experiments folder back to MainPageActivity and the quiz to ExamActivity. For
 * other known topics it fills data with fixed file names, and unknown paths fall back to listing
 * that asset folder. SectionsPagerAdapter then builds one Page1 per entry in data from name plus
 * the file name, so data and name must be set before the adapter is attached.
 */
package com.zenromex.physics.app;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import java.util.ArrayList;

public class swappagemain extends FragmentActivity {

	/**
	 * The field initializer passes this activity to Common before onCreate; the shared info, home
	 * and menu controls are set up through it in onCreate.
	 */
	Common c = new Common(this);
	/*
	 * The {@link android.support.v4.view.PagerAdapter} that will provide
	 * fragments for each of the sections. We use a
	 * {@link android.support.v4.app.FragmentPagerAdapter} derivative, which
	 * will keep every loaded fragment in memory.
	 */
	SectionsPagerAdapter mSectionsPagerAdapter;
	String path = null;
	String[] data1 = null;

	/**
	 * File names of the pages to show, in page order; the adapter reads it for the page count,
	 * titles and paths.
	 */
	ArrayList<String> data = new ArrayList<String>();
	@Override
	public void onBackPressed() {

		// As in MainPageActivity, Back first closes an open menu and only ends the screen when
		// none is open.
		if (GlobalVars.getmenu()) {
			c.closeMenu();
			System.out.println("ffffffffffffffffffff");

		} else {
			finish();
		}

	}
	/**
	 * The {@link ViewPager} that will host the section contents.
	 */
	ViewPager mViewPager;
	int len, a;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_act);

		c.information();
		c.home();
		// The extra must be present, since every branch below calls equalsIgnoreCase on it.
		name = getIntent().getStringExtra("name");
		
		if (name.equalsIgnoreCase("physics/Physics Experiments")) {
			Intent p = new Intent(swappagemain.this, MainPageActivity.class);
			p.putExtra("name", name);
			// finish() only schedules the close, so onCreate keeps running after the redirect is
			// started.
			finish();
			startActivity(p);

		}	
		
		if (name.equalsIgnoreCase("physics/Physics Quiz")) {
			Intent p = new Intent(swappagemain.this, ExamActivity.class);
			p.putExtra("name", name);
			finish();
			startActivity(p);

		}

		// Matching ignores case, so the row title "Galileo's Leaning Tower of Pisa Experiment"
		// matches the lowercase "experiment" in the branch below.
		if (name.equalsIgnoreCase("physics/Basics")) {
			data.add("Basics.html");
		} else if (name.equalsIgnoreCase("physics/Physics Formulas")) {
			data.add("1.Formulas.html");
			data.add("2.Formulas.html");
			data.add("3.Formulas.html");
			data.add("4.Formulas.html");
		} else if (name.equalsIgnoreCase("physics/Laws Of Physics")) {
			data.add("1.Laws.html");
			data.add("2.Laws.html");
			data.add("3.Laws.html");
		}else if (name.equalsIgnoreCase("physics/Physics Experiments/Galileo's Leaning Tower of Pisa experiment")) {
			data.add("Leaning Tower of Pisa experiment.html");
		}else if (name.equalsIgnoreCase("physics/Physics Experiments/Newton's Color Spectrum Experiment")) {
			data.add("Color Spectrum Experiment.html");
		}else if (name.equalsIgnoreCase("physics/Physics Experiments/Joule's Conservation Of Energy")) {
			data.add("Conservation Of Energy.html");
		}else if (name.equalsIgnoreCase("physics/Physics Experiments/Fizeau Experiment")) {
			data.add("Fizeau Experiment.html");
		}else if (name.equalsIgnoreCase("physics/Physics Experiments/Cavendish Experiment")) {
			data.add("Cavendish Experiment.html");
		}else if (name.equalsIgnoreCase("physics/Physics Experiments/Young's Double Slit Experiment")) {
			data.add("Double Slit Experiment.html");
		}else if (name.equalsIgnoreCase("physics/Physics Experiments/Fermi's Nuclear Chain Reaction")) {
			data.add("Nuclear Chain Reaction.html");
		}else if (name.equalsIgnoreCase("physics/Physics Experiments/Gold Foil Experiment")) {
			data.add("Gold Foil Experiment.html");
		} else if (name.equalsIgnoreCase("physics/Physics Experiments/Millikan's Oil Drop Experiment")) {
			data.add("Oil Drop Experiment.html");
		} else if (name.equalsIgnoreCase("physics/Physics Experiments/Earth's Circumference")) {
			data.add("Circumference Of Earth.html");
		} else if (name.equalsIgnoreCase("physics/Physics Experiments/Foucault's Pendulum")) {
			data.add("Foucaults pendulum.html");
		} else if (name.equalsIgnoreCase("physics/Physics Experiments/GlueX Experiment")) {
			data.add("GlueX.html");
		}else {
			System.out.println("rrrr"+name);
			// For paths without a fixed list, every entry in that asset folder becomes a page,
			// with no filtering by file type.
			AssetManager am = getResources().getAssets();
			try {
				data1 = am.list(name);
			} catch (Exception e) {
			}

			for (String names : data1) {
				data.add(names);
			}

		}

		// Create the adapter that will return a fragment for each page.
		mSectionsPagerAdapter = new SectionsPagerAdapter(this,
				getSupportFragmentManager());

		// Set up the ViewPager with the sections adapter.
		mViewPager = (ViewPager) findViewById(R.id.pager);
		mViewPager.setAdapter(mSectionsPagerAdapter);

	}

	/**
	 * A {@link FragmentPagerAdapter} that returns a fragment corresponding to
	 * one of the sections/tabs/pages.
	 */
	public class SectionsPagerAdapter extends FragmentPagerAdapter {
		Context c;

		public SectionsPagerAdapter(Context c, FragmentManager fm) {
			super(fm);
			this.c = c;

		}

		@Override
		public Fragment getItem(int i) {
			// Page 0 of the formulas topic gets the path "physics/Physics
			// Formulas/1.Formulas.html".
			return new Page1(c, name + "/" + data.get(i));

			
		}

		@Override
		public int getCount() {
			// One page per file
			return data.size();
		}

		@Override
		public CharSequence getPageTitle(int position) {
			// File name without its extension
			String s = data.get(position).substring(0,
					data.get(position).lastIndexOf("."));
			return s.toUpperCase();

		}
		
	}

	/**
	 * Topic path from the intent extra, shared by onCreate and the inner adapter.
	 */
	String name;

}
