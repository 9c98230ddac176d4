/*
 * Toggles a bookmark for the verse selected in the reading fragment. It reads language, book,
 * chapter and verse from the fragment's adapter and resolves the book's titles from the index its
 * number falls in. It then opens a bookmark store and deletes the bookmark if it exists, or
 * inserts it otherwise. A centered toast reports the outcome and the icon is swapped. Nothing
 * happens while the adapter is null.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.evvonia.amharicholybible.R;

//Listener for the bookmark button
class BookmarkClickListener implements View.OnClickListener {
    /**
     * The icon whose image shows whether the verse is bookmarked.
     */
    private final ImageView bookmarkIcon;
    final QuranListFragment fragment;

    BookmarkClickListener(QuranListFragment fragment, ImageView bookmarkIcon) {
        this.fragment = fragment;
        this.bookmarkIcon = bookmarkIcon;
    }

    @Override
    public void onClick(View v) {
        if (this.fragment.adapter != null) {
            String amharicTitle = "";
            String englishTitle = "";
            // Translation mode maps to language 1 and anything else to 0. The same four keys are
            // used for the lookup, the delete and the insert.
            int langID = this.fragment.adapter.getTranslationMode() ? 1 : 0;
            int bookID = this.fragment.adapter.getSuraIndex();
            int chapterID = this.fragment.adapter.getChapterIndex();
            // The adapter keeps the tapped row zero-based, while stored verses are one-based, so
            // row 0 is saved as verse 1.
            int verseID = this.fragment.adapter.getSelectedPosition() + 1;
            // Books up to 39 are looked up in oldTestamentIndex by their ID. Later books index
            // newTestamentIndex from 1, so book 40 reads entry 1. Titles stay empty if that index
            // hasn't loaded.
            if (bookID <= 39) {
                if (this.fragment.oldTestamentIndex != null) {
                    amharicTitle = ((BookInfo) this.fragment.oldTestamentIndex.get(bookID)).getAmharicTitle();
                    englishTitle = ((BookInfo) this.fragment.oldTestamentIndex.get(bookID)).getEnglishTitle();
                }
            } else if (this.fragment.newTestamentIndex != null) {
                amharicTitle = ((BookInfo) this.fragment.newTestamentIndex.get(bookID - 39)).getAmharicTitle();
                englishTitle = ((BookInfo) this.fragment.newTestamentIndex.get(bookID - 39)).getEnglishTitle();
            }
            // The store is opened before any query and closed after whichever branch runs, on each
            // click.
            BookmarkDao bookmarkDao = new BookmarkDao(this.fragment.getActivity());
            bookmarkDao.open();
            Toast bookMarkToast;
            // An existing bookmark with the same four keys is removed rather than duplicated, so a
            // second tap undoes the first.
            if (bookmarkDao.isBookmarked(langID, bookID, chapterID, verseID)) {
                String deleteSuccess = this.fragment.getActivity().getResources().getString(R.string.bookmark_delete_success);
                bookmarkDao.deleteBookmark(langID, bookID, chapterID, verseID);
                bookMarkToast = Toast.makeText(this.fragment.getActivity(), deleteSuccess, Toast.LENGTH_SHORT);
                this.fragment.centerToastText(bookMarkToast);
                bookMarkToast.show();
                this.bookmarkIcon.setImageResource(R.drawable.bookmark_ayaoff_selctor);
            } else {
                // An insert result of -1 counts as failure: the error toast is shown and the icon
                // keeps its current image.
                if (bookmarkDao.insertBookmark(new Bookmark(langID, bookID, chapterID, verseID, amharicTitle, englishTitle, this.fragment.ayaPrefix)) != -1) {
                    String addSuccess = this.fragment.getActivity().getResources().getString(R.string.bookmark_add_success);
                    bookMarkToast = Toast.makeText(this.fragment.getActivity(), addSuccess, Toast.LENGTH_SHORT);
                    this.fragment.centerToastText(bookMarkToast);
                    bookMarkToast.show();
                    this.bookmarkIcon.setImageResource(R.drawable.bookmark_aya_selector);
                } else {
                    String addError = this.fragment.getActivity().getResources().getString(R.string.bookmark_add_error);
                    bookMarkToast = Toast.makeText(this.fragment.getActivity(), addError, Toast.LENGTH_SHORT);
                    this.fragment.centerToastText(bookMarkToast);
                    bookMarkToast.show();
                }
            }
            bookmarkDao.close();
        }
    }
}
