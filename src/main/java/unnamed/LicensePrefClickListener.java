/*
 * Opens the license screen from a settings fragment: the intent uses the fragment's host activity
 * and is started through the fragment.
 */
package unnamed;

import android.content.Intent;
import android.preference.Preference;

import com.evvonia.amharicholybible.LicenseActivity;

//Listener for the license activity
class LicensePrefClickListener implements Preference.OnPreferenceClickListener {
    final SettingsFragment fragment;

    LicensePrefClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        Intent license = new Intent(this.fragment.getActivity(), LicenseActivity.class);
        this.fragment.startActivity(license);
        // Returning true marks the click as handled.
        return true;
    }
}
