/*
 * Fragment-side counterpart of ShareAppClickListener. SettingsFragment installs it on the share
 * entry, and a click reaches SettingsActivity.shareApp through the fragment.
 */
package unnamed;

import android.preference.Preference;

//Listener for sharing the app
class ShareAppPrefClickListener implements Preference.OnPreferenceClickListener {
    final SettingsFragment fragment;

    ShareAppPrefClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        // Runs the fragment's shareApp; true reports the click as handled.
        this.fragment.shareApp();
        return true;
    }
}
