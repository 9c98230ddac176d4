package unnamed;

import android.preference.Preference;

//Listener for action 3
class FragmentPrefClickListenerC implements Preference.OnPreferenceClickListener {
    final SettingsFragment fragment;

    FragmentPrefClickListenerC(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        // Runs the fragment's actionC; true reports the click as handled.
        this.fragment.actionC();
        return true;
    }
}
