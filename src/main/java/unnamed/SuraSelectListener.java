/*
 * When a book is picked in the go-to spinner, this listener fits the chapter seek bar to that
 * book's chapter count. It also stores the book's number and titles on the dialog fragment.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

//Listener for the sura spinner listener
class SuraSelectListener implements AdapterView.OnItemSelectedListener {
    final AyaDataCallback callback;

    SuraSelectListener(AyaDataCallback ayaDataCallback) {
        this.callback = ayaDataCallback;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
        // A book with 50 chapters gives a max of 49, so progress 0 to 49 maps to chapters 1 to 50.
        int maxProgress = Integer.parseInt(((BookInfo) this.callback.fragment.ayaList.get(position)).getChapterCount()) - 1;
        // The progress is reset before the max changes. If it actually moved, the seek bar
        // listener sets selectedChapter back to 0.
        this.callback.fragment.chapterSeekBar.setProgress(0);
        this.callback.fragment.chapterSeekBar.setMax(maxProgress);
        // Position 0 is book 1, matching the combined list order.
        this.callback.fragment.selectedSura = position + 1;
        this.callback.fragment.selectedAyaText.setText(String.valueOf(this.callback.fragment.selectedChapter + 1));
        this.callback.fragment.selectedSuraTitle = ((BookInfo) this.callback.fragment.ayaList.get(position)).getAmharicTitle();
        this.callback.fragment.selectedSuraSubtitle = ((BookInfo) this.callback.fragment.ayaList.get(position)).getEnglishTitle();
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
