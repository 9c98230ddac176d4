/*
 * Builds the preference screen used from Honeycomb on and wires its five clickable entries: about,
 * license, rate, share and feedback. rateApp, shareApp and sendFeedback are package-private
 * bridges the listeners in this package use to reach SettingsActivity's static helpers with the
 * host activity. A FragmentPreferenceListener is created once in onCreate. It hears preference
 * changes only between onResume and onPause.
 */
package unnamed;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceFragment;

import com.evvonia.amharicholybible.R;
import com.evvonia.amharicholybible.SettingsActivity;

/**
 * The settings screen from Honeycomb on, shown by SettingsActivity.
 */
public class SettingsFragment extends PreferenceFragment {

    // Kept in a field because SharedPreferences holds change listeners only weakly.
    private SharedPreferences.OnSharedPreferenceChangeListener preferenceListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The XML must be loaded before the findPreference calls below, which look the keys up in
        // the screen it creates.
        addPreferencesFromResource(R.xml.preferences);
        findPreference("pref_about_key").setOnPreferenceClickListener(new AboutPrefClickListener(this));
        findPreference("pref_license_key").setOnPreferenceClickListener(new LicensePrefClickListener(this));
        findPreference("pref_rate_key").setOnPreferenceClickListener(new RatePrefClickListener(this));
        findPreference("pref_share_key").setOnPreferenceClickListener(new ShareAppPrefClickListener(this));
        findPreference("pref_feedback_key").setOnPreferenceClickListener(new FeedbackPrefClickListener(this));
        preferenceListener = new FragmentPreferenceListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        getPreferenceScreen().getSharedPreferences().registerOnSharedPreferenceChangeListener(preferenceListener);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregistering here pairs with the register in onResume, so the listener hears no changes
        // while the screen is in the background.
        getPreferenceScreen().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(preferenceListener);
    }

    void rateApp() {
        // getActivity is the hosting activity while the fragment is attached; these bridges are
        // reached only from clicks on the shown screen.
        SettingsActivity.rateApp(getActivity());
    }

    void shareApp() {
        SettingsActivity.shareApp(getActivity());
    }

    void sendFeedback() {
        SettingsActivity.sendFeedback(getActivity());
    }
}
