/*
 * Handles a tap on a verse row: it highlights and selects that row, then copies the verse text
 * into the fragment for sharing and keeps a short prefix of it. It looks up the bookmark state for
 * the verse, sets the bookmark button's image to match, and shows the verse controller. The
 * bookmark lookup key is translation mode as 1 or 0, book index, chapter index and one-based verse
 * number.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvonia.amharicholybible.R;

class AyaItemClickListener implements AdapterView.OnItemClickListener {
    final QuranListFragment fragment;
    private final ImageView bookmarkAya;

    AyaItemClickListener(QuranListFragment fragment, ImageView bookmarkAya) {
        this.fragment = fragment;
        this.bookmarkAya = bookmarkAya;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        fragment.adapter.setHighlight(position);
        fragment.adapter.setSelectedPosition(position);
        // 1 when the adapter is in translation mode, else 0; this is the first part of the
        // bookmark key.
        int amharicStatus = fragment.adapter.getTranslationMode() ? 1 : 0 ;

        int suraIndex = fragment.adapter.getSuraIndex();
        int chapterIndex = fragment.adapter.getChapterIndex();
        // The bookmark lookup key uses the one-based verse number.
        int verseNumber = fragment.adapter.getSelectedPosition() + 1;

        TextView arabicAya = (TextView) view.findViewById(R.id.txt_arabic_aya);

        // The leading newline makes the shared body start on its own line; shareAya sends this
        // text.
        fragment.ayaText = "\n" + arabicAya.getText();



        // Keep up to the first three words as the prefix
        String[] words = arabicAya.getText().toString().split(" ", 4);
        // split with limit 4 gives at most four parts, so "a b c d e" yields a, b, c, "d e" and
        // the prefix "a b c". One or two words keep a trailing space.
        if(words.length == 1){
            fragment.ayaPrefix = words[0] + " ";}
        else        if(words.length == 2){
            fragment.ayaPrefix = words[0] + " " + words[1] + " " ;}
        else     {
            fragment.ayaPrefix = words[0] + " " + words[1] + " " + words[2];
        }

        // A new DAO is opened on each tap and closed at the end of this method.
        BookmarkDao bookmarkdata = new BookmarkDao(fragment.getActivity());
        bookmarkdata.open();
        if(bookmarkdata.isBookmarked(amharicStatus,suraIndex,chapterIndex,verseNumber)){
            bookmarkAya.setImageResource(R.drawable.bookmark_aya_selector);
        }else{
            bookmarkAya.setImageResource(R.drawable.bookmark_ayaoff_selctor);

        }

        fragment.ayaController.setVisibility(View.VISIBLE);

        bookmarkdata.close();
    }
}
