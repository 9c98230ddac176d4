/*
 * Handles the confirm button of a bookmarks dialog. The dialog is closed before the activity's
 * static callClearBookmarks helper runs on the activity passed in.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.evvonia.amharicholybible.BookmarksActivity;

//Dismisses the dialog, then clears the bookmarks
public class BookmarkDismissAndCloseListener implements View.OnClickListener {
    final BookmarksActivity activity;
    private final Dialog dialog;

    public BookmarkDismissAndCloseListener(BookmarksActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
        BookmarksActivity.callClearBookmarks(this.activity);
    }
}
