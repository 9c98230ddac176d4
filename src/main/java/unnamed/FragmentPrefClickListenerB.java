package unnamed;

import android.preference.Preference;

//Listener for action 2
class FragmentPrefClickListenerB implements Preference.OnPreferenceClickListener {
    final SettingsFragment fragment;

    FragmentPrefClickListenerB(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        // Runs the fragment's actionB; true reports the click as handled.
        this.fragment.actionB();
        return true;
    }
}
