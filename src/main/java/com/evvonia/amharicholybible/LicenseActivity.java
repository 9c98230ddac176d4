package com.evvonia.amharicholybible;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

public class LicenseActivity extends ActionBarActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_license);
		
		TextView txtLicense = (TextView)findViewById(R.id.txtLicense);
		// Without LinkMovementMethod, links in the license text are drawn but don't respond to
		// taps.
		txtLicense.setMovementMethod(LinkMovementMethod.getInstance());
	}	
	
}
