/*
 * Connects the share entry of the pre-Honeycomb settings screen to SettingsActivity.shareApp. It
 * keeps the activity it was built with, so the chooser opens from that activity.
 */
package unnamed;

import android.preference.Preference;

import com.evvonia.amharicholybible.SettingsActivity;

//Listener for sharing the app
public class ShareAppClickListener implements Preference.OnPreferenceClickListener {
    final SettingsActivity activity;

    public ShareAppClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        // Shares the app's store link; returning true marks the click as handled.
        SettingsActivity.shareApp(this.activity);
        return true;
    }
}
