/*
 * Closes the dialog it was built with when clicked, and changes nothing else in the main activity.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.evvonia.amharicholybible.BibleMainActivity;

//Listener for the simple dialog
public class DialogDismissListener implements View.OnClickListener {
    final BibleMainActivity activity;
    private final Dialog dialog;

    public DialogDismissListener(BibleMainActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
    }
}
