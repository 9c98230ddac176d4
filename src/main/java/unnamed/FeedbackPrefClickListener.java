/*
 * Fragment-side counterpart of FeedbackClickListener. SettingsFragment installs it on the feedback
 * entry, and a click goes through the fragment to SettingsActivity.sendFeedback with the
 * fragment's host activity.
 */
package unnamed;

import android.preference.Preference;

//Listener for sending feedback
class FeedbackPrefClickListener implements Preference.OnPreferenceClickListener {
    final SettingsFragment fragment;

    FeedbackPrefClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        // Runs the fragment's sendFeedback; true reports the click as handled.
        this.fragment.sendFeedback();
        return true;
    }
}
