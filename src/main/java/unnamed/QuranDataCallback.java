package unnamed;

public class QuranDataCallback implements LoadCallback {
    final QuranListFragment fragment;

    public QuranDataCallback(QuranListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(Object o) {
        // The load task returns an untyped result, and it must be a QuranData.
        applyData((QuranData) o);
    }

    public void applyData(QuranData data) {
        // A null result, or a fragment already detached from its activity, leaves the fragment's
        // data and indexes as they were, and nothing is redrawn.
        if (data != null && this.fragment.getActivity() != null) {
            this.fragment.loader = data;
            this.fragment.oldTestamentIndex = this.fragment.loader.getPrimaryData().getVerseMap();
            this.fragment.newTestamentIndex = this.fragment.loader.getSecondaryData().getVerseMap();
            // Redraws with the fragment's current testament, book and chapter once both indexes
            // are set.
            this.fragment.showBookTitle(this.fragment.testament, this.fragment.suraNumber);
            this.fragment.showChapterHeader(this.fragment.chapterNumber);
        }
    }
}
