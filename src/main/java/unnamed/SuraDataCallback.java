package unnamed;

//Callback for the Sura data load task
public class SuraDataCallback implements LoadCallback {
    final SuraListFragment fragment;

    public SuraDataCallback(SuraListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(Object o) {
        applyData((QuranData) o);
    }

    public void applyData(QuranData data) {
        // A null result leaves the drawer list empty, with no adapter and no click handling.
        if (data != null) {
            VerseCollection primaryVerse = data.getPrimaryData();
            FragmentHost fragmentHost = this.fragment.getActivity().getFragmentHost();
            this.fragment.suraAdapter = new ChapterListAdapter(this.fragment.getActivity(), primaryVerse, this.fragment.getActivity().getFragmentHost());
            this.fragment.suraListView.setAdapter(this.fragment.suraAdapter);
            // The listener gets the same collection as the adapter, so a row position maps to the
            // same book.
            this.fragment.suraListView.setOnItemClickListener(new SuraItemClickListener(this, primaryVerse, fragmentHost));
        }
    }
}
