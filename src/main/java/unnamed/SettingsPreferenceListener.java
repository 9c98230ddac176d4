/*
 * Gives readable summaries to the settings activity's preferences when the font size or reminder
 * time key changes; all other keys are ignored.
 */
package unnamed;

import android.content.SharedPreferences;
import android.preference.Preference;

import com.evvonia.amharicholybible.SettingsActivity;

public class SettingsPreferenceListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    final SettingsActivity activity;

    public SettingsPreferenceListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        if (key.equals("pref_fontSize_key")) {
            String fontsizeString;
            Preference fontsizePref = this.activity.findPreference(key);
            // Values 16, 20 and 24 show as Small, Normal and Large. An absent value counts as 20,
            // and any other value leaves the summary unchanged.
            fontsizeString = sharedPreferences.getString("pref_fontSize_key", "20");
            if (fontsizeString.equals("20")) {
                fontsizePref.setSummary("Normal");
            } else if (fontsizeString.equals("24")) {
                fontsizePref.setSummary("Large");
            } else if (fontsizeString.equals("16")) {
                fontsizePref.setSummary("Small");
            }
        } else if (key.equals("pref_daily_reminder_time_key")) {
            Preference dailyReminderTimePref = this.activity.findPreference(key);
            // The reminder time is shown as stored, defaulting to 17:00.
            dailyReminderTimePref.setSummary(sharedPreferences.getString("pref_daily_reminder_time_key", "17:00"));
        }
    }
}
