/*
 * Keeps settings fragment summaries in step with stored values when the font size or reminder time
 * key changes; other keys are ignored.
 */
package unnamed;

import android.content.SharedPreferences;
import android.preference.Preference;

//Preference listener for Settings
class FragmentPreferenceListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    final SettingsFragment fragment;

    FragmentPreferenceListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        if (key.equals("pref_fontSize_key")) {
            Preference fontsizePref = this.fragment.findPreference(key);
            // Maps stored sizes to labels: 16 is Small, 20 is Normal and 24 is Large. A missing
            // value reads as 20 and shows Normal, and any other value leaves the summary as it
            // was.
            String fontSize = sharedPreferences.getString("pref_fontSize_key", "20");
            if (fontSize.equals("20")) {
                fontsizePref.setSummary("Normal");
            } else if (fontSize.equals("24")) {
                fontsizePref.setSummary("Large");
            } else if (fontSize.equals("16")) {
                fontsizePref.setSummary("Small");
            }
        } else if (key.equals("pref_daily_reminder_time_key")) {
            Preference dailyReminderTimePref = this.fragment.findPreference(key);
            // The stored time string is shown as is, or 17:00 when none is stored.
            dailyReminderTimePref.setSummary(sharedPreferences.getString("pref_daily_reminder_time_key", "17:00"));
        }
    }
}
