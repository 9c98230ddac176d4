/*
 * Closes the given dialog on click and leaves the bookmarks as they are, unlike the listener that
 * also clears them.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.evvonia.amharicholybible.BookmarksActivity;

//Listener for the bookmark dismiss button
public class BookmarkDismissListener implements View.OnClickListener {
    final BookmarksActivity activity;
    private final Dialog dialog;

    public BookmarkDismissListener(BookmarksActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
    }
}
