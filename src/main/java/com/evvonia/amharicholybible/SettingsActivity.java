/*
 * Builds the settings screen and holds the three outgoing actions, rating, sharing and feedback,
 * that both kinds of settings screen call. Before Honeycomb the activity loads the preferences XML
 * itself and gives each clickable entry a listener that calls back into these static helpers. In
 * that case it also registers a change listener, but only while resumed. From Honeycomb on it
 * hands the whole screen to SettingsFragment, which repeats that wiring with its own listeners.
 * The activity's listener then stays null, so onResume and onPause do nothing extra.
 */
package com.evvonia.amharicholybible;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceActivity;

import unnamed.AboutClickListener;
import unnamed.LicenseClickListener;
import unnamed.RateClickListener;
import unnamed.ShareAppClickListener;
import unnamed.FeedbackClickListener;
import unnamed.SettingsFragment;
import unnamed.SettingsPreferenceListener;

// Settings screen. Below Honeycomb it holds the preferences itself, from then on SettingsFragment.
public class SettingsActivity extends PreferenceActivity {

	// Kept in a field because SharedPreferences holds change listeners only weakly.
	private SharedPreferences.OnSharedPreferenceChangeListener preferenceListener;

	// The app's page in the store, for rating and sharing.
	private static String storeLink(Activity activity) {
		// The link is built from the running package name, so it follows whatever application id
		// the app is installed under; rateApp and shareApp both use it.
		return "market://details?id=" + activity.getPackageName();
	}

	// Rate the app.
	public static void rateApp(Activity activity) {
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(storeLink(activity))));
	}

	// Share the app.
	public static void shareApp(Activity activity) {
		Intent share = new Intent(Intent.ACTION_SEND);
		share.setType("text/plain");
		share.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name));
		share.putExtra(Intent.EXTRA_TEXT, storeLink(activity));
		// Wrapping the send intent in a chooser makes the user pick the target app each time,
		// instead of a stored default being used.
		activity.startActivity(Intent.createChooser(share, activity.getString(R.string.share_app_chooser)));
	}

	// Send feedback by mail.
	public static void sendFeedback(Activity activity) {
		// ACTION_SENDTO with a mailto: URI limits the handlers to mail apps; the address comes
		// from the feedback_email string resource.
		Intent mail = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + activity.getString(R.string.feedback_email)));
		mail.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name));
		activity.startActivity(mail);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
			// Loading the XML must come before the findPreference calls, since each key is looked
			// up in the screen it builds.
			addPreferencesFromResource(R.xml.preferences);
			findPreference("pref_about_key").setOnPreferenceClickListener(new AboutClickListener(this));
			findPreference("pref_license_key").setOnPreferenceClickListener(new LicenseClickListener(this));
			findPreference("pref_rate_key").setOnPreferenceClickListener(new RateClickListener(this));
			findPreference("pref_share_key").setOnPreferenceClickListener(new ShareAppClickListener(this));
			findPreference("pref_feedback_key").setOnPreferenceClickListener(new FeedbackClickListener(this));
			// Only this branch assigns the listener, so it stays null from Honeycomb on.
			preferenceListener = new SettingsPreferenceListener(this);
		} else {
			getFragmentManager().beginTransaction().replace(android.R.id.content, new SettingsFragment()).commit();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// This null check skips registration on Honeycomb and later, where SettingsFragment
		// registers its own listener instead.
		if (preferenceListener != null)
			getPreferenceScreen().getSharedPreferences().registerOnSharedPreferenceChangeListener(preferenceListener);
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (preferenceListener != null)
			getPreferenceScreen().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(preferenceListener);
	}
}
