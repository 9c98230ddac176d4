package unnamed;

import android.support.v4.app.FragmentManager;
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
        // A null result leaves the drawer list empty, with no adapter and no click handling. A
        // fragment detached while loading gets nothing: its replacement loads its own.
        if (data != null && this.fragment.getActivity() != null) {
            VerseCollection primaryVerse = data.getPrimaryData();
            FragmentManager fragmentHost = this.fragment.getActivity().getSupportFragmentManager();
            this.fragment.suraAdapter = new ChapterListAdapter(this.fragment.getActivity(), primaryVerse, fragmentHost);
            this.fragment.suraListView.setAdapter(this.fragment.suraAdapter);
            // The listener gets the same collection as the adapter, so a row position maps to the
            // same book.
            this.fragment.suraListView.setOnItemClickListener(new SuraItemClickListener(this, primaryVerse, fragmentHost));
        }
    }
}
