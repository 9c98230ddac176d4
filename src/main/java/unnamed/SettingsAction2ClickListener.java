package unnamed;

import android.preference.Preference;

import com.evvonia.amharicholybible.SettingsActivity;

//Listener for action 2
public class SettingsAction2ClickListener implements Preference.OnPreferenceClickListener {
    final SettingsActivity activity;

    public SettingsAction2ClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        // Runs the activity's second action; returning true marks the click as handled.
        SettingsActivity.performAction2(this.activity);
        return true;
    }
}
