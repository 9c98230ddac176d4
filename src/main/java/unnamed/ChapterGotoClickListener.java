package unnamed;

import android.view.View;

//Listener for the go-to button of the aya list
class ChapterGotoClickListener implements View.OnClickListener {
    final AyaListFragment fragment;

    ChapterGotoClickListener(AyaListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        QuranListFragment quran = (QuranListFragment) this.fragment.getActivity().getSupportFragmentManager().findFragmentByTag("QuranListFragment");
        if (quran != null) {
            if (quran.adapter != null) {
                // The adapter gets the combined book number and a one-based chapter.
                quran.adapter.selectChapter(this.fragment.selectedSura, this.fragment.selectedChapter + 1);
                quran.adapter.notifyDataSetChanged();
            }
            quran.setChapter(this.fragment.selectedSura);
            quran.hideController();
            quran.setSuraNumber(this.fragment.selectedSura);
            // Books up to 39 are shown from the first collection as numbered. Later ones come from
            // the second collection, renumbered from 1, so book 45 shows as book 6 of testament 2.
            if (this.fragment.selectedSura <= 39) {
                quran.setSuraNumber(this.fragment.selectedSura);
                quran.showBookTitle(1, this.fragment.selectedSura);
                quran.setTestament(1);
            } else {
                quran.setSuraNumber(this.fragment.selectedSura - 39);
                quran.showBookTitle(2, this.fragment.selectedSura - 39);
                quran.setTestament(2);
            }
            // The seek bar progress is zero-based, so progress 0 opens chapter 1.
            quran.showChapterHeader(this.fragment.selectedChapter + 1);
            quran.setChapter(this.fragment.selectedChapter + 1);
            quran.verseList.setSelection(0);
        }
        // The dialog closes even when no list fragment is found.
        this.fragment.dismiss();
    }
}
