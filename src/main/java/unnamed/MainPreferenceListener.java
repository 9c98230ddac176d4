/*
 * Reacts to any preference change in the main activity. It redraws the reading list if its
 * fragment and adapter exist, then reschedules the daily reminder when the reminder on/off key or
 * time key changed.
 */
package unnamed;

import android.content.SharedPreferences;

import com.evvonia.amharicholybible.BibleMainActivity;

//Preference Listener for this Activity
public class MainPreferenceListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    final BibleMainActivity activity;

    public MainPreferenceListener(BibleMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        QuranListFragment quranFragment = (QuranListFragment) this.activity.getSupportFragmentManager().findFragmentByTag("QuranListFragment");
        if (!(quranFragment == null || quranFragment.adapter == null)) {
            quranFragment.adapter.notifyDataSetChanged();
        }
        // The on/off key goes through rescheduleReminder, while a time change calls the static
        // scheduling helper.
        if (key.equals("pref_daily_reminder_key")) {
            this.activity.rescheduleReminder();
        } else if (key.equals("pref_daily_reminder_time_key")) {
            BibleMainActivity.callScheduleReminder(this.activity);
        }
    }
}
