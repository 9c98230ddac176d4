/*
 * Connects the feedback entry of the pre-Honeycomb settings screen to
 * SettingsActivity.sendFeedback. It keeps the activity it was built with, so the mail intent
 * starts from that activity.
 */
package unnamed;

import android.preference.Preference;

import com.evvonia.amharicholybible.SettingsActivity;

//Listener for sending feedback
public class FeedbackClickListener implements Preference.OnPreferenceClickListener {
    final SettingsActivity activity;

    public FeedbackClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        // Opens a feedback mail; returning true marks the click as handled.
        SettingsActivity.sendFeedback(this.activity);
        return true;
    }
}
