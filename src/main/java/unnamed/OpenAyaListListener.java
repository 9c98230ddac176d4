/*
 * Closes the drawer, then shows a new go-to dialog under the tag Aya_list_Fragment. Each click
 * creates a fresh dialog, which loads its data again.
 */
package unnamed;

import android.view.View;

import com.evvonia.amharicholybible.BibleMainActivity;

//Listener for the aya list
public class OpenAyaListListener implements View.OnClickListener {
    final BibleMainActivity activity;

    public OpenAyaListListener(BibleMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.closeDrawer();
        new AyaListFragment().show(this.activity.getSupportFragmentManager(), "Aya_list_Fragment");
    }
}
