/*
 * Handles taps in the second-collection book list. It reads the tapped book's ID, points the
 * reading fragment at chapter 1 of that book in testament 2, and closes the drawer.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.evvonia.amharicholybible.BibleMainActivity;

//When user selects a Juz
class JuzItemClickListener implements AdapterView.OnItemClickListener {
    final JuzDataCallback callback;
    private final VerseCollection juz;

    JuzItemClickListener(JuzDataCallback juzDataCallback, VerseCollection juz) {
        this.callback = juzDataCallback;
        this.juz = juz;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        view.setSelected(true);
        // The book number is the stored ID parsed as an int, not the row position.
        int selectedJuz = Integer.parseInt(((BookInfo) this.juz.getVerses().get(position)).getId());
        QuranListFragment quran = (QuranListFragment) this.callback.fragment.getActivity().getSupportFragmentManager().findFragmentByTag("QuranListFragment");
        // If the reading fragment isn't found, only the drawer closes.
        if (quran != null) {
            if (quran.adapter != null) {
                // The adapter uses combined numbering, so book 5 of this collection is selected as
                // 44, while the fragment calls below take the unshifted 5.
                quran.adapter.selectSura(selectedJuz + 39);
                quran.adapter.notifyDataSetChanged();
            }
            quran.setSuraNumber(selectedJuz);
            quran.showBookTitle(2, selectedJuz);
            quran.showChapterHeader(1);
            quran.setTestament(2);
            quran.setChapter(1);
            quran.hideController();
        }
        ((BibleMainActivity) this.callback.fragment.getActivity()).closeDrawer();
    }
}
