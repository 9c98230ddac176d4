/*
 * Forwards a click to the main activity's language toggle, passing along the clicked view.
 */
package unnamed;

import android.view.View;

import com.evvonia.amharicholybible.BibleMainActivity;

public class MainMenuClickListener implements View.OnClickListener {
    final BibleMainActivity activity;

    public MainMenuClickListener(BibleMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        BibleMainActivity.callToggleLanguage(this.activity, v);
    }
}
