/*
 * Connects the rate entry of the pre-Honeycomb settings screen to SettingsActivity.rateApp. It
 * keeps the activity it was built with, so the store page opens from that activity.
 */
package unnamed;

import android.preference.Preference;

import com.evvonia.amharicholybible.SettingsActivity;

//Listener for rating the app
public class RateClickListener implements Preference.OnPreferenceClickListener {
    final SettingsActivity activity;

    public RateClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        // Opens the app's store page; returning true marks the click as handled.
        SettingsActivity.rateApp(this.activity);
        return true;
    }
}
