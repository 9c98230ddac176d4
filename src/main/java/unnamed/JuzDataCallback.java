package unnamed;

import android.view.View;

//Callback for the Juz data load task
public class JuzDataCallback implements LoadCallback {
    final JuzListFragment fragment;

    public JuzDataCallback(JuzListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(Object o) {
        applyData((QuranData) o);
    }

    public void applyData(QuranData data) {
        // A fragment detached while loading gets nothing: its replacement loads its own.
        if (this.fragment.getActivity() == null) return;
        VerseCollection juz = data.getSecondaryData();
        // The bar stays hidden but keeps its space in the layout.
        this.fragment.loadingBar.setVisibility(View.INVISIBLE);
        this.fragment.juzAdapter = new SuraListAdapter(this.fragment.getActivity(), 0, data, this.fragment.getActivity().getSupportFragmentManager());
        this.fragment.juzListView.setAdapter(this.fragment.juzAdapter);
        // Clicks resolve rows against the secondary collection, so the adapter's rows must follow
        // its order.
        this.fragment.juzListView.setOnItemClickListener(new JuzItemClickListener(this, juz));
    }
}
