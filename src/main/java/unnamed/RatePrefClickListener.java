/*
 * Fragment-side counterpart of RateClickListener. SettingsFragment installs it on the rate entry,
 * and a click reaches SettingsActivity.rateApp through the fragment.
 */
package unnamed;

import android.preference.Preference;

//Listener for rating the app
class RatePrefClickListener implements Preference.OnPreferenceClickListener {
    final SettingsFragment fragment;

    RatePrefClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        // Runs the fragment's rateApp; true reports the click as handled.
        this.fragment.rateApp();
        return true;
    }
}
