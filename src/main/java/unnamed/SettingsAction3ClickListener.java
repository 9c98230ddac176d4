package unnamed;

import android.preference.Preference;

import com.evvonia.amharicholybible.SettingsActivity;

//Listener for action 3
public class SettingsAction3ClickListener implements Preference.OnPreferenceClickListener {
    final SettingsActivity activity;

    public SettingsAction3ClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        // Runs the activity's third action; returning true marks the click as handled.
        SettingsActivity.performAction3(this.activity);
        return true;
    }
}
