/*
 * Lists the topics inside one asset folder and counts launches to decide when to open the rating
 * screen. onCreate bumps the launch counter, sets up the shared controls through Common, and takes
 * the folder from the "name" extra or else the main_directory string. Only then does it call
 * showList, which needs path set. Tapping a row goes through MyListAdapter to swappagemain, which
 * can send the experiments path back here.
 */
package com.zenromex.physics.app;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.ListView;

import java.io.InputStream;
import java.util.ArrayList;

public class MainPageActivity extends Activity {
	String path = null;
	SharedPreferences customSharedPreference;
	String versionName ="";
	Common c = new Common(this);
	String file_data = "";
	String file_title = "";
	
	@Override
	public void onBackPressed() 
	{					   
				// When the shared menu is open, Back only closes it; otherwise the screen ends.
				if (GlobalVars.getmenu())
				{
					c.closeMenu();
				}
				else
				{
					finish();
				}
	  
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.mainpageactivity_layout);
		 SharedPreferences preferences =  getSharedPreferences("english",MODE_PRIVATE);
		 // The counter starts at 1 when absent and is stored one higher, so on the sixth launch
		 // the value read is 6 and the prompt can first appear.
		 int count = preferences.getInt("Count",1);
		 preferences.edit().putInt("Count", count + 1).commit();
		 boolean rated =  preferences.getBoolean("rated",false);
		 // The rating screen opens only while the user hasn't rated and GlobalVars reports it not
		 // yet shown; that flag is set before the screen is started.
		 if(count>5 && rated == false && GlobalVars.getshown() == false)
		 {
			 GlobalVars.setshow(true);
			    Intent i = new Intent(MainPageActivity.this,RateIt.class);
				startActivity(i);
		 }
		c.information();
		c.home();
		c.showUpdates();
		
		Intent i = getIntent();
		if(i.getStringExtra("name")!=null)
		{
			path = i.getStringExtra("name");
		}
		else
		{
			path = getResources().getString(R.string.main_directory);
		}
		Button home = (Button)findViewById(R.id.btn_home);
		home.setEnabled(false);
		showList();
		
	}
	
	public String readFile(String filename) {
		String text = "";
		String cur_folder  = filename;
		try {
		if(cur_folder.contains("//")) {
			cur_folder = cur_folder.replace("//","/");
		}
		//get document as input stream
		InputStream is = getAssets().open(cur_folder);
		                         
		// The buffer is sized from available() and filled by one read, and the bytes decode with
		// the platform default charset; any failure leaves an empty result.
		int siz = is.available();
		byte[] buffer = new byte[siz];
		is.read(buffer);
		file_data = new String(buffer);
		text = file_data;
		is.close();
		} catch( Exception e) {
			System.out.println(e.getMessage());
		}
		return text;
		}
	
	
	public void showList()
	{
		ListView li = (ListView)findViewById(R.id.list_main);
		String[] data1 = null;
		ArrayList<String> data = new ArrayList<String>();
		AssetManager am = getResources().getAssets();
		 
			try 
			{
				data1 = am.list(path);
			} catch (Exception e) 
			{
			}
		for(String name:data1)
		{
			// Stylesheet and image files in the folder are kept out of the topic list.
			if(!name.contains("style.css") && !name.contains("pot.jpg"))
				data.add(name);
		}
		// For the root folder and the experiments folder, the asset listing is replaced by fixed
		// titles in a set order; these titles become path segments that swappagemain matches while
		// ignoring case.
		if(path.equalsIgnoreCase("physics"))
		{
			data.clear();
			data.add("Basics");
			data.add("Physics Formulas");
			data.add("Laws Of Physics");
			data.add("Physics Experiments");
			data.add("Physics Quiz");
		}
		if(path.equalsIgnoreCase("physics/Physics Experiments"))
		{
			data.clear();
			data.add("Galileo's Leaning Tower of Pisa Experiment");
			data.add("Newton's Color Spectrum Experiment");
			data.add("Joule's Conservation Of Energy");
			data.add("Young's Double Slit Experiment");
			data.add("Cavendish Experiment");
			data.add("Fizeau Experiment");
			data.add("Foucault's Pendulum");
			data.add("Gold Foil Experiment");
			data.add("Earth's Circumference");
			data.add("Fermi's Nuclear Chain Reaction");
			data.add("GlueX Experiment");
			data.add("Millikan's Oil Drop Experiment");
			
		}
		
		li.setAdapter(new MyListAdapter(data,this,path));
	}
}
