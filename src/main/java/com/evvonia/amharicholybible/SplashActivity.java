package com.evvonia.amharicholybible;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import unnamed.SplashRunnable;

public class SplashActivity extends Activity {
	
	/**
	 * The delay is in milliseconds.
	 */
	private static long splashDelay = 2000;//show for 2 seconds

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_splash);
		
		TextView splashTextView = (TextView)findViewById(R.id.splash_txt_title);
		// The path must match a file under assets/fonts, or createFromAsset throws.
		Typeface font = Typeface.createFromAsset(splashTextView.getContext().getAssets(), "fonts/AbyssinicaSIL.ttf");
		splashTextView.setText(R.string.splash_title);
		splashTextView.setTypeface(font);
		
		// A Handler created here posts to the main thread, and SplashRunnable runs once after
		// splashDelay.
		Handler handler = new Handler();// start intent when delay is up
        handler.postDelayed(new SplashRunnable(this), splashDelay);
	}
	

}
