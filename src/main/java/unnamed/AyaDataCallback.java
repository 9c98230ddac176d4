/*
 * Receives the loaded book data for the go-to dialog and merges both collections into one book
 * list on the fragment. It then attaches the spinner and seek bar listeners, which reach the
 * fragment back through this callback.
 */
package unnamed;

import java.util.List;

//Callback for the Verse data load task
public class AyaDataCallback implements LoadCallback {
    final AyaListFragment fragment;

    public AyaDataCallback(AyaListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(Object o) {
        applyData((QuranData) o);
    }

    public void applyData(QuranData data) {
        // A null result leaves the spinner without an adapter or listeners.
        if (data != null) {
            this.fragment.ayaData = data;
            this.fragment.ayaList = this.fragment.ayaData.getPrimaryData().getVerses();
            // Shifts each second-collection ID up by 39 so the merged list numbers its books one
            // after another, e.g. ID 1 becomes 40; the loaded objects themselves are changed.
            for (BookInfo bchapter : (List<BookInfo>) this.fragment.ayaData.getSecondaryData().getVerses()) {
                bchapter.setId(String.valueOf(Integer.parseInt(bchapter.getId()) + 39));
            }
            // The second collection is appended after the first, so spinner position p holds
            // combined book p + 1.
            this.fragment.ayaList.addAll(this.fragment.ayaData.getSecondaryData().getVerses());
            SuraSpinnerAdapter adapter = new SuraSpinnerAdapter(this.fragment, this.fragment.getActivity(), this.fragment.ayaList);
            this.fragment.suraSpinner.setAdapter(adapter);
            this.fragment.suraSpinner.setOnItemSelectedListener(new SuraSelectListener(this));
            this.fragment.chapterSeekBar.setOnSeekBarChangeListener(new AyaSeekBarListener(this));
        }
    }
}
