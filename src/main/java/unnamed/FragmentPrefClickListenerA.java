package unnamed;

import android.preference.Preference;

//Listener for action 1
class FragmentPrefClickListenerA implements Preference.OnPreferenceClickListener {
    final SettingsFragment fragment;

    FragmentPrefClickListenerA(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        // Runs the fragment's actionA; true reports the click as handled.
        this.fragment.actionA();
        return true;
    }
}
