package unnamed;

import android.preference.Preference;

import com.evvonia.amharicholybible.SettingsActivity;

//Listener for action 1
public class SettingsAction1ClickListener implements Preference.OnPreferenceClickListener {
    final SettingsActivity activity;

    public SettingsAction1ClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        // Runs the activity's first action; returning true marks the click as handled.
        SettingsActivity.performAction1(this.activity);
        return true;
    }
}
