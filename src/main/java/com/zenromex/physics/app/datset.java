/*
 * Holds one quiz question exactly as passed to the constructor; the getters return the stored
 * references themselves, so callers share the same array and list.
 */
package com.zenromex.physics.app;

import java.util.ArrayList;

/**
 * One quiz question: its text, the key of the right option, the option keys in order, the option
 * texts in the same order, and the heading it stands under.
 */
public class datset {
	String subquestion;
	/**
	 * Option key of the right answer, kept as a string; the tests parse it as an int and use it as
	 * the radio button's id.
	 */
	String answer;
	String[] options;
	ArrayList<String> option;
	String main;

	public datset(String subquestion, String answer, String[] options, ArrayList<String> option, String main) {
		this.subquestion = subquestion;
		this.answer = answer;
		this.options = options;
		this.option = option;
		this.main = main;
	}

	public String getSubquestion() {
		return subquestion;
	}

	public String getMain() {
		return main;
	}

	public String getAnswer() {
		return answer;
	}

	public String[] getOptions() {
		return options;
	}

	public ArrayList<String> getOption() {
		return option;
	}
}
