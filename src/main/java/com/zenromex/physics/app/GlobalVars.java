/*
 * Process-wide static flags: menu records whether Common's overlay menu is open, and shown has
 * plain accessors.
 */
package com.zenromex.physics.app;

public class GlobalVars{
	
	public static Boolean shown=false;
	public static void setshow(Boolean s){
		shown=s;
	}
	public static Boolean getshown(){
		return shown;
	}
	public static Boolean menu=false;
	public static void setmenu(Boolean menu){
		GlobalVars.menu=menu;
	}
	public static Boolean getmenu(){
		return menu;
	}

}
