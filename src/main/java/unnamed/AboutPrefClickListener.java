/*
 * Opens the about screen from a settings fragment rather than an activity: the intent is built
 * from the fragment's host activity and started through the fragment.
 */
package unnamed;

import android.content.Intent;
import android.preference.Preference;

import com.evvonia.amharicholybible.AboutActivity;

//Listener for the about page
class AboutPrefClickListener implements Preference.OnPreferenceClickListener {
    final SettingsFragment fragment;

    AboutPrefClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        Intent aboutIntent = new Intent(this.fragment.getActivity(), AboutActivity.class);
        this.fragment.startActivity(aboutIntent);
        // True marks the click as handled.
        return true;
    }
}
