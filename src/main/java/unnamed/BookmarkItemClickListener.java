/*
 * When a bookmark row is tapped, hands that bookmark back to whoever started the bookmarks
 * activity as an OK result, then finishes the activity.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.evvonia.amharicholybible.BookmarksActivity;

public class BookmarkItemClickListener implements AdapterView.OnItemClickListener {
    final BookmarksActivity activity;

    public BookmarkItemClickListener(BookmarksActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The row position indexes the activity's adapter directly, so the list rows and adapter
        // entries must stay in the same order.
        Bookmark bookmark = BookmarksActivity.getAdapter(this.activity).getBookmark(position);
        Intent data = new Intent();
        data.putExtra("langID", bookmark.getLangId());
        data.putExtra("bookID", bookmark.getBookId());
        // The chapter comes from getSuraId and the verse from getAyaId.
        data.putExtra("chapterID", bookmark.getSuraId());
        data.putExtra("verseID", bookmark.getAyaId());
        // The extras carry the tapped bookmark's language, book, chapter and verse under these
        // keys.
        this.activity.setResult(Activity.RESULT_OK, data);
        this.activity.finish();
    }
}
