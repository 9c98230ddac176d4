/*
 * Dismisses its dialog, then runs the main activity's default back-press handling through a static
 * helper. The dialog is therefore gone before that handling starts.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.evvonia.amharicholybible.BibleMainActivity;

public class DialogDismissRefreshListener implements View.OnClickListener {
    final BibleMainActivity activity;
    private final Dialog dialog;

    public DialogDismissRefreshListener(BibleMainActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
        BibleMainActivity.callSuperOnBackPressed(this.activity);
    }
}
