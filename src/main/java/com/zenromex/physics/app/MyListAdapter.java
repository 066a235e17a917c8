/*
 * Adapts a list of asset names to rows that show each name and open it on tap. Each row's label
 * drops a .html or .txt extension. A click appends the entry to the folder path and starts
 * swappagemain with the result in the "name" extra.
 */
package com.zenromex.physics.app;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class MyListAdapter extends BaseAdapter 
{
	ArrayList<String> data = null;
	Context c = null;
	String path = null;
	public MyListAdapter(ArrayList<String> data,Context c,String path)
	{
		this.data = data;
		this.c = c;
		this.path = path;
	}
	public int getCount() 
	{
		return data.size();
	}

	public Object getItem(int position) 
	{
		return data.get(position);
	}

	public long getItemId(int position) 
	{
		return 0;
	}

	public View getView(final int position, View convertView, ViewGroup parent) 
	{
		LayoutInflater inflater = (LayoutInflater)c.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View vi = inflater.inflate(R.layout.list, null);
		TextView txt = (TextView)vi.findViewById(R.id.text);
		txt.setTypeface(null, Typeface.BOLD);
		// For "Basics.html" everything from the last dot on is cut, so the row shows "Basics".
		if(data.get(position).contains(".html") || data.get(position).contains(".txt"))
		{
			String s = data.get(position).substring(0, data.get(position).lastIndexOf("."));
			txt.setText(s);
		}
		else
		{
			txt.setText(data.get(position));
		}
		 vi.setOnClickListener(new View.OnClickListener() 
			{
				
		 		public void onClick(View v) 
				{
					ClickToNext(position,v);
				}
			});
		return vi;
		
	}
	
	public void ClickToNext(int position,View v)
	{
		
		// Any string ends with the empty string, so every row starts swappagemain; for example
		// "physics" + "/" + "Basics" gives "physics/Basics".
		if(data.get(position).endsWith(""))
		{
			Intent i = new Intent(c,swappagemain.class);   
			i.putExtra("name", path+"/"+data.get(position));
			c.startActivity(i);
		}
	}
}
