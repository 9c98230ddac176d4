/*
 * Opens the license screen when its settings preference is tapped. The intent is built from the
 * settings activity's application context and started by that activity.
 */
package unnamed;

import android.content.Intent;
import android.preference.Preference;

import com.evvonia.amharicholybible.LicenseActivity;
import com.evvonia.amharicholybible.SettingsActivity;

//Listener for the license activity
public class LicenseClickListener implements Preference.OnPreferenceClickListener {
    final SettingsActivity activity;

    public LicenseClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        Intent i = new Intent(this.activity.getApplicationContext(), LicenseActivity.class);
        this.activity.startActivity(i);
        // True tells the preference framework the click was handled.
        return true;
    }
}
