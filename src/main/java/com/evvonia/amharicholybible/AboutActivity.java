/*
 * Shows the about screen by inflating activity_about; the activity keeps no state and adds no
 * behaviour of its own.
 */
package com.evvonia.amharicholybible;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;

// Shows the app's title and what it is; opened from settings.
public class AboutActivity extends ActionBarActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about);
	}
}
