/*
 * Handles taps in the first-collection book list. It highlights the row and reads the book's ID,
 * then sends the reading fragment to chapter 1 of that book in testament 1. Finally it scrolls the
 * verses to the top and closes the drawer.
 */
package unnamed;

import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.AdapterView;

import com.evvonia.amharicholybible.BibleMainActivity;

//When user selects a Sura
class SuraItemClickListener implements AdapterView.OnItemClickListener {
    final SuraDataCallback callback;
    private final FragmentManager fragmentManager;
    private final VerseCollection suras;

    SuraItemClickListener(SuraDataCallback suraDataCallback, VerseCollection suras, FragmentManager fragmentHost) {
        this.callback = suraDataCallback;
        this.suras = suras;
        this.fragmentManager = fragmentHost;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        view.setSelected(true);
        // Checking the row and scrolling to it keep the tapped book marked and in view.
        this.callback.fragment.suraListView.setItemChecked(position, true);
        this.callback.fragment.suraListView.setSelection(position);
        // The book number is the stored ID parsed as an int, not the row position.
        int selectedSura = Integer.parseInt(((BookInfo) this.suras.getVerses().get(position)).getId());
        QuranListFragment quran = (QuranListFragment) this.fragmentManager.findFragmentByTag("QuranListFragment");
        // Without the reading fragment, only the drawer closes.
        if (quran != null) {
            if (quran.adapter != null) {
                // First-collection IDs are passed without the 39 shift that second-collection
                // books get.
                quran.adapter.selectSura(selectedSura);
                quran.adapter.notifyDataSetChanged();
            }
            quran.setSuraNumber(selectedSura);
            quran.showBookTitle(1, selectedSura);
            quran.showChapterHeader(1);
            quran.setTestament(1);
            quran.setChapter(1);
            quran.hideController();
            quran.verseList.setSelection(0);
        }
        ((BibleMainActivity) this.callback.fragment.getActivity()).closeDrawer();
    }
}
